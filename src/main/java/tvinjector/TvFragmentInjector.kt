package tvinjector

/** The live TV screen's injector under the name the fragment component uses: the first commit's TvFragmentCallback. */
typealias TvFragmentInjector = app.tv.clicks.TvFragmentCallback
