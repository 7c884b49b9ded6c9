package com.jalvavia.mytv.ui.login

import androidx.databinding.ViewDataBinding
import com.jalvavia.base.BaseFragment
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.manage.ServerType
import app.perf.SharedUtils
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.tvmanager.data.Profile
import profiles.ProfileAdapter
import profiles.ProfileGridAdapter

/**
 * Base of the login screen: a subclass fixes the server type, the navigation targets and the list
 * style, and sets the screen up through the hooks, run in this order once the view is bound.
 */
abstract class BaseLoginFragment : BaseFragment<ViewDataBinding>(R.layout.fragment_login) {
    abstract fun getServerType(): ServerType
    abstract fun clearProfiles()
    abstract fun getAddPortalActionId(): Int
    abstract fun getChoiceActionId(): Int
    abstract fun getListViewType(): ListViewType
    abstract fun setupToolbar()
    abstract fun setupAdapters()
    abstract fun setupListeners()
    abstract fun setupObservers()
    abstract fun setupProfiles()

    /** The adapters of the saved connections (grid or horizontal list, see getListViewType). */
    @JvmField var profileAdapter: ProfileGridAdapter? = null
    @JvmField var horizontalProfileAdapter: ProfileAdapter? = null

    /** A saved connection was tapped: it becomes the one in use and the connection choice opens. */
    fun chooseProfile(profile: Profile) {
        requireContext().getSharedPrefs().edit()
            .putString("generalProfile", json.encodeToString(Profile.serializer(), profile)).apply()
        SharedUtils.navigateTo(this, getChoiceActionId(), null)
    }

    /** What a login screen does before it is left by its submit button; the saved-connection screens keep nothing. */
    open fun submitLogin() {}

    fun prepareLogin() = submitLogin()

    override fun onViewBound() {
        super.onViewBound()
        setupToolbar()
        setupAdapters()
        setupListeners()
        setupObservers()
        setupProfiles()
    }
}
