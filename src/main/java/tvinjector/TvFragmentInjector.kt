package tvinjector

import com.jalvavia.mytv.ui.tv.TvFragment

/** What the fragment component does for the live TV screen. */
interface TvFragmentInjector {
    fun injectTvFragment(tvFragment: TvFragment)
}
