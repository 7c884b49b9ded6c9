/*
 * Builds the app's object graph by hand. The singleton scope holds lazily created HTTP clients,
 * repositories and the Room database. Nested retained, activity, fragment, view-model and service
 * components hand those shared objects out. Each singleton is a `by lazy` property, so it is built
 * on first use and then reused. Every component is an inner class that reads the outer instance's
 * properties. Fragments get their fields set by the fragment component. View models come from a
 * name-to-provider map that is built per SavedStateHandle, and each call to a provider makes a new
 * view model.
 */
package app.core

import android.app.Activity
import android.app.Service
import androidx.fragment.app.Fragment
import androidx.fragment.app.p0_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.ApiService
import androidx.room.Room
import app.api.xtream.XtreamApi
import app.database.AppDatabase
import com.jalvavia.tvmanager.api.CategoryApiHolder
import com.jalvavia.tvmanager.repository.CategoryRepository
import com.jalvavia.tvmanager.repository.ChannelRepository
import com.jalvavia.tvmanager.repository.ChannelSortRepository
import com.jalvavia.tvmanager.repository.ProfileRepository
import com.jalvavia.tvmanager.viewmodel.ChannelVM
import com.jalvavia.tvmanager.viewmodel.ProfileVM
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import app.update.UpdateApi
import com.jalvavia.formula.repository.FormulaRepository
import com.jalvavia.formula.viewmodel.FormulaViewModel
import com.jalvavia.xstream.repository.XstreamRepository
import com.jalvavia.xstream.viewmodel.XstreamViewModel
import com.jalvavia.formula.api.FormulaApi
import com.jalvavia.device.repository.DeviceRepository
import com.jalvavia.di.module.RetrofitModule
import com.jalvavia.mytv.MainActivity
import com.jalvavia.mytv.MyTvApplication
import com.jalvavia.mytv.ui.login.LoginFragment
import com.jalvavia.mytv.ui.login.connection.FormulaConnectionVM
import core.UpdateRepository
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import device.DeviceInfo
import interceptor.DeviceAuthInterceptor
import javax.inject.Provider
import com.jalvavia.device.viewmodel.DeviceVM
import connectionentry.AddFragmentEntryPoint
import connectionentry.ChoiceFragmentEntryPoint
import login.CodeLoginFragmentInjector
import login.LoginFragmentInjector
import com.jalvavia.mytv.ui.loading.LoadingFragmentInjector
import com.jalvavia.mytv.ui.loading.DirectLoadingFragmentInjector
import com.jalvavia.mytv.ui.loading.LoadingFragment
import com.jalvavia.mytv.ui.login.CodeLoginFragment
import prefs.AppPreferences
import zf.v
import app.history.HistoryRepository
import app.state.StateHandle
import com.jalvavia.mytv.ui.tv.TvFragment
import com.jalvavia.stalker.api.StalkerApi
import com.jalvavia.stalker.repository.StalkerTvRepository
import player.SmartExoPlayer
import tvinjector.TvFragmentInjector
import app.series.SeriesFragmentInjector
import args.ViewModelArgs
import com.jalvavia.mytv.ui.series.season.SeasonFragment
import com.jalvavia.mytv.ui.series.season.SeasonFragmentInjector
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import history.SeriesHistoryRepository
import com.jalvavia.mytv.ui.series.info.SeriesInfoInjector
import watchhistory.WatchHistoryRepository
import com.jalvavia.mytv.ui.userinfo.UserInfoFragment
import userinfocomponent.StalkerUserInfoFragmentInjector
import userinfocomponent.UserInfoFragmentInjector
import com.jalvavia.mytv.ui.settings.hidecategory.TvCategoryHideListFragment
import settingsinjector.TvCategoryHideListFragmentInjector
import com.jalvavia.mytv.ui.tv.viewmodel.StalkerTvVM
import com.jalvavia.stalker.api.StalkerAccountApi
import com.jalvavia.stalker.repository.StalkerAccount
import dispatch.DispatcherProvider
import helper.FileHelper
import com.jalvavia.tvmanager.api.ChannelApi
import com.jalvavia.tvmanager.service.ChannelUpdateService
import com.jalvavia.tvmanager.service.ChannelUpdateServiceInjector

/**
 * Hand-written stand-in for the singleton component Hilt would generate: it creates the app's
 * singletons and the activity-retained, activity, view-model and service components below it.
 */
class AppComponent(
    prefModule: p0_2,
    appContextModule: me.a_2,
    epgDaoModule: r9.b_2,
    iptvDaoModule: r9.b_2,
    iptvDatabaseModule: cb.b_2,
    databaseModule: r9.b_2,
    savedStateHandleModule: androidx.activity.n_2,
    workerModule: v,
    dispatcherModule: v,
    microImageModule: r9.b_2,
    private val retrofitModule: RetrofitModule,
    chuckModule: r9.b_2,
    encryptionModule: p0_2,
    networkModule: v,
    playerModule: g6.a_2
) : SingletonComponentBase() {
    /**
     * The application context from appContextModule; the database, preferences, players and file
     * helper are all built on it.
     */
    private val context = appContextModule.a

    /**
     * Retrofit without the device interceptor. It serves the update, Xtream, Formula and Stalker
     * APIs and DeviceRepository's first ApiService. Because it is lazy, no client is built until a
     * repository first asks for one.
     */
    private val retrofit by lazy { retrofitModule.retrofit(retrofitModule.okHttpClient()) }
    /**
     * One interceptor object goes to both clients that add it (here and in channelApi) and to
     * DeviceRepository, so all three refer to the same instance.
     */
    private val deviceAuthInterceptor by lazy { DeviceAuthInterceptor() }
    /**
     * One DeviceInfo is shared by the device and Formula repositories, MainActivity,
     * CodeLoginFragment and UserInfoFragment.
     */
    private val deviceInfo by lazy { DeviceInfo() }
    private val appPreferences by lazy { AppPreferences(context) }
    /**
     * Update checks use the plain client, wrapped in IpTvApiProvider.
     */
    private val updateRepository by lazy { UpdateRepository(IpTvApiProvider(retrofit.create(UpdateApi::class.java))) }
    private val deviceRepository by lazy {
        // A second Retrofit whose OkHttp client adds deviceAuthInterceptor. DeviceRepository gets
        // one ApiService from each client: the plain one first, then the intercepted one.
        val withAuth = retrofitModule.retrofit(retrofitModule.okHttpClient(deviceAuthInterceptor))
        DeviceRepository(retrofit.create(ApiService::class.java), withAuth.create(ApiService::class.java)).also {
            // These are set as properties after construction, so they are filled only when this
            // lazy block finishes. Reading deviceRepository also creates the interceptor and
            // DeviceInfo if nothing has used them yet.
            it.deviceAuthInterceptor = deviceAuthInterceptor
            it.deviceInfo = deviceInfo
        }
    }

    private val xstreamRepository by lazy { XstreamRepository(retrofit.create(XtreamApi::class.java)) }
    private val formulaRepository by lazy {
        // Reading formulaRepository first creates xstreamRepository, so the Formula repository and
        // the Xstream view models share one XstreamRepository.
        FormulaRepository(retrofit.create(FormulaApi::class.java), deviceInfo, xstreamRepository)
    }

    private val database by lazy {
        // One file, mytv.db, serves the whole app. Before the first query, Room runs the
        // MIGRATIONS steps needed to bring an older stored file up to AppDatabase's version.
        Room.databaseBuilder(context, AppDatabase::class.java, "mytv.db").addMigrations(*AppDatabase.MIGRATIONS).build()
    }
    private val categoryRepository by lazy { CategoryRepository(database.categoryDao(), database.sortDao()) }
    private val channelSortRepository by lazy { ChannelSortRepository(database.sortDao(), database.channelDao()) }
    /**
     * channelApi is declared further down. This works because both are lazy: the block runs on
     * first access after construction, when every delegate already exists.
     */
    private val channelRepository by lazy { ChannelRepository(database.channelDao()).also { it.api = channelApi } }
    private val profileRepository by lazy { ProfileRepository(database.profileDao()) }

    // settings: the portal's channel update (ChannelUpdateService), with the device's token
    private val channelApi by lazy {
        // A third Retrofit on a new OkHttp client with the same interceptor, separate from the
        // authenticated client made for DeviceRepository.
        retrofitModule.retrofit(retrofitModule.okHttpClient(deviceAuthInterceptor)).create(ChannelApi::class.java)
    }

    private val stalkerTvRepository by lazy {
        StalkerTvRepository(retrofit.create(StalkerApi::class.java)).also {
            // StalkerAccount reads the same profileDao as ProfileRepository, from the one shared
            // database.
            it.account = StalkerAccount(retrofit.create(StalkerAccountApi::class.java), database.profileDao())
        }
    }

    /** The @HiltViewModel view models, by class name. */
    private fun viewModels(handle: SavedStateHandle): Map<String, Provider<ViewModel>> = mapOf(
        FormulaConnectionVM::class.java.name to Provider { FormulaConnectionVM(context) },
        XstreamViewModel::class.java.name to Provider { XstreamViewModel(xstreamRepository) },
        FormulaViewModel::class.java.name to Provider { FormulaViewModel(formulaRepository) },
        CategoryVM::class.java.name to Provider { CategoryVM(CategoryApiHolder(database.categoryDao()), categoryRepository) },
        ProfileVM::class.java.name to Provider { ProfileVM(profileRepository) },
        ChannelVM::class.java.name to Provider { ChannelVM(channelRepository, channelSortRepository) },
        DeviceVM::class.java.name to Provider { DeviceVM(deviceRepository) },
        // Live TV
        com.jalvavia.mytv.ui.tv.viewmodel.ChannelVM::class.java.name to Provider {
            // Keys are full class names, so this ChannelVM and the other ChannelVM imported above
            // get separate entries. Each provider call builds a new view model from the shared
            // repositories, while HistoryRepository is made fresh each time.
            com.jalvavia.mytv.ui.tv.viewmodel.ChannelVM(StateHandle(handle), stalkerTvRepository, HistoryRepository(database.channelDao()), channelSortRepository)
        },
        MovieVM::class.java.name to Provider {
            // MovieVM takes the raw SavedStateHandle, unlike the StateHandle and ViewModelArgs
            // wrappers its neighbours get.
            MovieVM(handle, xstreamRepository, api.XstreamApi(database.movieDao()), androidx.lifecycle.y_2(database.movieWatchHistoryDao(), database.seriesDao()))
        },
        SeriesVM::class.java.name to Provider {
            // Both series history repositories are created anew for each SeriesVM but read DAOs of
            // the shared database.
            SeriesVM(ViewModelArgs(handle), xstreamRepository, androidx.lifecycle.y_2(database.movieWatchHistoryDao(), database.seriesDao()),
                SeriesHistoryRepository(database.seriesHistoryDao()), WatchHistoryRepository(database.seriesWatchHistoryDao()))
        },
        // settings
        StalkerTvVM::class.java.name to Provider { StalkerTvVM(DispatcherProvider(), stalkerTvRepository, FileHelper(context), channelSortRepository) }
    )

    /**
     * MyTvApplication has no fields to fill here.
     */
    override fun injectApplication(myTvApplication: MyTvApplication) {}

    /**
     * An empty set: this component supplies no value for the fragment getContext flag.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
        // The holder is ignored, and each build() returns a new ActivityRetainedC with its own
        // RetainedLifecycleImpl.
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        override fun build() = ActivityRetainedC()
    }

    override fun serviceComponentBuilder() = object : ServiceComponentBuilder {
        // The service instance is ignored; each build() makes a fresh ServiceC.
        override fun service(service: Service) = this
        override fun build(): ServiceComponent = ServiceC()
    }

    inner class ActivityRetainedC : ActivityRetainedComponentBase() {
        private val lifecycle = RetainedLifecycleImpl()

        override fun getActivityRetainedLifecycle() = lifecycle

        override fun activityComponentBuilder() = object : ActivityComponentBuilder {
            private lateinit var activity: Activity
            // activity() must be called before build(). If the lateinit field is read before it is
            // set, it throws UninitializedPropertyAccessException.
            override fun activity(activity: Activity) = apply { this.activity = activity }
            override fun build() = ActivityC(activity)
        }
    }

    inner class ActivityC(private val activity: Activity) : ActivityComponentBase(),
        dagger.hilt.android.components.ActivityComponent {

        override fun injectMainActivity(mainActivity: MainActivity) {
            // MainActivity receives the shared singletons, not new copies.
            mainActivity.deviceRepository = deviceRepository
            mainActivity.updateRepository = updateRepository
            mainActivity.deviceInfo = deviceInfo
            mainActivity.preferences = appPreferences
        }

        /**
         * The name map is built on an empty SavedStateHandle only for its keys, which go with a
         * new ViewModelBuilder to le.a_2.c. Its providers are not called here, so no view model is
         * created.
         */
        override fun a() = le.a_2.c(viewModels(SavedStateHandle()).keys, ViewModelBuilder())

        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            private lateinit var fragment: Fragment
            // Same order rule as the activity builder: call fragment() before build().
            override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
            override fun build() = FragmentC(fragment)
        }
    }

    /** The fragment component: injects the fragment it was built for. */
    inner class FragmentC(private val fragment: Fragment) : FragmentComponent, GeneratedComponent, le.a_2.b_2,
        LoginFragmentInjector, CodeLoginFragmentInjector, LoadingFragmentInjector, DirectLoadingFragmentInjector, AddFragmentEntryPoint,
        ChoiceFragmentEntryPoint, TvFragmentInjector, SeriesFragmentInjector, SeriesInfoInjector, SeasonFragmentInjector,
        com.jalvavia.mytv.ui.tv.epg.EpgFragmentInjector, com.jalvavia.mytv.ui.tv.epg.EpgPlayerFragmentInjector,
        UserInfoFragmentInjector, StalkerUserInfoFragmentInjector, TvCategoryHideListFragmentInjector,
        app.player.ui.MovieAndroidPlayerFragmentInjector, series.player.observers.AndroidPlayerInjector, series.player.observers.SeriesPlayerInjector {

        /**
         * Passes the same view-model keys and a new builder as the activity component's a().
         */
        override fun a() = le.a_2.c(viewModels(SavedStateHandle()).keys, ViewModelBuilder())

        override fun injectLoginFragment(loginFragment: LoginFragment) {}

        override fun injectCodeLoginFragment(codeLoginFragment: CodeLoginFragment) {
            codeLoginFragment.deviceInfo = deviceInfo
        }

        override fun injectLoadingFragment(fragment: LoadingFragment) {
            // categorySortRepository receives CategoryRepository, which reads both the category
            // and the sort DAOs.
            fragment.tvSortRepository = channelSortRepository
            fragment.categorySortRepository = categoryRepository
        }

        /** DirectLoadingFragment and the connection dialogs have nothing to inject. */
        override fun injectDirectLoadingFragment() {}

        override fun injectFormulaConnectionAddFragment() {}

        override fun injectFormulaConnectionChoiceFragment() {}

        override fun onFragment(tvFragment: TvFragment) {
            // Each injected TvFragment gets its own SmartExoPlayer, built on the application
            // context rather than on the fragment.
            tvFragment.smartExoPlayer = SmartExoPlayer(context)
        }

        /** The series screens have nothing to inject. */
        override fun injectSeriesFragment() {}

        override fun injectSeriesInfoFragment() {}

        override fun injectSeasonFragment(fragment: SeasonFragment) {}

        /** The EPG guide and the catch-up player have nothing to inject. */
        override fun injectEpgFragment(fragment: com.jalvavia.mytv.ui.tv.epg.EpgFragment) {}

        override fun injectEpgPlayerFragment(fragment: com.jalvavia.mytv.ui.tv.epg.EpgPlayerFragment) {}

        // settings
        override fun inject(fragment: UserInfoFragment) {
            fragment.deviceInfo = deviceInfo
        }

        override fun injectStalkerUserInfoFragment() {}

        override fun injectTvCategoryHideListFragment(fragment: TvCategoryHideListFragment) {
            // The field named channelRepository receives ChannelSortRepository.
            fragment.channelRepository = channelSortRepository
        }

        // the movie and series players
        override fun injectMovieAndroidPlayerFragment(movieAndroidPlayerFragment: com.jalvavia.mytv.ui.movie.player.MovieAndroidPlayerFragment) {
            // A new SmartAndroidPlayer per injection, so the movie and series Android players
            // never share one.
            movieAndroidPlayerFragment.smartAndroidPlayer = androidplayer.SmartAndroidPlayer()
        }

        override fun inject(fragment: com.jalvavia.mytv.ui.series.player.SeriesAndroidPlayerFragment) {
            fragment.smartAndroidPlayer = androidplayer.SmartAndroidPlayer()
        }

        override fun inject(fragment: com.jalvavia.mytv.ui.series.player.SeriesPlayerFragment) {
            // As with TvFragment, each fragment gets a fresh SmartExoPlayer.
            fragment.smartExoPlayer = SmartExoPlayer(context)
        }
    }

    inner class ViewModelBuilder : ViewModelComponentBuilder {
        /**
         * Starts as an empty handle; build() uses it if savedStateHandle() was never called.
         */
        private var handle = SavedStateHandle()
        override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
        /**
         * The lifecycle is not kept.
         */
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = ViewModelC(handle)
    }

    inner class ViewModelC(private val handle: SavedStateHandle) : ViewModelComponentBase(), ViewModelComponent {
        /**
         * Each call rebuilds the whole name-to-provider map around this component's handle. Every
         * view model made from it therefore gets the state passed to the builder.
         */
        override fun getHiltViewModelMap() = viewModels(handle)
        /**
         * No view model here needs assisted injection.
         */
        override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()
    }

    inner class ServiceC : ServiceComponentBase(), ChannelUpdateServiceInjector {
        override fun injectChannelUpdateService(service: ChannelUpdateService) {
            // The same singleton ChannelRepository, whose api is the authenticated channelApi.
            service.channelRepository = channelRepository
        }
    }
}
