/*
 * Serializable type with no properties, so instances carry no data.
 */
package com.jalvavia.device.api.model.connection

import kotlinx.serialization.Serializable

@Serializable
class DeviceConnection
