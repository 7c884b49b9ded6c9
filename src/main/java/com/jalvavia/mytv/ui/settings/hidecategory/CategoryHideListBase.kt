package com.jalvavia.mytv.ui.settings.hidecategory

import adapter.EditCategoryAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.category.Category2
import com.google.android.material.snackbar.Snackbar
import com.jalvavia.customview.smartlistview.SmartListView
import com.jalvavia.mytv.MainActivity
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * What the TV, movie and series category editors share (their Hilt bases extend it): the layout's
 * binding, BACK (which asks through the editor's exit-save dialog while changes are unsaved), the
 * save of the categories' visibility with its rules, and the Hilt component.
 */
abstract class CategoryHideListBase<B : ViewDataBinding>(private val layoutId: Int) : Fragment(), oe.b_2 {
    lateinit var binding: B

    private val componentManager by lazy { FragmentComponentManager(this) }
    private val visibility: CategoryVM by viewModels()

    /** The editor's list of categories. */
    abstract fun categoryList(): SmartListView

    /** Sets up the editor once its view exists. */
    abstract fun onCreateViewExtra()

    /** BACK with unsaved changes: the editor asks whether to save (its exit-save dialog). */
    abstract fun askBeforeLeaving(callback: OnBackPressedCallback)

    open fun clearSelections() {}

    private val back = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if ((categoryList().baseAdapter as? EditCategoryAdapter)?.changed == true) {
                askBeforeLeaving(this)
            } else {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /** BACK, as the editor's own back buttons and keys give it. */
    fun onBack() = back.handleOnBackPressed()

    /** Why the shown categories can't be saved, or null when they can. */
    open fun refusal(visibleIds: List<String>): String? =
        if (visibleIds.isEmpty()) "You must select at least a category!" else null

    /** Stores which categories are shown; refused (with its message) when the rules don't allow it. */
    fun save(): Boolean {
        val adapter = categoryList().baseAdapter as? EditCategoryAdapter ?: return false
        val categories: List<Category2> = adapter.items
        val refused = refusal(visibility.collectVisibleIds(categories))
        if (refused != null) {
            Snackbar.make(requireView(), refused, Snackbar.LENGTH_LONG).show()
            return false
        }
        visibility.applyCategoryVisibility(categories)
        adapter.changed = false
        Snackbar.make(requireView(), "Saved Successfully!", Snackbar.LENGTH_LONG).show()
        return true
    }

    /** Starts the app afresh, so every screen reads the saved categories again. */
    fun restartApplication() {
        val activity = requireActivity()
        activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }

    override fun a(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = le.a_2.a(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, back)
        onCreateViewExtra()
    }
}
