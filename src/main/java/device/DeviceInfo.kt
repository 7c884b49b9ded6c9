package device

import android.os.Build

/** The device's identity as the servers see it (app.device.DeviceInfo reads it off the device). */
class DeviceInfo {
    @JvmField val mac: String = app.device.DeviceInfo.getDeviceIdHash()
    val serial: String = app.device.DeviceInfo.getSerialNumber()
    val deviceId: String get() = mac
    val deviceName: String get() = Build.MODEL
    val primaryId: String get() = mac
    val secondaryId: String get() = serial

    override fun toString() = "DeviceInfo(mac=$mac, serial=$serial, deviceName=$deviceName)"
}
