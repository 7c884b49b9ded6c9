package com.jalvavia.mytv.ui.tv.ext;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.jalvavia.base.BaseFragment;
import com.jalvavia.mytv.formula_mobile.mobile.R;

import binding.FragmentEpgPlayerBinding;

/**
 * Plays the catch-up (timeshift) stream the guide passes as argument "cmd", full screen with
 * ExoPlayer; BACK goes back to the guide.
 */
public abstract class BaseEpgPlayerFragment extends BaseFragment<FragmentEpgPlayerBinding> {
    public ExoPlayer player;

    public BaseEpgPlayerFragment() {
        super(R.layout.fragment_epg_player);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        player = new ExoPlayer.Builder(requireContext()).build();
        binding.playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(requireArguments().getString("cmd", "")));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    public void onBackPressed(OnBackPressedCallback callback) {
        NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public void onDestroyView() {
        E();
    }

    /** Stops the player and lets the view go; subclasses add their own clean-up. */
    public void E() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroyView();
    }
}
