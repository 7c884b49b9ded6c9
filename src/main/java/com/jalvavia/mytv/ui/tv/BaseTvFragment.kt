/*
 * Runs a remote-controlled live TV screen: a category list and a channel list over a player view,
 * an info bar, and key handling. Category and channel clicks first pass a PIN check when the item
 * is locked or hidden, then record the selection, fill the info bar and hand work to view models
 * or subclass hooks. Shared state such as channelFocusState, the selected category indexes and the
 * previous positions ties the list callbacks, the key handler and the back button together.
 * onCreateViewExtra must run first, because it reads the saved profile and path, starts collecting
 * categories and wires the category list callbacks. Subclasses supply EPG download, server type,
 * navigation and whether up and down switch channels.
 */
package com.jalvavia.mytv.ui.tv

import action.sendChannelAction
import adapter.ItemAdapter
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
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.category.Category2
import app.model.channel.ModernChannel
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.manage.ServerType
import com.jalvavia.mytv.network.NetworkViewModel
import com.jalvavia.mytv.ui.exit.ExitDialog
import com.jalvavia.mytv.ui.exit.SimpleExitDialog
import com.jalvavia.mytv.ui.tv.ext.ChannelActionType
import com.jalvavia.mytv.ui.tv.viewmodel.ChannelVM
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import databinding.FragmentCategoryMenuBinding
import databinding.FragmentChannelMenuBinding
import databinding.FragmentTvBinding
import epg.currentEpg
import epg.epgProgress
import epg.epgTitle
import input.KeyDownEvent
import keys.isNumberKey
import keys.keyDigit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import log.AppLog
import pin.PinTextWatcher
import pin.showPinDialog
import app.tv.clicks.ListViewState
import app.util.ViewUtils
import util.scrollToPosition
import viewext.gone
import viewext.visible

/**
 * Within this class channelAdapter is assigned only in setChannelList, so channel clicks, menus,
 * numeric entry and nextChannel all need that call to have happened first.
 */
abstract class BaseTvFragment : BaseFragment<FragmentTvBinding>(R.layout.fragment_tv) {

    /**
     * Starts as an empty placeholder in onCreateViewExtra and is replaced by a new adapter each
     * time setCategoryList receives categories.
     */
    lateinit var categoryAdapter: ItemAdapter

    /**
     * Scoped to this fragment, while channelVM and networkViewModel are scoped to the activity and
     * so are shared with other fragments of the same activity.
     */
    val categoryVM by viewModels<CategoryVM>()
    lateinit var channelAdapter: ItemAdapter

    val channelVM by activityViewModels<ChannelVM>()

    private val networkViewModel by activityViewModels<NetworkViewModel>()

    /**
     * Set when a channel is clicked, or seeded in onClickChannelWithPin; F2, F3, showInfoBar and
     * lockChannel check isInitialized before using it.
     */
    lateinit var playedChannel: Channel

    /**
     * Read by showChannelInfo inside its try block and by onSaveChannelPositions, which has no
     * such guard.
     */
    lateinit var clickedCategory: Category2
    private var categoryFocused = false
    /**
     * Position of the last clicked category; a second click on the same position only hides the
     * category list.
     */
    var selectedCategoryPosition = -1
    /**
     * Highlighted (not clicked) category row, fed by onSelect and used by the category menu and by
     * F10.
     */
    var selectedCategoryIndex = -1
    /**
     * Snapshot taken on each channel click; onBackPressed restores both lists to these rows.
     */
    var previousCategoryPosition = -1
    var previousChannelPosition = -1
    /**
     * position is the channel shown in the info bar and stepped by nextChannel, selectedPosition
     * is the highlighted row, and listFocused tracks whether the channel list has focus.
     */
    private val channelFocusState = ListViewState<Channel>(0)
    /**
     * Flipped by the INFO key between the full-parent player and the guideline-bounded player.
     */
    var fullscreenLayout = true
    lateinit var portalId: String
    lateinit var newPath: String
    /**
     * Digits typed for a direct channel jump, kept to at most five characters.
     */
    private var numberInput = ""

    // Nothing in this class assigns the player
    private var smartExoPlayer: Any? = null

    /**
     * Placeholder timer with empty callbacks; every digit key cancels it and replaces it with a
     * working one.
     */
    private var numberInputTimer: CountDownTimer = object : CountDownTimer(1500, 1500) {
        override fun onFinish() {
        }

        override fun onTick(p0: Long) {
        }
    }.start()

    /**
     * Placeholder for the delay nextChannel uses before it scrolls the list.
     */
    private var nextChannelTimer: CountDownTimer = object : CountDownTimer(80, 80) {
        override fun onFinish() {
        }

        override fun onTick(p0: Long) {
        }
    }.start()

    /**
     * Stops the placeholder right away, so only timers started by nextChannel ever reach the list.
     */
    init {
        nextChannelTimer.cancel()
    }

    /**
     * Completes a category click, either directly or from the PIN dialog, then asks the subclass
     * to download EPG.
     */
    private val onClickCategory: (Int) -> Unit = {
        if (AppLog.treeCount() > 0) AppLog.debug("FUCK category click", null)
        (categoryAdapter.getItem(it) as Category2).let { cat ->
            selectedCategoryPosition = it
            clickedCategory = cat
            // Once a channel has been clicked, the channel list highlight goes back to its first
            // row for the new category.
            if (previousChannelPosition != -1) {
                binding.channelList.selectItem(0)
            }

            lifecycleScope.launch {
                onClickCategoryAsync(cat)
            }

            if (AppLog.treeCount() > 0) AppLog.debug("FUCK -> downloadEpg", null)
            downloadEpg()
        }
    }

    /**
     * Gate for category clicks: an already-selected category only closes the list, and a hidden or
     * locked one needs a PIN; the !! calls throw if either flag is null.
     */
    private val onClickCategoryWithPin: (Int) -> Unit = {
        (categoryAdapter.getItem(it) as Category2).let { cat ->
            if (it == selectedCategoryPosition) {
                binding.tvCategoryList.hide()
            } else {
                if (cat.hidden!! || cat.locked!!) {
                    // The watcher receives onClickCategory and the row position, so the click is
                    // completed from the PIN dialog rather than here.
                    val dialog = showPinDialog(requireContext())
                    dialog.binding.pinView.addTextChangedListener(
                            PinTextWatcher(dialog, onClickCategory, it)
                    )
                } else {
                    onClickCategory(it)
                }
            }
        }
    }

    private val onLongClickCategory: (Int) -> Unit = {}

    private val onSaveCategoryPositions: () -> Unit = {
        lifecycleScope.launch {
            saveCategoryPositionsAsync()
        }
    }

    /**
     * These two callbacks only record list state for the key handler and the category menu.
     */
    private val onFocusedCategory: (Boolean) -> Unit = { categoryFocused = it }
    private val onSelectCategory: (Int) -> Unit = { selectedCategoryIndex = it }

    /**
     * Before playing, it copies the current category and channel positions into previous*, so the
     * back button can restore the lists to this choice.
     */
    private val onClickChannel: (Int) -> Unit = {
        previousCategoryPosition = selectedCategoryPosition
        previousChannelPosition = it
        (channelAdapter.getItem(it) as ModernChannel).let { item ->
            playedChannel = item.channel
            // Must come before showChannelInfo, which reads the channel and number from
            // channelFocusState.position; nextChannel later steps from this same position.
            channelFocusState.apply {
                this.item = item.channel
                this.position = it
            }
            showChannelInfo(binding)
            if (AppLog.treeCount() > 0) AppLog.debug("FUCK -> $newPath", null)

            lifecycleScope.launch {
                onClickChannelAsync(item, it)
            }

            // Each played channel is also stored as a history entry through the shared channel
            // view model.
            channelVM.insertHistoryChannel(item.channel)
        }
    }

    private suspend fun onClickChannelAsync(item: ModernChannel, position: Int) {
    }

    private val onLongClickChannel: (Int) -> Unit = {
        when (getServerType()) {
            else -> {}
        }
    }

    // Clicking the channel that is already playing closes the lists
    private val onClickChannelWithPin: (Int) -> Unit = {
        (channelAdapter.getItem(it) as ModernChannel).let { cat ->
            if (!this::playedChannel.isInitialized) playedChannel = cat.channel
            // When no channel has played yet, the line above makes the clicked channel the played
            // one, so with the list visible that first click closes the lists instead of reaching
            // onClickChannel.
            if (binding.channelList.isVisible && cat.channel == playedChannel) {
                binding.tvCategoryList.hide()
                binding.channelList.hide()
                showInfoBar()
            } else {
                // Only locked channels ask for a PIN; the watcher completes the click through
                // onClickChannel.
                if (cat.channel.locked == true) {
                    val dialog = showPinDialog(requireContext())
                    dialog.binding.pinView.addTextChangedListener(
                            PinTextWatcher(dialog, onClickChannel, it)
                    )
                } else {
                    onClickChannel(it)
                }
            }
        }
    }

    private val onSelectChannel: (Int) -> Unit = {
        channelFocusState.selectedPosition = it
    }

    private val onFocusedChannel: (Boolean) -> Unit = {
        channelFocusState.listFocused = it
    }

    /**
     * Sends the channels in their current adapter order, after any moves in edit mode, together
     * with clickedCategory and the stored profile.
     */
    private val onSaveChannelPositions: () -> Unit = {
        val list = mutableListOf<Channel>()
        channelAdapter.items.forEach {
            // Unwraps each ModernChannel because the view model expects plain Channel objects.
            list.add((it as ModernChannel).channel)
        }

        channelVM.updateChannelSort(
                profile = json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!),
                category = clickedCategory,
                channels = list
        )
    }

    /**
     * collect suspends for as long as the flow keeps emitting or the lifecycle scope lives, and
     * every emission rebuilds the category adapter.
     */
    private suspend fun firstSetup() {
        val profile = json.decodeFromString<Profile>(
            requireContext().getSharedPrefs().getString("generalProfile", "")!!
        )
        categoryVM.observeCategories(profile.profileId.toString(), CategoryType.TV, false)
            .collect { setCategoryList(it) }
    }

    /**
     * Each call builds a new adapter and also hands it to the data-binding variable and to the
     * list's base adapter, so all three refer to the same list.
     */
    fun setCategoryList(list: List<Category2>) {
        categoryAdapter = ItemAdapter(requireContext(), list, 0)
        binding.tvCategoryList.adapter = categoryAdapter
        binding.tvCategoryList.setBaseAdapter(categoryAdapter)
        binding.categoryAdapter = categoryAdapter
        binding.tvCategoryList.scheduleLayoutAnimation()
    }

    /**
     * Back closes one layer at a time: first the info bar, then the category list, then the
     * channel list; with both lists closed it shows the exit dialog.
     */
    override fun onBackPressed(callback: OnBackPressedCallback) {
        super.onBackPressed(callback)
        if (binding.modernInfobar.isVisible) {
            hideInfoBar()
        } else {
            // For example, with only the channel list open, the final branch puts the highlight
            // back on the rows saved by the last channel click before hiding the list.
            val list = if (binding.tvCategoryList.isVisible) {
                binding.tvCategoryList
            } else if (!binding.channelList.isVisible) {
                ExitDialog().show(childFragmentManager, "exit")
                return
            } else {
                // Restore the category and channel that were open before
                binding.tvCategoryList.selectItem(previousCategoryPosition)
                binding.tvCategoryList.refresh()
                binding.channelList.selectItem(previousChannelPosition)
                channelAdapter.setSelectedPosition(previousChannelPosition)
                channelAdapter.notifyDataSetChanged()
                channelAdapter.notifyDataSetChanged()
                binding.channelList
            }
            list.hide()
        }
    }

    override fun onCreateViewExtra() {
        // Server type is pushed to the shared channel view model before any list is set up.
        channelVM.serverType = getServerType()
        val profile = json.decodeFromString<Profile>(
            requireContext().getSharedPrefs().getString("generalProfile", "")!!
        )
        portalId = profile.portalId.toString()
        // A stored path that cannot be decoded is overwritten with a JSON-encoded empty string, so
        // the decode on the next line succeeds.
        try {
            json.decodeFromString<String>(requireContext().getSharedPrefs().getString("stalkerPath", "")!!)
        } catch (e: Exception) {
            requireContext().getSharedPrefs().edit()
                .putString("stalkerPath", json.encodeToString(""))
                .apply()
            e.printStackTrace()
        }
        newPath = json.decodeFromString<String>(requireContext().getSharedPrefs().getString("stalkerPath", "")!!)
        if (AppLog.treeCount() > 0) AppLog.debug(newPath, null)

        lifecycleScope.launch {
            firstSetup()
        }

        // An empty adapter gives the category list something to show until setCategoryList swaps
        // in collected categories.
        categoryAdapter = ItemAdapter(
            requireContext(),
            R.layout.item_category,
            R.drawable.category_selected,
            emptyList(),
            0
        )
        binding.tvCategoryList.adapter = categoryAdapter
        // The profile id passed here is decoded from the same shared-preferences entry that
        // firstSetup reads.
        binding.tvCategoryList.setup(
            onSelect = onSelectCategory,
            onClick = onClickCategoryWithPin,
            onLongClick = onLongClickCategory,
            onFocusChanged = onFocusedCategory,
            onSavePositions = onSaveCategoryPositions,
            profileId = json.decodeFromString<Profile>(
                requireContext().getSharedPrefs().getString("generalProfile", "")!!
            ).profileId.toString()
        )
        smartExoPlayer
    }

    override fun onKeyDown(event: KeyDownEvent) {
        super.onKeyDown(event)
        if (AppLog.treeCount() > 0) AppLog.info(event.toString())
        if (AppLog.treeCount() > 0) AppLog.info("FUCK $channelFocusState")
        // A missing KeyEvent counts as a first press; held keys repeat and so skip the toggles
        // guarded by firstPress.
        val firstPress = (event.keyEvent?.repeatCount ?: 0) == 0

        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> if (firstPress) {
                hideInfoBar()
                binding.channelList.show()
            }

            // MENU opens the menu of whichever list has focus, and otherwise shows the exit
            // dialog.
            KeyEvent.KEYCODE_MENU -> when {
                channelFocusState.listFocused -> openChannelEventsMenu()
                categoryFocused -> openCategoryEventsMenu()
                else -> ExitDialog().show(childFragmentManager, "exit")
            }

            // Page and channel keys step through the channel list whether or not it is visible,
            // using +1 and -1.
            KeyEvent.KEYCODE_PAGE_UP, KeyEvent.KEYCODE_CHANNEL_UP -> nextChannel(1, binding)

            KeyEvent.KEYCODE_PAGE_DOWN, KeyEvent.KEYCODE_CHANNEL_DOWN -> nextChannel(-1, binding)

            // Up and down switch channels only when the subclass allows it and the channel list is
            // closed; focus moves to the info bar controls.
            KeyEvent.KEYCODE_DPAD_UP -> if (isChannelSwitchEnabled() && !binding.channelList.isVisible) {
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.modernInfobar.binding.controls.defaultFocus.requestFocus()
                }
                if (!binding.channelList.isVisible) nextChannel(1, binding)
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> if (isChannelSwitchEnabled() && !binding.channelList.isVisible) {
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.modernInfobar.binding.controls.defaultFocus.requestFocus()
                }
                if (!binding.channelList.isVisible) nextChannel(-1, binding)
            }

            // LEFT widens the view one level: the category list beside an open channel list, or
            // the channel list once the info bar is gone.
            KeyEvent.KEYCODE_DPAD_LEFT -> if (firstPress && binding.channelList.isVisible) {
                binding.tvCategoryList.show()
            } else if (firstPress && binding.modernInfobar.isGone) {
                binding.channelList.show()
            }

            KeyEvent.KEYCODE_F1 -> showInfoBar()

            // F2 and F3 act only once a channel has been played.
            KeyEvent.KEYCODE_F2 -> if (this::playedChannel.isInitialized) getNavigator().navigate(
                event.keyCode,
                Bundle().apply { putParcelable("channel", playedChannel) }
            )

            KeyEvent.KEYCODE_F3 -> if (this::playedChannel.isInitialized) getNavigator().navigate(
                event.keyCode,
                bundleOf("channel" to playedChannel)
            )

            KeyEvent.KEYCODE_F4 -> if (AppLog.treeCount() > 0) {
                AppLog.info("Now in Tv Fragment, no navigate!")
            }

            KeyEvent.KEYCODE_F6 -> getNavigator().navigate(event.keyCode, null)

            KeyEvent.KEYCODE_F7 -> getNavigator().navigate(event.keyCode, null)

            // F8 opens the category list, adding the channel list when that one is closed.
            KeyEvent.KEYCODE_F8 -> if (firstPress && binding.channelList.isVisible) {
                binding.tvCategoryList.show()
            } else if (firstPress && binding.channelList.isGone) {
                binding.tvCategoryList.show()
                binding.channelList.show()
            }

            // Each list toggles edit mode only when it is both visible and focused; both checks
            // are independent.
            KeyEvent.KEYCODE_F9 -> {
                if (binding.channelList.isVisible && channelFocusState.listFocused) {
                    binding.channelList.toggleEditMode()
                }
                if (binding.tvCategoryList.isVisible && categoryFocused) {
                    binding.tvCategoryList.toggleEditMode()
                }
            }

            // F10 locks the highlighted channel or category in a focused list, and otherwise the
            // channel at channelFocusState.position.
            KeyEvent.KEYCODE_F10 -> if (binding.channelList.isVisible && channelFocusState.listFocused) {
                lockChannel(channelFocusState.selectedPosition)
            } else if (binding.tvCategoryList.isVisible && categoryFocused) {
                lockCategory(selectedCategoryIndex)
            } else {
                lockChannel(channelFocusState.position)
            }

            // INFO shows the bar and toggles the player size; 0 is
            // ConstraintLayout.LayoutParams.PARENT_ID, so the second branch binds all four sides
            // to the parent.
            KeyEvent.KEYCODE_INFO -> {
                showInfoBar()
                val layoutParams = binding.exoPlayerView.layoutParams
                val params = binding.exoPlayerView.layoutParams as ConstraintLayout.LayoutParams
                params.endToEnd = 0
                params.startToStart = 0
                binding.exoPlayerView.layoutParams = layoutParams
                binding.exoPlayerView.layoutParams = params
                // Starting full-screen, the first press binds the player to the four guidelines
                // and clears fullscreenLayout, and the next press restores it.
                if (fullscreenLayout) {
                    binding.exoPlayerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        endToEnd = binding.guidelineEnd.id
                        startToStart = binding.guidelineStart.id
                        topToTop = binding.guidelineTop.id
                        bottomToBottom = binding.guidelineBottom.id
                    }
                    fullscreenLayout = false
                } else {
                    binding.exoPlayerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        endToEnd = 0
                        startToStart = 0
                        topToTop = 0
                        bottomToBottom = 0
                    }
                    fullscreenLayout = true
                }
            }
        }

        // Digits typed while both lists are closed jump to a channel number
        if (isNumberKey(event.keyCode) && binding.channelList.isGone && binding.tvCategoryList.isGone) {
            binding.channelText.visible()
            hideInfoBar()
            // A sixth digit starts a new number: after "12345", pressing 6 leaves "6".
            numberInput += keyDigit(event.keyCode)
            if (numberInput.length > 5) {
                numberInput = ""
                numberInput += keyDigit(event.keyCode)
            }
            // Restarting the timer on every digit commits the number 1.5 seconds after the last
            // key press.
            numberInputTimer.cancel()
            numberInputTimer = object : CountDownTimer(1500, 1500) {
                override fun onFinish() {
                    val count = channelAdapter.count
                    // The typed number is 1-based, so "12" scrolls to adapter position 11.
                    scrollToPosition(binding.channelList, channelAdapter, numberInput.toInt() - 1)
                    // The info bar appears only when the typed number is smaller than the channel
                    // count.
                    if (numberInput.toInt() < count) {
                        showInfoBar()
                    }
                    numberInput = ""
                    binding.channelText.text = numberInput
                    binding.channelText.gone()
                }

                // CountDownTimer calls onTick once as it starts, so the typed digits show at once.
                override fun onTick(p0: Long) {
                    binding.channelText.text = numberInput.trim()
                }
            }.start()
        }

        // Colour keys act only on the LIVING server type, and the blue key shows the simple exit
        // dialog instead of navigating.
        if (getServerType() == ServerType.LIVING) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_PROG_RED -> getNavigator().navigate(event.keyCode, null)
                KeyEvent.KEYCODE_PROG_GREEN -> getNavigator().navigate(event.keyCode, null)
                KeyEvent.KEYCODE_PROG_YELLOW -> getNavigator().navigate(event.keyCode, null)
                KeyEvent.KEYCODE_PROG_BLUE -> SimpleExitDialog().show(childFragmentManager, "simpleExit2")
            }
        }
    }

    /**
     * Acts on the highlighted row (selectedPosition), which need not be the playing channel.
     */
    private fun openChannelEventsMenu() {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        val menuBinding = FragmentChannelMenuBinding.inflate(LayoutInflater.from(context))
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)
        dialog.setContentView(menuBinding.root)
        dialog.show()
        val position = channelFocusState.selectedPosition
        val item = channelAdapter.getItem(position) as ModernChannel
        menuBinding.position = position
        menuBinding.channel = item.channel
        if (item.channel.locked == true) {
            menuBinding.btnLock.setIconResource(R.drawable.ic_unlock)
            menuBinding.btnLock.text = getString(R.string.unlock)
        }
        // Checked after the lock state, so a hidden channel's button shows the show label even
        // when the channel is also locked.
        if (item.channel.hidden == true) {
            menuBinding.btnLock.setIconResource(R.drawable.ic_visible)
            menuBinding.btnLock.text = getString(R.string.show)
        }

        // Runs the menu action, then closes the menu
        fun clickWithDismiss(action: () -> Unit) {
            action()
            dialog.dismiss()
        }

        menuBinding.btnMove.setOnClickListener { clickWithDismiss { binding.channelList.toggleEditMode() } }
        menuBinding.btnLock.setOnClickListener { clickWithDismiss { lockChannel(channelFocusState.selectedPosition) } }
        menuBinding.btnSavePositions.setOnClickListener { clickWithDismiss { onSaveChannelPositions() } }
        // Closes the menu before marking the channel as a favourite.
        menuBinding.btnFavourite.setOnClickListener {
            dialog.dismiss()
            channelVM.favChannel(item.channel)
        }
        menuBinding.btnCancel.setOnClickListener { dialog.dismiss() }
    }

    /**
     * The highlighted index is captured once, so every button acts on the row that was highlighted
     * when the menu opened.
     */
    private fun openCategoryEventsMenu() {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        val menuBinding = FragmentCategoryMenuBinding.inflate(LayoutInflater.from(context))
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)
        dialog.setContentView(menuBinding.root)
        dialog.show()
        val position = selectedCategoryIndex
        val item = categoryAdapter.getItem(position) as Category2
        if (item.locked == true) {
            menuBinding.btnLock.setIconResource(R.drawable.ic_unlock)
            menuBinding.btnLock.text = getString(R.string.unlock)
        }
        if (item.hiddenInList == true) {
            menuBinding.btnLock.setIconResource(R.drawable.ic_visible)
            menuBinding.btnLock.text = getString(R.string.show)
        }

        // Runs the menu action, then closes the menu
        fun clickWithDismiss(action: () -> Unit) {
            action()
            dialog.dismiss()
        }

        menuBinding.btnSavePositions.setOnClickListener { clickWithDismiss { onSaveCategoryPositions() } }
        menuBinding.btnLock.setOnClickListener { clickWithDismiss { lockCategory(position) } }
        // Opening from the menu follows the same PIN path as a click on the list.
        menuBinding.btnOpen.setOnClickListener { clickWithDismiss { onClickCategoryWithPin(position) } }
        menuBinding.btnMove.setOnClickListener { clickWithDismiss { binding.tvCategoryList.toggleEditMode() } }
        menuBinding.btnFavourite.setOnClickListener { }
        menuBinding.btnCancel.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Any exception, such as an uninitialized clickedCategory or playedChannel or a bad index, is
     * logged instead of thrown.
     */
    fun showChannelInfo(binding: FragmentTvBinding) {
        try {
            updateEpgInfo(binding)
            // The channel and its 1-based number come from channelFocusState.position, while
            // updateEpgInfo reads playedChannel.
            binding.modernInfobar.binding.channel =
                (channelAdapter.getItem(channelFocusState.position) as ModernChannel).channel
            binding.modernInfobar.binding.channelNumber = channelFocusState.position + 1
            binding.modernInfobar.binding.category = clickedCategory
        } catch (e: Exception) {
            AppLog.error(e)
        }
    }

    /**
     * The focus request goes through a main-thread coroutine, so it runs after show() has been
     * called.
     */
    fun showInfoBar() {
        binding.modernInfobar.hider.show()
        if (this::playedChannel.isInitialized) {
            playedChannel.favourite == true
        }
        lifecycleScope.launch(Dispatchers.Main) {
            binding.modernInfobar.binding.controls.defaultFocus.requestFocus()
        }
    }

    fun hideInfoBar() {
        val hider = binding.modernInfobar.hider
        // Clears pending callbacks on the hider's handler before hiding the view directly; the
        // weak reference may already be empty.
        hider.handler.removeCallbacksAndMessages(null)
        hider.viewRef.get()?.visibility = View.GONE
    }

    /**
     * The lock flag flips in the adapter's own list and the list redraws, so the icon changes
     * before the view model finishes.
     */
    fun lockCategory(position: Int) {
        val item = categoryAdapter.getItem(position) as Category2
        categoryVM.updateLock(item)
        (categoryAdapter.items[position] as Category2).locked = item.locked != true
        categoryAdapter.notifyDataSetChanged()
    }

    fun lockChannel(position: Int) {
        val item = channelAdapter.getItem(position) as ModernChannel
        // A null or false flag counts as unlocked, so the channel gets locked; true unlocks it.
        val lock = item.channel.locked != true
        channelVM.lockChannel(lock, item.channel)
        (channelAdapter.items[position] as ModernChannel).channel.locked = lock
        channelAdapter.notifyDataSetChanged()
        // Broadcasts the matching lock or unlock action for the same channel.
        sendChannelAction(
            if (lock) ChannelActionType.LOCK_CHANNEL else ChannelActionType.UNLOCK_CHANNEL,
            item.channel
        )
        if (this::playedChannel.isInitialized) updateEpgInfo(binding)
    }

    /**
     * Wraps at both ends: with 10 channels, stepping +1 from 9 gives 0 and stepping -1 from 0
     * gives 9.
     */
    fun nextChannel(step: Int, binding: FragmentTvBinding) {
        channelFocusState.position += step
        if (channelFocusState.position >= channelAdapter.count) {
            channelFocusState.position = 0
        } else if (channelFocusState.position < 0) {
            channelFocusState.position = channelAdapter.count - 1
        }
        showChannelInfo(binding)
        showInfoBar()
        // Each step replaces the 80 ms timer, so a burst of presses scrolls the list only once, to
        // the final position.
        nextChannelTimer.cancel()
        nextChannelTimer = object : CountDownTimer(80, 80) {
            override fun onFinish() {
                binding.channelList.setSelection(channelFocusState.position)
                scrollToPosition(binding.channelList, channelAdapter, channelFocusState.position)
            }

            override fun onTick(p0: Long) {
            }
        }.start()
    }

    fun updateEpgInfo(binding: FragmentTvBinding) {
        // Uses the played channel's epgId to pick its short EPG, and currentEpg chooses the entry
        // shown.
        val epg = currentEpg(channelVM.shortEpgs[playedChannel.epgId])
        // Without a title the fallback string is shown.
        val title = epgTitle(epg) ?: requireContext().getString(R.string.no_informaiton)
        binding.modernInfobar.binding.epgTitle = title
        binding.modernInfobar.binding.epgInfo.progress.setProgressCompat(epgProgress(epg), true)
        playedChannel.locked == true
    }

    /**
     * Same adapter setup as setCategoryList, except that no data-binding variable is set.
     */
    fun setChannelList(list: List<ModernChannel>) {
        channelAdapter = ItemAdapter(requireContext(), list, 1)
        binding.channelList.adapter = channelAdapter
        binding.channelList.setBaseAdapter(channelAdapter)
        binding.channelList.scheduleLayoutAnimation()
    }

    private suspend fun saveCategoryPositionsAsync() {
    }

    private suspend fun onClickCategoryAsync(item: Category2) {
        val profile = json.decodeFromString<Profile>(
            requireContext().getSharedPrefs()
                .getString("generalProfile", "")!!
        )

        categoryVM.observeCategories(profile.profileId.toString(), CategoryType.TV, false)
    }

    /**
     * Hooks for subclasses: EPG download runs after each category click, the switch flag gates up
     * and down, the server type feeds channelVM and the colour keys, and the navigator handles
     * function and colour keys by key code.
     */
    abstract fun downloadEpg()
    abstract fun isChannelSwitchEnabled(): Boolean
    abstract fun getServerType(): ServerType
    abstract fun getNavigator(): ViewUtils
}
