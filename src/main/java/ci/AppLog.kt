package ci

/** R8 name of the app's logging facade. */
typealias AppLog = logging.AppLog
