/*
 * Login outcomes for the UI state: a single shared LoginLoading instance and a LoginSuccess type
 * whose text form always reports null login data.
 */
package app.ui.state;

import rf.f_2;

public abstract class LoginState {

    public final static class LoginLoading extends LoginState {
        /**
         * LoginLoading keeps Object's equals, so comparisons against it hold only for the same
         * object, such as INSTANCE against itself.
         */
        public final static LoginLoading INSTANCE = new LoginLoading();
    }

    public static final class LoginSuccess extends LoginState {

        @Override
        public final boolean equals(Object object) {
            boolean dataEqual;
            if (this == object) {
                return true;
            }
            if (!(object instanceof LoginSuccess)) {
                return false;
            }
            ((LoginSuccess) object).getClass();
            dataEqual = f_2.a(null, null);
            return dataEqual;
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        public final String toString() {
            return "LoginSuccess(loginData=null)";
        }
    }
}
