/*
 * Runs a live TV screen built from a category list, a channel list, a player and an info bar.
 * onResumed sets everything up: it places the channel list for the menu type, starts the category
 * load, attaches the player listener and lifecycle handler, creates empty adapters and gives each
 * list its select, click, focus and save callbacks. The two SelectionState fields hold the shared
 * selection, which click, focus and key handlers write and which updateInfoBar and nextChannel
 * read. Remote keys arrive in onKeyDown. Subclasses supply server settings, navigation targets and
 * the channel reload.
 */
package com.jalvavia.mytv.ui.tv.base

import app.adapter.BindingAdapter
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import category.Category
import app.model.channel.ModernChannel
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.TracksInfo
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.based.BaseSagaFragment
import com.jalvavia.mytv.config.TvMenuType
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.manage.ServerType
import com.jalvavia.mytv.network.NetworkViewModel
import com.jalvavia.mytv.ui.exit.ExitDialog
import com.jalvavia.mytv.ui.exit.SimpleExitDialog
import com.jalvavia.mytv.ui.tv.ext.ChannelActionType
import com.jalvavia.mytv.ui.tv.infobar.ModernInfobarAction
import com.jalvavia.mytv.ui.tv.viewmodel.ChannelVM
import com.jalvavia.player.PlayerLifecycleHandler
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.epg.ShortEpg
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import databinding.FragmentCategoryMenuBinding
import databinding.FragmentChannelMenuBinding
import binding.FragmentTvBinding
import epg.currentEpg
import epg.epgProgress
import epg.epgTitle
import infobarhider.InfoBarHider
import infobarlistener.InfobarActionListener
import keyevent.KeyEventData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import listscroll.scrollToPosition
import logging.AppLog
import navigationext.isNumberKey
import navigationext.keyCodeToDigit
import navigation.navigateTo
import pin.PinDialog
import pin.PinTextWatcher
import player.SmartExoPlayer
import tvaction.sendChannelAction
import tvadapter.ClassicChannelAdapter
import tvadapter.ModernListAdapter
import tvstate.NavigationActions
import tvstate.SelectionState
import tvstate.ServerSettings
import views.hide
import views.show

/**
 * Subclasses provide serverSettings, navigationActions and refreshChannels. The view binding is
 * read through ?. everywhere, so most calls do nothing while there is no view. The !! reads on
 * list visibility and guide ids throw in that case.
 */
abstract class BaseSagaTvFragment: BaseSagaFragment<FragmentTvBinding>(R.layout.fragment_tv) {
    /**
     * categoryVM is scoped to this fragment. channelVM and networkViewModel are scoped to the
     * activity, so the current channel, the server type and the network state set here are shared
     * with the activity's other screens.
     */
    val categoryVM: CategoryVM by viewModels()
    val channelVM: ChannelVM by activityViewModels()
    private val networkViewModel: NetworkViewModel by activityViewModels()

    /**
     * As used here, position is the playing channel's row, which nextChannel and updateInfoBar
     * read. selectedPosition is the highlighted row, used by the MENU, F9 and F10 keys.
     * clickedPosition is the last clicked row, which the back key restores. isFocused tells which
     * list holds focus.
     */
    val selectedChannel = SelectionState<Channel>(0)
    val selectedCategory = SelectionState<Category>(0)

    /**
     * Read in onResumed and on every channel change, so it must be assigned before onResumed runs.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var smartExoPlayer: SmartExoPlayer


    /**
     * Both adapters are assigned in onResumed through initCategoryAdapter and initChannelAdapter.
     * Every list callback below reads them, so the lists must not call back before then.
     */
    lateinit var categoryAdapter: BindingAdapter<Category, *>
    lateinit var channelAdapter: BindingAdapter<ModernChannel, *>
    /**
     * Read from the "stalkerPath" preference in onResumed. The preference holds a JSON-encoded
     * string, not the raw text.
     */
    lateinit var newStalkerPath: String
    abstract fun serverSettings(): ServerSettings

    abstract fun navigationActions(): NavigationActions


    /**
     * Called after a category click, by hideCategoryList and by the periodic loop in onResumed.
     * selectedCategory is already updated when it runs.
     */
    abstract fun refreshChannels()

    /**
     * Logs state changes only while AppLog has a tree planted. On STATE_ENDED it seeks back to 0
     * and plays again, so an ended stream restarts instead of stopping. player!! throws if the
     * player has been released.
     */
    private val playerListener = object : SmartExoPlayer.PlayerEventListener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_IDLE -> if (AppLog.treeCount() > 0) AppLog.debug("Player state: STATE_IDLE")
                Player.STATE_BUFFERING -> if (AppLog.treeCount() > 0) AppLog.debug("Player state: STATE_BUFFERING")
                Player.STATE_READY -> if (AppLog.treeCount() > 0) AppLog.debug("Player state: STATE_READY")
                Player.STATE_ENDED -> {
                    if (AppLog.treeCount() > 0) AppLog.debug("Player state: STATE_ENDED")

                    // The seek comes first, so playback resumes from the start rather than at the
                    // ended position.
                    smartExoPlayer.player!!.seekTo(0L)
                    smartExoPlayer.player!!.playWhenReady = true
                    smartExoPlayer.player!!.play()

                }
            }
        }

        override fun onTracksInfoChanged(tracksInfo: TracksInfo) {
            if (AppLog.treeCount() > 0) AppLog.info("onTracksInfoChanged")

        }
    }

    private var numberInput: String = ""
    /**
     * Created and started only so the field is never unassigned; init cancels it at once.
     * onKeyDown can therefore always call cancel() on the old timer before replacing it.
     */
    private var jumpTimer: CountDownTimer = object : CountDownTimer(1500L, 1500L) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {}
    }.start()
    /**
     * Debounce timer for nextChannel, using the same placeholder pattern as jumpTimer. 80 ms must
     * pass with no further step before a channel plays.
     */
    private var nextChannelTimer: CountDownTimer = object : CountDownTimer(80L, 80L) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {}
    }.start()

    init {
        jumpTimer.cancel()
        nextChannelTimer.cancel()
    }

    /**
     * The profile id comes from the "generalProfile" preference, a JSON-encoded Profile. If that
     * value does not decode, decodeFromString throws and no categories load.
     */
    private suspend fun firstSetup() {
        val categoryVM = categoryVM

        val string = requireContext().sharedPrefs().getString("generalProfile", "")
        val profile = json.decodeFromString<Profile>(string!!)
        // collect stays active for the whole coroutine; every emission shows the categories and
        // the channels of the last opened one.
        categoryVM.getCategories(profile.id.toString(), CategoryType.TV, false).collect {
            // Each emission goes to a new FirstSetupCollector built around this fragment.
            FirstSetupCollector(this).emit(it)
        }
    }


    /**
     * The action is chosen by enum ordinal, so the branches depend on the declaration order of
     * ModernInfobarAction. Reordering that enum changes which branch runs, and ordinals with no
     * branch, such as 8 and 10, do nothing.
     */
    private val infobarActionListener: InfobarActionListener = object : InfobarActionListener {
        override fun onAction(action: ModernInfobarAction) {
            when (action.ordinal) {
                0 -> {
                    navigateTo(navigationActions().homeAction)
                }

                // The classic menu layout shows the classic panel; any other layout opens the
                // plain channel list.
                1 -> {
                    when (settings().tv?.tvMenuInCategoryKey) {
                        TvMenuType.CLASSIC -> {
                            hideInfoBar()
                            showClassicMenu()
                        }
                        else -> {
                            hideInfoBar()
                            showChannelList()
                        }
                    }
                }

                2 -> {
                    navigateTo(navigationActions().epgAction, bundleOf("channel" to selectedChannel.item))
                }

                // A channel with an archive opens the archive screen. Otherwise the channel is
                // excluded through channelVM and playback steps forward one row.
                3 -> {
                    val channel = selectedChannel.item

                    if (channel?.hasArchive == true) {
                        val bundle = Bundle()
                        bundle.putParcelable("channel", selectedChannel.item)
                        navigateTo(navigationActions().archiveAction, bundle)
                    } else {
                        selectedChannel.item?.let { channelVM.excludeChannel(it) }
                        nextChannel(1)
                        // Scrolls the category list one past the open category, then one before
                        // it. For example, with category 4 open it scrolls to 5, then to 3.
                        scrollToPosition(binding?.categoryList!!, categoryAdapter, selectedCategory.position + 1)
                        scrollToPosition(binding?.categoryList!!, categoryAdapter, selectedCategory.position - 1)
                    }
                }

                // Both ordinals toggle the lock on the playing channel (selectedChannel.position),
                // not on the highlighted row.
                4,
                5 -> {
                    toggleChannelLock(selectedChannel.position)
                }

                6 -> {
                    Snackbar.make(requireView(), "Channel Hide feature is in development!", Snackbar.LENGTH_LONG).show()
                }

                7 -> {
                    Snackbar.make(requireView(), "Search is in development!", Snackbar.LENGTH_LONG).show()
                }

                9 -> {
                    hideInfoBar()
                    showChannelList()
                }

                11 -> {
                    navigateTo(navigationActions().epgAction, bundleOf("channel" to selectedChannel.item))
                }
            }
        }
    }

    /**
     * Clicking the already open category only closes the list, which through hideCategoryList also
     * reloads channels. A category that is neither protected nor locked opens directly; any other
     * needs a PIN. isProtected!! and isLocked!! throw when the value is null. onClickCategory is
     * read when the lambda runs, so declaring it later is fine.
     */
    private val onClickCategoryWithPin: (Int) -> Unit = { position ->
        val category = categoryAdapter.getItem(position) as Category

        if (position == selectedCategory.position) {
            hideCategoryList()
        } else if (!category.isProtected!! && !category.isLocked!!) {
            onClickCategory(position)
        } else {
            // Opening is handed to the PIN watcher together with the callback and position to run;
            // nothing opens here.
            val pinDialog = PinDialog.show(requireContext())
            val pinTextWatcher = PinTextWatcher(pinDialog, onClickCategory, position)
            pinDialog.binding.pinView.addTextChangedListener(pinTextWatcher)
        }
    }

    /**
     * selectedCategory is written before refreshChannels, so the reload sees the new category.
     * Once any channel has been clicked, the channel list highlight goes back to row 0 for the new
     * list.
     */
    private val onClickCategory: (Int) -> Unit = { position ->
        val category = categoryAdapter.getItem(position) as Category
        selectedCategory.item = category
        selectedCategory.position = position

        if (selectedChannel.clickedPosition != -1) {
            binding?.channelList?.selectPosition(0)
        }
        viewScope.launch {
            // Saved in viewScope, so the write is cancelled if the view goes away first.
            categoryVM.saveLastCategory(category)
        }
        refreshChannels()
    }

    /**
     * On long click on category.
     */
    private val onLongClickCategory: (Int) -> Unit = {
    }

    /**
     * Focus flags decide which list the MENU, F9 and F10 keys act on.
     */
    private val onFocusedCategory: (Boolean) -> Unit = {
        selectedCategory.isFocused = it
    }

    private val onSelectCategory: (Int) -> Unit = {
        selectedCategory.selectedPosition = it
    }

    /**
     * Persists the category order exactly as it now stands in the adapter. The list's save
     * callback and the category menu's save button both use it.
     */
    private val saveCategoryPositions: () -> Unit = {
        viewScope.launch {
            categoryVM.saveCategoryPositions(categoryAdapter.items)
        }
    }

    /**
     * With no channel selected yet, the clicked channel becomes the selection first. A click while
     * the channel list is visible then takes the same-channel branch below.
     */
    private val onClickChannelWithPin: (Int) -> Unit = { position ->
        val channel = channelAdapter.getItem(position) as ModernChannel


        if (selectedChannel.item == null) {
            selectedChannel.item = channel.channel
        }

        if (binding?.channelList?.isVisible == true && channel.channel == selectedChannel.item) {
            when (settings().tv?.tvMenuInCategoryKey) {
                TvMenuType.CLASSIC -> {

                    hideCategoryList()
                    hideChannelList()
                    showInfoBar()
                    expandPlayer()
                }
                else -> {
                    hideCategoryList()
                    hideChannelList()
                    showInfoBar()

                }
            }
        } else {
            // locked!! throws when the flag is null. A locked channel plays only through the PIN
            // watcher, which is given onClickChannel and the row.
            if (channel.channel.locked!!) {

                val pinDialog = PinDialog.show(requireContext())
                val pinTextWatcher = PinTextWatcher(pinDialog, onClickChannel, position)
                pinDialog.binding.pinView.addTextChangedListener(pinTextWatcher)
            } else {
                onClickChannel(position)
            }
        }
    }

    /**
     * Records the clicked category and channel rows so the back key can restore them. It then sets
     * the selection before updateInfoBar, which reads selectedChannel.position. Playback starts in
     * viewScope, and the classic layout fills its EPG panel.
     */
    private val onClickChannel: (Int) -> Unit = { position ->
        selectedCategory.clickedPosition = selectedCategory.position
        selectedChannel.clickedPosition = position

        val item = channelAdapter.getItem(position) as ModernChannel

        selectedChannel.item = item.channel
        selectedChannel.position = position
        selectedChannel.clickedPosition = position
        updateInfoBar()

        viewScope.launch {
            // play is suspending and runs in viewScope, so it stops if the view is destroyed.
            smartExoPlayer.play(item.channel)
        }

        channelVM.setCurrentChannel(item.channel)

        if (TvMenuType.CLASSIC == settings().tv?.tvMenuInCategoryKey) {

            // get(1) and get(2) throw when the EPG list is shorter than three entries. The catch
            // then blanks both the next and the later titles and logs the error.
            try {
                binding?.setChannel(item.channel)
                val epg = currentEpg(item.epgList)
                binding?.setCurrentEpg(epgTitle(epg) ?: requireContext().getString(R.string.no_informaiton))
                binding?.classicEpg?.progress?.setProgressCompat(epgProgress(epg), true)
                binding?.setEpgTime(epg?.time)
                binding?.setNextEpg(epgTitle(item.epgList?.get(1)) ?: "")
                binding?.setLaterEpg(epgTitle(item.epgList?.get(2)) ?: "")
                if (AppLog.treeCount() > 0) AppLog.verbose(epgTitle(item.epgList?.get(1)).toString(), null)
                if (AppLog.treeCount() > 0) AppLog.verbose(epgTitle(item.epgList?.get(2)).toString(), null)

            } catch (e: Exception) {
                binding?.setNextEpg("")
                binding?.setLaterEpg("")
                AppLog.error(e)
            }
        }

    }
    private val onLongClickChannel: (Int) -> Unit = {
    }
    /**
     * Moving the highlight only previews the channel and its EPG in the panel; nothing plays until
     * a click. The catch blanks the next and later titles when the EPG list is too short.
     */
    private val onSelectChannel: (Int) -> Unit = { position ->

        selectedChannel.selectedPosition = position

        try {
            val item = channelAdapter.getItem(position) as ModernChannel
            if (AppLog.treeCount() > 0) AppLog.verbose("FUCKKKKKKKKK $item", null)

            binding?.setChannel(item.channel)
            val epg = currentEpg(item.epgList)
            binding?.setCurrentEpg(epgTitle(epg) ?: requireContext().getString(R.string.no_informaiton))
            binding?.classicEpg?.progress?.setProgressCompat(epgProgress(epg), true)
            binding?.setEpgTime(epg?.time)
            binding?.setNextEpg(epgTitle(item.epgList?.get(1)) ?: "")
            binding?.setLaterEpg(epgTitle(item.epgList?.get(2)) ?: "")
            if (AppLog.treeCount() > 0) AppLog.verbose(epgTitle(item.epgList?.get(1)).toString(), null)
            if (AppLog.treeCount() > 0) AppLog.verbose(epgTitle(item.epgList?.get(2)).toString(), null)


        } catch (e: Exception) {

            binding?.setNextEpg("")
            binding?.setLaterEpg("")
            AppLog.error(e)
        }
    }
    private val onFocusedChannel: (Boolean) -> Unit = {
        selectedChannel.isFocused = it
    }
    /**
     * The order is stored for the opened category. Before any category was opened, the category id
     * is taken from the first channel; the list must not be empty then, or indexing [0] throws.
     */
    private val saveChannelPositions: () -> Unit = {
        val channelsDB: List<Channel> = channelAdapter.items.map { channel -> channel.channel }

        val string = requireContext().sharedPrefs().getString("generalProfile", "")
        channelVM.saveChannelPositions(
            json.decodeFromString<Profile>(string!!),
            Category(id = selectedCategory.item?.categoryId ?: channelsDB[0].categoryId, type = CategoryType.TV), channelsDB
        )
    }

    /**
     * Runs the setup in this order: server type, channel list constraints, category load, stalker
     * path, player wiring, adapters and list callbacks, info bar, update observer and periodic
     * reload.
     */
    override fun onResumed() {
        channelVM.serverType = serverSettings().serverType

        when (settings().tv?.tvMenuInCategoryKey) {
            TvMenuType.CLASSIC -> {
                // In the classic layout the channel list ends at classicChannelEndGuide; otherwise
                // it ends at channelEndGuide. In both it starts after the category list and fills
                // the height. The !! on guide ids throws if a guide is absent.
                binding?.channelList?.let { channelList ->
                    val params = channelList.layoutParams as ConstraintLayout.LayoutParams
                    params.endToStart = binding?.classicChannelEndGuide?.id!!
                    params.startToEnd = binding?.categoryList?.id!!
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    channelList.layoutParams = params
                }
            }
            else -> {
                binding?.channelList?.let { channelList ->
                    val params = channelList.layoutParams as ConstraintLayout.LayoutParams
                    params.endToStart = binding?.channelEndGuide?.id!!
                    params.startToEnd = binding?.categoryList?.id!!
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    channelList.layoutParams = params
                }
            }
        }

        // Dispatched, not started at once: categories already at hand would otherwise be shown
        // before the empty adapters below are set, and those would replace them.
        viewScope.launch(Dispatchers.Main) {
            // Dispatching on Main defers this body to a later main-thread pass, after the rest of
            // onResumed has run.
            firstSetup()
        }

        // Checks that "stalkerPath" decodes as a JSON string. On any failure, the value is
        // overwritten with the JSON encoding of an empty string, so the decode below cannot throw.
        try {
            val string = requireContext().sharedPrefs().getString("stalkerPath", "")
            json.decodeFromString<String>(string!!)
        } catch (e: Exception) {
            val preferences = requireContext().sharedPrefs()
            val value = json.encodeToString("")
            val editor = preferences.edit()
            editor.putString("stalkerPath", value)
            editor.apply()
            e.printStackTrace()
        }
        val string = requireContext().sharedPrefs().getString("stalkerPath", "")
        newStalkerPath = json.decodeFromString(string!!)
        if (AppLog.treeCount() > 0) AppLog.debug("newStalkerPath: $newStalkerPath")

        // The handler wraps smartExoPlayer and is registered on the view lifecycle, so it receives
        // that lifecycle's events. The listener and the player view are attached here, before any
        // channel is played.
        val handler = PlayerLifecycleHandler(smartExoPlayer)
        smartExoPlayer.listener = playerListener
        binding?.playerView?.let { smartExoPlayer.playerView = it }
        viewLifecycleOwner.lifecycle.addObserver(handler)

        // Both adapters start empty and are filled later by the category load. Each list's
        // profileId is decoded from "generalProfile" again and throws if that preference does not
        // decode.
        categoryAdapter = initCategoryAdapter(ArrayList())
        binding?.categoryList?.let { categoryList ->
            val profileString = requireContext().sharedPrefs().getString("generalProfile", "")
            categoryList.setup(
                onSelect = onSelectCategory,
                onClick = onClickCategoryWithPin,
                onLongClick = onLongClickCategory,
                onFocus = onFocusedCategory,
                onSavePositions = saveCategoryPositions,
                profileId = json.decodeFromString<Profile>(profileString!!).id.toString()
            )
        }

        channelAdapter = initChannelAdapter(ArrayList())
        binding?.channelList?.let { channelList ->
            val profileString = requireContext().sharedPrefs().getString("generalProfile", "")
            channelList.setup(
                onSelect = onSelectChannel,
                onClick = onClickChannelWithPin,
                onLongClick = onLongClickChannel,
                onFocus = onFocusedChannel,
                onSavePositions = saveChannelPositions,
                profileId = json.decodeFromString<Profile>(profileString!!).id.toString()
            )
        }

        // Info bar buttons report through infobarActionListener; the network view model feeds the
        // bar's network state.
        binding?.infoBar?.bind(networkViewModel, infobarActionListener)

        // Each channel update refreshes the info bar from the current selection. The observer is
        // tied to the view lifecycle.
        channelVM.channelUpdates.observe(viewLifecycleOwner) {
            viewScope.launch {
                updateInfoBar()
            }
        }

        // Reload the channels every 30 minutes while the view lives
        viewScope.launch {
            // delay(1800000L) is 30 × 60 × 1000 ms. The loop has no exit of its own and stops only
            // when viewScope is cancelled during the delay.
            while (true) {
                delay(1800000L)
                refreshChannels()
            }
        }
    }

    /**
     * Closes the top-most layer first: the info bar, then the category list, then the channel
     * list. Only when none is visible does it offer the exit dialog.
     */
    override fun onBackPressed(callback: OnBackPressedCallback) {
        super.onBackPressed(callback)
        if (binding?.infoBar?.isVisible == true) {
            binding?.infoBar?.let { bar ->
                val hider = bar.hider
                // Removing every pending message of the hider's handler keeps a scheduled show or
                // hide from undoing this. The bar is then hidden at once.
                hider.handler.removeCallbacksAndMessages(null)
                hider.viewRef.get()?.visibility = View.GONE
            }
        } else if (binding?.categoryList?.isVisible == true) {
            binding?.categoryList?.close()
        } else if (binding?.channelList?.isVisible == true) {
            // Puts the highlights back on the last clicked category and channel, so closing the
            // list lands on what is playing.
            binding?.categoryList?.selectPosition(selectedCategory.clickedPosition)
            binding?.categoryList?.collapse()
            binding?.channelList?.selectPosition(selectedChannel.clickedPosition)
            channelAdapter.setSelectedPosition(selectedChannel.clickedPosition)
            channelAdapter.notifyDataSetChanged()
            channelAdapter.notifyDataSetChanged()
            when (settings().tv?.tvMenuInCategoryKey) {
                TvMenuType.CLASSIC -> expandPlayer()
                else -> hideChannelList()
            }
        } else {
            ExitDialog().show(childFragmentManager, "exit")
        }
    }

    /**
     * A null keyEvent counts as a first press. A key can act twice: once in the main switch, once
     * in the digit block and once more in the LIVING colour block.
     */
    override fun onKeyDown(event: KeyEventData) {
        super.onKeyDown(event)
        val isFirstPress = (event.keyEvent?.repeatCount ?: 0) == 0

        when (event.keyCode) {
            // Acts on the first press only, so holding the key does not reopen the menu
            // repeatedly.
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                if (isFirstPress) {
                    hideInfoBar()
                    binding?.channelList?.show()
                    if (settings().tv?.tvMenuInCategoryKey == TvMenuType.CLASSIC) {
                        showClassicMenu()
                    }
                }
            }

            // Opens a menu for the highlighted channel when the channel list has focus, otherwise
            // for the highlighted category, and otherwise shows the exit dialog.
            KeyEvent.KEYCODE_MENU -> {
                if (selectedChannel.isFocused) {
                    val dialog = Dialog(requireContext(), R.style.DialogTheme)
                    val menuBinding = FragmentChannelMenuBinding.inflate(LayoutInflater.from(context))
                    dialog.window?.setWindowAnimations(R.style.DialogAnimation)
                    dialog.setContentView(menuBinding.root)
                    dialog.show()
                    val position = selectedChannel.selectedPosition
                    val item = channelAdapter.getItem(position) as ModernChannel
                    menuBinding.setPosition(position)
                    menuBinding.setChannel(item.channel)
                    if (item.channel.locked == true) {
                        menuBinding.lockButton.setIconResource(R.drawable.ic_unlock)
                        menuBinding.lockButton.text = getString(R.string.unlock)
                    }
                    // Both checks write the same button. A channel that is both locked and hidden
                    // ends up with the "show" icon and text.
                    if (item.channel.hidden == true) {
                        menuBinding.lockButton.setIconResource(R.drawable.ic_visible)
                        menuBinding.lockButton.text = getString(R.string.show)
                    }
                    // The menu is dismissed before the action runs, so a PIN dialog or navigation
                    // opens over the screen, not over the menu.
                    val clickWithDismiss: (() -> Unit) -> Unit = { action ->
                        dialog.dismiss()
                        action()
                    }
                    menuBinding.playButton.setOnClickListener {
                        clickWithDismiss { onClickChannel(selectedChannel.selectedPosition) }
                    }
                    menuBinding.lockButton.setOnClickListener {
                        clickWithDismiss { toggleChannelLock(selectedChannel.selectedPosition) }
                    }
                    menuBinding.epgButton.setOnClickListener {
                        clickWithDismiss {
                            navigateTo(navigationActions().epgAction, bundleOf("channel" to selectedChannel.item))
                        }
                    }
                    // Hiding excludes the channel through channelVM only; the adapter rows are not
                    // changed here.
                    menuBinding.hideButton.setOnClickListener {
                        channelVM.excludeChannel(item.channel)
                        dialog.dismiss()
                    }
                    menuBinding.cancelButton.setOnClickListener { dialog.dismiss() }
                } else if (selectedCategory.isFocused) {
                    val dialog = Dialog(requireContext(), R.style.DialogTheme)
                    val menuBinding = FragmentCategoryMenuBinding.inflate(LayoutInflater.from(context))
                    dialog.window?.setWindowAnimations(R.style.DialogAnimation)
                    dialog.setContentView(menuBinding.root)
                    dialog.show()
                    val position = selectedCategory.selectedPosition
                    val item = categoryAdapter.getItem(position) as Category
                    if (item.isLocked == true) {
                        menuBinding.lockButton.setIconResource(R.drawable.ic_unlock)
                        menuBinding.lockButton.text = getString(R.string.unlock)
                    }
                    if (item.isHidden == true) {
                        menuBinding.lockButton.setIconResource(R.drawable.ic_visible)
                        menuBinding.lockButton.text = getString(R.string.show)
                    }
                    val clickWithDismiss: (() -> Unit) -> Unit = { action ->
                        dialog.dismiss()
                        action()
                    }
                    menuBinding.openButton.setOnClickListener {
                        clickWithDismiss { onClickCategoryWithPin(selectedCategory.selectedPosition) }
                    }
                    menuBinding.lockButton.setOnClickListener {
                        // The lock uses the row captured when the menu opened. Open reads
                        // selectedPosition at the moment it is clicked.
                        clickWithDismiss { toggleCategoryLock(position) }
                    }
                    menuBinding.selectButton.setOnClickListener {
                        clickWithDismiss { binding?.categoryList?.selectPosition(position) }
                    }
                    menuBinding.saveButton.setOnClickListener {
                        clickWithDismiss { saveCategoryPositions() }
                    }
                    menuBinding.infoButton.setOnClickListener { }
                    menuBinding.cancelButton.setOnClickListener { dialog.dismiss() }
                } else {
                    ExitDialog().show(childFragmentManager, "exit")
                }
            }

            // Each raw code is paired with an F key, and both lead to the same navigation target.
            10080, KeyEvent.KEYCODE_F3 -> {
                navigateTo(navigationActions().epgAction, bundleOf("channel" to selectedChannel.item))
            }

            10084, KeyEvent.KEYCODE_F2 -> {
                val bundle = Bundle()
                bundle.putParcelable("channel", selectedChannel.item)
                navigateTo(navigationActions().archiveAction, bundle)
            }

            10088 -> navigateTo(navigationActions().shortcutAction)
            10089 -> navigateTo(navigationActions().yellowAction)
            10094, KeyEvent.KEYCODE_F6 -> navigateTo(navigationActions().redAction)
            10095, KeyEvent.KEYCODE_F7 -> navigateTo(navigationActions().greenAction)

            // Channel up and down step playback only while the channel list is hidden; while it is
            // shown, the list handles them. Up steps forward by one.
            KeyEvent.KEYCODE_PAGE_UP, KeyEvent.KEYCODE_CHANNEL_UP -> {
                if (!binding?.channelList?.isVisible!!) {
                    nextChannel(1)
                }
            }

            KeyEvent.KEYCODE_PAGE_DOWN, KeyEvent.KEYCODE_CHANNEL_DOWN -> {
                if (!binding?.channelList?.isVisible!!) {
                    nextChannel(-1)
                }
            }

            // Arrow switching needs the server setting and a hidden list. The focus request is
            // dispatched on Main, so it runs after this key event is finished.
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (serverSettings().switchChannelWithArrows) {
                    if (!binding?.channelList?.isVisible!!) {
                        viewScope.launch(Dispatchers.Main) {
                            binding?.infoBar?.binding?.buttons?.focusButton?.requestFocus()
                        }
                        if (!binding?.channelList?.isVisible!!) {
                            nextChannel(1)
                        }
                    }
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (serverSettings().switchChannelWithArrows) {
                    if (!binding?.channelList?.isVisible!!) {
                        viewScope.launch(Dispatchers.Main) {
                            binding?.infoBar?.binding?.buttons?.focusButton?.requestFocus()
                        }
                        if (!binding?.channelList?.isVisible!!) {
                            nextChannel(-1)
                        }
                    }
                }
            }

            // Only the first press counts. A visible channel list passes focus to the categories.
            // With the info bar gone, the classic layout opens its menu and the other layout
            // focuses the channel list.
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                when (settings().tv?.tvMenuInCategoryKey) {
                    TvMenuType.CLASSIC -> {
                        if (isFirstPress && binding?.channelList?.isVisible == true) {
                            binding?.categoryList?.focusList()
                        } else if (isFirstPress && binding?.infoBar?.isGone == true) {
                            showClassicMenu()
                        }
                    }
                    else -> {
                        if (isFirstPress && binding?.channelList?.isVisible == true) {
                            binding?.categoryList?.focusList()
                        } else if (isFirstPress && binding?.infoBar?.isGone == true) {
                            binding?.channelList?.focusList()
                        }
                    }
                }
            }

            KeyEvent.KEYCODE_F1, KeyEvent.KEYCODE_INFO -> showInfoBar()

            KeyEvent.KEYCODE_F4 -> {
                if (AppLog.treeCount() > 0) AppLog.info("Now in Tv Fragment, no navigate!")
            }

            // With the channel list gone, it focuses the category list and then the channel list,
            // so the channel list ends up focused.
            KeyEvent.KEYCODE_F8 -> {
                if (isFirstPress && binding?.channelList?.isVisible == true) {
                    binding?.categoryList?.focusList()
                } else if (isFirstPress && binding?.channelList?.isGone == true) {
                    binding?.categoryList?.focusList()
                    binding?.channelList?.focusList()
                }
            }

            // The two checks are independent, so each list that is both visible and focused
            // switches its edit mode.
            KeyEvent.KEYCODE_F9 -> {
                if (binding?.channelList?.isVisible == true && selectedChannel.isFocused) {
                    binding?.channelList?.toggleEditMode()
                }
                if (binding?.categoryList?.isVisible == true && selectedCategory.isFocused) {
                    binding?.categoryList?.toggleEditMode()
                }
            }

            // Locks the highlighted channel or category in whichever list has focus. With neither
            // focused, it locks the playing channel.
            KeyEvent.KEYCODE_F10 -> {
                if (binding?.channelList?.isVisible == true && selectedChannel.isFocused) {
                    toggleChannelLock(selectedChannel.selectedPosition)
                } else if (binding?.categoryList?.isVisible == true && selectedCategory.isFocused) {
                    toggleCategoryLock(selectedCategory.selectedPosition)
                } else {
                    toggleChannelLock(selectedChannel.position)
                }
            }
        }

        // Typed digits jump to that channel number after a short pause
        if (isNumberKey(event.keyCode)) {
            // Digits count only while both lists are gone. A sixth digit starts a new number:
            // after 12345, typing 6 leaves "6". Each digit restarts the 1.5 s timer, so the jump
            // comes 1.5 s after the last digit.
            if (binding?.channelList?.isGone == true) {
                if (binding?.categoryList?.isGone == true) {
                    binding?.channelNumber?.show()
                    hideInfoBar()
                    numberInput += keyCodeToDigit(event.keyCode)
                    if (numberInput.length > 5) {
                        numberInput = ""
                        numberInput += keyCodeToDigit(event.keyCode)
                    }
                    jumpTimer.cancel()
                    jumpTimer = object : CountDownTimer(1500L, 1500L) {
                        override fun onFinish() {
                            val count = channelAdapter.count
                            // Typing 1 then 2 gives 12 and scrolls to row 11. With 12 or more
                            // channels, the info bar shows and row 11 is clicked. At most five
                            // digits are kept, so toInt cannot overflow.
                            scrollToPosition(binding?.channelList!!, channelAdapter, numberInput.toInt() - 1)
                            if (numberInput.toInt() <= count) {
                                showInfoBar()
                                // The channel typed is played (as a click on its row).
                                binding?.channelList?.let { it.performItemClick(it, numberInput.toInt() - 1, 0L) }
                            }
                            numberInput = ""
                            binding?.channelNumber?.text = numberInput
                            binding?.channelNumber?.hide()
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            // Since the interval equals the duration, onTick fires once at the
                            // start, showing the digits typed so far.
                            binding?.channelNumber?.text = numberInput.trim()
                        }
                    }.start()
                }
            }
        }

        // Checked after the main switch, and only for the LIVING server type. The blue key opens
        // the simple exit dialog.
        if (serverSettings().serverType == ServerType.LIVING) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_PROG_RED -> navigateTo(navigationActions().redAction)
                KeyEvent.KEYCODE_PROG_GREEN -> navigateTo(navigationActions().greenAction)
                KeyEvent.KEYCODE_PROG_YELLOW -> navigateTo(navigationActions().yellowAction)
                KeyEvent.KEYCODE_PROG_BLUE -> SimpleExitDialog().show(childFragmentManager, "simpleExit2")
            }
        }
    }

    /**
     * A tap on the player closes both lists and shows the info bar. The classic layout also
     * returns the player to full size.
     */
    override fun onPlayerClicked() {
        when (settings().tv?.tvMenuInCategoryKey) {
            TvMenuType.CLASSIC -> {
                hideCategoryList()
                hideChannelList()
                showInfoBar()
                expandPlayer()
            }
            else -> {
                hideCategoryList()
                hideChannelList()
                showInfoBar()
            }
        }
    }

    fun hideInfoBar() {
        binding?.infoBar?.let { bar ->
            val hider = bar.hider
            hider.handler.removeCallbacksAndMessages(null)
            hider.viewRef.get()?.visibility = View.GONE
        }
    }

    /**
     * The adapter row's flag is flipped from the value read before: null or false becomes true,
     * and true becomes false. All rows are then redrawn.
     */
    fun toggleCategoryLock(position: Int) {
        val item = categoryAdapter.getItem(position) as Category
        categoryVM.toggleCategoryLock(item)
        categoryAdapter.items[position].isLocked = item.isLocked != true
        categoryAdapter.notifyDataSetChanged()
    }

    /**
     * The new state is computed once and used for storage, the adapter row, the selected channel
     * (matched by id, since it may be a separate object) and the broadcast action. The selection
     * is updated before updateInfoBarEpg, which reads its lock flag to choose the button.
     */
    fun toggleChannelLock(position: Int) {
        val item = channelAdapter.getItem(position) as ModernChannel
        val locked = item.channel.locked != true
        channelVM.setChannelLocked(locked, item.channel)
        channelAdapter.items[position].channel.locked = locked
        if (selectedChannel.item?.id == item.channel.id) selectedChannel.item?.locked = locked
        channelAdapter.notifyDataSetChanged()
        sendChannelAction(if (locked) ChannelActionType.LOCK_CHANNEL else ChannelActionType.UNLOCK_CHANNEL, item.channel)
        updateInfoBarEpg()
    }

    /**
     * Wraps around both ends: with 10 channels, row 9 plus 1 gives 0, and row 0 minus 1 gives 9.
     * The info bar changes at once, but playing waits 80 ms. Each step restarts the timer, so a
     * quick run of presses plays only the last row.
     */
    fun nextChannel(step: Int) {
        selectedChannel.position += step
        if (selectedChannel.position >= channelAdapter.count) {
            selectedChannel.position = 0
        } else if (selectedChannel.position < 0) {
            selectedChannel.position = channelAdapter.count - 1
        }
        updateInfoBar()
        showInfoBar()
        nextChannelTimer.cancel()
        nextChannelTimer = object : CountDownTimer(80L, 80L) {
            override fun onFinish() {
                binding?.channelList?.setSelection(selectedChannel.position)
                scrollToPosition(binding?.channelList!!, channelAdapter, selectedChannel.position)
                // The channel reached is played (as a click on its row).
                binding?.channelList?.let { it.performItemClick(it, selectedChannel.position, selectedChannel.position.toLong()) }
            }

            override fun onTick(millisUntilFinished: Long) {}
        }.start()
    }

    fun updateInfoBarEpg() {
        // The EPG comes from channelVM's map, keyed by the selected channel's id. When currentEpg
        // yields no title, the "no information" string is shown. A locked channel shows the unlock
        // button; INVISIBLE keeps the hidden button's space in the layout.
        val epg = currentEpg(channelVM.epgMap[selectedChannel.item?.id] as List<ShortEpg>?)
        var title = epgTitle(epg)
        if (title == null) {
            title = requireContext().getString(R.string.no_informaiton)
        }
        binding?.infoBar?.binding?.setEpgTitle(title)
        binding?.infoBar?.binding?.progressLayout?.progress?.setProgressCompat(epgProgress(epg), true)

        if (selectedChannel.item?.locked == true) {
            binding?.infoBar?.findViewById<MaterialButton>(R.id.lock)?.visibility = View.INVISIBLE
            binding?.infoBar?.findViewById<MaterialButton>(R.id.unlock)?.show()
        } else {
            binding?.infoBar?.findViewById<MaterialButton>(R.id.unlock)?.visibility = View.INVISIBLE
            binding?.infoBar?.findViewById<MaterialButton>(R.id.lock)?.show()
        }
    }

    /**
     * Both menu types get the same ModernListAdapter. The adapter is set both as the list's
     * adapter and through setBaseAdapter, and the field is assigned as well as returned.
     */
    fun initCategoryAdapter(list: List<Category>): BindingAdapter<Category, *> {
        categoryAdapter = when (settings().tv?.tvMenuInCategoryKey) {
            TvMenuType.CLASSIC -> ModernListAdapter(requireContext(), list, 0)
            else -> ModernListAdapter(requireContext(), list, 0)
        }
        binding?.categoryList?.adapter = categoryAdapter
        binding?.categoryList?.setBaseAdapter(categoryAdapter)
        return categoryAdapter
    }

    /**
     * The classic layout uses ClassicChannelAdapter; any other uses ModernListAdapter with
     * argument 1.
     */
    fun initChannelAdapter(list: ArrayList<ModernChannel>): BindingAdapter<ModernChannel, *> {
        channelAdapter = when (settings().tv?.tvMenuInCategoryKey) {
            TvMenuType.CLASSIC -> ClassicChannelAdapter(requireContext(), list)
            else -> ModernListAdapter(requireContext(), list, 1)
        }
        binding?.channelList?.adapter = channelAdapter
        binding?.channelList?.setBaseAdapter(channelAdapter)
        return channelAdapter
    }

    /**
     * The focus request is dispatched on Main, so it runs after the bar has been shown.
     */
    fun showInfoBar() {
        binding?.infoBar?.let { InfoBarHider.show(it.hider) }
        viewScope.launch(Dispatchers.Main) {
            binding?.infoBar?.binding?.buttons?.focusButton?.requestFocus()
        }
    }

    /**
     * Finds the row by channel id. If no row matches, including for a null channel whose id
     * matches no row, nothing changes.
     */
    fun updateChannelEpg(channel: Channel?, epgList: List<ShortEpg>?) {
        val index = channelAdapter.items.indexOfFirst { it.channel.id == channel?.id }
        if (index != -1) {
            channelAdapter.items[index].epgList = epgList
            channelAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Hides both lists and the classic panels, then pins the player to all four parent edges.
     * showClassicMenu pins it back to the guides but does not show the category list again.
     */
    fun expandPlayer() {
        binding?.channelList?.hide()
        binding?.categoryList?.hide()
        binding?.listBackground?.hide()
        binding?.classicEpg?.root?.hide()
        binding?.channelInfo?.root?.hide()
        binding?.playerView?.let { playerView ->
            val params = playerView.layoutParams as ConstraintLayout.LayoutParams
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            playerView.layoutParams = params
        }
    }

    fun showClassicMenu() {
        binding?.channelList?.show()
        binding?.listBackground?.show()
        binding?.classicEpg?.root?.show()
        binding?.channelInfo?.root?.show()
        binding?.setNetworkViewModel(networkViewModel)
        binding?.playerView?.let { playerView ->
            val params = playerView.layoutParams as ConstraintLayout.LayoutParams
            params.endToEnd = binding?.playerEndGuide?.id!!
            params.startToStart = binding?.playerStartGuide?.id!!
            params.topToTop = binding?.playerTopGuide?.id!!
            params.bottomToBottom = binding?.playerBottomGuide?.id!!
            playerView.layoutParams = params
        }
    }

    /**
     * The channel number shown is row + 1, so row 0 shows as channel 1. Any exception, such as a
     * row outside an empty adapter, is logged, so callers never see a failure.
     */
    fun updateInfoBar() {
        try {
            updateInfoBarEpg()
            binding?.infoBar?.binding?.setChannel((channelAdapter.getItem(selectedChannel.position) as ModernChannel).channel)
            binding?.infoBar?.binding?.setChannelNumber(selectedChannel.position + 1)
            binding?.infoBar?.binding?.setCategory(selectedCategory.item)
        } catch (e: Exception) {
            AppLog.error(e)
        }
    }

    /**
     * Closing the category list also reloads the channels for the selected category.
     */
    fun hideCategoryList() {
        binding?.categoryList?.hide()
        refreshChannels()
    }

    fun hideChannelList() {
        binding?.channelList?.hide()
    }

    private fun showChannelList() {
        binding?.channelList?.show()
    }

    companion object {
        /** The job onResumed starts: the first setup of categories and channels. */
        @JvmStatic
        fun launchResumeJob(fragment: BaseSagaTvFragment) = fragment.viewScope.launch { fragment.firstSetup() }
    }
}
