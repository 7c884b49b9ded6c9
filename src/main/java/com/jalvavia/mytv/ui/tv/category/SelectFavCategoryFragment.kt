/*
 * Lets the user pick a category to favorite a channel into: the channel comes from the fragment
 * arguments, and the categories are loaded for the profile stored as JSON in shared preferences. A
 * coroutine builds the adapter, binds it to the list, configures the list and then attaches the
 * click listener. A click sends the profile, category and channel to the activity-scoped channel
 * view model, reports the action and dismisses the fragment.
 */
package com.jalvavia.mytv.ui.tv.category

import action.done
import app.adapter.ItemAdapter
import android.annotation.SuppressLint
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.ui.tv.ext.ChannelActionType
import com.jalvavia.mytv.ui.tv.viewmodel.ChannelVM
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSelectFavCategoryBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import category.Category

@AndroidEntryPoint
class SelectFavCategoryFragment: Hilt_SelectFavCategoryFragment<FragmentSelectFavCategoryBinding>(R.layout.fragment_select_fav_category) {

    private lateinit var categoryAdapter: ItemAdapter
    private val categoryViewModel by viewModels<CategoryVM>()
    /**
     * Scoped to the host activity, so the favChannel call still reaches a live view model after
     * this fragment is dismissed.
     */
    private val channelViewModel: ChannelVM by activityViewModels()
    private lateinit var selectedChannel: Channel

    @SuppressLint("ResourceType")
    override fun onViewCreatedExtra() {
        // The non-null assertion throws if the fragment was created without a "channel" argument.
        selectedChannel = arguments?.getParcelable<Channel>("channel")!!
        uiScope.launch {
            val items = categoryViewModel.allCategories(json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!).id.toString())
            categoryAdapter = ItemAdapter(
                requireContext(),
                R.layout.item_category,
                R.drawable.category_selected, items, 0
            )
            binding!!.tvFavCategoryList.setAdapter(categoryAdapter)
            binding!!.executePendingBindings()
            binding!!.tvFavCategoryList.setBaseAdapter(categoryAdapter)
            delay(100L)
            binding!!.tvFavCategoryList.configure()
            // The listener is attached last, so a click can only arrive once categoryAdapter has
            // been initialized.
            binding!!.tvFavCategoryList.itemClicked = itemClickListener
        }
    }

    /**
     * Decodes the profile again from preferences at click time rather than reusing the one read
     * when the list was loaded.
     */
    private val itemClickListener: (itemPosition: Int) -> Unit = {
        val selectedItem = categoryAdapter.getItem(it) as Category
        val profile = json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!)

        channelViewModel.favChannel(
            profile,
            selectedItem,
            selectedChannel
        )
        done(this, ChannelActionType.FAV_CHANNEL, selectedChannel)
        dismiss()
    }
}
