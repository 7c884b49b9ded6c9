/*
 * Lists series categories, empty ones included, for the profile saved as JSON under generalProfile
 * in shared preferences, and asks whether to save or discard when the user goes back.
 * onCreateViewExtra collects the category stream in the view's lifecycle scope and rebinds the
 * list on each emission. The list reports selections through onSelectCategory, which stores the
 * position in selectedPosition. showExitSaveDialog builds a dialog whose save button leaves the
 * screen only after save() succeeds.
 */
package com.jalvavia.mytv.ui.settings.hidecategory

import ui.listeners.ActionClickListener
import adapter.EditCategoryAdapter
import android.app.Dialog
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentExitSaveDialogBinding
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import logging.AppLog

@AndroidEntryPoint
class SeriesCategoryHideListFragment : Hilt_SeriesCategoryHideListFragment() {

    val categoryVM: CategoryVM by viewModels()

    lateinit var editCategoryAdapter: EditCategoryAdapter

    /**
     * Holds -1 until the list reports a selection through onSelectCategory.
     */
    private var selectedPosition = -1

    private val onSelectCategory: (Int) -> Unit = { position ->
        // Only build the message when a logger is installed
        if (AppLog.loggerCount() > 0) {
            AppLog.debug("Position $position", null)
        }
        selectedPosition = position
    }

    override fun onCreateViewExtra() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted category list gets a new adapter, which is attached to the list again,
            // so the screen follows later changes. Collection stops when the view lifecycle ends.
            categoryVM.observeCategories(
                includeEmpty = true,
                type = CategoryType.SERIES,
                profileId = json.decodeFromString<Profile>(
                    requireContext().getSharedPrefs().getString("generalProfile", "")!!
                ).id.toString()
            ).collect { categories ->

                editCategoryAdapter = EditCategoryAdapter(requireContext(), categories)

                binding.seriesEditCategoryList.adapter = editCategoryAdapter

                binding.seriesEditCategoryList.configure(
                    newOnSelectCategory = onSelectCategory,
                    profileId = json.decodeFromString<Profile>(
                        requireContext().getSharedPrefs().getString("generalProfile", "")!!
                    ).id.toString()
                )

                binding.seriesEditCategoryList.setBaseAdapter(editCategoryAdapter)
            }
        }

        // The listener returns false for every key, so this listener consumes no key event and
        // each one continues to the view's default handling.
        binding.seriesEditCategoryList.setOnKeyListener { _, _, _ -> false }

        binding.channelsButton.setOnClickListener {
            // Because inclusive is false, this pops everything above tvFragment and keeps
            // tvFragment on the stack.
            findNavController().popBackStack(R.id.tvFragment, false)
        }

        binding.epgButton.setOnClickListener {
        }

        binding.addButton.setOnClickListener(ActionClickListener(7, this))

    }

    override fun showExitSaveDialog(callback: OnBackPressedCallback) {
        super.showExitSaveDialog(callback)
        val dialog = Dialog(requireContext(), R.style.DialogTheme)

        val inflater = LayoutInflater.from(requireContext())
        val dialogBinding = FragmentExitSaveDialogBinding.inflate(inflater)

        // Apply animation
        val window = dialog.window
        window?.setWindowAnimations(R.style.DialogAnimation)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )

        val dialogView = ExitSaveDialog(dialogBinding, dialog)
        dialogBinding.saveButton.setOnClickListener {
            // If save() returns false, the dialog stays open and no back navigation happens.
            if (!save()) return@setOnClickListener
            dialogView.dialog.dismiss()
            // The callback is disabled before the back press is dispatched again, so the
            // dispatcher passes it on instead of opening this dialog a second time.
            callback.isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        dialogBinding.discardButton.setOnClickListener(ActionClickListener(8, dialogView))

        dialog.show()
    }

    /**
     * Keeps the binding and its dialog together so the discard listener gets both in one object.
     */
    data class ExitSaveDialog(val binding: FragmentExitSaveDialogBinding, val dialog: Dialog)
}
