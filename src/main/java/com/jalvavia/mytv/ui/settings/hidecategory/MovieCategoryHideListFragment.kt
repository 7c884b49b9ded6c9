/*
 * Lists the movie categories of the profile stored in shared preferences so they can be edited,
 * and saves the changes. onCreateViewExtra collects categories from CategoryVM and rebuilds the
 * list adapter on each emission. The list reports each selection to onSelectCategory, which keeps
 * selectedPosition. The save button restarts the app after a successful save(), and an intercepted
 * back press opens a dialog to save or stay.
 */
package com.jalvavia.mytv.ui.settings.hidecategory

import app.click.ClickListener
import android.app.Dialog
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import adapter.CategoryEditAdapter
import binding.ExitSaveDialogBinding
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import logging.AppLog

@AndroidEntryPoint
class MovieCategoryHideListFragment : Hilt_MovieCategoryHideListFragment() {

    val categoryViewModel: CategoryVM by viewModels()

    /**
     * -1 means nothing has been selected yet. Only onSelectCategory changes it.
     */
    private var selectedPosition = -1
    /**
     * Assigned on each category emission. Reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editCategoryAdapter: CategoryEditAdapter

    /**
     * Each intercepted back press builds and shows a new dialog. Only the save button saves and
     * leaves the screen; the other just dismisses and stays.
     */
    override fun onPrepareBackPressed(callback: OnBackPressedCallback) {
        super.onPrepareBackPressed(callback)

        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        val exitSaveDialog = ExitSaveDialog(
            ExitSaveDialogBinding.inflate(LayoutInflater.from(requireContext())),
            dialog
        )

        exitSaveDialog.dialog.window?.setWindowAnimations(R.style.DialogAnimation)
        exitSaveDialog.dialog.setContentView(exitSaveDialog.binding.root)
        exitSaveDialog.dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        exitSaveDialog.binding.saveButton.setOnClickListener {
            // When save() returns false the dialog stays open and the screen does not close.
            if (!save()) return@setOnClickListener
            exitSaveDialog.dialog.dismiss()
            // The callback is disabled before the back press is dispatched again, so the press
            // reaches the next handler instead of opening this dialog once more.
            callback.isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        exitSaveDialog.binding.discardButton.setOnClickListener(ClickListener(16, exitSaveDialog))
        exitSaveDialog.dialog.show()
    }

    override fun onCreateViewExtra() {
        // Collecting in the view lifecycle scope ends collection when the view is destroyed, so
        // binding is not used after that.
        viewLifecycleOwner.lifecycleScope.launch {
            // The profile id comes from JSON decoded from the "generalProfile" preference. The
            // same id is decoded again below for setup.
            categoryViewModel.observeCategories(
                json.decodeFromString<Profile>(
                    requireContext().getSharedPrefs()
                        .getString(
                            "generalProfile",
                            ""
                        )!!
                ).id.toString(),
                CategoryType.MOVIE,
                true
            ).collect { categories ->
                editCategoryAdapter = CategoryEditAdapter(requireContext(), categories)
                // Every emission replaces the adapter and repeats setup, so the list always shows
                // the latest categories.
                binding!!.movieEditCategoryList.setAdapter(editCategoryAdapter)
                binding!!.movieEditCategoryList.setup(
                    onItemSelected = onSelectCategory,
                    profileId = json.decodeFromString<Profile>(
                        requireContext().getSharedPrefs()
                            .getString(
                                "generalProfile",
                                ""
                            )!!
                    ).id.toString()
                )
                binding!!.movieEditCategoryList.setBaseAdapter(editCategoryAdapter)
            }
        }

        // Returning false leaves every key event to the list's default handling.
        binding!!.movieEditCategoryList.setOnKeyListener { _, _, _ -> false }

        binding!!.fabAddAll.setOnClickListener { }

        binding!!.fabDeleteAll.setOnClickListener(ClickListener(15, this))

        binding!!.saveChanges.setOnClickListener {

            // The app restarts only after save() reports success.
            if (save()) restartApplication()

        }

    }

    /**
     * The list calls this with the chosen position. It logs only when at least one logger is
     * registered.
     */
    private val onSelectCategory: (Int) -> Unit = { position ->
        if (AppLog.loggerCount() > 0) {
            AppLog.log("Position $position", null)
        }
        selectedPosition = position
    }

    /**
     * Keeps the inflated layout together with the dialog that hosts it, so the click handlers can
     * reach both.
     */
    data class ExitSaveDialog(val binding: ExitSaveDialogBinding, val dialog: Dialog)

}
