/*
 * Runs the menu screen: navigation buttons, a sign-out confirmation and two printable reports for
 * a day chosen in a date picker. Choosing a day clears the matching list, works out the start and
 * end of that day, and asks the view model to load. The observers set up in onViewCreated then
 * fill the list and hand it to PosVPrintActivity. For orders, the digital and physical observers
 * add rows and call back into the view model. The crypto observer ends the run once no next page
 * remains. The product report takes one response, grouped by currency. Navigation goes through
 * navigator, which stays null until a host assigns it.
 */
package com.calletia.app.android.presentation.menu

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.model.OrderReportModel
import com.calletia.app.android.data.model.ProductReportModel
import com.calletia.app.android.data.model.ReportOrderModel
import com.calletia.app.android.data.model.ReportProductModel
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentMenuBinding
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.presentation.print.PosVPrintActivity
import com.calletia.app.android.util.AppConstant
import com.calletia.app.android.util.EventLogger
import com.calletia.app.android.util.EventType
import com.calletia.app.android.util.MenuViewModelFactory
import com.calletia.app.android.util.extensions.appPref
import com.calletia.app.android.util.extensions.changeFormat
import com.calletia.app.android.util.extensions.getCalendar
import com.calletia.app.android.util.extensions.getFormattedTime
import com.calletia.app.android.util.extensions.getUtcCalendar
import com.calletia.app.android.util.extensions.removeTrailingZero
import java.util.Calendar

/**
 * Orders and products are collected into fragment-held lists that are reused across report
 * requests rather than rebuilt.
 */
class MenuFragment : BaseFragment<MenuViewModel, FragmentMenuBinding>() {

    override var CLASS_NAME: String = MenuFragment::class.java.simpleName
    /**
     * Every button and the sign-out action call it with ?., so while it is null those taps do
     * nothing.
     */
    var navigator: NavigatorController? = null
    override val toolbar: Toolbar?
        get() = null
    // Looked up on access: the fragment has no view yet while it is being constructed
    override val progressBar: ProgressBar
        get() = requireView().findViewById(R.id.progress_bar)

    override val layoutId: Int
        get() = R.layout.fragment_menu

    override var title: String = "MenuFragment"
    /**
     * Created lazily because context, and with it the user preferences, only exists once the
     * fragment is attached; onCreate is the first place it is read.
     */
    private val userRepository: UserRepository by lazy {
        UserRepositoryImpl.getInstance(context?.appPref()?.userPreference)
    }
    /**
     * These four fields live as long as the fragment; each report request clears its own list
     * before loading, so rows from an earlier day are dropped.
     */
    private val reportOrderModel = ReportOrderModel()
    private val reportProductModel = ReportProductModel()
    private val ordersReportList = arrayListOf<OrderReportModel>()
    private val productsReportList = arrayListOf<ProductReportModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here, before onViewCreated uses viewModel, so the view model is built with this
        // repository and preference store.
        viewModelFactory = MenuViewModelFactory(
            userRepository, context?.appPref()?.userPreference
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the layout's data-bound LiveData fields refresh with the fragment lifecycle.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel
        viewModel.start(null)

        with(viewModel) {

            digitalOrdersReport.observe(viewLifecycleOwner, Observer {
                // Each digital order becomes one report row whose items read "title Xcount", e.g.
                // two items with counts 2 and 1 give two lines ending " X2" and " X1", plus the
                // creation time and contact info.
                it?.results?.forEach { result ->
                    val itemList = arrayListOf<String>()
                    result.orderItems.forEach { orderItems ->
                        itemList.add("${orderItems.getTitleString()} X${orderItems.itemCount}")
                    }
                    ordersReportList.add(
                        OrderReportModel(
                            result.id, itemList,
                            result.createdTime?.getFormattedTime(),
                            result.getContactInfo(context)
                        )
                    )
                }
                // After adding this batch, control goes back to the view model's digital loader;
                // this observer itself makes no end-of-list check.
                getDigitalOrdersInGivenTime()
            })

            physicalOrdersReport.observe(viewLifecycleOwner, Observer {
                // Each physical transaction is a single-item row labelled "Physical", with its
                // count appended as "Xcount".
                it.results.forEach { result ->
                    ordersReportList.add(
                        OrderReportModel(
                            result.id, arrayListOf("${result.getTitleString()} X${result.count}"),
                            result.createdTime?.getFormattedTime(), "Physical"
                        )
                    )
                }
                getPhysicalOrdersInGivenTime()
            })

            cryptoOrdersReport.observe(viewLifecycleOwner, Observer {
                // Crypto rows show the currency title and price string, labelled "Crypto"; a null
                // results list adds nothing but still reaches the next-page check.
                it.results?.forEach { result ->
                    ordersReportList.add(
                        OrderReportModel(
                            result.id, arrayListOf("${result.cryptoCurrencyData?.title} ${result.getPriceString()}"),
                            result.createdTime?.getFormattedTime(), "Crypto"
                        )
                    )
                }
                // Keep loading while there is a next page, then print the collected orders
                if (!it.next.isNullOrEmpty()) {
                    getCryptoOrdersInGivenTime()
                } else {
                    // Empty after all three sources means no orders on the chosen day.
                    if (ordersReportList.isNullOrEmpty()) {
                        snackBarIntMessage.value = false to R.string.no_product
                    } else {
                        // Rows from all three sources are in one list at this point, in the order
                        // their observers added them.
                        reportOrderModel.reportList = ordersReportList
                        Log.d(CLASS_NAME, "onViewCreated: ${ordersReportList.size}")
                        startActivity(activity?.let { PosVPrintActivity.newIntent(it, reportOrderModel) })
                    }
                }
            })

            productsReport.observe(viewLifecycleOwner, Observer {
                // One report entry per currency, summing the products priced in it
                it.forEach { item ->
                    val matchList = productsReportList.filter { it.currencyData?.id == item.currency_data?.id }
                    if (matchList.isEmpty()) {
                        val itemList = arrayListOf<String>()
                        var totalPrice = 0.0f
                        // Gathers every item in this response with the same currency id. Example:
                        // A in USD at 2.5 x2, B in EUR at 1 x3, C in USD at 1 x1 give a USD entry
                        // with A and C totalling 6.0 and an EUR entry totalling 3.0. When C comes
                        // up, USD is already present and it is skipped.
                        it.filter { it.currency_data?.id == item.currency_data?.id}.forEach { report ->
                            itemList.add("${report.title} ${report.currency_data?.symbol.orEmpty()}${report.price.toString().removeTrailingZero()} X${report.quantity}")
                            // A missing price or quantity counts as zero, so that item adds
                            // nothing to the currency total.
                            totalPrice += ((report.price ?: 0.0f) * (report.quantity ?: 0))
                        }
                        productsReportList.add(
                            ProductReportModel(itemList, totalPrice, item.currency_data)
                        )
                    }
                }

                // An empty list means no sales on the chosen day.
                if (it.isEmpty()) {
                    snackBarIntMessage.value = false to R.string.no_product
                } else {
                    reportProductModel.reportList = productsReportList
                    startActivity(activity?.let { activity -> PosVPrintActivity.newIntent(activity, reportProductModel) })
                    Log.d(CLASS_NAME, "onViewCreated: ${it.size}")
                }
            })

            // Asks for confirmation first; only the positive button logs the event and leaves for
            // login.
            onSignOutClicked.observe(viewLifecycleOwner, Observer {
                AlertDialog.Builder(context)
                    .setTitle(context?.getString(R.string.sign_out))
                    .setMessage(context?.getString(R.string.sign_out_message))
                    .setNegativeButton(context?.getString(R.string.cancel)
                    ) { d, _ ->
                        d.dismiss()
                    }
                    .setPositiveButton(context?.getString(R.string.sign_out)
                    ) { d, _ ->
                        d.dismiss()
                        // The logout event is sent with the token stored under "event_log_token"
                        // before navigating, while context is still available.
                        EventLogger.sendLog(
                            context?.appPref()?.eventPreference?.getValue("event_log_token", "") as String,
                            EventType.LOGOUT_MOBILE
                        )
                        navigator?.gotoLogin()
                    }.create()
                    .apply {
                        setIconAttribute(android.R.attr.alertDialogIcon)
                        // Buttons are styled in the show listener because getButton only returns
                        // them once the dialog has been shown.
                        setOnShowListener { dialog ->
                            getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundColor(
                                Color.parseColor("#00000000")
                            )
                            getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(
                                Color.parseColor("#00000000")
                            )
                        }
                    }
                    .show()
            })
        }

        binding.tvVersion.text = getString(R.string.text_application_version, "1.8.51-mobile", "")
        binding.menuToolbarLayout.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.btProfile.setOnClickListener {
            navigator?.gotoProfile()
        }
        binding.btWallet.setOnClickListener {
            // Opens the wallet chooser only after the initial profile with balances has loaded;
            // before that the tap is ignored.
            viewModel.initial.value?.profile?.balances?.let { balances ->
                navigator?.gotoWalletChooser(balances)
            }
        }
        binding.btCurrencies.setOnClickListener {
            navigator?.gotoCurrencies()
        }

        binding.btOrdersReportPrinter.setOnClickListener {
            // The picker opens on today's date. Its month is zero-based, so one is added: choosing
            // March gives m = 2, which becomes 3.
            val calendar = Calendar.getInstance()
            context?.let { context ->
                DatePickerDialog(
                    context,
                    R.style.DialogTheme,
                    { _, y, m, d ->
                        getOrderListInGivenTime(y, m + 1, d)
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
        }

        binding.btProductReportPrinter.setOnClickListener {
            val calendar = Calendar.getInstance()
            context?.let { context ->
                DatePickerDialog(
                    context,
                    R.style.DialogTheme,
                    { _, y, m, d ->
                        getProductListReportInGivenTime(y, m + 1, d)
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
        }

        binding.btSetting.setOnClickListener {
            navigator?.goToSetting()
        }
    }

    private fun getProductListReportInGivenTime(y: Int, m: Int, d: Int) {
        productsReportList.clear()
        val timezone = AppConstant.USER_INITIAL?.profile?.timezone?.code.orEmpty()
        // Unpadded month/day/year text goes to the printout; the same unpadded numbers build the
        // ISO-like strings below.
        reportProductModel.date = "$m/$d/$y"
        reportProductModel.timezone = timezone
        // With no profile timezone, midnight and 23:59:59 are read as UTC; otherwise they are read
        // in the profile's timezone code via getUtcCalendar. Both are then reformatted with
        // changeFormat.
        val startDate =
            if (timezone.isEmpty()) "$y-$m-${d}T00:00:00".getCalendar("UTC")?.changeFormat() else "$y-$m-${d}T00:00:00".getUtcCalendar(
                timezone
            )?.changeFormat()
        val endDate =
            if (timezone.isEmpty()) "$y-$m-${d}T23:59:59".getCalendar("UTC")?.changeFormat() else "$y-$m-${d}T23:59:59".getUtcCalendar(
                timezone
            )?.changeFormat()
        Log.d(CLASS_NAME, "onViewCreated: $timezone $startDate $endDate")

        // If either bound cannot be built, no request is made, and the cleared list and updated
        // date stay as they are with no message shown.
        if (startDate != null && endDate != null) {
            viewModel.getCascadeInvoiceItemsReport(startDate, endDate)
        }
    }

    private fun getOrderListInGivenTime(y: Int, m: Int, d: Int) {
        // The digital, physical and crypto observers all append to this one list, so it is emptied
        // before a new day loads.
        ordersReportList.clear()
        val timezone = AppConstant.USER_INITIAL?.profile?.timezone?.code.orEmpty()
        reportOrderModel.date = "$m/$d/$y"
        reportOrderModel.timezone = timezone
        val startDate =
            if (timezone.isEmpty()) "$y-$m-${d}T00:00:00".getCalendar("UTC")?.changeFormat() else "$y-$m-${d}T00:00:00".getUtcCalendar(
                timezone
            )?.changeFormat()
        val endDate =
            if (timezone.isEmpty()) "$y-$m-${d}T23:59:59".getCalendar("UTC")?.changeFormat() else "$y-$m-${d}T23:59:59".getUtcCalendar(
                timezone
            )?.changeFormat()
        Log.d(CLASS_NAME, "onViewCreated: $timezone $startDate $endDate")

        // All three URLs are built before any loading starts and carry the same day bounds and
        // fixed query values; the crypto one also adds currency=1.
        viewModel.digitalOrderUrl =
            "${AppConstant.API_BASE_URL}api/v1/digital_card/orders/?status=1&limit=100&start_date=${startDate}&end_date=$endDate"
        viewModel.physicalOrderUrl =
            "${AppConstant.API_BASE_URL}api/v1/cards/transactions/?status=1&limit=100&start_date=${startDate}&end_date=$endDate"
        viewModel.cryptoOrderUrl =
            "${AppConstant.API_BASE_URL}api/v1/crypto_market/crypto_orders/?currency=1&status=1&limit=100&start_date=${startDate}&end_date=$endDate"
        // Only the digital load starts here; the physical and crypto loads are left to the view
        // model and the observers.
        viewModel.getDigitalOrdersInGivenTime()
    }
}
