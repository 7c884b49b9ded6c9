/*
 * A dialog offers up to two saved profiles from the activity-scoped ProfileVM, selects the first
 * by default and re-fills the buttons whenever that list changes. Each choice button stores the
 * matching profile in selectedProfile and then runs a hook that subclasses can override.
 * Confirming passes the selection to ProfileVM and to the device repository, and the dialog closes
 * on what the repository emits. selectedProfile must be set before confirming or saving, or
 * reading it throws.
 */
package com.jalvavia.mytv.ui.login.connection

import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.device.viewmodel.DeviceVM
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.ui.login.viewmodel.ProfileVM
import com.jalvavia.tvmanager.data.Profile
import app.binding.DirectChoiceBinding
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString

abstract class BaseChoiceFragment : BaseDialogFragment<DirectChoiceBinding>(R.layout.fragment_portal_choice) {

    companion object {
        const val DEFAULT_CHOICE = 0
        fun confirmSelection(fragment: BaseChoiceFragment) {
            fragment.profileViewModel.selectProfile(fragment.selectedProfile)
            fragment.uiScope.launch {
                // Close the dialog once the device side has taken the selected profile
                fragment.deviceViewModel.deviceRepository.updateProfile(fragment.selectedProfile).collect {
                    fragment.dismiss()
                }
            }
        }
    }

    val profileViewModel: ProfileVM by activityViewModels()
    val deviceViewModel: DeviceVM by activityViewModels()
    lateinit var selectedProfile: Profile
    /**
     * The default picks index 0 and then runs onFirstChoice, while the second button's behaviour
     * stays fixed.
     */
    open fun onChoiceClicked() = choose(0, ::onFirstChoice)

    final override fun onViewCreatedExtra() {
        // Each new profile list re-runs setupChoices, which resets the selection to the first
        // profile.
        profileViewModel.profiles.observe(viewLifecycleOwner) {
            setupChoices()
        }
        binding!!.firstChoice.setOnClickListener { onChoiceClicked() }
        binding!!.secondChoice.setOnClickListener { choose(1, ::onSecondChoice) }
        binding!!.cancelButton.setOnClickListener { dismiss() }
        binding!!.confirmButton.setOnClickListener { confirmSelection(this) }
    }

    /** Offers the first two saved connections, the first one chosen. */
    open fun setupChoices() {
        clearChoices()
        val profiles = profileViewModel.profiles.value.orEmpty()
        listOf(binding!!.firstChoice, binding!!.secondChoice).forEachIndexed { index, button ->
            button.visibility = if (index < profiles.size) View.VISIBLE else View.GONE
            button.text = profiles.getOrNull(index)?.name
        }
        // An empty list leaves the earlier selection, or none at all.
        profiles.firstOrNull()?.let { selectedProfile = it }
    }

    private fun choose(index: Int, then: () -> Unit) {
        // An index past the list leaves the selection unchanged, but the hook still runs.
        profileViewModel.profiles.value?.getOrNull(index)?.let { selectedProfile = it }
        then()
    }

    /** What a subclass adds to the choosing of the first or second connection. */
    open fun onFirstChoice() {}

    open fun onSecondChoice() {}

    /** Drops what a subclass kept of the shown choices. */
    open fun clearChoices() {}
    abstract fun getChoiceLayoutId(): Int

    // Marks the selected profile and stores it as the general profile
    fun saveSelectedProfile() {
        val profile = selectedProfile
        // This sets the flag on the selected object itself.
        profile.isDefault = true
        val prefs = requireContext().getSharedPrefs()
        val encoded = json.encodeToString(profile)
        // The profile is stored as JSON under "generalProfile", and androidx's edit applies it
        // asynchronously.
        prefs.edit { putString("generalProfile", encoded) }
    }

}
