/*
 * Hosts the transaction history screen. It builds the view model factory from the user repository
 * and preferences, binds the view model into the layout and starts the first load once the view
 * exists. Pull-to-refresh empties the adapter and the view model's list before loading again, and
 * either observed result or progress change ends the spinner. Scrolling to the last loaded row
 * asks for more, and a row's help button opens a ticket dialog prefilled from the loaded profile
 * and that row's transaction id.
 */
package com.calletia.app.android.presentation.history

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.model.TransactionResult
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentHistoryBinding
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.login.signup.SignUpDialog
import com.calletia.app.android.presentation.order.PhysicalOrderClickListener
import com.calletia.app.android.presentation.ticket.TicketDialog
import com.calletia.app.android.presentation.ticket.TicketModel
import com.calletia.app.android.util.HistoryViewModelFactory
import com.calletia.app.android.util.extensions.appPref

class HistoryFragment : BaseFragment<HistoryViewModel, FragmentHistoryBinding>() {

    private lateinit var rvHistory: RecyclerView
    var historyAdapter: HistoryAdapter? = null
    override val toolbar: Toolbar? = null
    override var CLASS_NAME: String = HistoryFragment::class.java.simpleName
    override var title: String = "History"
    override val layoutId: Int = R.layout.fragment_history
    /**
     * This is looked up on every access, and requireView throws if called before the view exists
     * or after it is destroyed.
     */
    override val progressBar: ProgressBar
        get() = requireView().findViewById(R.id.progress_bar)

    /**
     * This is built on first use, which here happens inside onCreate once user preferences are
     * known to exist.
     */
    private val repository: UserRepository by lazy {
        val userPreference = context?.appPref()?.userPreference
        UserRepositoryImpl.getInstance(userPreference)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.appPref()?.userPreference?.let {
            viewModelFactory = HistoryViewModelFactory(repository, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        rvHistory = binding.rvHistory
        viewModel.start(null)
        binding.refreshLayout.setOnRefreshListener {
            // Both the adapter and the view model list are emptied before the reload, so it starts
            // from empty lists.
            historyAdapter?.clear()
            viewModel.clearList()
            viewModel.start(null)
        }
        viewModel.historyResult.observe(viewLifecycleOwner, {
            // The spinner stops on whichever arrives first, a new result or a progress change.
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = false
            }
        })
        viewModel.showProgress.observe(viewLifecycleOwner, {
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = false
            }
        })
        setupRvHistory()
    }

    private fun setupRvHistory() {
        historyAdapter = HistoryAdapter(object : PhysicalOrderClickListener {
            override fun onHelpClickListener(transactionResult: TransactionResult) {
                // newInstance needs a public no-argument constructor on TicketDialog. Name and
                // email stay null while the view model has no loaded profile.
                val ticketDialog = TicketDialog::class.java.newInstance()
                ticketDialog.url = "https://support.example/ticket"
                ticketDialog.ticketModel = TicketModel(
                    name = viewModel.initialResponse?.profile?.name,
                    email = viewModel.initialResponse?.profile?.email,
                    order = transactionResult.transactionId
                )
                fragmentManager?.let {
                    ticketDialog.show(it, SignUpDialog::class.java.simpleName)
                }
            }
        })
        rvHistory.adapter = historyAdapter
        rvHistory.addOnScrollListener(onScrollListener)
    }

    // Requests the next page once the last loaded item comes into view
    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Upward scrolls never load more. A dy of 0, which RecyclerView also sends after a
            // layout pass, still runs the check.
            if (dy < 0) return
            // Notes whether the list cannot scroll further down.
            val atEnd = !recyclerView.canScrollVertically(1)
            // This assumes a LinearLayoutManager, and any other manager fails the cast.
            val layoutManager = rvHistory.layoutManager as LinearLayoutManager
            val visibleItemCount = layoutManager.childCount
            val totalItem = layoutManager.itemCount
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // Either test triggers a load. For example, 5 visible rows starting at position 15 of
            // 20 gives 5 + 15 = 20, so the next page is requested.
            if (atEnd || (visibleItemCount + firstVisibleItemPosition) == totalItem) {
                viewModel.getHistory()
            }
        }

    }

    companion object {
        val TAG: String = HistoryFragment::class.java.simpleName
    }

}
