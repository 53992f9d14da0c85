/*
 * Shows one order's items and lets the user resend it. onCreate builds the view model factory from
 * the user repository and preference store. onViewCreated binds the view model and order into the
 * layout, starts the view model and fills the item list. A resend click passes through
 * checkOrderTime, then either resends at once or opens ResendCardDialog when the profile has an
 * email. A print-bill observer opens the POS print screen that matches the printer status. The
 * order and navigator fields are assigned from outside, and the order must be set before the view
 * is created.
 */
package com.calletia.app.android.presentation.order.detail

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.model.Order
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentOrderDetailBinding
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.presentation.order.resend.ResendCardDialog
import com.calletia.app.android.presentation.order.resend.ResendListener
import com.calletia.app.android.presentation.pincode.PinAction
import com.calletia.app.android.presentation.pincode.PinCodeDialog
import com.calletia.app.android.presentation.print.PosQPrintActivity
import com.calletia.app.android.presentation.print.PosVPrintActivity
import com.calletia.app.android.util.AppConstant
import com.calletia.app.android.util.OrderDetailViewModelFactory
import com.calletia.app.android.util.extensions.appPref
import com.calletia.app.android.util.extensions.getCalendar
import com.calletia.app.android.util.extensions.getLocalCalendar

import java.util.Calendar
import java.util.TimeZone

class OrderDetailFragment : BaseFragment<OrderDetailViewModel, FragmentOrderDetailBinding>() {
    override var CLASS_NAME: String = OrderDetailFragment::class.java.simpleName
    override val toolbar: Toolbar? = null
    override val progressBar: ProgressBar? get() = view?.findViewById(R.id.progress_bar)
    override val layoutId: Int
        get() = R.layout.fragment_order_detail
    /**
     * Evaluated when the fragment is constructed, before it is attached, so context is normally
     * null here and the title becomes an empty string.
     */
    override var title: String = context?.getString(R.string.order_items)?: ""
    /**
     * Read into the binding and the adapter only once, in onViewCreated, so assigning it later
     * does not update the screen.
     */
    var order: Order? = null
    var adapter: OrderItemAdapter?=null
    /**
     * Handed on to the dialogs and used to clear the basket; while it is null those calls do
     * nothing.
     */
    var navigator: NavigatorController? = null

    /**
     * Built on first access, in onCreate, when the fragment is attached; the same preference store
     * is also passed to the view model factory.
     */
    private val repository: UserRepository by lazy {
        val userLocalCache = context?.appPref()?.userPreference
        UserRepositoryImpl.getInstance(userLocalCache)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelFactory = OrderDetailViewModelFactory(repository,context?.appPref()?.userPreference)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewmodel = viewModel
        binding.order = order

        viewModel.start(null)
       setupRvOrders()


        binding.btResend.setOnClickListener {
            order?.let {
                // checkOrderTime reports through a callback, and only a true result allows a
                // resend.
                checkOrderTime(it) {check ->
                    if (check) {
                        // With no profile email there is nothing to offer in the dialog, so the
                        // order is resent directly with false. Otherwise the dialog receives the
                        // email, and the !! holds because this check has just found it non-empty.
                        if(viewModel.initialSubject.value?.profile?.email.isNullOrEmpty()) {
                            order?.let {
                                viewModel.resendOrder(it,false)
                            }
                        }else {
                            order?.let {
                                showResendDialog(it, viewModel.initialSubject.value?.profile?.email!!)
                            }
                        }
                    } else {
                        // The pair's first value is true and its second is the string resource for
                        // the expired-resend message.
                        viewModel.snackBarIntMessage.value = true to R.string.oreder_resend_expired
                    }
                }
            }

            // A non-null bill opens PosVPrintActivity for PRINTER_V and PosQPrintActivity for
            // PRINTER_Q, and any other status prints nothing. A null bill makes the navigator
            // remove the basket.
            viewModel.printBill.observe(viewLifecycleOwner, Observer { bill ->
                activity?.run {
                    if (application != null) {
                        if (bill != null) {
                            if (viewModel.printerStatus.value != AppConstant.PRINTER_STATUS.PRINTER_V) {
                                if (viewModel.printerStatus.value == AppConstant.PRINTER_STATUS.PRINTER_Q) {
                                    this@OrderDetailFragment.startActivity(PosQPrintActivity.newIntent(activity!!, bill, false))
                                }
                            } else {
                                this@OrderDetailFragment.startActivity(PosVPrintActivity.newIntent(activity!!, bill, false))
                            }
                        }else {
                            navigator?.removeBasket()
                        }
                    }
                }
            })
        }


        binding.toolbarLayout.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

    }

    // The elapsed time since the order was created is computed, but the order is always reported as resendable.
    fun checkOrderTime(order: Order, check:(Boolean) -> Unit) {
        // If no user, profile or time zone code is set, the code is empty and the creation time is
        // read as UTC.
        val timeZone = AppConstant.USER_INITIAL?.profile?.timezone?.code ?: ""
        val orderCal = if(timeZone.isEmpty()) {
            order.createdTime?.let { it.getCalendar("UTC")}
        }else {
            order.createdTime?.let { it.getLocalCalendar(timeZone)}

        }
        val ordersTimeInSecond = orderCal?.time?.time
        val dateFormat = Calendar.getInstance().apply {
            this.timeZone = TimeZone.getTimeZone(timeZone)
        }
        val currentTimeInSecond = dateFormat.time.time
        check(true)
    }

    private fun setupRvOrders() {
        adapter = OrderItemAdapter()
        binding.rvOrderItems.adapter = adapter
        // If the order or its item list is null, the adapter stays empty.
        order?.let {
            it.orderItems?.let {
                adapter?.swapData(it)
            }

        }
    }

    /**
     * Any ResendCardDialog already present is removed in the same transaction that shows the new
     * one, so only one stays open. addToBackStack lets Back close it, and show commits the
     * transaction.
     */
    fun showResendDialog(order: Order, email: String) {
        val ss = fragmentManager?.beginTransaction()
        if (ss != null) {
            var resendCardDialog =
                fragmentManager!!.findFragmentByTag(ResendCardDialog.CLASS_NAME)
            if(resendCardDialog != null) {
                ss.remove(resendCardDialog)
            }
            ss.addToBackStack(null)
            resendCardDialog = ResendCardDialog.newInstance(order, email).apply {
                navigatorController = navigator
                callback = object : ResendListener {
                    // This flag becomes resendOrder's second argument, the one the direct path
                    // sets to false.
                    override fun reSendToAdmin(resengToAdmin: Boolean) {
                        this@OrderDetailFragment.viewModel.resendOrder(order, resengToAdmin)
                    }

                    override fun resendToSubUser() {
                        this@OrderDetailFragment.viewModel.resendOrderToSubUser(order)
                    }

                }

            }
            resendCardDialog.show(ss,
                ResendCardDialog.CLASS_NAME
            )
        }
    }


    private fun showPinDialog(action: PinAction,order: Order) {
        val ss = fragmentManager?.beginTransaction()
        if (ss != null) {
            var pinCodeDialog =
                fragmentManager!!.findFragmentByTag(PinCodeDialog.CLASS_NAME)
            if (pinCodeDialog != null) {
                ss.remove(pinCodeDialog)
            }
            ss.addToBackStack(null)
            // Shown in the same way as the resend dialog, replacing any earlier instance with the
            // same tag.
            pinCodeDialog = PinCodeDialog.newInstance(action).apply {
                navigatorController = navigator
            }

            pinCodeDialog.show(
                ss,
                PinCodeDialog.CLASS_NAME
            )

            // The view model subscribes to the dialog after it is shown and also receives the
            // order the PIN action is for.
            viewModel.subscribePinCodeDialog(pinCodeDialog,order)
        }

    }

}
