package com.jalvavia.mytv.ui.tv

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import tvinjector.TvFragmentInjector

/** Hand-written stand-in for the Hilt base generated for TvFragment: injects it on attach. */
abstract class Hilt_TvFragment : BaseModernTvFragment(), oe.b_2 {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var componentContext: Context? = null
    private var injected = false

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = le.a_2.a(this, super.defaultViewModelProviderFactory)

    override fun a(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (componentContext == null) componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        if (!injected) {
            injected = true
            (a() as TvFragmentInjector).injectTvFragment(this as TvFragment)
        }
    }

    override fun getContext(): Context? = if (super.getContext() == null) null else componentContext
}
