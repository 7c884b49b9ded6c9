package com.jalvavia.base

/** CategoryVM's name for the app's logging facade. */
typealias AppLog = logging.AppLog
