package com.jalvavia.mytv.ui.tv.base

import app.adapter.BindingAdapter
import app.category.Category2
import app.model.channel.ModernChannel
import com.jalvavia.mytv.ui.tv.viewmodel.ChannelVM
import com.jalvavia.tvmanager.data.epg.ShortEpg
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import player.SmartExoPlayer

/** What the live TV base's helpers (FirstSetupCollector, ChannelPlayer, ...) reach it through. */
fun BaseSagaTvFragment.channelVM(): ChannelVM = channelVM

fun BaseSagaTvFragment.categoryVM(): CategoryVM = categoryVM

fun BaseSagaTvFragment.smartPlayer(): SmartExoPlayer = smartExoPlayer

fun BaseSagaTvFragment.categoryAdapter(): BindingAdapter<Category2, *> = categoryAdapter

fun BaseSagaTvFragment.channelAdapter(): BindingAdapter<ModernChannel, *> = channelAdapter

fun BaseSagaTvFragment.showCategories(categories: List<Category2>) {
    initCategoryAdapter(ArrayList(categories))
}

fun BaseSagaTvFragment.setChannels(channels: List<ModernChannel>) {
    initChannelAdapter(ArrayList(channels))
}

fun BaseSagaTvFragment.notifyChannelLayoutChanged() = channelAdapter.notifyDataSetChanged()

/** A channel row's short EPG under the name the base uses. */
var ModernChannel.epgList: List<ShortEpg>?
    get() = listShortEpg
    set(value) { listShortEpg = value }

/** Category flags under the names the base uses: adult categories ask for the PIN like locked ones. */
val Category2.isProtected: Boolean? get() = censored

var Category2.isLocked: Boolean?
    get() = lock
    set(value) { lock = value }

val Category2.isHidden: Boolean? get() = hide
