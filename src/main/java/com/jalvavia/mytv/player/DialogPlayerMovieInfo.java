/*
 * Dialog fragment that binds the Movie given to its constructor into the layout once the view is
 * set up. It also owns a LinkedHashMap that clearEntries empties, and that happens after the base
 * E() runs.
 */
package com.jalvavia.mytv.player;

import checks.ArgumentCheckKt;

import com.jalvavia.base.BaseDialogFragment;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.tvmanager.data.movie.Movie;

import binding.LayoutPlayerMovieInfoBinding;

import java.util.LinkedHashMap;

public final class DialogPlayerMovieInfo extends BaseDialogFragment<LayoutPlayerMovieInfoBinding> {
	public final Movie movie;

	public LinkedHashMap cache;

	@Override
	public final void E() {
		super.E();
		clearEntries();
	}

	@Override
	public final void onViewSetup() {
		LayoutPlayerMovieInfoBinding binding = (LayoutPlayerMovieInfoBinding) this.binding;
		ArgumentCheckKt.checkNotNull(binding);
		binding.setMovie(movie);
	}

	@Override
	public final void clearEntries() {
		cache.clear();
	}

	/**
	 * The map is created here, before any E() or clearEntries call can reach it.
	 */
	public DialogPlayerMovieInfo(Movie movie) {
		super(R.layout.layout_player_movie_info);
		cache = new LinkedHashMap();
		this.movie = movie;
	}
}
