/*
 * Keeps one process-wide logger whose messages are discarded until the public enabled flag is set
 * to true. getInstance builds it on first call and returns that same object afterwards. Every
 * PerfLogger holds the single SharedUtils.instance, which its constructor creates if no one has
 * yet.
 */
package app.perf;

import android.util.Log;

import java.util.Locale;

/**
 * Logger for performance messages. Nothing is logged unless {@link #enabled} is set, and only
 * errors are written to logcat under the tag 'FirebasePerformance'.
 */
public final class PerfLogger {

  private static final String LOG_TAG = "FirebasePerformance";
  /**
   * volatile lets the double-checked locking in getInstance skip the lock once another thread has
   * published the instance, without seeing a half-built object.
   */
  public static volatile PerfLogger instance;

  public final SharedUtils logger;
  public boolean enabled = false;

  /**
   * Locks on SharedUtils.class so that two loggers built at once cannot each create their own
   * SharedUtils; both end up holding the same instance.
   */
  public PerfLogger() {
    SharedUtils shared;
    synchronized (SharedUtils.class) {
      if (SharedUtils.instance == null) {
        SharedUtils.instance = new SharedUtils();
      }
      shared = SharedUtils.instance;
    }
    this.logger = shared;
  }

  public static PerfLogger getInstance() {
    // The first check avoids locking on every call. The second check, made inside the lock, stops
    // a thread that was waiting on the lock from replacing an instance another thread has just
    // created.
    if (instance == null) {
      synchronized (PerfLogger.class) {
        if (instance == null) {
          instance = new PerfLogger();
        }
      }
    }
    return instance;
  }

  public final void logVerbose() {
    if (enabled) {
      logger.getClass();
    }
  }

  public final void logDebug(String formatString, Object... args) {
    if (enabled) {
      // Formatting only happens inside the enabled check, so a disabled logger never pays for
      // String.format. Locale.ENGLISH keeps the digits and separators the same whatever the device
      // locale is.
      String message = String.format(Locale.ENGLISH, formatString, args);
      logger.getClass();
    }
  }

  public final void logError(String formatString, Object... args) {
    if (enabled) {
      String message = String.format(Locale.ENGLISH, formatString, args);
      logger.getClass();
      // Of all the methods here, this is the only one that writes the formatted text to the
      // Android log.
      Log.e(LOG_TAG, message);
    }
  }

  public final void logWarning(String formatString, Object... args) {
    if (enabled) {
      String message = String.format(Locale.ENGLISH, formatString, args);
      logger.getClass();
    }
  }

  public final void logTrace() {
    if (enabled) {
      logger.getClass();
    }
  }

  public final void logInfoFormatted(String messageCode, Object... args) {
    if (enabled) {
      String message = String.format(Locale.ENGLISH, messageCode, args);
      logger.getClass();
    }
  }
}
