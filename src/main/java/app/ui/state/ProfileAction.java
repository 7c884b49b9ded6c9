/*
 * User actions for the profile screen, each an immutable value passed through the UiAction type.
 * The actions are changing the general profile, cancelling, dismissing and inserting a profile.
 * Cancel and Dismiss carry no data and exist as single shared instances. ChangeGeneralProfile
 * carries the chosen Profile and derives its hash and text form from it.
 */
package app.ui.state;

import app.mvi.UiAction;

import com.jalvavia.tvmanager.data.Profile;

import rf.f_2;

public abstract class ProfileAction implements UiAction {

    public static final class ChangeGeneralProfile extends ProfileAction {

        /**
         * hashCode calls profile.hashCode() directly, so the profile must be non-null for this
         * action to be hashed or placed in a hashed collection.
         */
        public final Profile profile;

        public ChangeGeneralProfile(Profile profile) {
            this.profile = profile;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ChangeGeneralProfile)) {
                return false;
            }
            ChangeGeneralProfile changeGeneralProfile = (ChangeGeneralProfile) object;
            return f_2.a(this.profile, changeGeneralProfile.profile);
        }

        @Override
        public final int hashCode() {
            return this.profile.hashCode();
        }

        @Override
        public final String toString() {
            return "ChangeGeneralProfile(profile=" + this.profile + ")";
        }
    }

    /**
     * Cancel and Dismiss keep Object's identity equality, so a comparison matches only the same
     * object, such as INSTANCE against itself.
     */
    public final static class Cancel extends ProfileAction {
        public final static Cancel INSTANCE = new Cancel();
    }

    public final static class Dismiss extends ProfileAction {
        public final static Dismiss INSTANCE = new Dismiss();
    }

    public static final class InsertProfile extends ProfileAction {

        // Construction always fails
        public InsertProfile() {
            super();
            throw null;
        }

        @Override
        public final boolean equals(Object object) {
            boolean profilesEqual;
            if (this == object) {
                return true;
            }
            if (!(object instanceof InsertProfile)) {
                return false;
            }
            ((InsertProfile) object).getClass();
            profilesEqual = f_2.a(null, null);
            return profilesEqual;
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        public final String toString() {
            return "InsertProfile(profile=null)";
        }
    }
}
