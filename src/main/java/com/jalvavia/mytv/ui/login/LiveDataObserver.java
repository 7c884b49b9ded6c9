/*
 * Shared LiveData observer whose kind picks one of eight fragment reactions, and the fragment's
 * runtime type must match that kind. Kind 0 handles a code-login result resource. Kinds 1 and 2
 * fill the movie grid and the movie count. Kinds 3 and 4 pass a movie to the info and player
 * screens. Kinds 5 and 6 set the series count and the play or resume button. Any kind above 6
 * records series history.
 */
package com.jalvavia.mytv.ui.login;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.p0_2;
import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.mytv.ui.movie.BaseMovieFragment;
import com.jalvavia.mytv.ui.movie.MovieFragment;
import com.jalvavia.mytv.ui.movie.info.MovieInfoFragment;
import com.jalvavia.mytv.ui.movie.player.MovieAndroidPlayerFragment;
import com.jalvavia.mytv.ui.series.SeriesFragment;
import com.jalvavia.mytv.ui.series.info.SeriesInfoFragment;
import com.jalvavia.mytv.ui.series.player.BaseSeriesPlayerFragment;
import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.tvmanager.data.ProfileType;
import com.jalvavia.tvmanager.data.movie.Movie;
import com.jalvavia.tvmanager.data.series.Series;
import com.jalvavia.tvmanager.data.series.SeriesWatchHistory;

import binding.FragmentMovieBinding;
import app.binding.FragmentSeriesBinding;
import binding.FragmentSeriesInfoBinding;

import java.util.List;

import resource.Resource;

import views.ViewExtKt;
import timber.log.Timber;

public final class LiveDataObserver implements Observer {
    public final Fragment fragment;
    public final int kind;

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
        case 0: {
            CodeLoginFragment fragment = (CodeLoginFragment) this.fragment;
            Resource resp = (Resource) t;

            // Ordinal 0 expects a profile in data, ordinal 1 shows the message and ordinal 2 only
            // logs; any other status is ignored.
            switch (resp.status.ordinal()) {
                case 0:
                    Profile data = (Profile) resp.data;
                    // A new FORMULA profile copies the fields of the returned data, with url used
                    // in two positions; every copied field is null when data is null.
                    Profile profile = new Profile(data != null ? data.name : null, data != null ? data.url : null, data != null ? data.url : null, null, data != null ? data.username : null, data != null ? data.password : null, data != null ? data.code : null, ProfileType.FORMULA, Boolean.TRUE, null, 26385);

                    // The profile is saved by CodeLoginFragmentSaveStep, which is handed to p0_2.W
                    // with the dialog's scope.
                    p0_2.W(fragment.dialogScope, null, new CodeLoginFragmentSaveStep(
                            fragment, profile, null), 3);
                    break;
                case 1:
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(fragment.requireContext(), resp.message, 0).show();
                    break;
                case 2:
                    // The log line is built only when a Timber tree is planted, so no string is
                    // made when logging is off.
                    if (Timber.treeCount() > 0)
                        Timber.d(String.valueOf(resp));
                    break;
            }
            return;
        }

        case 1: {
            BaseMovieFragment fragment = (BaseMovieFragment) this.fragment;
            List it = (List) t;

            // Same rule as the series grid: a non-empty list rebuilds through showMovies when no
            // adapter exists or the grid lost it; otherwise a non-empty list just refreshes.
            if (fragment.movieAdapter == null && it.size() > 0 || ((FragmentMovieBinding) fragment.binding).movieGrid.getAdapter() == null && it.size() > 0) {
                fragment.showMovies(it);
            } else {
                if (it.size() > 0) {
                    fragment.getMovieAdapter().notifyDataSetChanged();
                }
            }
            return;
        }

        case 2: {
            MovieFragment fragment = (MovieFragment) this.fragment;
            Integer size = (Integer) t;

            // A count of 12 gives "(12 movies)", and a count of 1 gives "(1 movies)"; zero or
            // below clears the label.
            if (size.intValue() > 0) {
                ((FragmentMovieBinding) fragment.binding).header.movieCount.setText("(" + size + " movies)");
            } else {
                ((FragmentMovieBinding) fragment.binding).header.movieCount.setText("");
            }
            return;
        }

        case 3:
            MovieInfoFragment.onMovieChanged((MovieInfoFragment) this.fragment, (Movie) t);
            return;

        case 4:
            MovieAndroidPlayerFragment.bindMovie((MovieAndroidPlayerFragment) this.fragment, (Movie) t);
            return;

        case 5: {
            SeriesFragment fragment = (SeriesFragment) this.fragment;
            Integer size = (Integer) t;

            // Works like the movie count, e.g. 3 gives "(3 series)".
            if (size.intValue() > 0) {
                ((FragmentSeriesBinding) fragment.binding).header.seriesCount.setText("(" + size + " series)");
            } else {
                ((FragmentSeriesBinding) fragment.binding).header.seriesCount.setText("");
            }
            return;
        }

        case 6: {
            SeriesInfoFragment fragment = (SeriesInfoFragment) this.fragment;
            SeriesWatchHistory history = (SeriesWatchHistory) t;

            // No history, or a stored position of 10000 or less or null, keeps the plain play
            // button.
            if (history == null) {
                fragment.setupPlayButton();
            } else {
                Long position = history.position;
                if (position != null && position > 10000L) {
                    ((FragmentSeriesInfoBinding) fragment.binding).play.setText(fragment.getString(R.string.play_resume) + " ");
                    MaterialButton materialButton = ((FragmentSeriesInfoBinding) fragment.binding).restart;
                    ViewExtKt.show(materialButton);
                } else {
                    fragment.setupPlayButton();
                }
            }
            return;
        }

        default:
            BaseSeriesPlayerFragment fragment = (BaseSeriesPlayerFragment) this.fragment;
            Series it = (Series) t;

            // Any kind above 6 lands here and records the series in watch history through the
            // fragment's series view model.
            fragment.getSeriesVM().insertHistorySeries(it);
        }
    }

    public LiveDataObserver(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
