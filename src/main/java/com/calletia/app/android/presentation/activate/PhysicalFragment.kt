/*
 * Hosts a tab layout and view pager whose adapter follows the view model's basketIsEpmty flag:
 * true selects the one-page adapter and false the two-page one. The position argument is read in
 * onCreate and the view model is bound in onViewCreated. Both adapters are built lazily from
 * childFragmentManager and navigator on first use, so navigator must be set before the flag's
 * first value arrives.
 */
package com.calletia.app.android.presentation.activate

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.calletia.app.android.R
import com.calletia.app.android.databinding.FragmentPhysicalBinding
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.util.ActivateViewModelFactory
import com.calletia.app.android.util.extensions.appPref

class PhysicalFragment : BaseFragment<PhysicalViewModel, FragmentPhysicalBinding>() {

    override var CLASS_NAME: String = PhysicalFragment::class.java.simpleName

    override val layoutId: Int
        get() = R.layout.fragment_physical

    override var title: String = ""


    override val toolbar: Toolbar? = null
    private var index = 0

    // Looked up on first use, once the fragment's view exists
    override val progressBar: ProgressBar by lazy { view!!.findViewById<ProgressBar>(R.id.progress_bar) }

    var navigator: NavigatorController?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This throws if the fragment has no arguments, while a missing "position" key yields 0.
        index = arguments?.getInt("position")!!
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory is replaced only when stored user preferences exist.
        context?.appPref()?.userPreference?.let {
            viewModelFactory = ActivateViewModelFactory()
        }
        println("position --> $index")
        binding.activateViewModel = viewModel
        // The flag starts at false, so the first delivered value installs the two-page adapter.
        viewModel.basketIsEpmty.observe(viewLifecycleOwner, Observer {
            if(it) {
                binding.tabLayout.setupWithViewPager(binding.pager)
                binding.pager.adapter = activateSinglePagerAdapter
            }else{
                binding.tabLayout.setupWithViewPager(binding.pager)
                binding.pager.adapter = activateSingleAndBulkPagerAdapter
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    private val activateSingleAndBulkPagerAdapter by lazy {
        // This runs once, so a navigator that is still null at that moment leaves this adapter
        // null for the fragment's lifetime.
        navigator?.let { ActivateSingleAndBulkPagerAdapter(childFragmentManager, context, it) }
    }

    private val activateSinglePagerAdapter by lazy {
        navigator?.let { ActivateSinglePagerAdapter(childFragmentManager, context, it) }
    }

}
