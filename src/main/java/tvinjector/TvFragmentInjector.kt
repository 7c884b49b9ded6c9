package tvinjector

/** The live TV screen's injector, app.tv.clicks.TvFragmentCallback, under the name the fragment component uses. */
typealias TvFragmentInjector = app.tv.clicks.TvFragmentCallback
