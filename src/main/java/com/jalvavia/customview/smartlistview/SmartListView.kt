/*
 * A ListView for D-pad use that wraps focus between the last and first rows, switches between a
 * normal and an edit selector, and keeps a last position in shared preferences. Styled attributes
 * set the modes and selectors in init, where the item and focus listener objects are also attached
 * with this view. Callers then supply callbacks and the base adapter through setup, configure or
 * setCallbacks, and all three route through setUpCallbacks. That call builds
 * lastPositionSharedKey, so until it has run, savePosition throws and the stored-position read
 * falls back to 0.
 */
package com.jalvavia.customview.smartlistview

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.widget.ListView
import app.adapter.BindingAdapter
import app.animation.ShowHideAnimations
import app.listview.listeners.ItemLongClickListener
import app.listview.listeners.ItemSelectedListener
import app.util.ViewUtils
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class SmartListView(context: Context, attrs: AttributeSet) : ListView(context, attrs, 0) {
    interface Listener {}

    // To see if we lost or got focus
    var hasFocus = false
    lateinit var listener: Listener
    /**
     * Runs on the main thread, so work launched here waits until the current key event has been
     * handled.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private val animations = ShowHideAnimations(context)
    var editable = false
    var smoothScroll = false
    var editMode = false
    var normalSelector = 0
    var editSelector = 0

    lateinit var profileId: String
    lateinit var lastPositionSharedKey: String

    /**
     * Hold a reference to the base adapter. We'll use this to notify the view of
     * changes so the view can refresh itself for those items that have changed
     */
    var baseAdapter: BindingAdapter<*, *>? = null

    /**
     * callback functions
     */
    var itemSelected: ((Int) -> Unit)? = null
    var itemClicked: ((Int) -> Unit)? = null
    @JvmField var itemLongClicked: ((Int) -> Unit)? = null
    var focusChanged: ((Boolean) -> Unit)? = null
    var savePositions: (() -> Unit)? = null

    /**
     * These defaults are overwritten just below by the attribute values, which use the same
     * fallbacks when an attribute is absent.
     */
    init {
        editable = true
        smoothScroll = true

        context.theme.obtainStyledAttributes(attrs, R.styleable.SmartListView, 0, 0).apply {
            editMode = getBoolean(R.styleable.SmartListView_editMode, false)
            editable = getBoolean(R.styleable.SmartListView_editable, true)
            normalSelector =
                getResourceId(R.styleable.SmartListView_normalSelector, 0)
            editSelector = getResourceId(
                R.styleable.SmartListView_editSelector,
                0
            )
            smoothScroll = getBoolean(R.styleable.SmartListView_enableSmoothScrolling, true)
            recycle()
        }

        setSelector(normalSelector)

        // Each listener gets this view, so these handlers work through the callback fields and
        // position fields declared here.
        onItemSelectedListener = ItemSelectedListener(this)
        onItemClickListener = SmartListClickListener(this)
        onItemLongClickListener = ItemLongClickListener(this)
        onFocusChangeListener = SmartListFocusChange(this)
    }

    var selectedPosition: Int = -1
    var previousSelectedPosition: Int = -1
    var clickedPosition: Int = -1
    @JvmField var longClickedPosition: Int = -1
    var savedLastPosition: Int = -1

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Overwrites every callback field, so any callback not passed is cleared to null, not
         * kept.
         */
        fun setUpCallbacks(
            view: SmartListView,
            adapter: BindingAdapter<*, *>? = null,
            onItemSelected: ((Int) -> Unit)? = null,
            onItemClicked: ((Int) -> Unit)? = null,
            onItemLongClicked: ((Int) -> Unit)? = null,
            onFocusChanged: ((Boolean) -> Unit)? = null,
            onSavePositions: (() -> Unit)? = null,
            profileId: String = ""
        ) {
            view.itemSelected = onItemSelected
            view.itemClicked = onItemClicked
            view.itemLongClicked = onItemLongClicked
            view.focusChanged = onFocusChanged
            view.savePositions = onSavePositions
            view.baseAdapter = adapter
            // Requires the view to have a resource id. For example, profile "p1" and a list named
            // "pkg:id/channels" give the key "p1pkg:id/channelsLastPosition".
            view.lastPositionSharedKey =
                "$profileId${view.resources.getResourceName(view.id)}LastPosition"
        }
    }

    /**
     * Wraps navigation: with 5 rows and selectedPosition 4, DOWN selects row 0, and with
     * selectedPosition 0, UP selects row 4. Neither wrap happens in edit mode.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            android.view.KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (selectedPosition == adapter.count - 1 && !editMode) {
                    // The jump is launched rather than run inline, so it takes effect after
                    // super.onKeyDown below has handled the key.
                    scope.launch { setSelection(0) }
                }
            }

            android.view.KeyEvent.KEYCODE_DPAD_UP -> {
                if (selectedPosition == 0 && !editMode) {
                    scope.launch { setSelection(adapter.count - 1) }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // Hide the view
    fun animateHide() {
        if (visibility == View.VISIBLE) {
            ViewUtils.hide(this)
            // The view is hidden first and then animated, so visibility has already changed when
            // the animation starts.
            startAnimation(animations.hideAnimation as Animation)
        }
    }

    // Show the view
    fun animateShow() {
        if (visibility == View.GONE) {
            ViewUtils.show(this)
            startAnimation(animations.showAnimation as Animation)
        }
        // Focus is requested even when the view was already visible.
        requestFocus()
    }

    /**
     * Returns the adapter items in the on-screen range. A missing adapter, a missing item list or
     * an out-of-range index all give an empty list.
     */
    fun getVisibleItems(): List<Any?> = try{
        baseAdapter?.items?.subList(firstVisiblePosition, lastVisiblePosition + 1)
    }catch (ignored: Exception){
        null
    }.orEmpty()

    /**
     * The position is stored as a JSON-encoded Int string, and a missing or undecodable value
     * reads as 0.
     */
    fun getSaveLastPosition(): Int = try {
        getSharedPrefs(context).getString(lastPositionSharedKey, "")?.let { String ->
            json.decodeFromString<Int>(String)
        }
    } catch (ignored: Exception) {
        null
    } ?: 0

    fun savePosition(position: Int) {
        getSharedPrefs(context).edit()
            .putString(lastPositionSharedKey, json.encodeToString<Int>(position)).apply()
    }

    /**
     * Clicks the stored row so the click callback runs, then mirrors that row in the adapter. On
     * any exception it falls back to row 0.
     */
    fun restoreLastPosition() {
        try {
            savedLastPosition = getSaveLastPosition()
            performItemClick(this, savedLastPosition, savedLastPosition.toLong())
            baseAdapter?.setSelectedPosition(savedLastPosition)
        } catch (e: Exception) {
            e.printStackTrace()
            performItemClick(this, 0, 0)
            baseAdapter?.setSelectedPosition(0)
        }
    }

    fun enterEditMode(){
        if (editable){
            editMode = true
            setSelector(editSelector)
            baseAdapter?.notifyDataSetChanged()
        }
    }

    /** Sets the callbacks and the key of the stored last position (see setUpCallbacks). */
    fun setup(
        onSelect: ((Int) -> Unit)? = null,
        onClick: ((Int) -> Unit)? = null,
        onLongClick: ((Int) -> Unit)? = null,
        onFocus: ((Boolean) -> Unit)? = null,
        onSavePositions: (() -> Unit)? = null,
        profileId: String = ""
    ) {
        // Stored before the key is built so the stored position is kept per profile.
        this.profileId = profileId
        setUpCallbacks(this, baseAdapter, onSelect, onClick, onLongClick, onFocus, onSavePositions, profileId)
    }

    /** Readies a list whose adapter and callbacks are set one by one (the stored position is per list). */
    fun configure() {
        // Runs only when no key exists yet, and reuses the current field values with an empty
        // profile, so the key depends on the view id alone.
        if (!::lastPositionSharedKey.isInitialized) setUpCallbacks(this, baseAdapter, itemSelected, itemClicked, itemLongClicked, focusChanged, savePositions)
    }

    /** Leaves edit mode and stores the moved order. */
    fun leaveEditMode() {
        editMode = false
        setSelector(normalSelector)
        baseAdapter?.notifyDataSetChanged()
        // The order-saving callback runs after the rows have been redrawn with the normal
        // selector.
        savePositions?.invoke()
    }

    fun toggleEditMode() = if (editMode) leaveEditMode() else enterEditMode()

    /** Selects and highlights the row without clicking it. */
    fun selectPosition(position: Int) {
        if (position < 0) return
        setSelection(position)
        selectedPosition = position
        baseAdapter?.setSelectedPosition(position)
    }

    fun focusList() {
        animateShow()
        // Uses the in-memory selection when there is one, otherwise the stored position, which is
        // 0 when none was saved.
        setSelection(if (selectedPosition >= 0) selectedPosition else getSaveLastPosition())
    }

    fun close() = animateHide()

    fun collapse() = animateHide()

    /**
     * Renamed for the JVM because the baseAdapter property already generates a setter with this
     * signature.
     */
    @JvmName("bindBaseAdapter")
    fun setBaseAdapter(adapter: BindingAdapter<*, *>?) {
        baseAdapter = adapter
    }

    /**
     * Renamed for the JVM to avoid clashing with the getter generated for savedLastPosition.
     */
    @JvmName("readSavedLastPosition")
    fun getSavedLastPosition(): Int = getSaveLastPosition()

    fun saveLastPosition(position: Int) = savePosition(position)

    /** The guide's form of setup: its callbacks, with the list's adapter as the base adapter. */
    fun setCallbacks(
        onItemSelected: ((Int) -> Unit)? = null,
        onItemClick: ((Int) -> Unit)? = null,
        onFocusChange: ((Boolean) -> Unit)? = null
    ) {
        // Becomes null when the list's adapter is of another type. Long-click and savePositions
        // are cleared by the setup call that follows.
        baseAdapter = adapter as? BindingAdapter<*, *>
        setup(onSelect = onItemSelected, onClick = onItemClick, onFocus = onFocusChange)
    }
}
