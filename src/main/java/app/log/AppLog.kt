package app.log

/** The app's logging facade under the name the guide imports. */
typealias AppLog = logging.AppLog
