/*
 * Returns a tinted copy of a bitmap at its original size. c draws the source onto a new bitmap
 * with the same dimensions and config, through a PorterDuffColorFilter in SRC_ATOP mode with
 * color. That mode lays the colour over each pixel but keeps the pixel's alpha, so transparent
 * areas stay transparent. b, equals and hashCode all depend only on color.
 */
package app.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.security.MessageDigest;

import m2.d_2;

import s2.e_2;

public final class ColorFilterTransformation extends e_2 {
    private static final String ID = "jp.wasabeef.glide.transformations.ColorFilterTransformation.1";
    public final int color;

    @Override
    public final void b(MessageDigest messageDigest) {
        StringBuilder sb = new StringBuilder();
        sb.append(ID);
        sb.append(this.color);
        messageDigest.update(sb.toString().getBytes(j2.b_2.a));
    }

    @Override
    public final Bitmap c(Context context, d_2 pool, Bitmap bitmap) {
        Bitmap.Config config;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // getConfig can return null; the copy then falls back to ARGB_8888.
        if (bitmap.getConfig() != null) {
            config = bitmap.getConfig();
        } else {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap bitmap2 = pool.e(width, height, config);
        bitmap2.setDensity(bitmap.getDensity());
        Canvas canvas = new Canvas(bitmap2);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColorFilter(new PorterDuffColorFilter(this.color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return bitmap2;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ColorFilterTransformation) || ((ColorFilterTransformation) obj).color != this.color) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Equal colours give equal hashes; color 1 gives 10 + 705373712 = 705373722.
        return (this.color * 10) + 705373712;
    }

    public final String toString() {
        StringBuilder s = new StringBuilder("ColorFilterTransformation(color=");
        s.append(this.color);
        s.append(")");
        return s.toString();
    }

    public ColorFilterTransformation(int color) {
        super(1);
        this.color = color;
    }
}
