/*
 * Binds the player controller layout and routes its seven button clicks to an ExoPlayerControls.
 * The constructor maps 23 view slots, creates one ClickListener per button with ids 1 to 7 that
 * lead back into onClick, and ends with invalidateAll(). On the full pass, executeBindings()
 * attaches those listeners, and whenever the movie or full-pass bit is set it writes the movie
 * title into slot 1's text view. onClick reads the player field at click time and does nothing
 * while no player is set, so buttons can be wired before setPlayer is called.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;
import callback.ClickListener;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.mytv.player.DialogPlayerMovieInfo;
import com.jalvavia.mytv.player.ExoPlayerControls;
import com.jalvavia.tvmanager.data.movie.Movie;
import player.SmartExoPlayer;

public final class PlayerControllerBinding extends PlayerControllerBindingBase implements ClickListener.Listener {

    /**
     * Ids 9 to 22 cover views with no bound data. Slots 0 to 8 are the root, the title text and
     * the seven buttons.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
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

    public final ClickListener playListener;
    public final ClickListener infoListener;
    public final ClickListener forwardListener;
    public final ClickListener pauseListener;
    public final ClickListener refreshListener;
    public final ClickListener nextListener;
    public final ClickListener rewindListener;
    /**
     * Bit 1 marks a new movie, bit 2 a new player and bit 4 a full pass. In the constructor, invalidateAll()
     * replaces the starting -1 with 4.
     */
    public long mDirtyFlags = -1L;
    /**
     * Title text view from slot 1, the only view whose text executeBindings() writes.
     */
    public final AppCompatTextView mboundView1;

    public PlayerControllerBinding(View view, androidx.databinding.DataBindingComponent bindings) {
        // There are 23 slots: 0 to 8 are read directly by the constructor, and 9 to 22 come from
        // sViewsWithIds.
        this(view, bindings, mapBindings(bindings, view, 23, null, sViewsWithIds));
    }

    private PlayerControllerBinding(View view, androidx.databinding.DataBindingComponent bindings, Object[] bindings2) {
        super(bindings, view, (MaterialButton) bindings2[16], (ConstraintLayout) bindings2[11],
                (AppCompatTextView) bindings2[12], (MaterialButton) bindings2[6], (MaterialButton) bindings2[8],
                (AppCompatTextView) bindings2[18], (ConstraintLayout) bindings2[0], (MaterialButton) bindings2[7],
                (MaterialButton) bindings2[4], (MaterialButton) bindings2[2], (RecyclerView) bindings2[22],
                (MaterialButton) bindings2[3], (DefaultTimeBar) bindings2[13], (MaterialButton) bindings2[15],
                (MaterialButton) bindings2[5], (MaterialButton) bindings2[17], (AppCompatTextView) bindings2[14]);
        this.forwardButton.setTag(null);
        this.infoButton.setTag(null);
        ((ConstraintLayout) bindings2[0]).setTag(null);
        mboundView1 = (AppCompatTextView) bindings2[1];
        mboundView1.setTag(null);
        this.nextButton.setTag(null);
        this.pauseButton.setTag(null);
        this.playButton.setTag(null);
        this.rewindButton.setTag(null);
        this.refreshButton.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // These ids must match the cases in onClick: 1 play, 2 rewind, 3 pause, 4 refresh, 5
        // forward, 6 next and 7 info.
        playListener = new ClickListener(this, 1);
        infoListener = new ClickListener(this, 7);
        forwardListener = new ClickListener(this, 5);
        pauseListener = new ClickListener(this, 3);
        refreshListener = new ClickListener(this, 4);
        nextListener = new ClickListener(this, 6);
        rewindListener = new ClickListener(this, 2);

        // This leaves only bit 4 set, so the first executeBindings() attaches every listener and
        // writes the title.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a setter racing this pass sets
            // its bit again for the next one.
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = null;
        Movie movie = this.movie;

        // Mask 5 is bits 1 and 4, meaning a new movie or a full pass. After setPlayer alone the
        // flags are 2, and 2 & 5 is 0, so the title is left as it is.
        if ((flags & 5) != 0) {
            // A null movie leaves the title null, and that null is still written to the view
            // below.
            if (movie != null) {
                title = movie.title;
            }
        }
        // Listeners are set only on the full pass, because the listener fields are final and do
        // not change after construction.
        if ((flags & 4) != 0) {
            this.forwardButton.setOnClickListener(forwardListener);
            this.infoButton.setOnClickListener(infoListener);
            this.nextButton.setOnClickListener(nextListener);
            this.pauseButton.setOnClickListener(pauseListener);
            this.playButton.setOnClickListener(playListener);
            this.rewindButton.setOnClickListener(rewindListener);
            this.refreshButton.setOnClickListener(refreshListener);
        }
        if ((flags & 5) != 0) {
            BindingAdapters.setText(this.mboundView1, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so every change report is declined.
        return false;
    }

    @Override
    public final void setPlayer(ExoPlayerControls player) {
        this.player = player;
        synchronized (this) {
            // executeBindings() never tests bit 2, so setting the player refreshes no view.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setMovie(Movie movie) {
        this.movie = movie;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    // sourceId is the id each ClickListener was created with
    @Override
    public final void onClick(int sourceId) {
        ExoPlayerControls playerCopy1;
        boolean viewModelNull;
        switch (sourceId) {
            case 1: {
                // the play control has no action of its own
                break;
            }
            case 2: {
                // The player is read at click time, and when it is null the click does nothing.
                ExoPlayerControls playerCopy = this.player;
                viewModelNull = (playerCopy) == null;
                if (!viewModelNull) {
                    SmartExoPlayer paramController = playerCopy.exoController;

                    // The position moves back by 10000; for example, 25000 seeks to 15000. A null
                    // position passes null on to seekTo, and a position below 10000 gives a
                    // negative target that is passed on as it is.
                    Long positionCopy = playerCopy.getPosition();
                    Long contentPosition = null;
                    if (positionCopy != null) {
                        contentPosition = positionCopy - 10000;
                    }
                    paramController.seekTo(contentPosition);

                }
                break;
            }
            case 3: {
                playerCopy1 = this.player;
                viewModelNull = (playerCopy1) == null;
                if (!viewModelNull) {

                    playerCopy1.toggleExoPlayerPlayback();
                    playerCopy1.updateControls();

                }
                break;
            }
            case 4: {
                playerCopy1 = this.player;
                viewModelNull = (playerCopy1) == null;
                if (!viewModelNull) {

                    // Case 4 comes from the refresh button, and its only action here is
                    // releasePlayer().
                    playerCopy1.releasePlayer();

                }
                break;
            }
            case 5: {
                ExoPlayerControls playerCopy = this.player;
                viewModelNull = (playerCopy) == null;
                if (!viewModelNull) {
                    SmartExoPlayer paramController = playerCopy.exoController;

                    Long positionCopy = playerCopy.getPosition();
                    Long contentPosition = null;
                    if (positionCopy != null) {
                        // This works like case 2 but moves 10000 forward; for example, 25000
                        // becomes 35000.
                        contentPosition = positionCopy + 10000;
                    }
                    paramController.seekTo(contentPosition);

                }
                break;
            }
            case 6: {
                // the next control has no action of its own
                break;
            }
            case 7: {
                ExoPlayerControls playerCopy = this.player;
                viewModelNull = (playerCopy) == null;
                if (!viewModelNull) {
                    // The dialog takes the movie from the player's own binding, not from this
                    // binding's movie field.
                    final DialogPlayerMovieInfo dialogMovieInfo = new DialogPlayerMovieInfo(playerCopy.binding.movie);

                    dialogMovieInfo.f0(playerCopy.fragmentManager, "info");
                }
                break;
            }
        }
    }
}
