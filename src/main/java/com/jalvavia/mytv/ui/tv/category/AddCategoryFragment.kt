package com.jalvavia.mytv.ui.tv.category

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import app.category.Category2
import binding.FragmentAddCategoryBinding
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import dagger.hilt.android.AndroidEntryPoint

/** Adds a TV category of the user's own: a name and a save; the TV screen then lists it. */
@AndroidEntryPoint
class AddCategoryFragment : Hilt_SelectFavCategoryFragment<FragmentAddCategoryBinding>(R.layout.fragment_add_category) {
    // The activity's, so the add outlives this dialog, which closes at once.
    private val categoryViewModel by activityViewModels<CategoryVM>()

    override fun onViewCreatedExtra() {
        binding!!.save.setOnClickListener {
            val name = binding!!.name.text.toString().trim()
            if (name.isEmpty()) {
                binding!!.name.error = getString(R.string.error_empty_category_name)
                return@setOnClickListener
            }
            val profile = json.decodeFromString(Profile.serializer(), requireContext().getSharedPrefs().getString("generalProfile", "")!!)
            categoryViewModel.addCategory(
                profile,
                Category2(null, null, profile.id.toString(), null, name, name, CategoryType.TV, false, false, false, true)
            )
            NavHostFragment.findNavController(this).navigateUp()
        }
    }
}
