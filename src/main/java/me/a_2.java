package me;

import android.content.Context;

/** R8 name of Hilt's ApplicationContextModule (final in the library): holds the application context. */
public final class a_2 {
    public final Context a;

    public a_2(Context context) {
        this.a = context;
    }
}
