/*
 * Checks what the Room database keeps for categories, channels and profiles by calling the view
 * models and repositories over an in-memory database, closed after each test. The category and
 * channel tests run in runBlocking and read the first emission of each flow. The profile test
 * observes LiveData and idles the main looper through eventually until the expected list arrives.
 * Writes are repeated to check that saving twice replaces rows instead of duplicating them.
 */
package com.jalvavia.tvmanager

import android.app.Application
import android.os.Looper
import android.os.Parcel
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.category.CategoryFactory
import app.database.AppDatabase
import com.jalvavia.extension.json
import com.jalvavia.tvmanager.api.CategoryApiHolder
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.repository.CategoryRepository
import com.jalvavia.tvmanager.repository.ChannelRepository
import com.jalvavia.tvmanager.repository.ChannelSortRepository
import com.jalvavia.tvmanager.repository.ProfileRepository
import com.jalvavia.tvmanager.viewmodel.ChannelVM
import com.jalvavia.tvmanager.viewmodel.ProfileVM
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import com.jalvavia.xstream.api.model.category.Category
import com.jalvavia.xstream.api.model.channel.XstreamChannel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.OffsetDateTime

/** What the login and loading screens store: profiles, categories and channels, per profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersistenceTest {
    /**
     * JUnit creates a new instance for each test, so each test gets a fresh empty database and
     * nothing carries over between tests.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun categoriesAreKeptPerProfileAndTypeInTheSavedOrder() = runBlocking {
        val vm = CategoryVM(CategoryApiHolder(db.categoryDao()), CategoryRepository(db.categoryDao(), db.sortDao()))
        val fetched = json.decodeFromString<List<Category>>(
            """[{"category_id":"1","category_name":"News","parent_id":0},{"category_id":"3","category_name":"Adult Night","parent_id":0}]"""
        )
        // Saving profile 1's categories twice must still give one row each, as the five names
        // below show.
        repeat(2) { vm.updateCategories(CategoryFactory.buildCategories("1", fetched, CategoryType.TV)) }
        // Profile 2 gets only News, the first fetched category.
        vm.updateCategories(CategoryFactory.buildCategories("2", fetched.take(1), CategoryType.TV))

        val tv = vm.observeCategoriesByType("1", CategoryType.TV).first()
        // The three built-in entries come first, then the fetched categories in server order.
        assertEquals(listOf("All", "Favourites", "History", "News", "Adult Night"), tv.map { it.name })
        // drop(3) skips the built-in entries, leaving News unlocked and Adult Night locked.
        assertEquals(listOf(false, true), tv.drop(3).map { it.lock })
        // Profile 2 has the three built-in entries plus News; no MOVIE categories were saved, so
        // profile 1 has none.
        assertEquals(4, vm.observeCategoriesByType("2", CategoryType.TV).first().size)
        assertEquals(0, vm.observeCategoriesByType("1", CategoryType.MOVIE).first().size)

        // After this call, reading with false leaves out News (id 1): only the built-in ids -3,
        // -2, -1 and Adult Night's 3 remain.
        db.categoryDao().updateVisibility(true, "1", CategoryType.TV, listOf("1"))
        assertEquals(listOf("-3", "-2", "-1", "3"), vm.observeCategories("1", CategoryType.TV, false).first().map { it.categoryId })
        // toList waits until the flow completes, so the reversed order is saved before the next
        // read.
        vm.observeSelectedCategories("1", tv.reversed()).toList()
        // Reading with true returns all five in the saved reversed order, News included.
        assertEquals(tv.reversed().map { it.name }, vm.observeCategories("1", CategoryType.TV, true).first().map { it.name })
    }

    @Test
    fun channelsAreKeptPerProfileAndCategory() = runBlocking {
        val vm = ChannelVM(ChannelRepository(db.channelDao()), ChannelSortRepository(db.sortDao()))
        val streams = json.decodeFromString<List<XstreamChannel>>(
            """[{"num":1,"name":"World News 24","stream_type":"live","stream_id":101,"category_id":"1","epg_channel_id":"w.stub","stream_icon":"","tv_archive":1},
                {"num":2,"name":"Match Day","stream_id":201,"category_id":"2","epg_channel_id":"m.stub","tv_archive":0}]"""
        )
        // The catch-up flag is true only when tv_archive is 1 (World News 24 yes, Match Day no),
        // and the fixed update time keeps the equality checks stable.
        val channels = streams.map {
            Channel(
                "${it.num}", it.streamId, "1", it.name, it.num, it.streamIcon, it.streamIcon, "http://s/${it.streamId}.ts",
                it.epgChannelId, false, it.tvArchive == 1, categoryId = it.categoryId, updated = OffsetDateTime.parse("2026-01-01T10:00Z")
            )
        }
        // Before anything is saved, loading profile 1's sort emits a single Unit and completes.
        assertEquals(listOf(Unit), vm.channelRepository.loadSort("1").toList())

        // Writing the same two channels twice leaves two rows, as the raw SQL count checks.
        repeat(2) { vm.channels.dao.setChannels(channels) }
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM Channel").use { it.moveToFirst(); assertEquals(2, it.getInt(0)) }

        // Profile 1 keeps only World News 24 under category 1, while profile 2 keeps both channels
        // under the same category id.
        vm.channelRepository.saveChannels("1", "1", channels.filter { it.categoryId == "1" })
        vm.channelRepository.saveChannels("2", "1", channels)
        assertEquals(listOf(channels[0]), vm.channelRepository.getSortedChannels("1", "1").channels)
        assertEquals(channels, vm.channelRepository.getSortedChannels("2", "1").channels)
        // Profile 1 has nothing under category 2, so the result is an empty list, not null.
        assertEquals(emptyList<Channel>(), vm.channelRepository.getSortedChannels("1", "2").channels)

        // Writes the channel to a parcel and rewinds it to position 0 so that CREATOR reads from
        // the start; the round trip must give an equal channel.
        val parcel = Parcel.obtain().apply { channels[0].writeToParcel(this, 0); setDataPosition(0) }
        assertEquals(channels[0], Channel.CREATOR.createFromParcel(parcel))
    }

    @Test
    fun profilesAreSavedListedAndOneIsSelected() {
        val vm = ProfileVM(ProfileRepository(db.profileDao()))
        // An empty observer keeps the LiveData active so that its value gets computed and updated.
        vm.profiles.observeForever {}
        runBlocking {
            // Profiles are written both through the DAO and through the data source; First and
            // First again share a URL, and only Second and First again must remain.
            vm.repository.profileDao.insert(Profile(name = "First", url = "http://a"))
            vm.repository.dataSource.save(Profile(name = "Second", url = "http://b"))
            vm.repository.profileDao.insert(Profile(name = "First again", url = "http://a"))
        }
        // the replacing insert of "First again" arrives as one more emission
        val saved = eventually { vm.profiles.value?.takeIf { list -> list.map { it.name }.toSet() == setOf("Second", "First again") } }
        // single fails if Second is missing or appears more than once.
        val second = saved.single { it.name == "Second" }

        // After selecting, Second must be the only profile flagged as default.
        vm.selectProfile(second)
        eventually { vm.profiles.value?.takeIf { list -> list.filter { it.isDefault }.map { it.name } == listOf("Second") } }
    }

    /** Runs the main looper until [value] gives non-null, for at most 5 s. */
    private fun <T> eventually(value: () -> T?): T {
        // Each round idles the main looper so that posted LiveData updates are delivered, checks
        // the value, then sleeps 10 ms to let database work on other threads finish.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // The non-local return ends the loop at the first non-null value.
            value()?.let { return it }
            Thread.sleep(10)
        }
        // Reached only when all 500 rounds gave null.
        throw AssertionError("no value in time")
    }
}
