/*
 * Abstract fragment-scope component type that gathers one injector interface per screen fragment,
 * covering the loading, home, live, login, menu, movie, profile, series, search, settings, splash,
 * TV, account, EPG and user-info screens, together with two callback interfaces. It declares no
 * members itself, so a concrete subclass must provide every method of every listed interface. A
 * fragment that casts this component to its injector interface works only if that interface
 * appears in this list; otherwise the cast fails at runtime.
 */
package app.core;

import dagger.hilt.internal.GeneratedComponent;

import app.account.AccountDetailsFragmentInjector;
import app.account.AccountFragmentInjector;
import com.jalvavia.mytv.ui.tv.epg.EpgPlayerFragmentInjector;
import com.jalvavia.mytv.ui.tv.epg.EpgFragmentInjector;
import app.home.HomeFragmentInjector;
import app.home.HomeMenuFragmentInjector;
import app.live.LiveFragmentInjector;
import app.live.LivePlayerFragmentInjector;
import app.login.LoginFragmentInjector;
import app.menu.MenuFragmentInjector;
import app.movies.MoviesFragmentInjector;
import app.player.ui.MoviePlayerFragmentInjector;
import app.player.ui.MovieAndroidPlayerFragmentInjector;
import app.player.ui.PlayerCallback;
import app.profile.ProfileFragmentInjector;
import app.search.SearchFragmentInjector;
import app.series.SeriesFragmentInjector;
import app.settings.SettingsFragmentInjector;
import app.splash.SplashFragmentInjector;
import app.tv.TvFragmentInjector;
import app.tv.TvGuideFragmentInjector;
import app.tv.TvPlayerFragmentInjector;
import app.tv.clicks.TvFragmentCallback;
import app.tvsettings.TvSettingsFragmentInjector;
import com.jalvavia.mytv.ui.loading.BaseLoadingFragmentInjector;
import com.jalvavia.mytv.ui.loading.LoadingFragmentInjector;
import com.jalvavia.mytv.ui.loading.DirectLoadingFragmentInjector;
import app.userinfo.StalkerUserInfoFragmentInjector;
import app.userinfo.UserInfoFragmentInjector;
import series.player.observers.AndroidPlayerInjector;
import series.player.observers.SeriesPlayerInjector;

/**
 * PlayerCallback and TvFragmentCallback sit among the injector interfaces, so one component object
 * also answers calls made through those two types.
 */
public abstract class FeatureBase implements BaseLoadingFragmentInjector, DirectLoadingFragmentInjector, LoadingFragmentInjector,
        HomeFragmentInjector, HomeMenuFragmentInjector, LiveFragmentInjector, LivePlayerFragmentInjector,
        LoginFragmentInjector, MenuFragmentInjector, MoviesFragmentInjector,
        MovieAndroidPlayerFragmentInjector, PlayerCallback, MoviePlayerFragmentInjector,
        ProfileFragmentInjector, SeriesFragmentInjector, SearchFragmentInjector,
        AndroidPlayerInjector, SeriesPlayerInjector, SettingsFragmentInjector,
        SplashFragmentInjector, TvFragmentInjector,
        TvGuideFragmentInjector, TvPlayerFragmentInjector, TvFragmentCallback,
        AccountFragmentInjector, AccountDetailsFragmentInjector,
        EpgFragmentInjector,
        EpgPlayerFragmentInjector, TvSettingsFragmentInjector, StalkerUserInfoFragmentInjector,
        UserInfoFragmentInjector, le.a_2.b_2, GeneratedComponent {

}
