package com.jalvavia.mytv.ui.loading

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/** R8 name of Json.serializersModule. */
internal val Json.b: SerializersModule get() = serializersModule
