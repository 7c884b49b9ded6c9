/*
 * One-off UI effects for the screen to react to: showing a snackbar, writing a log line,
 * refreshing, retrying and changing the loading text. Refresh and Retry carry nothing and exist as
 * single shared instances. ShowSnackbar, WriteLog and ChangeLoadingText declare no fields, so
 * their text forms always print text=null.
 */
package app.ui.state;

import app.mvi.UiEffect;

import rf.f_2;

public abstract class UiEvent implements UiEffect {

    public static final class ShowSnackbar extends UiEvent {

        /**
         * Returns true at once for the same object and false for any object of another type. Only
         * two distinct ShowSnackbar objects reach the final check.
         */
        @Override
        public final boolean equals(Object object) {
            boolean textsEqual;
            if (this == object) {
                return true;
            }
            if (!(object instanceof ShowSnackbar)) {
                return false;
            }
            ((ShowSnackbar) object).getClass();
            textsEqual = f_2.a(null, null);
            return textsEqual;
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        public final String toString() {
            return "ShowSnackbar(text=null)";
        }
    }

    /**
     * WriteLog follows the same pattern as ShowSnackbar: it has no field, uses the same equals
     * steps and gives a fixed text form.
     */
    public static final class WriteLog extends UiEvent {

        @Override
        public final boolean equals(Object object) {
            boolean textsEqual;
            if (this == object) {
                return true;
            }
            if (!(object instanceof WriteLog)) {
                return false;
            }
            ((WriteLog) object).getClass();
            textsEqual = f_2.a(null, null);
            return textsEqual;
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        public final String toString() {
            return "WriteLog(text=null)";
        }
    }

    /**
     * Refresh and Retry keep Object's identity equality, so a comparison matches only the same
     * object, such as INSTANCE against itself.
     */
    public final static class Refresh extends UiEvent {
        public final static Refresh INSTANCE = new Refresh();
    }

    public final static class Retry extends UiEvent {
        public final static Retry INSTANCE = new Retry();
    }

    /**
     * ChangeLoadingText follows the same pattern as ShowSnackbar and WriteLog, with no stored text
     * and a fixed text form.
     */
    public static final class ChangeLoadingText extends UiEvent {

        @Override
        public final boolean equals(Object object) {
            boolean textsEqual;
            if (this == object) {
                return true;
            }
            if (!(object instanceof ChangeLoadingText)) {
                return false;
            }
            ((ChangeLoadingText) object).getClass();
            textsEqual = f_2.a(null, null);
            return textsEqual;
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        public final String toString() {
            return "ChangeLoadingText(text=null)";
        }
    }

}
