/*
 * Lists the three kinds of network connection: Wi-Fi, mobile and Ethernet.
 */
package com.jalvavia.mytv.service.broadcast

enum class NetworkType { WIFI, Mobile, Ethernet }
