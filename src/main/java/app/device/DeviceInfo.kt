/*
 * Reads three kinds of device identifier: a shortened MD5 fingerprint of the Android ID, the
 * hardware address of the eth0 interface, and a serial number looked up across several system
 * properties. The functions share no state and can be called in any order. The hash reads the
 * Android ID through the application context from Utils.getApp. The hash and MAC functions may
 * throw their declared exceptions, while the serial lookup turns any failure into an empty string.
 */
package app.device

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import com.blankj.utilcode.util.Utils
import java.net.NetworkInterface
import java.net.SocketException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object DeviceInfo {

    @Throws(NoSuchAlgorithmException::class)
    fun getDeviceIdHash(): String {
        // This one fixed ID value is treated as absent, so the digest is then taken over an empty
        // string instead.
        val id = Settings.Secure.getString(Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID)
            .takeIf { it != "9774d56d682e549c" } ?: ""

        // MD5 yields 16 bytes, which are joined as uppercase hex pairs with colons between them,
        // for 47 characters in all.
        val digest = MessageDigest.getInstance("MD5")
        val messageDigest = digest.digest(id.toByteArray())

        return buildString {
            for (i in messageDigest.indices) {
                append(String.format("%02X", messageDigest[i]))
                if (i < messageDigest.size - 1)
                    append(":")
            }
        }.substring(0, 17)
    }

    @Throws(SocketException::class)
    fun getMacAddress(): String {
        // Returns at the first interface named eth0 in any letter case; if that interface reports
        // no hardware address, the result is an empty string rather than the zero address below.
        for (nif in NetworkInterface.getNetworkInterfaces().toList()) {
            if (nif.name.equals("eth0", ignoreCase = true)) {
                return nif.hardwareAddress
                    ?.let { bytes ->
                        buildString {
                            for (b in bytes) {
                                append(String.format(Locale.getDefault(), "%02X:", b))
                            }
                            if (isNotEmpty())
                                deleteCharAt(length - 1)
                        }
                    }
                    ?: ""
            }
        }
        // Returned only when no eth0 interface exists.
        return "00:00:00:00:00:00"
    }

    @SuppressLint("PrivateApi", "HardwareIds")
    fun getSerialNumber(): String =
        try {
            // The hidden SystemProperties.get(String) is called through reflection, and each key
            // is tried in turn until one gives a non-empty value.
            val clazz = Class.forName("android.os.SystemProperties")
            val method = clazz.getMethod("get", String::class.java)
            var result: String = method.invoke(clazz, "gsm.sn1") as String
            if (result == "")
                result = method.invoke(clazz, "ril.serialnumber") as String
            if (result == "")
                result = method.invoke(clazz, "ro.serialno") as String
            if (result == "")
                result = method.invoke(clazz, "sys.serialnumber") as String
            if (result == "")
                result = Build.SERIAL
            // Build.UNKNOWN is mapped to an empty string, so callers see one "no serial" value;
            // reflection failures also land there through the catch.
            if (result != Build.UNKNOWN) result else ""
        } catch (ignored: Exception) {
            ""
        }

}
