/*
 * Models the device's network state as a Parcelable type with two variants. Connected holds a
 * NetworkType and a WifiSignalStrength that may be null. Disconnected is one shared instance. Each
 * variant writes itself in writeToParcel and is rebuilt by its own CREATOR, so the values must be
 * read in the same order they were written.
 */
package com.jalvavia.mytv.service.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class NetworkStatus implements Parcelable {
    private NetworkStatus() {
    }

    // The argument is ignored.
    public NetworkStatus(int i) {
        this();
    }

    public static final class Connected extends NetworkStatus implements Parcelable {
        public final NetworkType type;
        public final WifiSignalStrength wifiLevel;
        public static final Parcelable.Creator<Connected> CREATOR = new ConnectedCreator();

        public Connected(NetworkType type, WifiSignalStrength wifiLevel) {
            super();
            this.type = type;
            this.wifiLevel = wifiLevel;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Connected)) {
                return false;
            }
            Connected connected = (Connected) other;
            // Both fields are enums, so reference comparison is equality. Two instances with the
            // same type and a null wifiLevel on each side are equal.
            if (type != connected.type) {
                return false;
            }
            return wifiLevel == connected.wifiLevel;
        }

        @Override
        public final int hashCode() {
            // Example: with type hash h and a null wifiLevel the result is 31*h.
            int result = type.hashCode() * 31;
            return result + (wifiLevel == null ? 0 : wifiLevel.hashCode());
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            // Enums travel by name(), so reading back needs a constant with the same name, or
            // valueOf throws IllegalArgumentException.
            out.writeString(type.name());
            // A leading 0/1 marks whether the wifi level follows.
            if (wifiLevel == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeString(wifiLevel.name());
            }
        }

        @Override
        public final String toString() {
            return "Connected(type=" + type + ", wifiLevel=" + wifiLevel + ")";
        }

        public static final class ConnectedCreator implements Parcelable.Creator<Connected> {

            @Override
            public final Connected createFromParcel(Parcel parcel) {
                // Java evaluates arguments left to right, so the type string is read before the
                // flag int, matching the write order. A flag of 0 skips the level string and gives
                // a null wifiLevel.
                return new Connected(NetworkType.valueOf(parcel.readString()),
                        parcel.readInt() == 0 ? null : WifiSignalStrength.valueOf(parcel.readString()));
            }

            @Override
            public final Connected[] newArray(int size) {
                return new Connected[size];
            }
        }
    }

    public static final class Disconnected extends NetworkStatus implements Parcelable {
        /**
         * The constructor is private and the creator returns this field, so every Disconnected is
         * this one object and identity equality is enough.
         */
        public static final Disconnected INSTANCE = new Disconnected();
        public static final Parcelable.Creator<Disconnected> CREATOR = new DisconnectedCreator();

        private Disconnected() {
            super();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            out.writeInt(1);
        }

        public static final class DisconnectedCreator implements Parcelable.Creator<Disconnected> {

            @Override
            public final Disconnected createFromParcel(Parcel parcel) {
                // The value is read and thrown away so the parcel position stays in step with the
                // single int written.
                parcel.readInt();
                return Disconnected.INSTANCE;
            }

            @Override
            public final Disconnected[] newArray(int size) {
                return new Disconnected[size];
            }
        }
    }
}
