/*
 * Serializable type with no properties; an instance holds no data.
 */
package com.jalvavia.device.api.model.code

import kotlinx.serialization.Serializable

@Serializable
class CodeConnection
