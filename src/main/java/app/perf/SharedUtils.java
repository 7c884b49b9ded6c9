/*
 * Gathers static helpers for state checks, kind-to-digit lookups, unsigned comparison, collection
 * sizing and building, fragment navigation and a main-thread test. Apart from the static
 * instances, the helpers keep no state. Every navigate overload ends up in the four-argument
 * navigateTo, which is the only method that reads the mask and catches navigation failures.
 */
package app.perf;

import android.os.Bundle;
import android.os.Looper;

import androidx.activity.n_2;
import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import checks.ArgumentCheckKt;


import logging.AppLog;


public class SharedUtils {

	/**
	 * Set lazily by the PerfLogger constructor while it holds the SharedUtils class lock. It is a
	 * different object from INSTANCE, which is created eagerly when the class loads.
	 */
	public static SharedUtils instance;
	public static SharedUtils shared;
	public static final SharedUtils INSTANCE = new SharedUtils();

	public SharedUtils() {
	}

	public SharedUtils(int value) {
	}

	/**
	 * The message is formatted only when the check fails, so a passing call costs nothing beyond
	 * the boolean test.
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

    /**
     * Returns true for exactly the kinds, 7 through 16, that digitStringForKind turns into a
     * non-empty string. Callers can therefore test a kind first instead of checking for an empty
     * result.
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
     * An empty list gives -1. A list of three gives 2.
     */
    public static final int lastIndex(List list) {
        ArgumentCheckKt.checkParameter("<this>", list);
        return list.size() - 1;
     }

/**
 * Maps 0 to 6 onto 1 to 7. Any other value, negative ones included, gives 0.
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
 * XOR with the sign bit turns unsigned order into signed order. For example, -1 (all bits set, the
 * largest unsigned value) becomes Integer.MAX_VALUE, while 1 becomes MIN_VALUE+1, so first
 * compares as greater.
 */
public static final int compareUnsignedInt(int first, int second) {
    return ArgumentCheckKt.compare(first ^ Integer.MIN_VALUE, second ^ Integer.MIN_VALUE);
 }

 public static final int compareUnsignedLong(long first, long second) {
    // The flip works the same way as in the int version. 0 becomes Long.MIN_VALUE and so ranks
    // lowest, which gives unsigned order. The result is always -1, 0 or 1.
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
  * Negative sizes come back unchanged, and sizes 0 to 2 simply gain one. For example, 2 gives 3.
  */
 public static final int newCapacity(int expectedSize) {
    if (expectedSize < 0) {
       return expectedSize;
    } else if (expectedSize < 3) {
       return expectedSize + 1;
    } else if (expectedSize < 1073741824) {
          // Sizes the table so it stays at or under a 0.75 load factor. For example, 10 gives
          // 10/0.75+1 = 14.33, truncated to 14. From 2^30 up, the result is capped at
          // Integer.MAX_VALUE.
          return (int)((float)expectedSize / 0.75F + 1.0F);
    } else {
       return Integer.MAX_VALUE;
    }
 }
 public static final List singletonListOf(Object element) {
    // Collections.singletonList returns an immutable one-element list, so callers cannot add to
    // it.
    List list = Collections.singletonList(element);
    ArgumentCheckKt.checkExpression("singletonList(element)", list);
    return list;
 }
 public static final void throwIndexOverflow() {
    throw new ArithmeticException("Index overflow has happened.");
 }
 public static void navigateTo(Fragment fragment, int destination, Bundle args) {
	 navigateTo(fragment, destination, args, 0);
 }

 /** navigateTo under the click actions' name. */
 public static void navigate(Fragment fragment, int destination, Bundle args, int mask) {
	 navigateTo(fragment, destination, args, mask);
 }

 /** The guide's name for navigateTo. */
 public static void navigate(Fragment fragment, int destination, Bundle args) {
	 navigateTo(fragment, destination, args, 0);
 }

 public static void navigateTo(Fragment fragment, int destination, Bundle args, int mask) {
	 // Bit 2 of the mask drops the supplied args. A mask of 3 passes null, while a mask of 1 keeps
	 // args. No other bit is read.
	 if ((mask & 2) != 0) {
	        args = null;
	     }

	     ArgumentCheckKt.checkParameter("<this>", fragment);

	     // Any exception from navigating is reported through AppLog and swallowed, so callers
	     // never see a navigation failure.
	     try {
	        n_2.F(fragment).navigate(destination, args, null, null);
	     } catch (Exception e) {
	        AppLog.report(e);
	     }

 }

 public static final Map singletonMapOf(Map map) {
    ArgumentCheckKt.checkParameter("<this>", map);
    // Only the first entry the iterator returns is kept. An empty map makes next() throw
    // NoSuchElementException, and any further entries are ignored. The result is an immutable
    // one-entry map.
    Map.Entry entry = (Map.Entry)map.entrySet().iterator().next();
    map = Collections.singletonMap(entry.getKey(), entry.getValue());
    ArgumentCheckKt.checkExpression("with(entries.iterator().\u2026ingletonMap(key, value) }", map);
    return map;
 }
 public static final boolean isMainThread() {
    // On a thread with no Looper, myLooper() returns null, which never equals the main looper, so
    // the result is false.
    return Looper.myLooper() == Looper.getMainLooper();
 }
}
