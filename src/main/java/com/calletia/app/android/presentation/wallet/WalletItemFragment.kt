/*
 * Screen listing wallet transactions for an optional balance, backed by WalletItemViewModel
 * through data binding. The view model factory is set in onCreate, then onViewCreated binds the
 * view model, starts it with the balance, and attaches the adapter and a paging scroll listener.
 * Scrolling to the end asks the view model for more entries, and tapping an entry's order-items
 * button opens OrderItemsDialog for it.
 */
package com.calletia.app.android.presentation.wallet

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.model.Balance
import com.calletia.app.android.data.model.Wallet
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentWalletBinding
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.presentation.wallet.orderitems.OrderItemsDialog
import com.calletia.app.android.util.TransactionViewModelFactory
import com.calletia.app.android.util.extensions.appPref

class WalletItemFragment : BaseFragment<WalletItemViewModel, FragmentWalletBinding>(){
    override val layoutId: Int = R.layout.fragment_wallet
    /**
     * Evaluated when the fragment is constructed, before it is attached, while context is null, so
     * this starts as an empty string.
     */
    override var title: String = context?.getString(R.string.transaction) ?: ""
    override var CLASS_NAME = WalletItemFragment::class.java.simpleName
    /**
     * Lazy because the view exists only after it is created; reading this earlier throws from
     * requireView.
     */
    override val progressBar: ProgressBar by lazy { requireView().findViewById<ProgressBar>(R.id.progress_bar) }
    override val toolbar: Toolbar? = null
    var navigator: NavigatorController? = null
    /**
     * Read in onViewCreated for both the view model start and the header, so it must be set before
     * the view is created; null hides the header.
     */
    var balance: Balance? = null
    private val repository: UserRepository by lazy {
        UserRepositoryImpl.getInstance(context?.appPref()?.userPreference)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelFactory = TransactionViewModelFactory(repository,context?.appPref()?.userPreference)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        viewModel.start(balance)
        binding.rvWallet.adapter = WalletItemAdapter(onWalletListener)
        binding.rvWallet.addOnScrollListener(onScrollListener)
        if (balance !=null) {
            binding.tvBalanceType.visibility = View.VISIBLE
            // For a currency with country US, currency USD and symbol $, the header reads
            // US-USD($).
            binding.tvBalanceType.text =
                ("${balance?.currency?.country}-${balance?.currency?.currency}(${balance?.currency?.symbol})")
        } else
            binding.tvBalanceType.visibility = View.GONE

        binding.toolbarLayout.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (activity!=null){
                    activity?.onBackPressed()
                }
            }
        })

    }

    // Loads the next page once the last item scrolls into view
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Reacts only to non-upward scrolls while the list can still move down.
            if (dy >= 0 && recyclerView.canScrollVertically(dy)) {
                val layoutManager =
                    binding.rvWallet.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                // When every item already fits on screen there is nothing to page past, so no
                // request is made.
                if (totalItemCount == visibleItemCount) return
                // With 20 items, 8 on screen and the first visible at position 12, 12 + 8 = 20 and
                // the next page is requested; at position 11 nothing happens.
                if ((pastVisibleItems + visibleItemCount) == totalItemCount) {
                    viewModel.getWallet()
                }
            }
        }
    }

    private val onWalletListener = object : WalletItemClickListener {
        override fun onOrderItemsClicked(wallet: Wallet) {
            showOrderItemDialog(wallet)
        }
    }

    private fun showOrderItemDialog(wallet: Wallet) {
        val ft = childFragmentManager.beginTransaction()

        // Any dialog already shown under this tag is removed in the same transaction, so only one
        // is on screen, and the back stack entry lets a back press undo the whole transaction.
        val prev = childFragmentManager.findFragmentByTag(OrderItemsDialog.CLASS_NAME)
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        val dialog = OrderItemsDialog.newInstance(wallet)
        dialog.show(ft, OrderItemsDialog.CLASS_NAME)
    }
}
