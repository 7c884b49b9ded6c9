package com.jalvavia.data

/** Callers switch on the ordinals: SUCCESS 0, ERROR 1, LOADING 2. */
enum class Status { SUCCESS, ERROR, LOADING }
