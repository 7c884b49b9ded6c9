/*
 * Lets the user hide TV categories for the profile stored as JSON under "generalProfile" in shared
 * preferences. onCreateViewExtra starts a coroutine that decodes that profile, collects its TV
 * categories into the list view through EditCategoryCollector, and loads the profile's sorted
 * channels into channels. The back key, back, clear and confirm buttons lead to onBack,
 * clearHiddenList or save followed by onBack. hiddenStates and selectedPosition are shared by
 * these handlers, and clearSelections empties hiddenStates when the view is destroyed.
 */
package com.jalvavia.mytv.ui.settings.hidecategory

import app.click.ClickListener
import adapter.EditCategoryAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.tvmanager.data.Category
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.repository.ChannelSortRepository
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import dagger.hilt.android.AndroidEntryPoint
import databinding.ExitSaveDialogBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import timber.log.Timber

@AndroidEntryPoint
class TvCategoryHideListFragment : Hilt_TvCategoryHideListFragment() {

    val categoryVm: CategoryVM by viewModels()
    lateinit var editCategoryAdapter: EditCategoryAdapter
    @Inject
    lateinit var channelRepository: ChannelSortRepository

    /**
     * Keyed by list index; entries are dropped by clearHiddenList and all of them by
     * clearSelections.
     */
    private val hiddenStates = mutableMapOf<Any, Any>()
    /**
     * Stays -1 until the list reports a selection through onSelectCategory.
     */
    private var selectedPosition = -1
    var channels = emptyList<Channel>()

    /**
     * The save button saves, dismisses the dialog and leaves, in that order; the discard button
     * gets a ClickListener built with the dialog pair.
     */
    override fun showExitSaveDialog(callback: OnBackPressedCallback) {
        super.showExitSaveDialog(callback)
        val dialog = Dialog(requireContext(), R.style.DialogTheme)

        val inflater = LayoutInflater.from(requireContext())
        val dialogBinding = ExitSaveDialogBinding.inflate(inflater)
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)
        dialog.setContentView(dialogBinding.root)

        // Keeps the soft keyboard closed while the dialog is shown.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        val dialogSaveView = ExitSaveDialog(dialogBinding, dialog)

        dialogSaveView.binding.saveButton.setOnClickListener {
            save()
            dialogSaveView.dialog.dismiss()
            onBack()
        }
        dialogSaveView.binding.discardButton.setOnClickListener(ClickListener(19, dialogSaveView))

        dialog.show()
    }

    /**
     * Pairs the binding with its dialog so a click handler can reach both the buttons and dismiss.
     */
    data class ExitSaveDialog(val binding: ExitSaveDialogBinding, val dialog: Dialog)

    @SuppressLint("CheckResult")
    override fun onCreateViewExtra() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Needs a stored profile; the JSON is decoded for its id only.
            val generalProfile = json.decodeFromString<Profile>(getSharedPrefs(requireContext()).getString("generalProfile", "")!!).id
            // The categories are collected on their own, since their flow never completes; the
            // channel lookup below runs at once.
            launch { categoryVm.observeCategories(generalProfile.toString(), CategoryType.TV, true)
                .collect(EditCategoryCollector(this@TvCategoryHideListFragment)) }

            val profileId = json.decodeFromString<Profile>(getSharedPrefs(requireContext()).getString("generalProfile", "")!!).id

            // The sorted result is kept in channels for the rest of the fragment.
            val channelSort = channelRepository.getSortedChannels(profileId.toString(), "-2")
            channels = channelSort.channels
        }

        binding.tvEditCategoryList.setOnKeyListener { _, _, keyEvent ->
            if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
                // Both down and up of the back key are consumed, but only ACTION_UP calls onBack,
                // so one press leaves once.
                if (keyEvent.action == KeyEvent.ACTION_UP) onBack()
                true
            } else false
        }

        binding.clearButton.setOnClickListener { clearHiddenList() }
        binding.backButton.setOnClickListener { onBack() }
        binding.confirmButton.setOnClickListener { saveAndLeave() }
    }

    private class EditCategoryCollector(private val fragment: TvCategoryHideListFragment) : FlowCollector<List<Category>> {
        override suspend fun emit(value: List<Category>) {
            // Every emission builds a new adapter from the full list, replacing the previous one
            // and any state it held.
            fragment.editCategoryAdapter = EditCategoryAdapter(fragment.requireContext(), value)
            fragment.binding.tvEditCategoryList.setAdapter(fragment.editCategoryAdapter)
            val profileId = json.decodeFromString<Profile>(getSharedPrefs(fragment.requireContext()).getString("generalProfile", "")!!).id
            // Selections from the list are routed to onSelectCategory, which records the position.
            fragment.binding.tvEditCategoryList.setup(onItemSelected = fragment.onSelectCategory, profileId = profileId.toString())
            fragment.binding.tvEditCategoryList.setBaseAdapter(fragment.editCategoryAdapter)
        }
    }

    private fun clearHiddenList() {
        // Each pair from moveToFront gives an item and its index; the item is shown again and its
        // hiddenStates entry dropped.
        for ((item, idx) in editCategoryAdapter.moveToFront()) {
            item.hidden.value = false
            hiddenStates.remove(idx)
        }
    }

    private val onSelectCategory: (Int) -> Unit = {
        if (Timber.treeCount > 0) {
            Timber.d("Position $it")
        }
        selectedPosition = it
    }

    private fun saveAndLeave() {
        save()
        onBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties hiddenStates so entries from this view do not carry over to the next one.
        clearSelections()
    }

    override fun clearSelections() {
        hiddenStates.clear()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
