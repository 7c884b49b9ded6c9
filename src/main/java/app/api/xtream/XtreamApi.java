/*
 * Declares the requests of a player_api.php server as Retrofit suspend functions, seen from Java
 * as methods taking a Continuation and returning Object. Every call puts the server address into
 * the path and sends username and password as query parameters; all but authenticate also send an
 * action string that picks what the server returns, and some add an id to narrow it.
 */
package app.api.xtream;

import com.jalvavia.xstream.api.model.auth.Auth;
import com.jalvavia.xstream.api.model.category.Category;
import com.jalvavia.xstream.api.model.channel.XstreamChannel;
import com.jalvavia.xstream.api.model.epg.XtreamEpg;
import com.jalvavia.xstream.api.model.movie.XstreamMovie;
import com.jalvavia.xstream.api.model.moviedetail.XstreamMovieDetail;
import com.jalvavia.xstream.api.model.series.XstreamSeries;
import com.jalvavia.xstream.api.model.seriesdetail.XstreamSeriesDetail;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface XtreamApi {

    /**
     * encoded = true keeps slashes and other reserved characters in baseUrl as given, so a full
     * address can fill the path; this call sends only the credentials and its reply is parsed as
     * Auth.
     */
    @GET("{url}/player_api.php")
    Object authenticate(
            @Path(value = "url", encoded = true) String baseUrl,
            @Query("username") String username,
            @Query("password") String password,
            Continuation<? super Auth> continuation
    );

    /**
     * The Object result is either the parsed value or the coroutine suspension marker; Kotlin
     * callers just see the list.
     */
    @GET("{url}/player_api.php")
    Object getCategories(
            @Path(value = "url", encoded = true) String baseUrl,
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action,
            Continuation<? super List<Category>> continuation
    );


    @GET("{url}/player_api.php")
    Object getChannels(
            @Path(value = "url", encoded = true) String baseUrl,
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action,
            Continuation<? super List<XstreamChannel>> continuation
    );


    /**
     * Same query as getMovies plus category_id; the action string is left to the caller, since
     * none is fixed here.
     */
    @GET("{url}/player_api.php")
    Object getMoviesByCategory(
            @Path(value = "url", encoded = true) String baseUrl,
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action,
            @Query("category_id") String categoryId,
            Continuation<? super List<XstreamMovie>> continuation
    );


    @GET("{url}/player_api.php")
    Object getMovies(
            @Path(value = "url", encoded = true) String baseUrl,
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action,
            Continuation<? super List<XstreamMovie>> continuation
    );

    /**
     * The parameter named streamId is sent as vod_id.
     */
    @GET("{url}/player_api.php")
    Object getMovieDetail(
            @Path(value = "url", encoded = true) String baseUrl,
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action,
            @Query("vod_id") String streamId,
            Continuation<? super XstreamMovieDetail> continuation
    );

    @GET("{url}/player_api.php")
    Object getEpg(
            @Path(value = "url", encoded = true) String baseUrl,
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action,
            @Query("stream_id") String streamId,
            Continuation<? super XtreamEpg> continuation
    );

    @GET("{url}/player_api.php")
    Object getSeries(
            @Path(value = "url", encoded = true) String baseUrl,
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action,
            Continuation<? super List<XstreamSeries>> continuation
    );

    @GET("{url}/player_api.php")
    Object getSeriesByCategory(
            @Path(value = "url", encoded = true) String baseUrl,
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action,
            @Query("category_id") String categoryId,
            Continuation<? super List<XstreamSeries>> continuation
    );


    /**
     * series_id is an Integer here while the other ids are strings; Retrofit leaves out a query
     * parameter whose value is null, so a null id sends no series_id at all.
     */
    @GET("{url}/player_api.php")
    Object getSeriesDetail(
            @Path(value = "url", encoded = true) String baseUrl,
            @Query("username") String username,
            @Query("password") String password,
            @Query("action") String action,
            @Query("series_id") Integer streamId,
            Continuation<? super XstreamSeriesDetail> continuation
    );

}
