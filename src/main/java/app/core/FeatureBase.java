package app.core;

import app.account.AccountDetailsFragmentInjector;
import app.account.AccountFragmentInjector;
import app.animation.EpgPlayerListener;
import app.animation.OnFinishListener;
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
import app.ui.callbacks.ActionCallback;
import app.ui.callbacks.LoadingCallback;
import app.ui.callbacks.RefreshCallback;
import app.userinfo.StalkerUserInfoFragmentInjector;
import app.userinfo.UserInfoFragmentInjector;
import series.player.observers.AndroidPlayerInjector;
import series.player.observers.SeriesPlayerInjector;

/**
 * Gathers the fragment injector and UI callback interfaces into one abstract type with no members.
 * A concrete subclass must implement every method of every listed interface, so adding an
 * interface here obliges all subclasses. Interfaces that declare the same signature need only one
 * implementation.
 */
public abstract class FeatureBase implements ActionCallback, RefreshCallback, LoadingCallback,
        HomeFragmentInjector, HomeMenuFragmentInjector, LiveFragmentInjector, LivePlayerFragmentInjector,
        LoginFragmentInjector, MenuFragmentInjector, MoviesFragmentInjector,
        MovieAndroidPlayerFragmentInjector, PlayerCallback, MoviePlayerFragmentInjector,
        ProfileFragmentInjector, SeriesFragmentInjector, SearchFragmentInjector,
        AndroidPlayerInjector, SeriesPlayerInjector, SettingsFragmentInjector,
        SplashFragmentInjector, TvFragmentInjector,
        TvGuideFragmentInjector, TvPlayerFragmentInjector, TvFragmentCallback,
        AccountFragmentInjector, AccountDetailsFragmentInjector,
        OnFinishListener,
        EpgPlayerListener, TvSettingsFragmentInjector, StalkerUserInfoFragmentInjector,
        UserInfoFragmentInjector, le.a_2.b_2, oe.a_2 {

}
