package bb

typealias DeviceInfo = device.DeviceInfo
