/*
 * Shows the device's id and name, then reads the profile saved as JSON under "generalProfile" in
 * shared preferences. If that profile is logged in, the fragment navigates straight to a loading
 * screen; otherwise it shows the profile's connection code and the fast-connect button. When the
 * profile can't be read or decoded, a per-flavor code is shown on the main thread instead.
 * Connection results from FormulaConnectionVM are observed, and a successful profile is stored in
 * the database and in preferences before the loading screen opens.
 */
package com.jalvavia.mytv.ui.login

import android.view.KeyEvent
import android.widget.Toast
import com.jalvavia.data.Status
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import device.DeviceInfo
import ci.Logger
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.ui.exit.SimpleExitDialog
import com.jalvavia.mytv.ui.login.connection.FormulaConnectionVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.ProfileVM
import dagger.hilt.android.AndroidEntryPoint
import app.util.hide
import app.util.show
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import binding.FragmentCodeLoginBinding
import app.perf.navigateTo

@AndroidEntryPoint
class CodeLoginFragment : Hilt_CodeLoginFragment<FragmentCodeLoginBinding>(R.layout.fragment_code_login) {

    /**
     * Both view models are scoped to this fragment; profileVM supplies the repository whose
     * profileDao saveProfile writes to.
     */
    private val profileVM: ProfileVM by viewModels()
    private val formulaConnectionVM: FormulaConnectionVM by viewModels()

    @Inject
    lateinit var deviceInfo: DeviceInfo

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * After the base class has handled the key, a back press sets pendingFlag and shows
     * SimpleExitDialog under the tag "simpleExit". Other keys get only the base handling.
     */
    override fun handleKeyEvent(keyCode: Int, event: KeyEvent) {
        super.handleKeyEvent(keyCode, event)
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                pendingFlag = true
                val dialog = SimpleExitDialog()
                dialog.show(parentFragmentManager, "simpleExit")
            }
        }
    }

    override fun onViewCreatedExtra() {
        binding.deviceIdText.text = deviceInfo.deviceId
        binding.deviceNameText.text = deviceInfo.deviceName
        // A profile that fails to decode, or a null loggedIn reached through !!, throws into the
        // catch below, which shows the fallback code instead.
        try {
            val pref =
                getSharedPrefs(requireContext())
                    .getString("generalProfile", "")
            val profile = json.decodeFromString<Profile>(pref!!)

            val savedProfile = getSharedPrefs(requireContext()).getString("generalProfile", "")
            val hasLoggedIn = json.decodeFromString<Profile>(savedProfile!!).loggedIn!!

            // needRefresh picks the destination: true opens the full loading fragment, false or
            // absent opens the direct one. Navigating does not end this method, so the setup below
            // still runs.
            if (hasLoggedIn) {
                if (getSharedPrefs(requireContext()).getBoolean("needRefresh", false))
                    navigateTo(this, R.id.action_codeLoginFragment_to_loadingFragment)
                else
                    navigateTo(this, R.id.action_codeLoginFragment_to_directLoadingFragment)
            }

            // The code is set in a main-dispatcher coroutine, so it runs after this method returns
            // and reads the preference again.
            lifecycleScope.launch(Dispatchers.Main) {
                val savedLocalProfile =
                    getSharedPrefs(requireContext()).getString("generalProfile", "")
                binding.codeText.text = json.decodeFromString<Profile>(savedLocalProfile!!).code
            }
        } catch (e: Exception) {
            // The when subject is a constant, so only its matching branch is taken in this build;
            // the other branches list codes for other flavors.
            lifecycleScope.launch(Dispatchers.Main) {
                // Fallback connection code per build flavor when no saved profile can be read
                binding.codeText.text = when ("mobile") {
                    "fobem", "condor" -> "8888888888"
                    "formula_dtv" -> "00000000"
                    "formula_plus_tv" -> "98989898"
                    "formula_eagle_tv" -> "44444"
                    "mobile" -> ""
                    else -> ""
                }

                if (Logger.count() > 0) {
                    Logger.debug("FUCK -> mobile", null)
                }
                if (Logger.count() > 0) {
                    Logger.debug("FUCK -> formula_mobileMobile", null)
                }
            }
            // Each debug call runs only when Logger.count() is positive.
            if (Logger.count() > 0) {
                Logger.debug("There is no active connection: ${e.message}", null)
            }
        }

        // A separate try: if this decode fails, the button keeps its current visibility and the
        // error is logged. Because of == true, a null showFastConnect counts as false.
        try {
            val savedProfile =
                getSharedPrefs(requireContext()).getString("generalProfile", "")
            val showAvailableConnections = json.decodeFromString<Profile>(savedProfile!!).showFastConnect == true

            if (showAvailableConnections)
                binding.fastConnect.show()
            else
                binding.fastConnect.hide()
        } catch (e: Exception) {
            Logger.error(e)
        }

        binding.fastConnect.setOnClickListener { }

        binding.vm = formulaConnectionVM
        // Random(0) has a fixed seed, so the number appended to the name is the same on every run.
        formulaConnectionVM.connectionName.value = "Formula Connection " + Random(0).nextInt()

        // The observer is tied to viewLifecycleOwner, so results stop arriving once the view is
        // destroyed. ERROR shows its message in a short toast. SUCCESS saves a copy of the profile
        // with server set to its url and loggedIn set to true. Other statuses are ignored.
        formulaConnectionVM.result.observe(viewLifecycleOwner) { result ->
            if (result.status == Status.ERROR) Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show()
            else if (result.status == Status.SUCCESS) lifecycleScope.launch {
                saveProfile(result.data!!.copy(server = result.data!!.url, loggedIn = true))
            }
        }
    }

    /** The scope LiveDataObserver kind 0 saves the activated profile in. */
    @JvmField
    val dialogScope: kotlinx.coroutines.CoroutineScope = lifecycleScope

    /** saveProfile for LiveDataObserver kind 0's save step. */
    suspend fun storeProfile(profile: Profile) = saveProfile(profile)

    @Suppress("NOTHING_TO_INLINE")
    private suspend inline fun saveProfile(profile: Profile) {
        profileVM.repository.profileDao.insert(profile)
        val preferences = getSharedPrefs(requireContext())
        val profileJson = json.encodeToString(profile)
        preferences.edit { putString("generalProfile", profileJson) }
        navigateTo(this, R.id.action_codeLoginFragment_to_loadingFragment)
    }
}
