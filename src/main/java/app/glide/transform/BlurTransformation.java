/*
 * Produces a blurred copy of a bitmap at reduced size. c first draws the source scaled down by
 * sampling onto a new ARGB_8888 bitmap, then blurs it with RenderScriptBlur. If that throws
 * RSRuntimeException, c runs a two-pass stack blur in Java on the same bitmap: rows first, then
 * columns. b, equals and hashCode all depend on exactly radius and sampling, so instances with the
 * same pair count as the same transformation. The result keeps the reduced size and is not scaled
 * back up.
 */
package app.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import java.lang.reflect.Array;
import java.security.MessageDigest;

import blur.RenderScriptBlur;

import m2.d_2;

import s2.e_2;

public final class BlurTransformation extends e_2 {
    private static final String ID = "jp.wasabeef.glide.transformations.BlurTransformation.1";
    /**
     * Always 25: both constructors end in the one at the bottom, which sets it, and nothing else
     * writes it.
     */
    public final int radius;
    /**
     * Downscale divisor; c divides the width and height by it, so it must be at least 1, and zero
     * throws ArithmeticException there.
     */
    public final int sampling;

    @Override
    public final void b(MessageDigest messageDigest) {
        // Feeds ID followed by the decimal digits of radius and then sampling into the digest,
        // encoded with j2.b_2.a.
        StringBuilder sb = new StringBuilder();
        sb.append(ID);
        sb.append(this.radius);
        sb.append(this.sampling);
        messageDigest.update(sb.toString().getBytes(j2.b_2.a));
    }

    @Override
    public final Bitmap c(Context context, d_2 pool, Bitmap originalBitmap) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        int sampling = this.sampling;
        // Integer division drops the remainder, so sampling 4 turns a 1000x802 source into a
        // 250x200 bitmap.
        Bitmap scaledBitmap = pool.e(width / sampling, height / sampling, Bitmap.Config.ARGB_8888);
        scaledBitmap.setDensity(originalBitmap.getDensity());
        Canvas canvas = new Canvas(scaledBitmap);
        // Scaling the canvas by 1/sampling makes the full-size draw below land exactly inside the
        // reduced bitmap.
        float scale = 1.0f / ((float) this.sampling);
        canvas.scale(scale, scale);
        Paint paint = new Paint();
        paint.setFlags(2);
        canvas.drawBitmap(originalBitmap, 0.0f, 0.0f, paint);
        try {
            // The blur runs on the reduced bitmap, so sampling 4 means 16 times fewer pixels to
            // process than the source has.
            RenderScriptBlur.blur(context, scaledBitmap, this.radius);
        } catch (RSRuntimeException e) {
            // Fall back to a software stack blur
            int radius = this.radius;
            if (radius < 1) {
                scaledBitmap = null;
            } else {
                int blurWidth = scaledBitmap.getWidth();
                int blurHeight = scaledBitmap.getHeight();
                int size = blurWidth * blurHeight;
                // Pixels are stored row by row at index y*blurWidth+x; the column pass later
                // writes the final colours back into this array.
                int[] pixels = new int[size];
                scaledBitmap.getPixels(pixels, 0, blurWidth, 0, 0, blurWidth, blurHeight);
                int widthMax = blurWidth - 1;
                int heightMax = blurHeight - 1;
                // Window length: radius 25 gives 51 taps.
                int div = radius + radius + 1;
                int[] red = new int[size];
                int[] green = new int[size];
                int[] blue = new int[size];
                // Clamped neighbour offsets, shared by both passes: the row pass fills the first
                // blurWidth slots, and the column pass refills the first blurHeight slots before
                // it reads them.
                int[] minIndex = new int[Math.max(blurWidth, blurHeight)];
                // The triangular weights radius+1-|i| add up to (radius+1)^2, so divTable[sum] is
                // the weighted mean. Radius 25 gives divSumSquared 676 and a table of 173056
                // entries, and the largest possible sum, 255*676, stays inside it.
                int divSum = div + 1 >> 1;
                int divSumSquared = divSum * divSum;
                int tableSize = divSumSquared * 256;
                int[] divTable = new int[tableSize];
                for (int i = 0; i < tableSize; i++) {
                    divTable[i] = i / divSumSquared;
                }
                // Ring buffer of the div RGB triples currently in the window; stackPointer marks
                // its centre.
                int[][] stack = (int[][]) Array.newInstance(Integer.TYPE, div, 3);
                int radiusPlusOne = radius + 1;
                int pixelIndex = 0;
                int rowStart = 0;
                for (int y = 0; y < blurHeight; y++) {
                    // Per row, redSum is the weighted window sum, redOut the plain sum of the
                    // centre and left half, and redIn the plain sum of the right half; green and
                    // blue mirror this.
                    int redSum = 0;
                    int greenSum = 0;
                    int blueSum = 0;
                    int redOut = 0;
                    int greenOut = 0;
                    int blueOut = 0;
                    int redIn = 0;
                    int greenIn = 0;
                    int blueIn = 0;
                    for (int i = -radius; i <= radius; i++) {
                        // Neighbours past either end repeat the edge pixel: with radius 25 at the
                        // start of a row, the 26 entries for i from -25 to 0 all read pixel 0.
                        int pixel = pixels[Math.min(widthMax, Math.max(i, 0)) + pixelIndex];
                        int[] entry = stack[i + radius];
                        entry[0] = (pixel & 0xff0000) >> 16;
                        entry[1] = (pixel & 0xff00) >> 8;
                        entry[2] = pixel & 0xff;
                        int weight = radiusPlusOne - Math.abs(i);
                        redSum += entry[0] * weight;
                        greenSum += entry[1] * weight;
                        blueSum += entry[2] * weight;
                        if (i > 0) {
                            redIn += entry[0];
                            greenIn += entry[1];
                            blueIn += entry[2];
                        } else {
                            redOut += entry[0];
                            greenOut += entry[1];
                            blueOut += entry[2];
                        }
                    }
                    int stackPointer = radius;
                    for (int x = 0; x < blurWidth; x++) {
                        red[pixelIndex] = divTable[redSum];
                        green[pixelIndex] = divTable[greenSum];
                        blue[pixelIndex] = divTable[blueSum];
                        // Sliding one pixel right lowers every left-half weight by one, and
                        // subtracting redOut does that in one step.
                        redSum -= redOut;
                        greenSum -= greenOut;
                        blueSum -= blueOut;
                        // The slot radius places behind the centre holds the pixel leaving the
                        // window; it is dropped from redOut and then reused for the entering
                        // pixel.
                        int[] entry = stack[(stackPointer - radius + div) % div];
                        redOut -= entry[0];
                        greenOut -= entry[1];
                        blueOut -= entry[2];
                        // The clamped entering offset depends only on x, so it is computed on the
                        // first row and reused for every later row.
                        if (y == 0) {
                            minIndex[x] = Math.min(x + radius + 1, widthMax);
                        }
                        int pixel = pixels[rowStart + minIndex[x]];
                        entry[0] = (pixel & 0xff0000) >> 16;
                        entry[1] = (pixel & 0xff00) >> 8;
                        entry[2] = pixel & 0xff;
                        redIn += entry[0];
                        greenIn += entry[1];
                        blueIn += entry[2];
                        // Adding redIn raises every right-half weight by one, which also gives the
                        // new pixel its weight of 1.
                        redSum += redIn;
                        greenSum += greenIn;
                        blueSum += blueIn;
                        // Moving the centre shifts that pixel from the right-half sums into the
                        // left-half sums.
                        stackPointer = (stackPointer + 1) % div;
                        entry = stack[stackPointer % div];
                        redOut += entry[0];
                        greenOut += entry[1];
                        blueOut += entry[2];
                        redIn -= entry[0];
                        greenIn -= entry[1];
                        blueIn -= entry[2];
                        pixelIndex++;
                    }
                    rowStart += blurWidth;
                }
                // The column pass reads the row-blurred red, green and blue arrays, so it must
                // start only after the row pass has finished.
                for (int x = 0; x < blurWidth; x++) {
                    int redSum = 0;
                    int greenSum = 0;
                    int blueSum = 0;
                    int redOut = 0;
                    int greenOut = 0;
                    int blueOut = 0;
                    int redIn = 0;
                    int greenIn = 0;
                    int blueIn = 0;
                    // Starts radius rows above the column. Math.max clamps those rows to row 0,
                    // and rowOffset stops advancing at the last row, so rows past the bottom
                    // repeat it.
                    int rowOffset = -radius * blurWidth;
                    for (int i = -radius; i <= radius; i++) {
                        int index = Math.max(0, rowOffset) + x;
                        int[] entry = stack[i + radius];
                        entry[0] = red[index];
                        entry[1] = green[index];
                        entry[2] = blue[index];
                        int weight = radiusPlusOne - Math.abs(i);
                        redSum += red[index] * weight;
                        greenSum += green[index] * weight;
                        blueSum += blue[index] * weight;
                        if (i > 0) {
                            redIn += entry[0];
                            greenIn += entry[1];
                            blueIn += entry[2];
                        } else {
                            redOut += entry[0];
                            greenOut += entry[1];
                            blueOut += entry[2];
                        }
                        if (i < heightMax) {
                            rowOffset += blurWidth;
                        }
                    }
                    int index = x;
                    int stackPointer = radius;
                    for (int y = 0; y < blurHeight; y++) {
                        // Keeps the alpha byte of the downscaled pixel and replaces only the three
                        // colour channels.
                        pixels[index] = pixels[index] & ~0xffffff | divTable[redSum] << 16 | divTable[greenSum] << 8
                                | divTable[blueSum];
                        redSum -= redOut;
                        greenSum -= greenOut;
                        blueSum -= blueOut;
                        int[] entry = stack[(stackPointer - radius + div) % div];
                        redOut -= entry[0];
                        greenOut -= entry[1];
                        blueOut -= entry[2];
                        if (x == 0) {
                            // Stored already multiplied by blurWidth, so it is a row offset; it is
                            // computed in column 0 and reused by the later columns.
                            minIndex[y] = Math.min(y + radiusPlusOne, heightMax) * blurWidth;
                        }
                        int sourceIndex = minIndex[y] + x;
                        entry[0] = red[sourceIndex];
                        entry[1] = green[sourceIndex];
                        entry[2] = blue[sourceIndex];
                        redIn += entry[0];
                        greenIn += entry[1];
                        blueIn += entry[2];
                        redSum += redIn;
                        greenSum += greenIn;
                        blueSum += blueIn;
                        stackPointer = (stackPointer + 1) % div;
                        entry = stack[stackPointer];
                        redOut += entry[0];
                        greenOut += entry[1];
                        blueOut += entry[2];
                        redIn -= entry[0];
                        greenIn -= entry[1];
                        blueIn -= entry[2];
                        index += blurWidth;
                    }
                }
                // Writes the two-pass result back into the same scaledBitmap, which c then
                // returns.
                scaledBitmap.setPixels(pixels, 0, blurWidth, 0, 0, blurWidth, blurHeight);
            }
        }
        return scaledBitmap;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof BlurTransformation) {
            BlurTransformation blurTransformation = (BlurTransformation) obj;
            if (blurTransformation.radius == this.radius && blurTransformation.sampling == this.sampling) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Equal radius and sampling give equal hashes, as equals requires; radius 25 and sampling
        // 1 give 25000 + 737513610 + 10 = 737538620.
        return (this.radius * 1000) + 737513610 + (this.sampling * 10);
    }

    public final String toString() {
        StringBuilder s = new StringBuilder("BlurTransformation(radius=");
        s.append(this.radius);
        s.append(", sampling=");
        s.append(this.sampling);
        s.append(")");
        return s.toString();
    }

    /**
     * Sampling 1 keeps the source size; radius is still 25.
     */
    public BlurTransformation() {
        this(1);
    }

    public BlurTransformation(int sampling) {
        super(1);
        this.radius = 25;
        this.sampling = sampling;
    }
}
