package androidx.fragment.app;

/** R8-merged class: a Hilt module instance (prefModule, encryptionModule) and app-wide statics. */
public final class p0_2 {
    /** The Stalker MAC prefix, read from the "stalkerPrefixId" preference at start. */
    public static String o0;

    /** CoroutineScope(context). */
    public static kotlinx.coroutines.CoroutineScope n(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /** scope.cancel(). */
    public static void r(kotlinx.coroutines.CoroutineScope scope) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
    }

    /** A live stream's address; host carries the port when the server names one. */
    public static String T(String protocol, String host, String user, String pass, String streamId) {
        return protocol + "://" + host + "/live/" + user + "/" + pass + "/" + streamId + ".ts";
    }

    /** scope.launch(context, block), with the default start. */
    public static kotlinx.coroutines.Job W(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
                                           kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?> block,
                                           int defaults) {
        return kotlinx.coroutines.BuildersKt.launch(scope, context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }
    /**
     * The movies of an Xtream list as the app keeps them: each gets the profile and its stream
     * address, {protocol}://{host}:{port}/movie/{user}/{password}/{stream id}.{extension}.
     */
    public static java.util.List<com.jalvavia.tvmanager.data.movie.Movie> B(com.jalvavia.tvmanager.data.Profile profile,
            java.util.List<com.jalvavia.xstream.api.model.movie.XstreamMovie> movies, com.jalvavia.xstream.api.model.auth.Auth auth) {
        com.jalvavia.xstream.api.model.auth.ServerInfo server = auth.serverInfo;
        com.jalvavia.xstream.api.model.auth.UserInfo user = auth.userInfo;
        String base = (server == null ? "http" : server.serverProtocol) + "://" + (server == null ? "" : server.url + ":" + server.port)
                + "/movie/" + (user == null ? "" : user.username) + "/" + (user == null ? "" : user.password) + "/";
        java.util.List<com.jalvavia.tvmanager.data.movie.Movie> result = new java.util.ArrayList<>();
        for (com.jalvavia.xstream.api.model.movie.XstreamMovie m : movies) {
            long id = m.streamId == null ? 0L : m.streamId;
            String extension = m.containerExtension == null || m.containerExtension.isEmpty() ? "mp4" : m.containerExtension;
            result.add(new com.jalvavia.tvmanager.data.movie.Movie(id, m.streamId, String.valueOf(profile.id), m.name, m.streamIcon,
                    m.plot, m.categoryId == null ? "" : m.categoryId, base + id + "." + extension));
        }
        return result;
    }
    /** The players' track picker: a dialog of the player_popup layout. */
    public static app.player.ui.PlayerPopupDialog Z(Fragment fragment) {
        android.view.View view = android.view.LayoutInflater.from(fragment.requireContext())
                .inflate(com.jalvavia.mytv.formula_mobile.mobile.R.layout.player_popup, null, false);
        app.binding.PlayerPopupBinding binding = new app.binding.PlayerPopupBinding(view, null);
        android.app.Dialog dialog = new android.app.Dialog(fragment.requireContext(), com.jalvavia.mytv.formula_mobile.mobile.R.style.DialogTheme);
        dialog.setContentView(view);
        return new app.player.ui.PlayerPopupDialog(binding, dialog);
    }

    /** A playback time: milliseconds as "HH:mm:ss" from one hour on, else "mm:ss". */
    public static String j0(long millis) {
        long seconds = Math.max(millis, 0L) / 1000L;
        long hours = seconds / 3600L, minutes = seconds / 60L % 60L, rest = seconds % 60L;
        return hours > 0 ? String.format(java.util.Locale.ROOT, "%02d:%02d:%02d", hours, minutes, rest)
                : String.format(java.util.Locale.ROOT, "%02d:%02d", minutes, rest);
    }

    /** The mapper of a server's series list to the app's Series, filed under the profile. */
    public static java.util.List<com.jalvavia.tvmanager.data.series.Series> C(com.jalvavia.tvmanager.data.Profile profile,
                                                                               java.util.List<com.jalvavia.xstream.api.model.series.XstreamSeries> list) {
        java.util.List<com.jalvavia.tvmanager.data.series.Series> out = new java.util.ArrayList<>();
        for (com.jalvavia.xstream.api.model.series.XstreamSeries s : list) {
            out.add(new com.jalvavia.tvmanager.data.series.Series(s.getSeriesId() == null ? null : String.valueOf(s.getSeriesId()),
                    String.valueOf(profile.id), s.getName(), s.getCover(), s.getPlot(), s.getCategoryId(), null));
        }
        return out;
    }

    /** compareValues(a, b): nulls first, then natural order. */
    public static <T extends Comparable<?>> int z(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /** serializer(module, type): the serializer of a reflected type. */
    public static kotlinx.serialization.KSerializer<Object> e0(kotlinx.serialization.modules.SerializersModule module,
                                                               kotlin.reflect.KType type) {
        return kotlinx.serialization.SerializersKt.serializer(module, type);
    }
}
