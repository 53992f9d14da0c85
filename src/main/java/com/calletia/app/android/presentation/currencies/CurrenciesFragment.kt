/*
 * Hosts the currency rate screen. onCreate builds the view model factory from the user repository
 * and preference. onViewCreated then hands the view model to the layout binding, attaches an empty
 * CurrenciesAdapter and wires the back button to the activity.
 */
package com.calletia.app.android.presentation.currencies

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentCurrenciesBinding
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.util.CurrenciesViewModelFactory
import com.calletia.app.android.util.extensions.appPref

class CurrenciesFragment : BaseFragment<CurrenciesViewModel, FragmentCurrenciesBinding>() {
    override var CLASS_NAME: String = CurrenciesFragment::class.java.simpleName
    override val toolbar: Toolbar? = null
    override val layoutId: Int = R.layout.fragment_currencies
    /**
     * Looked up from the current view on each read, so it is null before the view exists and after
     * it is destroyed.
     */
    override val progressBar: ProgressBar? get() = view?.findViewById(R.id.progress_bar)
    override var title: String = ""

    private val repository: UserRepository by lazy {
        UserRepositoryImpl.getInstance(context?.appPref()?.userPreference)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pref = context?.appPref()?.userPreference
        // The factory is assigned here in onCreate, so it is in place before onViewCreated first
        // reads viewModel.
        viewModelFactory = CurrenciesViewModelFactory(repository, pref)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewmodel = viewModel
        // Lets LiveData used in the layout update the binding while this fragment is active.
        binding.lifecycleOwner = this
        binding.currenciesRecyclerView.adapter = CurrenciesAdapter()
        binding.toolbarLayout.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }
}
