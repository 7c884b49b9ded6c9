package com.blankj.utilcode.util;

import android.app.Application;

/** R8 name of utilcode's Utils: {@code a()} is getApp(). */
public final class d_2 {
    public static Application a() {
        return Utils.getApp();
    }
}
