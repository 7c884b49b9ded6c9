package com.jalvavia.mytv.ui.login

/** How the login screen lists the saved connections. */
enum class ListViewType { HORIZONTAL, GRID }
