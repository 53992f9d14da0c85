/*
 * Shows one level of the category tree in a three-column grid and routes taps through the
 * navigator. The owner sets navigator, homeChildManager, homeContainer and categoryTree before the
 * view is created. onViewCreated then asks the view model for the normal or bulk categories of
 * that tree, as the is_bulk argument chooses. A category whose children list is empty opens its
 * products, any other opens a further category level, and the favourite button opens favourites.
 * When the view model emits showUpdateDialog, an update dialog is shown in the child fragment
 * manager.
 */
package com.calletia.app.android.presentation.ehome.category

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.model.ECategory
import com.calletia.app.android.data.model.InitializeResponse
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentCategoryBinding
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.presentation.ehome.product.EHomeType
import com.calletia.app.android.presentation.update.UpdateDialog
import com.calletia.app.android.util.ECategoryViewModelFactory
import com.calletia.app.android.util.extensions.appPref

class CategoryFragment : BaseFragment<CategoryViewModel, FragmentCategoryBinding>(){
    val TAG = CategoryFragment::class.java.simpleName
    override var CLASS_NAME: String = CategoryFragment::class.java.simpleName

    override val toolbar: Toolbar? = null

    override val layoutId: Int = R.layout.fragment_category

    override val progressBar: ProgressBar? get() = view?.findViewById(R.id.progress_bar)

    override var title: String = "E Category"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val eventPreference = context?.appPref()?.eventPreference
        val preference = context?.appPref()?.userPreference

        viewModelFactory = ECategoryViewModelFactory(repository, eventPreference, preference)
    }

    private val repository: UserRepository by lazy {
        UserRepositoryImpl.getInstance(
            context?.appPref()?.userPreference
        )
    }
    private lateinit var adapter: ECategoryAdapter
    /**
     * Must be set before any category or favourite tap, since both pass it to the navigator and
     * reading it while unset throws.
     */
    lateinit var homeChildManager: FragmentManager
    var navigator: NavigatorController? = null
    var categoryTree: List<ECategory>? = null
    var homeContainer = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setupRvElectronicCategories()

        viewModel.start(null)
        // Observed with viewLifecycleOwner so the observer is removed when the view is destroyed,
        // not when the fragment is.
        viewModel.showUpdateDialog.observe(viewLifecycleOwner) { res ->
            prepareUpdateDialog(res)
        }
        // Without arguments, neither load is started.
        arguments?.let {
            if (it.getBoolean("is_bulk"))  viewModel.getBulkCategory(categoryTree)
            else viewModel.getCategory(categoryTree)

        }

        when {
          // The button shows only while this fragment holds at most one child fragment.
          childFragmentManager.fragments.size > 1 -> binding.favoriteButton.hide()
          else -> binding.favoriteButton.show()
        }
        binding.favoriteButton.setOnClickListener { navigator?.gotoEProduct(homeChildManager, homeContainer, EHomeType.FAVOURITE, null, arguments?.getBoolean("is_bulk") ?: false);  Log.d(TAG,  "onViewCreated")}

    }

    private val onBasketListener = View.OnClickListener {
        navigator?.gotoBasket()
    }

    private val onECategoryListener = object : ECategoryClickListener {
        override fun onECategoryClicked(category: ECategory) {
            // A null children list gives a null size and so takes the else branch. An empty list
            // opens products, while a null list or one with two children both go to gotoECategory.
            when (category.children?.size) {
                0 -> navigator?.gotoEProduct(
                    homeChildManager,
                    homeContainer,
                    EHomeType.PRODUCT,
                    category, arguments?.getBoolean("is_bulk") ?: false
                )
                else -> navigator?.gotoECategory(homeChildManager, homeContainer, category.children)
            }

        }
    }

    private fun setupRvElectronicCategories() {
        adapter = ECategoryAdapter(onECategoryListener)
        binding.rvECategory.layoutManager =
            GridLayoutManager(context, 3)
        binding.rvECategory.adapter = adapter
    }

    private fun prepareUpdateDialog(initial: InitializeResponse) {
        // Any earlier dialog with the same tag is removed in this same transaction. The
        // transaction is also put on the back stack, so a back press pops the dialog.
        val fm = childFragmentManager.beginTransaction()
        val pinDialog = childFragmentManager.findFragmentByTag(UpdateDialog.CLASS_NAME)
        pinDialog?.let { fm.remove(it) }
        fm.addToBackStack(UpdateDialog.CLASS_NAME)
        // create and show the dialog.
        val updateDialog = UpdateDialog.newInstance(initial)

        // Assign navigator
        updateDialog.navigator = this.navigator
        // show adds the dialog to fm and commits the transaction; navigator is assigned before
        // this so the dialog has it when it starts.
        updateDialog.show(fm, UpdateDialog.CLASS_NAME)

        val string = getString(R.string.send)
        println(string)
    }
}
