/*
 * Binds the player controls layout. It maps the layout's views into a 23-slot array, hands them to
 * the base class, and wires seven transport buttons to handlers that all lead into one onClick
 * switch. setMovie and setPlayerPresenter store their value and raise a bit in mDirtyFlags.
 * executeBindings later takes and clears those bits under the lock and touches only the views
 * whose bits are set. The movie bit refreshes the title text, and the full-rebind bit from
 * invalidateAll also attaches the click listeners. The presenter bit changes no view, because
 * onClick reads mPlayerPresenter at click time.
 */
package app.binding;

import android.view.View;

import app.adapters.BindingAdapters;
import app.callback.ViewClickHandler;
import app.playback.PlaybackController;

import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.mytv.player.AndroidPlayerControls;
import com.jalvavia.mytv.player.DialogPlayerMovieInfo;

public final class AndroidPlayerControllerBinding extends AndroidPlayerControllerBindingBase implements ViewClickHandler.ClickListener {

    /**
     * Maps layout ids to array slots 9 to 22 for views found by id. Slots 0 to 8 hold the tagged
     * views, so the 23 given to mapBindings covers the highest slot, 22.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll, 9);
        sViewsWithIds.put(R.id.general_layout, 10);
        sViewsWithIds.put(R.id.controller_layout, 11);
        sViewsWithIds.put(R.id.current_time, 12);
        sViewsWithIds.put(R.id.seekbar, 13);
        sViewsWithIds.put(R.id.total_time, 14);
        sViewsWithIds.put(R.id.sizes, 15);
        sViewsWithIds.put(R.id.audios, 16);
        sViewsWithIds.put(R.id.subtitles, 17);
        sViewsWithIds.put(R.id.info_text, 18);
        sViewsWithIds.put(R.id.guideline18, 19);
        sViewsWithIds.put(R.id.guideline19, 20);
        sViewsWithIds.put(R.id.guideline20, 21);
        sViewsWithIds.put(R.id.recommend_recycler, 22);
    }
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @androidx.annotation.NonNull
    public final ViewClickHandler mCallback2;
    @androidx.annotation.NonNull
    public final ViewClickHandler mCallback6;
    @androidx.annotation.NonNull
    public final ViewClickHandler mCallback4;
    @androidx.annotation.NonNull
    public final ViewClickHandler mCallback0;
    @androidx.annotation.NonNull
    public final ViewClickHandler mCallback5;
    @androidx.annotation.NonNull
    public final ViewClickHandler mCallback3;
    @androidx.annotation.NonNull
    public final ViewClickHandler mCallback1;

    /**
     * Collects the views into the slot array first, so the private constructor receives a filled
     * array to cast from.
     */
    public AndroidPlayerControllerBinding(@androidx.annotation.NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private AndroidPlayerControllerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot order set by the id map and the tags (16 audios, 11 controller
        // layout, 22 recycler, 0 root, and so on). A layout change means updating these indices
        // together with sViewsWithIds.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Clears the tags of the tagged views in slots 0 to 8 now that mapBindings has located
        // them; views found through sViewsWithIds are not touched here.
        this.forwardButton.setTag(null);
        this.infoButton.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.nextButton.setTag(null);
        this.playPauseButton.setTag(null);
        this.previousButton.setTag(null);
        this.rewindButton.setTag(null);
        this.stopButton.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the binding can be reached
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Each handler gets this binding as listener and a number that matches a case in onClick:
        // 5 forward, 3 play/pause, 1 previous, 6 next, 4 stop, 2 rewind, 7 info. The field name
        // suffixes do not match these numbers.
        this.mCallback2 = new ViewClickHandler(this, 5);
        this.mCallback6 = new ViewClickHandler(this, 3);
        this.mCallback4 = new ViewClickHandler(this, 1);
        this.mCallback0 = new ViewClickHandler(this, 6);
        this.mCallback5 = new ViewClickHandler(this, 4);
        this.mCallback3 = new ViewClickHandler(this, 2);
        this.mCallback1 = new ViewClickHandler(this, 7);
        // Runs last, so the first pass sees the full-rebind bit with every view field and callback
        // already assigned.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them, setting bit 0x4. Both masks in
     * executeBindings (0x4 and 0x5) test that bit, so one pass redoes the listeners and the title.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set. executeBindings resets the flags to 0, so this
     * returns false after a pass until a setter or invalidateAll runs again.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the movie before raising bit 0x1, so the pass that sees the bit reads the new value;
     * a null movie ends up as null title text.
     */
    @Override
    public final void setMovie(@androidx.annotation.Nullable com.jalvavia.tvmanager.data.movie.Movie Movie) {
        this.mMovie = Movie;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
    /**
     * Bit 0x2 is in neither mask of executeBindings, so this only schedules a pass. The new
     * presenter takes effect on the next button press.
     */
    @Override
    public final void setPlayerPresenter(@androidx.annotation.Nullable AndroidPlayerControls PlayerPresenter) {
        this.mPlayerPresenter = PlayerPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    /**
     * Returns false for every argument.
     */
    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so bits raised by a setter during this pass stay
     * for the next one. Example: after setMovie on an already bound view the flags are 0x1. 0x1 &
     * 0x5 is non-zero, so the title is rewritten; 0x1 & 0x4 is zero, so the listeners stay as they
     * are.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String movieName = null;
        com.jalvavia.tvmanager.data.movie.Movie movie = mMovie;

        // The movie name is read only when the title will be written; a null movie leaves
        // movieName null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (movie != null) {
                    movieName = movie.name;
                }
        }
        // Listeners are attached only on a full rebind, since the handler fields are final and
        // never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.forwardButton.setOnClickListener(mCallback2);
            this.infoButton.setOnClickListener(mCallback1);
            this.nextButton.setOnClickListener(mCallback0);
            this.playPauseButton.setOnClickListener(mCallback6);
            this.previousButton.setOnClickListener(mCallback4);
            this.rewindButton.setOnClickListener(mCallback3);
            this.stopButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setText(this.mboundView1, movieName);
        }
    }

    /**
     * Every case with an action reads the presenter into a local first and does nothing when it is
     * null, so presses before setPlayerPresenter are ignored. Cases 1 and 6 and unknown ids do
     * nothing at all.
     */
    @Override
    public final void onClick(int sourceId) {
        switch(sourceId) {
            case 1: {
                // previous button has no action
                break;
            }
            case 2: {
                // localize variables for thread safety
                AndroidPlayerControls playerPresenter = mPlayerPresenter;
                if (playerPresenter != null) {
                    // rewind by ten seconds
                    PlaybackController mediaController = playerPresenter.mediaController;
                    java.lang.Long position = playerPresenter.getPosition();
                    // Seeks 10000 below the current position, so 60000 gives 50000. A null
                    // position is passed on to seekTo as null.
                    mediaController.seekTo(position != null ? Long.valueOf(position.longValue() - 10000) : null);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                AndroidPlayerControls playerPresenter = mPlayerPresenter;
                if (playerPresenter != null) {
                    // Toggles playback first and then refreshes the icon, so the icon reflects the
                    // new state.
                    playerPresenter.onPlayPause();
                    playerPresenter.updatePlayPauseIcon();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                AndroidPlayerControls playerPresenter = mPlayerPresenter;
                if (playerPresenter != null) {
                    playerPresenter.onStop();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                AndroidPlayerControls playerPresenter = mPlayerPresenter;
                if (playerPresenter != null) {
                    // forward by ten seconds
                    PlaybackController mediaController = playerPresenter.mediaController;
                    java.lang.Long position = playerPresenter.getPosition();
                    // Seeks 10000 past the current position, so 60000 gives 70000. A null position
                    // again becomes a null target.
                    mediaController.seekTo(position != null ? Long.valueOf(position.longValue() + 10000) : null);
                }
                break;
            }
            case 6: {
                // next button has no action
                break;
            }
            case 7: {
                // localize variables for thread safety
                AndroidPlayerControls playerPresenter = mPlayerPresenter;
                if (playerPresenter != null) {
                    // The dialog gets the movie held by the presenter's own binding, not this
                    // binding's mMovie, and is shown under the tag "info".
                    new DialogPlayerMovieInfo(playerPresenter.binding.mMovie).show(playerPresenter.fragmentManager, "info");
                }
                break;
            }
            default:
                break;
        }
    }
    // bit 0: movie, bit 1: playerPresenter, bit 2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
