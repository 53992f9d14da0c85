/*
 * Fragment that lists the user's balances and opens a wallet for the one tapped. Rows can show at
 * once from balances, if that is set before the view is created, and are replaced whenever the
 * view model's balanceList emits. Pull-to-refresh asks the view model to reload, and both the list
 * and progress observers stop the refresh spinner. Taps go through onBalanceListener to navigator,
 * which the host must set for navigation to happen.
 */
package com.calletia.app.android.presentation.wallet.balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.model.Balance
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentDialogWalletBinding
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.presentation.wallet.WalletItemFragment
import com.calletia.app.android.util.BalanceViewModelFactory
import com.calletia.app.android.util.extensions.appPref

class WalletDialog : BaseFragment<WalletViewModel, FragmentDialogWalletBinding>() {


    companion object {
        private const val EXTRA_KEY_BOTTOM_SHEET_BALANCE = "extra_key_bottom_balance"

        val CLASS_NAME: String = WalletDialog::class.java.simpleName
    }

    /**
     * Read only in setupRvBalance, so it must be assigned before onViewCreated for these rows to
     * appear.
     */
    var balances: ArrayList<Balance>? = null

    var navigator: NavigatorController? = null

    override val toolbar: Toolbar? = null
    override var title: String = "Transaction"
    override var CLASS_NAME: String = WalletItemFragment::class.java.simpleName
    override val layoutId: Int = R.layout.fragment_dialog_wallet

    // The view does not exist yet while the fragment is constructed
    override val progressBar: ProgressBar by lazy {
        requireView().findViewById<ProgressBar>(R.id.progress_bar)
    }


    /**
     * Built on first use; if the fragment has no context, the preference passed in is null.
     */
    private val repository: UserRepository by lazy {
        val pref = context?.appPref()?.userPreference
        UserRepositoryImpl.getInstance(pref)
    }


    private lateinit var adapter: WalletAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_wallet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pref = context?.appPref()?.userPreference
        // The factory is set before the first viewModel access below.
        viewModelFactory = BalanceViewModelFactory(repository, pref)
        binding.lifecycleOwner = this
        viewModel.start(null)
        // Must run before the observers are registered, since an observer can fire right away with
        // a current value and use adapter.
        setupRvBalance()

        binding.toolbarLayout.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.refreshLayout.setOnRefreshListener {
            // Only starts a reload; the spinner is stopped by the observers below when data or
            // progress state changes.
            viewModel.initial()
        }

        viewModel.balanceList.observe(
            viewLifecycleOwner, Observer {
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.isRefreshing =
                    false
                adapter.swapData(it)
            }
        )
        viewModel.showProgress.observe(
            viewLifecycleOwner, Observer {
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.isRefreshing =
                    false
            }
        )
    }

    private fun setupRvBalance() {
        adapter = WalletAdapter(onBalanceListener)
        binding.rvBalance.adapter = adapter

        balances?.also {
            adapter.swapData(it)
        }
    }

    private val onBalanceListener = object : WalletListener {
        override fun onBalanceClickedListener(balance: Balance) {
            // Navigation happens only when isSubUser holds exactly false; true or no value yet
            // means the tap is ignored.
            if (viewModel.isSubUser().value == false) {
                navigator?.gotoWallet(balance)
            }
        }
    }
}
