package com.jalvavia.mytv.based

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.config.AppConfig
import com.jalvavia.tvmanager.data.Profile
import event.KeyEventMessage
import keyevent.KeyEventData
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Base of the screens that run on the app's settings ("appConfig"): inflates the data-binding
 * layout, hands remote keys (EventBus) and BACK to the hooks below while the screen is shown, and
 * calls onResumed once per view, on its first resume.
 */
abstract class BaseSagaFragment<B : ViewDataBinding>(private val layoutId: Int) : Fragment() {
    var binding: B? = null

    lateinit var appConfig: AppConfig

    /** The profile the screen shows, from the stored "generalProfile". */
    class NavArgs(val profileId: Long?, val portalUrl: String?)

    /** Coroutines that end with the view. */
    val viewScope: CoroutineScope get() = viewLifecycleOwner.lifecycleScope

    private var viewResumed = false

    open fun initSettings() {}

    /** Runs when the view and its binding are ready. */
    open fun onViewCreated() {}

    /** Whether BACK goes to onBackPressed (true) or pops the screen as usual (false). */
    open fun handlesBackPress(): Boolean = true

    /** Runs on the first resume of each view. */
    open fun onResumed() {}

    open fun onBackPressed(callback: OnBackPressedCallback) {}

    open fun onKeyDown(event: KeyEventData) {}

    open fun onPlayerClicked() {}

    open fun isCacheEnabled(): Boolean = true

    open fun onInitialized() {}

    open fun clearFindViewByIdCache() {}

    /** The stored settings; a new install (or an unreadable value) gets the defaults, stored. */
    fun settings(): AppConfig {
        val prefs = requireContext().getSharedPrefs()
        return try {
            json.decodeFromString(AppConfig.serializer(), prefs.getString("appConfig", "")!!)
        } catch (e: Exception) {
            AppConfig().also { prefs.edit().putString("appConfig", json.encodeToString(AppConfig.serializer(), it)).apply() }
        }
    }

    fun navArgs(): NavArgs {
        val profile = json.decodeFromString(Profile.serializer(), requireContext().getSharedPrefs().getString("generalProfile", "")!!)
        return NavArgs(profile.id, profile.url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(handlesBackPress()) {
            override fun handleOnBackPressed() = onBackPressed(this)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        appConfig = settings()
        val inflated: B = DataBindingUtil.inflate(inflater, layoutId, container, false)
        inflated.lifecycleOwner = viewLifecycleOwner
        binding = inflated
        initSettings()
        onViewCreated()
        onInitialized()
        return inflated.root
    }

    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        if (!viewResumed) {
            viewResumed = true
            onResumed()
        }
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        viewResumed = false
        clearFindViewByIdCache()
    }

    @Subscribe
    fun onKeyMessage(event: KeyEventMessage) = onKeyDown(event)
}
