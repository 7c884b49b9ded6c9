/*
 * Base for the live TV dialog fragments that connects them to the app's component. The view model
 * factory comes from HiltFactoryProvider. Both the context and the layout inflater are wrapped by
 * FragmentComponentManager, so views inflated here see the fragment's component. No fields are
 * injected.
 */
package com.jalvavia.mytv.ui.tv.category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.n0_2
import com.jalvavia.base.BaseDialogFragment
import components.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import factories.HiltFactoryProvider

/**
 * Hand-written stand-in for the Hilt base generated for the live TV dialogs (SelectFavCategoryFragment,
 * AddCategoryFragment): view models through the app's component; nothing else to inject.
 */
abstract class Hilt_SelectFavCategoryFragment<T : ViewDataBinding>(layoutId: Int) : BaseDialogFragment<T>(layoutId),
    GeneratedComponentManager {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var contextWrapper: Context? = null

    override fun b(): n0_2.b_2 = HiltFactoryProvider.getFragmentFactory(this, super.b())

    override fun l(): Context? {
        if (super.l() == null) return null
        // The wrapper is built on the first call whose super context is non-null and is then
        // reused; while that super call returns null, this returns null too.
        if (contextWrapper == null) contextWrapper = FragmentComponentManager.createContextWrapper(super.l(), this)
        return contextWrapper
    }

    override fun H(bundle: Bundle?): LayoutInflater {
        val inflater = super.H(bundle)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
