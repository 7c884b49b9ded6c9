package deviceinfo

typealias DeviceInfo = device.DeviceInfo
