package com.jalvavia.stalker.api.model.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A Stalker portal's answer to account_info/get_main_info: {"js": {...}}. */
@Serializable
class AccountJs(@SerialName("js") val payload: AccountInfo? = null)

/** The account's main info; the portal gives the expiry as end_date. */
@Serializable
class AccountInfo(
    val mac: String? = null,
    @SerialName("end_date") val expDate: String? = null
)
