/*
 * Sits between the loading steps and a downstream collector, acting on each emitted Resource by
 * its status. On SUCCESS it builds Channel rows for the current profile from the fetched
 * XstreamChannel list, hands them to the channel view model's dao, waits while they are saved by
 * category on the IO dispatcher, and then sets channelsLoaded in the stored profile. ERROR results
 * are logged, LOADING is logged only when a log tree exists, and only SUCCESS values reach the
 * downstream collector, after all of that storing has finished.
 */
package com.jalvavia.mytv.ui.loading

import androidx.fragment.app.p0_2
import ci.AppLog
import com.jalvavia.data.Status
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.xstream.api.model.channel.XstreamChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import resource.Resource

class LoadingChannelCollector<T>(
    private val downstream: FlowCollector<T>,
    private val fragment: LoadingFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast assumes every value is a Resource; any other type throws ClassCastException
        // before anything else runs.
        val resource = value as Resource<*>
        when (resource.status) {
            Status.SUCCESS -> {
                // The current profile is decoded from the JSON kept under generalProfile, and its
                // id is stamped as a string on each channel.
                val profile = json.decodeFromString<Profile>(
                    fragment.requireContext().getSharedPrefs().getString("generalProfile", "")!!
                )
                val profileId = "${profile.id}"
                val channels = resource.data!! as List<XstreamChannel>
                val auth = fragment.auth

                // Map every channel, leaving out one that can't be built
                val channelSet = channels.mapNotNullTo(LinkedHashSet()) {
                    try {
                        val channelId = "${it.num}"
                        val name = "${it.name}"
                        val streamId = it.streamId
                        val number = it.num
                        val logo = it.streamIcon

                        // The URL is built from the auth protocol, host:port, username, password
                        // and stream id; a null part is rendered as the text null by the string
                        // templates.
                        val streamUrl = p0_2.T(
                            "${auth.serverInfo?.serverProtocol}", "${auth.serverInfo?.url}:${auth.serverInfo?.port}",
                            "${auth.userInfo?.username}", "${auth.userInfo?.password}", "${it.streamId}"
                        )
                        val epgId = "${it.epgChannelId}"
                        // Archive is enabled only when tvArchive converts to exactly 1; a null
                        // tvArchive or any other value gives false.
                        val hasArchive = it.tvArchive?.toInt() == 1

                        Channel(
                            channelId, streamId, profileId, name, number, logo, logo,
                            streamUrl, epgId, false, hasArchive, it.categoryId
                        )
                    } catch (e: Exception) {
                        AppLog.logError(e)
                        null
                    }

                }

                val updatedList = channelSet.toList()
                // The deduplicated list goes to setChannels before the category save starts.
                fragment.channelViewModel.channels.dao.setChannels(updatedList)

                // Each category appears once; for example, channels in categories 3, 3 and 7 give
                // the set {3, 7}.
                val categorySet = updatedList.map { it.category }.toSet()
                // join() suspends until the save on Dispatchers.IO has finished, so the profile
                // flag and the downstream emit both happen after it.
                fragment.fragmentScope.launch(Dispatchers.IO) {
                    saveChannelsByCategory(categorySet, updatedList, fragment)
                }.join()

                // The profile is decoded again from preferences, channelsLoaded is set on it, and
                // it is written back as JSON under the same key.
                val savedProfile = json.decodeFromString<Profile>(
                    fragment.requireContext().getSharedPrefs().getString("generalProfile", "")!!
                )
                savedProfile.channelsLoaded = true
                val preferences = fragment.requireContext().getSharedPrefs()
                val content = json.encodeToString(savedProfile)
                val editor = preferences.edit()
                editor.putString("generalProfile", content)
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background.
                editor.apply()
            }
            Status.ERROR -> AppLog.logError(resource.error)
            // The loading message is logged only when AppLog.treeCount() is above zero.
            Status.LOADING -> if (AppLog.treeCount() > 0) AppLog.logDebug("loading")
        }

        // ERROR and LOADING values stop here; a SUCCESS value is forwarded only after its channels
        // and profile flag have been stored.
        if (resource.status == Status.SUCCESS)
            downstream.emit(value)
    }
}
