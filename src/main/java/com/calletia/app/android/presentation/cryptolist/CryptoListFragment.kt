/*
 * Shows a paged list of crypto orders with pull-to-refresh and sends each item's resend and help
 * actions to dialogs or to the view model. onCreate builds the view-model factory from the user
 * preference. onViewCreated binds the view model, starts the first load and wires refresh and
 * observers, then initRecyclerView attaches the adapter, its listener and scroll paging. A resend
 * first passes checkOrderTime; users with a profile email get ResendCardDialog, whose callbacks
 * call viewModel.resend, while others resend directly.
 */
package com.calletia.app.android.presentation.cryptolist

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.model.CryptoOrderResult
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentCryptoListBinding
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.presentation.login.signup.SignUpDialog
import com.calletia.app.android.presentation.order.resend.ResendCardDialog
import com.calletia.app.android.presentation.order.resend.ResendListener
import com.calletia.app.android.presentation.ticket.TicketDialog
import com.calletia.app.android.presentation.ticket.TicketModel
import com.calletia.app.android.util.AppConstant
import com.calletia.app.android.util.CryptoListViewModelFactory
import com.calletia.app.android.util.extensions.appPref
import com.calletia.app.android.util.extensions.getCalendar
import com.calletia.app.android.util.extensions.getLocalCalendar
import java.util.Calendar
import java.util.TimeZone

class CryptoListFragment : BaseFragment<CryptoListViewModel, FragmentCryptoListBinding>() {

    override var CLASS_NAME: String = CryptoListFragment::class.java.simpleName

    override val layoutId: Int = R.layout.fragment_crypto_list

    override var title: String = "Crypto List"

    override val toolbar: Toolbar? = null

    /**
     * Looked up from the current view on every access, so it is null before the view exists and
     * after it is destroyed.
     */
    override val progressBar: ProgressBar? get() = view?.findViewById(R.id.progress_bar)

    private lateinit var rvCryptoList: RecyclerView
    var cryptoListAdapter: CryptoListAdapter? = null
    var navigator: NavigatorController? = null

    /**
     * Lazy so the context is read on first use, in onCreate; a null context passes null to
     * getInstance.
     */
    private val repository: UserRepository by lazy {
        UserRepositoryImpl.getInstance(context?.appPref()?.userPreference)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory is set only when a user preference is available; otherwise viewModelFactory
        // keeps whatever BaseFragment gives it.
        context?.appPref()?.userPreference?.let {
            viewModelFactory = CryptoListViewModelFactory(repository, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        rvCryptoList = binding.rvCryptoList
        viewModel.start(null)

        // Both adapter and view model are emptied before restarting, so the reloaded first page is
        // not appended after the old rows.
        binding.refreshLayout.setOnRefreshListener {
            cryptoListAdapter?.clearList()
            viewModel.clearList()
            viewModel.start(null)
        }
        // Both observers only stop the refresh spinner, so whichever of a result or a progress
        // change arrives first ends it.
        viewModel.cryptoResult.observe(viewLifecycleOwner, Observer {
            if (binding.refreshLayout.isRefreshing) binding.refreshLayout.isRefreshing = false
        })
        viewModel.showProgress.observe(viewLifecycleOwner, Observer {
            if (binding.refreshLayout.isRefreshing) binding.refreshLayout.isRefreshing = false
        })
        initRecyclerView()
    }

    // Loads the next page once the end of the list is reached while scrolling down
    private val onScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Upward scrolls are ignored, and so are events once the list can no longer move
            // further down.
            if (dy < 0 || !recyclerView.canScrollVertically(dy)) {
                return
            }
            val layoutManager = binding.rvCryptoList.layoutManager as LinearLayoutManager
            val visibleItemCount = layoutManager.childCount
            val totalCount = layoutManager.itemCount
            val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
            // Skips paging when every item is already on screen; otherwise, e.g. first visible 40
            // plus 10 visible children equals 50 items, so the next page is requested.
            if (visibleItemCount != totalCount) {
                if (pastVisibleItems + visibleItemCount == totalCount) {
                    viewModel.getCryptoOrders()
                }
            }
        }
    }

    private fun initRecyclerView() {
        cryptoListAdapter = CryptoListAdapter()
        cryptoListAdapter?.setListener(object : CryptoListInterface {

            override fun onResendButtonClick(cryptoOrder: CryptoOrderResult) {
                checkOrderTime(cryptoOrder) {
                    if (it) {
                        // Without an email the order is resent at once with both flags false; an
                        // order with a null id is skipped.
                        if (viewModel.initialSubject.value?.profile?.email.isNullOrEmpty()) {
                            cryptoOrder.id?.let { it1 -> viewModel.resend(it1, false, false) }
                        } else {
                            showResendDialog(
                                cryptoOrder,
                                viewModel.initialSubject.value?.profile?.email!!
                            )
                        }
                    } else {
                        // Orders older than the allowed window only get a snackbar message.
                        viewModel.snackBarIntMessage.value =
                            Pair(true, R.string.oreder_resend_expired)
                    }
                }
            }

            override fun onHelpButtonClick(cryptoOrder: CryptoOrderResult) {
                // Created by reflection, which needs a public no-argument constructor.
                val dialog = TicketDialog::class.java.newInstance()
                dialog.url = "https://panel.vendor.example/ticket"
                dialog.ticketModel = TicketModel(
                    viewModel.initialResponse?.profile?.name,
                    viewModel.initialResponse?.profile?.email,
                    cryptoOrder.id.toString()
                )
                // fragmentManager is null while detached, in which case no dialog is shown.
                fragmentManager?.let {
                    dialog.show(
                        it,
                        SignUpDialog::class.java.simpleName
                    )
                }
            }
        })
        rvCryptoList.adapter = cryptoListAdapter
        binding.rvCryptoList.addOnScrollListener(onScrollListener)
        binding.rvCryptoList.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    // Reports whether the order is no more than 13 days old in the user's time zone
    internal fun checkOrderTime(cryptoOrderResult: CryptoOrderResult, check: (Boolean) -> Unit) {
        // An empty code makes the creation time parse as UTC instead of a local zone.
        val code = AppConstant.USER_INITIAL?.profile?.timezone?.code ?: ""
        val calendar = when (code.isEmpty()) {
            true -> cryptoOrderResult.createdTime?.getCalendar("UTC")
            else -> cryptoOrderResult.createdTime?.getLocalCalendar(code)
        }
        val currentCalendar = Calendar.getInstance()
        // Setting the zone changes how fields are read, not timeInMillis, so the difference below
        // is an absolute span.
        currentCalendar.timeZone = TimeZone.getTimeZone(code)

        // Integer division truncates whole days: 13 days 23 hours gives 13 and passes, 14 days
        // fails. A null or unparsed creation time gives 0 and passes, as does a future time, which
        // is negative.
        val diff = (calendar?.timeInMillis?.let {
            currentCalendar.timeInMillis.minus(it)
        } ?: 0L) / (24 * 60 * 60 * 1000)
        check(diff.toInt() <= 13)
    }

    internal fun showResendDialog(cryptoOrderResult: CryptoOrderResult, email: String) {
        // A dialog already shown under the same tag is removed in the same transaction, so only
        // one stays open; the back stack entry lets Back dismiss it.
        val transaction = childFragmentManager.beginTransaction()
        val previousDialog = childFragmentManager.findFragmentByTag(ResendCardDialog.CLASS_NAME)
        previousDialog?.run {
            transaction.remove(this)
        }
        transaction.addToBackStack(null)

        val resendCardDialog = ResendCardDialog.newInstance(cryptoOrderResult, email)
        // The navigator is handed over as is and may be null if never set.
        resendCardDialog.navigatorController = navigator
        resendCardDialog.callback = object : ResendListener {
            override fun resendToSubUser() {
                cryptoOrderResult.id?.let {
                    viewModel.resend(it, sendToAdmin = false, sendToSubUser = true)
                }
            }

            // The dialog's choice is forwarded as the admin flag, with sub-user delivery off.
            override fun reSendToAdmin(resengToAdmin: Boolean) {
                cryptoOrderResult.id?.let {
                    viewModel.resend(it, sendToAdmin = resengToAdmin, sendToSubUser = false)
                }
            }
        }
        // show commits the transaction, applying the removal and back stack entry together.
        resendCardDialog.show(transaction, ResendCardDialog.CLASS_NAME)
    }

    companion object {
        /**
         * Holds the same value as CLASS_NAME.
         */
        val TAG: String = CryptoListFragment::class.java.simpleName
    }
}
