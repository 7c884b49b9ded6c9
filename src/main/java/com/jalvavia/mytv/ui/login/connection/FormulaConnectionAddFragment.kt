/*
 * Hosts the add-connection form: it binds the form's view model into the layout, presets the
 * connection name, and passes each result the view model emits to a ConnectionObserver that
 * follows the view's lifecycle. A map cache lives only as long as the view.
 */
package com.jalvavia.mytv.ui.login.connection

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.tvmanager.viewmodel.ProfileVM
import dagger.hilt.android.AndroidEntryPoint
import databinding.FormulaConnectionAddBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FormulaConnectionAddFragment : Hilt_FormulaConnectionAddFragment<FormulaConnectionAddBinding>(R.layout.fragment_formula_connection_add) {
    val profileViewModel: ProfileVM by viewModels()
    private val formulaViewModel: FormulaConnectionVM by viewModels()
    private var connectionCache = mutableMapOf<Any, Any>()

    override fun onViewCreatedExtra() {
        (binding!! as FormulaConnectionAddBinding).setViewModel(formulaViewModel)
        formulaViewModel.connectionName.value = "Formula TV DeviceConnection"

        // Save the resulting profile, then close the dialog
        formulaViewModel.result.observe(viewLifecycleOwner, ConnectionObserver(0, this))
    }

    companion object {

        const val INITIAL_KIND = 0
    }


    override fun onDestroyView() {
        super.onDestroyView()

        clearEntries()
    }

    /**
     * Runs from onDestroyView, so the cache is emptied each time the view is destroyed.
     */
    override fun clearEntries() {
        connectionCache.clear()
    }
}
