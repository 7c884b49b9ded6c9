/*
 * Derives a 64-character uppercase hex token from a MAC address string. Colons are removed,
 * surrounding blanks are trimmed, and a seed built from the cleaned text is read as a base-16
 * number. That number is then multiplied four times by a fixed constant, and each product's hex
 * form is appended.
 */
package app.stalker;

import androidx.fragment.app.p0_2;

import java.math.BigInteger;
import java.util.Locale;

import rf.f_2;

import kotlin.text.StringsKt;

public final class StalkerTokenGenerator {

    public static String createToken(p0_2 instance, String stalkerMac) {
        instance.getClass();
        f_2.f("stalkerMac", stalkerMac);
        String mac = StringsKt.replace(stalkerMac, ":", "", false);
        // Trim leading and trailing whitespace
        int end = mac.length() - 1;
        int start = 0;
        int startDone = 0;
        while (start <= end) {
            int isBlank = 0;
            // startDone switches the scan from advancing start to moving end back, and the first
            // non-blank character found at the back ends the loop.
            if (f_2.h((int) mac.charAt(startDone == 0 ? start : end), ' ') <= 0) {
                isBlank = 1;
            }
            if (startDone == 0) {
                if (isBlank == 0) {
                    startDone = 1;
                } else {
                    start++;
                }
            } else if (isBlank == 0) {
                break;
            } else {
                end--;
            }
        }
        String trimmedMac = mac.subSequence(start, end + 1).toString();
        // Characters 8 to 11 are put in front of the cleaned MAC. For example, "001A2B3C4D5E"
        // yields "4D5E" plus the MAC, giving "4D5E001A2B3C4D5E". Text shorter than 12 characters
        // makes substring throw.
        String substring = trimmedMac.substring(8, 12);
        f_2.e("this as java.lang.String\u2026ing(startIndex, endIndex)", substring);
        String seed = substring + trimmedMac;
        // Parsing as base 16 throws NumberFormatException if any non-hex character remains, such
        // as a dash separator.
        BigInteger bigInteger = new BigInteger(seed, 16);
        StringBuilder builder = new StringBuilder();
        // Each pass multiplies the running value again, so successive hex strings get longer. For
        // a typical 16-digit seed they total more than 64 characters, and if they total fewer, the
        // final substring throws.
        for (int i = 0; i < 4; i++) {
            bigInteger = bigInteger.multiply(new BigInteger("BA", 16));
            f_2.e("macHex.multiply(BigInteger(\"BA\", 16))", bigInteger);
            String hex = bigInteger.toString(16);
            f_2.e("macHex.toString(16)", hex);
            Locale locale = Locale.ROOT;
            String upperHex = hex.toUpperCase(locale);
            f_2.e("this as java.lang.String).toUpperCase(Locale.ROOT)", upperHex);
            builder.append(upperHex);
        }
        String joined = builder.toString();
        f_2.e("builder.toString()", joined);
        String token = joined.substring(0, 64);
        f_2.e("this as java.lang.String\u2026ing(startIndex, endIndex)", token);
        return token;
    }
}
