package core

/** Kind 0 of app.core.DispatchingObserver: disconnected shows the network icon and text blinking, connected hides them. */
typealias ConnectionStatusObserver = app.core.DispatchingObserver
