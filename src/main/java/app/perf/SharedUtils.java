package app.perf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.activity.n_2;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.EncodeStrategy;

import dispatch.DispatchedResume;
import dispatch.Marker;

import extract.DiscardingSink;
import extract.SeekIndex;
import extract.TrackHost;
import extract.TrackSink;

import load.ResourceWriter;
import load.Settings;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import views.ViewListener;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.internal.ThreadContextKt;

import measurement.ResultSource;
import measurement.EmptyListHolder;

import functions.Function1Callback;

import checks.ArgumentCheckKt;

import transcode.Transcoder;

import hooks.LifecycleHook;
import hooks.ResultHook;

import screens.StateRestorer;

import callbacks.Callback;

import coroutine.CancellableResult;
import coroutine.EventLoopHolder;
import coroutine.FailedResult;
import coroutine.JobHandle;
import coroutine.UnconfinedLoop;
import coroutine.UndispatchedFrame;

import resume.Resumable;

import engine.ResourceHolder;

import gif.AnimatedDrawable;

import util.BufferBytes;

import bytes.ByteArrayHolder;

import results.Failures;

import arrays.ArrayLists;

import logging.AppLog;

import common.CategoryPlaceholder;

public class SharedUtils implements Transcoder,
		LifecycleHook,
		Callback,
		StateRestorer, TrackHost, ViewListener, ResultSource, ResourceWriter, ResultHook {

	public static SharedUtils instance;
	public static SharedUtils shared;
	public static final Marker UNDEFINED = new Marker("UNDEFINED");
	public static final Marker REUSABLE_CLAIMED = new Marker("REUSABLE_CLAIMED");
	public static final SharedUtils INSTANCE = new SharedUtils();

	public SharedUtils() {
	}

	public SharedUtils(int value) {
	}

	public static final Map pairToMap(Pair pair) {
		ArgumentCheckKt.checkParameter("pair", pair);
		Map map = Collections.singletonMap(pair.s, pair.t);
		ArgumentCheckKt.checkExpression("singletonMap(pair.first, pair.second)", map);
		return map;
	}

	/**
	 * Continuations that are not DispatchedResume are resumed directly on the calling thread.
	 */
	public static final void resumeWith(Resumable continuation, Object result, Function1Callback onCancellation) {
		if (continuation instanceof DispatchedResume) {
			DispatchedResume dispatched = (DispatchedResume) continuation;
			Throwable failure = Result.a(result);
			int cancelled = 0;
			Object state;
			// With no failure, the state carries the raw result, wrapped with onCancellation when
			// one is given. Otherwise it becomes a FailedResult.
			if (failure == null) {
				if (onCancellation != null) {
					state = new CancellableResult(result, onCancellation);
				} else {
					state = result;
				}
			} else {
				state = new FailedResult(false, failure);
			}

			// When the dispatcher needs to dispatch, the state is stored with resume mode 1 and
			// handed off, so nothing runs inline here.
			if (dispatched.dispatcher.isDispatchNeeded(dispatched.getContext())) {
				dispatched.state = state;
				dispatched.resumeMode = 1;
				dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched);
			} else {
				UnconfinedLoop loop = EventLoopHolder.current();
				// 4294967296 is 1L << 32. Once the count reaches it, the resumption is queued on
				// the loop rather than run nested on this stack.
				if (loop.useCount >= 4294967296L) {
					dispatched.state = state;
					dispatched.resumeMode = 1;
					loop.dispatchUnconfined(dispatched);
				} else {
					// Every exit releases this count: the normal path below, and the rethrow path
					// inside the catch.
					loop.incrementUseCount(true);
					try {
						JobHandle job = dispatched.getContext().get(JobHandle.Key.INSTANCE);
						// When the job is no longer active, the continuation receives the
						// cancellation failure instead of the result.
						if (job != null && !job.isActive()) {
							CancellationException cause = job.getCancellationException();
							dispatched.cancelResult(state, cause);
							dispatched.resumeWith(Failures.failureOf(cause));
							cancelled = 1;
						}

						if (cancelled == 0) {
							Resumable inner = dispatched.continuation;
							Object countOrElement = dispatched.countOrElement;
							kotlin.coroutines.a_2 context = inner.getContext();
							// The thread context is swapped in for the resume and restored in the
							// finally block, unless the frame declines the restore.
							Object oldValue = ThreadContextKt.c(context, countOrElement);
							UndispatchedFrame frame;
							if (oldValue != ThreadContextKt.a) {
								frame = CoroutineContextKt.c(inner, context, oldValue);
							} else {
								frame = null;
							}

							try {
								dispatched.continuation.resumeWith(result);
								CategoryPlaceholder unit = CategoryPlaceholder.INSTANCE;
							} finally {
								if (frame == null || frame.clearThreadContext()) {
									ThreadContextKt.a(context, oldValue);
								}
							}
						}

						// Drains queued unconfined events before the loop is released.
						while (loop.processUnconfinedEvent()) {
						}
					} catch (Throwable error) {
						try {
							dispatched.handleFatal(error, null);
						} catch (Throwable fatal) {
							loop.decrementUseCount();
							throw fatal;
						}
					}
					loop.decrementUseCount();
				}
			}
		} else {
			continuation.resumeWith(result);
		}
	}

	@Override
	public boolean forContentType(Object resource, File file, Settings options) {
		AnimatedDrawable drawable = (AnimatedDrawable) ((ResourceHolder) resource).get();
		boolean written = false;
		try {
			BufferBytes.writeToFile(drawable.state.frameLoader.decoder.getData().asReadOnlyBuffer(), file);
			written = true;
		} catch (IOException e) {
		}
		return written;
	}

	@Override
	public ResourceHolder decode(ResourceHolder resource, Settings options) {
		ByteBuffer buffer = ((AnimatedDrawable) resource.get()).state.frameLoader.decoder.getData().asReadOnlyBuffer();
		AtomicReference bufferRef = BufferBytes.bufferRef;
		BufferBytes.ArraySlice slice;
		// The buffer comes from asReadOnlyBuffer, so slice is always null and the bytes are always
		// copied.
		if (!buffer.isReadOnly() && buffer.hasArray()) {
			byte[] array = buffer.array();
			int arrayOffset = buffer.arrayOffset();
			int limit = buffer.limit();
			slice = new BufferBytes.ArraySlice(array, arrayOffset, limit);
		} else {
			slice = null;
		}

		byte[] bytes;
		if (slice != null && slice.offset == 0 && slice.limit == slice.data.length) {
			bytes = buffer.array();
		} else {
			// Copies from position 0 up to the limit, regardless of the source position. A limit
			// of 100 gives a 100-byte array.
			ByteBuffer copy = buffer.asReadOnlyBuffer();
			bytes = new byte[copy.limit()];
			((Buffer) copy).position(0);
			copy.get(bytes);
		}

		return new ByteArrayHolder(bytes);
	}

	@Override
	public EncodeStrategy encode(Settings options) {
		return EncodeStrategy.SOURCE;
	}

	@Override
	public Object get() {
		List items = EmptyListHolder.items;
		return com.google.android.gms.internal.measurement.m_2.t.a().F();
	}

	@Override
	public void onSeekIndex(SeekIndex seekIndex) {
	}

	@Override
	public void onViewChanged(View view) {
	}

	@Override
	public void restoreState(Bundle bundle) {
	}

	@Override
	public TrackSink openTrack(int id, int type) {
		return new DiscardingSink();
	}

	@Override
	public void release() {
	}

	@Override
	public void endTracks() {
	}

	@Override
	public void clear() {
	}

	/**
	 * The message is formatted only when the check fails.
	 */
	public static void checkState(boolean reference, String errorMessageTemplate, Object... errorMessageArgs)
    {
        if (!reference) {
            throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }

	/**
     * Returns the digit string for the given kind.
     *
     * @param kind a kind from 7 to 16, inclusive, for the digits 0 to 9
     * @return the corresponding string, one of "0" to "9", or an empty string for any other kind
     */
    public static String digitStringForKind(int kind) {
        switch (kind) {
            case 7:
                return "0";
            case 8:
                return "1";
            case 9:
                return "2";
            case 10:
                return "3";
            case 11:
                return "4";
            case 12:
                return "5";
            case 13:
                return "6";
            case 14:
                return "7";
            case 15:
                return "8";
            case 16:
                return "9";
            default:
                return "";
        }
    }

    public static final EmptyList emptyList() {
		 return EmptyList.s;
		}

    /**
     * True exactly for the kinds that digitStringForKind maps to a digit. Keep both switches in
     * step.
     */
    public static boolean isDigitKind(int kind) {
        switch (kind) {
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                return true;

            default:
                return false;
        }
    }

    /**
     * Returns -1 for an empty list.
     */
    public static final int lastIndex(List list) {
        ArgumentCheckKt.checkParameter("<this>", list);
        return list.size() - 1;
     }

/**
 * Maps 0 to 6 onto 1 to 7. Every other value gives 0.
 */
public static int ordinalPlusOne(int ordinal) {
    switch (ordinal) {
        case 0:
            return 1;
        case 1:
            return 2;
        case 2:
            return 3;
        case 3:
            return 4;
        case 4:
            return 5;
        case 5:
            return 6;
        case 6:
            return 7;

        default:
            return 0;
    }
}

/**
 * XOR with MIN_VALUE flips the sign bit, so a signed comparison orders the values as unsigned.
 */
public static final int compareUnsignedInt(int first, int second) {
    return ArgumentCheckKt.compare(first ^ Integer.MIN_VALUE, second ^ Integer.MIN_VALUE);
 }

 public static final int compareUnsignedLong(long first, long second) {
    // Example: -1 becomes Long.MAX_VALUE and 1 becomes MIN_VALUE + 1, so -1 ranks above 1.
    long flippedFirst = first ^ Long.MIN_VALUE;
    long flippedSecond = second ^ Long.MIN_VALUE;
    byte order;
    if (flippedFirst < flippedSecond) {
       order = -1;
    } else if (flippedFirst == flippedSecond) {
       order = 0;
    } else {
       order = 1;
    }

    return order;
 }
 /**
  * Negative sizes come back unchanged. Below 3 the result is size + 1. Up to 2^30 it is size /
  * 0.75 + 1, so 12 gives 17. Anything larger gives MAX_VALUE.
  */
 public static final int newCapacity(int expectedSize) {
    if (expectedSize < 0) {
       return expectedSize;
    } else if (expectedSize < 3) {
       return expectedSize + 1;
    } else if (expectedSize < 1073741824) {
          return (int)((float)expectedSize / 0.75F + 1.0F);
    } else {
       return Integer.MAX_VALUE;
    }
 }
 public static final List singletonListOf(Object element) {
    List list = Collections.singletonList(element);
    ArgumentCheckKt.checkExpression("singletonList(element)", list);
    return list;
 }
 public static final void throwIndexOverflow() {
    throw new ArithmeticException("Index overflow has happened.");
 }
 /**
  * An empty list gives the shared empty list, and a single element gives a new singleton. Larger
  * lists are returned as the same instance.
  */
 public static final List listOfOrEmpty(List list) {
    int size = list.size();
    return size != 0 ? (size != 1 ? list : singletonListOf(list.get(0))) : emptyList();
 }
 /**
  * Empty varargs yield the shared EmptyList.
  */
 public static final List listOfElements(Object... elements) {
    ArgumentCheckKt.checkParameter("elements", elements);
    return elements.length > 0 ? ArrayLists.asList(elements) : EmptyList.s;
 }

 /**
  * Bit 2 of mask discards args. Navigation failures are reported, never thrown.
  */
 public static void navigateTo(Fragment fragment, int destination, Bundle args, int mask) {
	 if ((mask & 2) != 0) {
	        args = null;
	     }

	     ArgumentCheckKt.checkParameter("<this>", fragment);

	     try {
	        n_2.F(fragment).h(destination, args, null, null);
	     } catch (Exception e) {
	        AppLog.report(e);
	     }

 }

 public static final void requireFrame(Resumable frame) {
    ArgumentCheckKt.checkParameter("frame", frame);
 }
 /**
  * Keeps only the first entry from the iterator. An empty map throws NoSuchElementException.
  */
 public static final Map singletonMapOf(Map map) {
    ArgumentCheckKt.checkParameter("<this>", map);
    Map.Entry entry = (Map.Entry)map.entrySet().iterator().next();
    map = Collections.singletonMap(entry.getKey(), entry.getValue());
    ArgumentCheckKt.checkExpression("with(entries.iterator().\u2026ingletonMap(key, value) }", map);
    return map;
 }
 public static final boolean isMainThread() {
    // Also false on threads with no looper.
    return Looper.myLooper() == Looper.getMainLooper();
 }
}
