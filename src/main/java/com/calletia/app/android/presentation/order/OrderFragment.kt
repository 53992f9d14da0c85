/*
 * Shows the user's orders in a paged, swipe-to-refresh list and sends each order action to the
 * view model, the navigator or a dialog. The view-model factory is set in onCreate from a lazily
 * built user repository, before viewModel is first read in onViewCreated. onViewCreated loads the
 * first page and wires refresh to clear and reload. It also ends the refresh spinner on any result
 * or progress change, and starts a printer activity for each emitted bill. Scrolling to the last
 * row requests the next page from the view model.
 */
package com.calletia.app.android.presentation.order

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.model.Order
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentEhistoryBinding
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.presentation.login.signup.SignUpDialog
import com.calletia.app.android.presentation.order.resend.ResendCardDialog
import com.calletia.app.android.presentation.order.resend.ResendListener
import com.calletia.app.android.presentation.print.PosQPrintActivity
import com.calletia.app.android.presentation.print.PosVPrintActivity
import com.calletia.app.android.presentation.ticket.TicketDialog
import com.calletia.app.android.presentation.ticket.TicketModel
import com.calletia.app.android.util.AppConstant
import com.calletia.app.android.util.EHistoryViewModelFactory
import com.calletia.app.android.util.extensions.appPref
import com.calletia.app.android.util.extensions.getCalendar
import com.calletia.app.android.util.extensions.getLocalCalendar
import java.util.Calendar
import java.util.TimeZone
import kotlin.Unit

class OrderFragment : BaseFragment<OrderViewModel, FragmentEhistoryBinding>() {

    val TAG: String = OrderFragment::class.java.simpleName

    var orderAdapter: OrderAdapter? = null
    override var CLASS_NAME: String = javaClass.simpleName
    override val layoutId: Int = R.layout.fragment_ehistory
    /**
     * Looked up from the current view on every access, so it is null before the view exists or
     * after it is gone.
     */
    override val progressBar: ProgressBar? get() = view?.findViewById(R.id.progress_bar)
    override val toolbar: Toolbar? = null
    override var title: String = "EHistory"
    var navigator: NavigatorController? = null

    /**
     * First read in onCreate; if the fragment has no context yet, getInstance receives a null
     * preference.
     */
    private val repository: UserRepository by lazy {
        val userPreference = context?.let { context?.appPref()?.userPreference }
        UserRepositoryImpl.getInstance(userPreference)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val userPreference = context?.let { context?.appPref()?.userPreference }
        // userPreference is null here too when there is no context, and is passed to the factory
        // unchanged.
        viewModelFactory = EHistoryViewModelFactory(repository, userPreference)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        viewModel.start(null)

        // The adapter and the view model's list are both emptied before start(null), so the
        // reloaded first page is not shown beside the old rows.
        binding.refreshLayout.setOnRefreshListener {
            orderAdapter?.clear()
            viewModel.clearList()
            viewModel.start(null)
        }

        with(viewModel) {
            orderResult.observe(
                viewLifecycleOwner,
                Observer {
                    // Any emission ends the pull-to-refresh spinner, whatever its value; the
                    // showProgress observer below does the same.
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.isRefreshing = false
                    }
                }
            )
            showProgress.observe(
                viewLifecycleOwner,
                Observer {
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.isRefreshing = false
                    }
                }
            )

            getPrintBill().observe(
                viewLifecycleOwner,
                Observer {
                    // Inside apply, this is the nullable activity, so a bill is acted on only
                    // while the fragment is attached to an activity with an application.
                    activity.apply {
                        if (this != null && this.application != null) {
                            if (it != null) {
                                // Only the V and Q printer statuses start a print activity; any
                                // other status, including null, ignores the bill.
                                when (printerStatus.value) {
                                    AppConstant.PRINTER_STATUS.PRINTER_V -> {
                                        this@OrderFragment.startActivity(
                                            PosVPrintActivity.newIntent(activity!!, it, false)
                                        )
                                    }

                                    AppConstant.PRINTER_STATUS.PRINTER_Q -> {
                                        this@OrderFragment.startActivity(
                                            PosQPrintActivity.newIntent(activity!!, it, false)
                                        )
                                    }

                                    else -> {
                                    }
                                }
                            } else {
                                // A null bill is not printed; it makes the navigator remove the
                                // basket instead.
                                navigator?.removeBasket()
                            }
                        }
                    }
                }
            )
        }

        setupRvElectronicOrders()
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            // Returns on upward scrolls and once the list can no longer scroll further down, so
            // paging is checked only during downward movement.
            if (dy < 0 || !recyclerView.canScrollVertically(dy)) return

            if (view?.findViewById<RecyclerView>(R.id.rv_eOrder) != null) {

                val layoutManager =
                    view?.findViewById<RecyclerView>(R.id.rv_eOrder)!!.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                // When every item already fits on screen there is nothing further to scroll into,
                // so no page is requested.
                if (visibleItemCount == totalItemCount) return

                // Example: first visible position 10, 8 rows visible, 18 items in total gives 10 +
                // 8 == 18, so the next page is requested.
                if (pastVisibleItems + visibleItemCount == totalItemCount) {
                    viewModel.getOrders()
                }
            }
        }
    }

    /**
     * Does nothing when no navigator has been assigned.
     */
    private val onBasketListener = View.OnClickListener {
        navigator?.gotoBasket()
    }

    private val onOrderClickListener: OrderClickListener = object : OrderClickListener {
        override fun onDetailsOrderClicked(order: Order) {
            navigator?.gotoOderDetails(order)
        }

        override fun onResendOrderClicked(order: Order) {
            // With no profile email the order is resent directly with false; otherwise the resend
            // dialog is shown with that email.
            checkOrderTime(order) {
                if (it) {
                    if (viewModel.initialSubject.value?.profile?.email.isNullOrEmpty()) {
                        viewModel.resendOrder(order, false)
                    } else {
                        showResendDialog(order, viewModel.initialSubject.value?.profile?.email!!)
                    }

                } else {
                    viewModel.snackBarIntMessage.value =
                        Pair(true, R.string.oreder_resend_expired)
                }
            }
        }

        override fun onHelpClicked(order: Order) {
            // Created through the no-argument constructor by reflection, then filled with the
            // profile's name and email (either may be null) and the order id as text.
            val dialog = TicketDialog::class.java.newInstance() as TicketDialog
            dialog.url = "https://support-panel.example/ticket"
            dialog.ticketModel =
                TicketModel(
                    viewModel.initialResponse?.profile?.name,
                    viewModel.initialResponse?.profile?.email,
                    order.id.toString()
                )
            // The dialog is shown only when a fragment manager is available, tagged with
            // SignUpDialog's simple name.
            fragmentManager?.let {
                dialog.show(it, SignUpDialog::class.java.simpleName)
            }
        }
    }


    private fun checkOrderTime(order: Order, check: (result: Boolean) -> Unit) {
        // An empty zone makes the creation time read as UTC; a known zone code reads it as local
        // time in that zone.
        val timeZone = AppConstant.USER_INITIAL?.profile?.timezone?.code ?: ""

        val createDate: Calendar? = if (timeZone.isNullOrEmpty()) {
            order.createdTime?.getCalendar("UTC")
        } else {
            order.createdTime?.getLocalCalendar(timeZone)
        }

        val currentDate = Calendar.getInstance()
        // An empty or unrecognised ID makes TimeZone.getTimeZone return GMT, matching the UTC
        // parse above.
        currentDate.timeZone = TimeZone.getTimeZone(timeZone)

        // The elapsed time is computed but not used; resend is always allowed.
        val diff = createDate?.time?.let { currentDate.time.time - it.time }

        check(true)

    }

    private fun setupRvElectronicOrders() {
        // Runs on every onViewCreated, so each new view gets a fresh adapter bound to the shared
        // click listener.
        orderAdapter = OrderAdapter(onOrderClickListener)

        binding.rvEOrder.adapter = orderAdapter
        // Attached through the view lookup; if the fragment has no view yet, no scroll listener is
        // added and paging never triggers.
        view?.findViewById<RecyclerView>(R.id.rv_eOrder)?.addOnScrollListener(onScrollListener)
    }

    private fun showResendDialog(order: Order, email: String) {

        // Any earlier resend dialog in the child manager is removed in the same transaction, so at
        // most one is shown, and addToBackStack lets back dismiss it.
        val ft = childFragmentManager.beginTransaction()
        if (ft != null) {
            val prev = childFragmentManager.findFragmentByTag(ResendCardDialog.CLASS_NAME)
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)

            val dialog = ResendCardDialog.newInstance(order, email)
            // The dialog shares this fragment's navigator; its callback passes the admin flag to
            // resendOrder and routes sub-user resends to resendToSubUser.
            dialog.navigatorController = this.navigator
            dialog.callback =
                object : ResendListener {
                    override fun reSendToAdmin(resengToAdmin: Boolean) {
                        viewModel.resendOrder(order, resengToAdmin)
                    }

                    override fun resendToSubUser() {
                        viewModel.resendToSubUser(order)
                    }
                }

            dialog.show(ft, ResendCardDialog.CLASS_NAME)
        }
    }
}
