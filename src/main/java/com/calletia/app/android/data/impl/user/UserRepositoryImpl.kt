/*
 * Implements UserRepository by turning each call into a request on the APIs service and reporting
 * the outcome through a LoadDataCallback. Most methods prefix the token with "Bearer ", subscribe
 * on the io scheduler, observe on the Android main thread, and return the Disposable so the caller
 * can cancel the request. DisposeObservable sends success values to onDataLoaded and failures to
 * onDataNotAvailable. One shared instance holds the api field, which is built from the
 * UserPreference given when that instance is first created; updateApiObject replaces the field so
 * later calls use a fresh service. The two QR detail methods instead merge many requests and
 * report a single list once all of them finish.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.R
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.ActiveBulkCardBody
import com.calletia.app.android.data.model.ActiveCardBody
import com.calletia.app.android.data.model.ActiveSingleBulkCardBody
import com.calletia.app.android.data.model.Bill
import com.calletia.app.android.data.model.CardBundle
import com.calletia.app.android.data.model.CardBundleRequest
import com.calletia.app.android.data.model.CatalogLink
import com.calletia.app.android.data.model.CommissionRatesResult
import com.calletia.app.android.data.model.CreateOrderResult
import com.calletia.app.android.data.model.CryptoMarketCurrenciesResult
import com.calletia.app.android.data.model.CryptoOrderBody
import com.calletia.app.android.data.model.CryptoOrderResult
import com.calletia.app.android.data.model.CryptoOrdersRequestResult
import com.calletia.app.android.data.model.CurrencyExchange
import com.calletia.app.android.data.model.DefaultOrder
import com.calletia.app.android.data.model.ECategory
import com.calletia.app.android.data.model.ElectronicProduct
import com.calletia.app.android.data.model.ExchangeRequest
import com.calletia.app.android.data.model.Exchanges
import com.calletia.app.android.data.model.FavouriteProduct
import com.calletia.app.android.data.model.FinalizeResult
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.model.LoginResponse
import com.calletia.app.android.data.model.Pagination
import com.calletia.app.android.data.model.PaginationModel
import com.calletia.app.android.data.model.PosPrintResponse
import com.calletia.app.android.data.model.ProductDetail
import com.calletia.app.android.data.model.QRScanProduct
import com.calletia.app.android.data.model.RegionModel
import com.calletia.app.android.data.model.ReportProduct
import com.calletia.app.android.data.model.ResendBody
import com.calletia.app.android.data.model.ResendOrder
import com.calletia.app.android.data.model.ResendResult
import com.calletia.app.android.data.model.ServerResponse
import com.calletia.app.android.data.model.SuggestionDetail
import com.calletia.app.android.data.model.Transaction
import com.calletia.app.android.data.model.UPC
import com.calletia.app.android.data.model.UserOrder
import com.calletia.app.android.data.model.WalletResult
import com.calletia.app.android.data.model.forgetEmail
import com.calletia.app.android.data.remote.APIs
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.remote.DisposeObservable
import com.calletia.app.android.data.remote.ServiceGenerator
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.util.AppConstant.FINALIZE_DELIVERY_METHOD

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import retrofit2.Response

/**
 * The constructor is private, so instances come only from getInstance. Each instance keeps its
 * pref for life and reuses it whenever the api is rebuilt.
 */
class UserRepositoryImpl private constructor(val pref: UserPreference?) : UserRepository {

    companion object {
        /**
         * Holds the one shared repository. It stays set until destroyInstance clears it.
         */
        private var instance: UserRepositoryImpl? = null

        /**
         * Creates the instance only on the first call, so pref is ignored while an instance
         * exists. For example, getInstance(a) followed by getInstance(b) returns the object built
         * with a.
         */
        fun getInstance(pref: UserPreference?): UserRepositoryImpl {
            if (instance == null) {
                instance = UserRepositoryImpl(pref)

            }
            // The !! cannot fail here, because the branch above has just assigned the field if it
            // was null.
            return instance!!
        }

        /**
         * Clears only the companion reference. Objects already handed out keep working with their
         * own api, and the next getInstance builds a new instance and service from the pref passed
         * at that time.
         */
        fun destroyInstance() {
            instance = null
        }
    }

    /**
     * Built once per instance from pref. It is a var so updateApiObject can swap it out. Methods
     * that dereference it with !! throw NullPointerException before any request if it is null.
     */
    var api: APIs? = ServiceGenerator.createService(APIs::class.java, pref)


    /**
     * Needs no token. The three credentials travel as one map, and the "code" key is present even
     * when verification is null, holding a null value.
     */
    override fun login(username: String, password: String, verification: String?, callback: UserRepository.LoadDataCallback<LoginResponse>): Disposable {
        val data = HashMap<String, String?>()
        data["username"] = username
        data["password"] = password
        data["code"] = verification
        // subscribeOn moves the network call off the caller's thread, and observeOn makes both
        // callback branches run on the main thread so they can touch UI. The same chain recurs in
        // almost every method below.
        return api!!.login(data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Sends only an "email" entry and no token, so it can run before login.
     */
    override fun forgetEmail(email: String, callback: UserRepository.LoadDataCallback<forgetEmail>): Disposable {
        val data = HashMap<String, String>()
        data["email"] = email
        return api!!.forgetEmail(data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Passes the Bearer-prefixed token and no other input. The Initial result is delivered on the
     * main thread.
     */
    override fun initial(token: String, callback: UserRepository.LoadDataCallback<Initial>): Disposable {
        return api!!.initial("Bearer $token").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Forwards the prepared ActiveCardBody as it is; the body is not checked or modified here.
     */
    override fun activeCard(token: String, cardBody: ActiveCardBody, callback: UserRepository.LoadDataCallback<ServerResponse>): Disposable {
        return api!!.activateCard("Bearer $token", cardBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Same chain as activeCard, but it posts a bulk body to the bulk activation endpoint.
     */
    override fun activeBulkCard(token: String, acbuCardBody: ActiveBulkCardBody, callback: UserRepository.LoadDataCallback<ServerResponse>): Disposable {
        return api!!.activateBulkCard("Bearer $token", acbuCardBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Same chain as activeCard, using the single-bulk body and endpoint.
     */
    override fun activeSingleBulkCard(token: String, acbuCardBody: ActiveSingleBulkCardBody, callback: UserRepository.LoadDataCallback<ServerResponse>): Disposable {
        return api!!.activateSingleBulkCard("Bearer $token", acbuCardBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Each number is added only when it is non-null. With number=100 and secondNumber=null, the
     * map holds only serial_number=100; with both set, it holds both keys; with both null, an
     * empty map is sent.
     */
    override fun deactivateCard(token: String, number: BigDecimal?, secondNumber: BigDecimal?, callback: UserRepository.LoadDataCallback<ServerResponse>): Disposable {
        val data = HashMap<String, BigDecimal>()
        secondNumber?.let {
            data["to_serial_number"] = it
        }
        number?.let {
            data["serial_number"] = it
        }
        return api!!.deactivateCard("Bearer $token", data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }


    /**
     * Unlike deactivateCard, this uses the keys "serial" and "to_serial", and "serial" is always
     * present because number is non-null. "to_serial" is added only when secondNumber is given.
     */
    override fun checkCard(token: String, number: BigDecimal, secondNumber: BigDecimal?, callback: UserRepository.LoadDataCallback<ServerResponse>): Disposable {
        val data = HashMap<String, BigDecimal>()
        secondNumber?.let {
            data["to_serial"] = it
        }
        data["serial"] = number
        return api!!.checkCard("Bearer $token", data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * The UPC string is passed to fetchUPC unchanged. The result type shares the parameter's name
     * UPC.
     */
    override fun fetchUPCInfo(token: String, UPC: String, callback: UserRepository.LoadDataCallback<UPC>): Disposable {
        return api!!.fetchUPC("Bearer $token", UPC).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Sends the CardBundleRequest as given and returns the created CardBundle through the
     * callback.
     */
    override fun createBundle(token: String, bundle: CardBundleRequest, callback: UserRepository.LoadDataCallback<CardBundle>): Disposable {
        return api!!.createBundle("Bearer $token", bundle).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * The caller supplies the full url, for example a next-page link, so paging is decided outside
     * this class.
     */
    override fun getHistory(token: String, url: String, callback: UserRepository.LoadDataCallback<Transaction>): Disposable {
        return api!!.getHistory("Bearer $token", url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }


    /**
     * category and cardType may be null and are forwarded as they are. The final argument is
     * always 0.
     */
    override fun getProducts(token: String, url: String, category: Int?, cardType: Int?, callback: UserRepository.LoadDataCallback<ElectronicProduct>): Disposable {
        return api!!.getProduct("Bearer $token", url, category, cardType, 0).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Unlike getProducts, it has no cardType and no fixed trailing argument. The nullable category
     * is forwarded unchanged.
     */
    override fun getBulkProducts(token: String, url: String, category: Int?, callback: UserRepository.LoadDataCallback<ElectronicProduct>): Disposable {
        return api!!.getBulkProduct("Bearer $token", url, category).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * The same fixed 2 is also used by getEGiftCategory, getBulkCategory and searchOnProducts.
     */
    override fun getProductWithCategory(token: String, url: String, category: Int, callback: UserRepository.LoadDataCallback<ElectronicProduct>): Disposable {
        return api!!.getProductWithCategory("Bearer $token", url, category, 2).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * The fixed arguments 2 and 0 surround the nullable region, which is forwarded unchanged.
     */
    override fun getEGiftCategory(token: String, region: Int?, callback: UserRepository.LoadDataCallback<List<ECategory>>): Disposable {
        return api!!.getCategory("Bearer $token", 2, region, 0).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Passes the constant text "1,4" as a single string argument, next to the same fixed 2 and 0
     * used by getEGiftCategory.
     */
    override fun getBulkCategory(token: String, callback: UserRepository.LoadDataCallback<List<ECategory>>): Disposable {
        return api!!.getBulkCategory("Bearer $token", 2,"1,4", 0).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Takes only the token and returns the whole list of Exchanges through the callback.
     */
    override fun getExchangeRates(token: String, callback: UserRepository.LoadDataCallback<List<Exchanges>>): Disposable {
        return api!!.getExchangeRates("Bearer $token").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * delay holds each successful result for 2000 ms before it reaches the main thread. With
     * RxJava's default delay, an error is not delayed and reaches onDataNotAvailable at once.
     */
    override fun sendExchangeRequest(token: String, amount: Double, from_currency: Int, to_currency: Int, callback: UserRepository.LoadDataCallback<ExchangeRequest>): Disposable {
        // Wraps the three arguments into a CurrencyExchange in the order amount, from_currency,
        // to_currency.
        val body = CurrencyExchange(amount, from_currency, to_currency)
        return api!!.sendExchangeRequest("Bearer $token", body)
            .delay(2000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Posts the DefaultOrder as given and returns the CreateOrderResult, whose contents later
     * calls such as getBill may rely on.
     */
    override fun createOrder(token: String, orders: DefaultOrder, callback: UserRepository.LoadDataCallback<CreateOrderResult>): Disposable {
        return api!!.createOrder("Bearer $token", orders).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Fetches the bill for one orderId. No other parameters are sent.
     */
    override fun getBill(token: String, orderId: Int, callback: UserRepository.LoadDataCallback<Bill>): Disposable {
        return api!!.getBill("Bearer $token", orderId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * As with getHistory, the caller supplies the url that selects the page or filter.
     */
    override fun getOrders(token: String, url: String, callback: UserRepository.LoadDataCallback<UserOrder>): Disposable {
        return api!!.getOrders("Bearer $token", url).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))

    }

    /**
     * This body uses api!!, so a null api throws.
     */
    override fun getDigitalOrdersInGivenTime(token: String, url: String, callback: UserRepository.LoadDataCallback<UserOrder>): Disposable {
        return api!!.getDigitalOrdersInGivenTime("Bearer $token", url).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Same chain as the digital variant, but this one yields a Transaction rather than a
     * UserOrder.
     */
    override fun getPhysicalOrdersInGivenTime(token: String, url: String, callback: UserRepository.LoadDataCallback<Transaction>): Disposable {
        return api!!.getPhysicalOrdersInGivenTime("Bearer $token", url).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Uses the CryptoOrdersRequestResult type also returned by getCryptoOrdersList and
     * getWaitingCryptoOrdersList.
     */
    override fun getCryptoOrdersInGivenTime(token: String, url: String, callback: UserRepository.LoadDataCallback<CryptoOrdersRequestResult>): Disposable {
        return api!!.getCryptoOrdersInGivenTime("Bearer $token", url).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * The two dates and buyerId are forwarded as they are. No date format is checked or converted
     * here.
     */
    override fun getCascadeInvoiceItemsReport(token: String, startDate: String, endDate: String, buyerId: Int, callback: UserRepository.LoadDataCallback<List<ReportProduct>>): Disposable {
        return api!!.getCascadeInvoiceItemsReport(token, startDate, endDate,buyerId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Packs the two flags into a ResendBody. resend below builds the same body but calls a
     * different endpoint and returns a different type.
     */
    override fun resendOrder(token: String, orderId: Int, sendToAdmin: Boolean, sendToSubUser: Boolean, callback: UserRepository.LoadDataCallback<ResendOrder>): Disposable {
        return api!!.resendOrder("Bearer $token", orderId, ResendBody(sendToAdmin, sendToSubUser))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Adds one product by id. The FavouriteProduct result comes back through the callback.
     */
    override fun addToFavourite(token: String, productId: Int, callback: UserRepository.LoadDataCallback<FavouriteProduct>): Disposable {
        return api!!.addToFavourite("Bearer $token", productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Mirrors addToFavourite with the delete endpoint and the same result type.
     */
    override fun deleteFromFavourite(token: String, productId: Int, callback: UserRepository.LoadDataCallback<FavouriteProduct>): Disposable {
        return api!!.deleteFromFavourite("Bearer $token", productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * The search text goes through unchanged beside the fixed 2. region may be null.
     */
    override fun searchOnProducts(token: String, url: String, searchTitle: String, region: Int?, callback: UserRepository.LoadDataCallback<ElectronicProduct>): Disposable {
        return api!!.searchProduct("Bearer $token", url, searchTitle, 2, region)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }


    /**
     * When api is null, the final !! throws without any request, and the callback is never
     * invoked. The page size is fixed at 1000.
     */
    override fun getRegions(token: String, callback: UserRepository.LoadDataCallback<PaginationModel<RegionModel>>): Disposable {
        return api?.getRegions("Bearer $token", 1000, true)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))!!
    }

    /**
     * The caller-chosen url selects which wallet data or page is loaded.
     */
    override fun getWallet(token: String, url: String, callback: UserRepository.LoadDataCallback<WalletResult>): Disposable {
        return api!!.getWallet("Bearer $token", url).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Takes only the token. The CryptoMarketCurrenciesResult arrives on the main thread.
     */
    override fun getCryptoCurrencies(token: String, callback: UserRepository.LoadDataCallback<CryptoMarketCurrenciesResult>): Disposable {
        return api!!.getCryptoCurrencies("Bearer $token").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Same chain as getCryptoCurrencies, for the CommissionRatesResult.
     */
    override fun getCommissionRates(token: String, callback: UserRepository.LoadDataCallback<CommissionRatesResult>): Disposable {
        return api!!.getCommissionRates("Bearer $token").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Posts the CryptoOrderBody unchanged. finalizeOrder later takes an orderId for the next step.
     */
    override fun createCryptoOrder(token: String, body: CryptoOrderBody, callback: UserRepository.LoadDataCallback<CryptoOrderResult>): Disposable {
        return api!!.createCryptoOrders("Bearer $token", body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Paging is left to the caller through url, unlike getWaitingCryptoOrdersList, which takes
     * limit and offset.
     */
    override fun getCryptoOrdersList(token: String, url: String, callback: UserRepository.LoadDataCallback<CryptoOrdersRequestResult>): Disposable {
        return api!!.getCryptoOrdersList("Bearer $token", url).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * canPay is always true and status is always 0, so callers choose only the paging
     * and the currency.
     */
    override fun getWaitingCryptoOrdersList(token: String, limit: Int, offset: Int, currency: Int, callback: UserRepository.LoadDataCallback<CryptoOrdersRequestResult>): Disposable {
        return api!!.getWaitingCryptoOrdersList("Bearer $token", limit = limit, offset = offset, currency = currency, canPay = true, status = 0).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Puts deliveryNumber under a key that depends on the delivery method, so the body holds at
     * most one entry. For example, SMS with "555" sends {phone=555}.
     */
    override fun finalizeOrder(token: String, orderId: Int, deliveryNumber: String, deliveryMethod: FINALIZE_DELIVERY_METHOD, callback: UserRepository.LoadDataCallback<FinalizeResult>): Disposable {
        val body = HashMap<String, String>()
         // Used as a statement over all five enum values. A new enum value would not be rejected
         // here and would send an empty body.
         when(deliveryMethod){
                FINALIZE_DELIVERY_METHOD.ADDRESS -> body["crypto_wallet"] = deliveryNumber
                // Printer delivery adds nothing, so deliveryNumber is ignored and an empty map is
                // posted.
                FINALIZE_DELIVERY_METHOD.PRINTER -> {}
                FINALIZE_DELIVERY_METHOD.SMS -> body["phone"] = deliveryNumber
                FINALIZE_DELIVERY_METHOD.WHATSAPP -> body["whatsapp"] = deliveryNumber
                FINALIZE_DELIVERY_METHOD.EMAIL -> body["email"] = deliveryNumber
         }
        return api!!.finalizeCryptoOrder("Bearer $token", orderId, body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

     /**
      * Fetches the printable form of one order by orderId.
      */
     override fun getPosPrint(token: String, orderId: Int, callback: UserRepository.LoadDataCallback<PosPrintResponse>): Disposable {
         return api!!.getPosPrint("Bearer $token", orderId).subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
     }

    /**
     * Reuses ResendBody with the same two flags as resendOrder, but returns a ResendResult.
     */
    override fun resend(token: String, orderId: Int, sendToAdmin: Boolean, sendToSubUser: Boolean, callback: UserRepository.LoadDataCallback<ResendResult>): Disposable {
         return api!!.resend("Bearer $token", orderId, ResendBody(sendToAdmin, sendToSubUser))
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribeWith(DisposeObservable({ callback.onDataLoaded(it) }, { callback.onDataNotAvailable(it) }))
    }

    /**
     * Like getRegions, a null api throws and gives no callback.
     */
    override fun getCatalogLinks(token: String, callback: UserRepository.LoadDataCallback<Pagination<CatalogLink>>): Disposable {
        return api?.getCatalogLink("Bearer $token")?.
            subscribeOn(Schedulers.io())?.
            observeOn(AndroidSchedulers.mainThread())?.
            subscribeWith(DisposeObservable({ callback.onDataLoaded(it) },{ callback.onDataNotAvailable(it) }))!!
    }

    /**
     * Starts one request per product that has an id and merges them, so they run concurrently.
     * Results come in arrival order, not input order. An empty input list, or a null api, makes
     * merge complete at once, so onDataLoaded receives an empty list.
     */
    override fun getSuggestionDetail(token: String, suggestionResultList: List<QRScanProduct>, callback: UserRepository.LoadDataCallback<List<SuggestionDetail>>): Disposable {
        // Accumulator shared by the observer below. It is only appended to from onNext, which
        // observeOn runs on the main thread.
        val list = ArrayList<SuggestionDetail>()
        val listObsv = ArrayList<Observable<Response<SuggestionDetail>>>()
        suggestionResultList.forEach {
            // Entries whose id is null are skipped silently. When api is null, no request is
            // added.
            it?.id?.toInt()?.let { it1 -> api?.getSuggestion(token = token, suggestionId = it1)?.let { it2 -> listObsv.add(it2) } }
        }
        // collects every merged response and reports the whole list once all have completed
        return Observable.merge(listObsv)?.
            subscribeOn(Schedulers.io())?.
            observeOn(AndroidSchedulers.mainThread())?.
            subscribeWith(object : DisposableObserver<Response<SuggestionDetail>>() {
                // Responses without a body are dropped without reporting. For example, three
                // requests where one returns no body yield a list of two.
                override fun onNext(response: Response<SuggestionDetail>) {
                    response.body()?.let { list.add(it) }
                }

                // The first failing request ends the merge. Items collected so far are discarded,
                // and a single error is reported: network if the host was unknown or the
                // connection refused, otherwise internal.
                override fun onError(e: Throwable) {
                    callback.onDataNotAvailable(ApiError.ErrorResourceMessage(if (e is UnknownHostException || e is ConnectException) ApiError.ErrorStatus.NETWORK_EEROR else ApiError.ErrorStatus.INTERNAL_ERROR, R.string.something_went_wrong))
                }

                // Runs once, only after every merged request has finished without error, and hands
                // over the list built in onNext.
                override fun onComplete() {
                    callback.onDataLoaded(list)
                }
            })!!
    }

    /**
     * Same pattern as getSuggestionDetail, fetching ProductDetail per product id. Both the order
     * of results and the handling of missing ids or bodies work the same way.
     */
    override fun getProductDetail(token: String, productResultList: List<QRScanProduct>, callback: UserRepository.LoadDataCallback<List<ProductDetail>>): Disposable {
        val list = ArrayList<ProductDetail>()
        val listObsv = ArrayList<Observable<Response<ProductDetail>>>()
        productResultList.forEach {
            // Entries with no id, or a null api, add no request. If none remain, the callback
            // receives an empty list.
            it?.id?.toInt()?.let { it1 -> api?.getProduct(token = token, productId = it1)?.let { it2 -> listObsv.add(it2) } }
        }
        // collects every merged response and reports the whole list once all have completed
        return Observable.merge(listObsv)?.
        subscribeOn(Schedulers.io())?.
        observeOn(AndroidSchedulers.mainThread())?.
        subscribeWith(object : DisposableObserver<Response<ProductDetail>>() {
            // A response whose body is null is skipped, so the final list can be shorter than the
            // input.
            override fun onNext(response: Response<ProductDetail>) {
                response.body()?.let { list.add(it) }
            }

            // The first error cancels the rest and reports a network or internal error. The
            // partial list is not delivered.
            override fun onError(e: Throwable) {
                callback.onDataNotAvailable(ApiError.ErrorResourceMessage(if (e is UnknownHostException || e is ConnectException) ApiError.ErrorStatus.NETWORK_EEROR else ApiError.ErrorStatus.INTERNAL_ERROR, R.string.something_went_wrong))
            }

            // Delivers the collected list after all requests succeed.
            override fun onComplete() {
                callback.onDataLoaded(list)
            }
        })!!
    }

    /**
     * Rebuilds the service from the same pref, for example after stored preferences change.
     * Requests already in flight keep the old service, and calls made afterwards use the new one.
     */
    override fun updateApiObject() {
        api = ServiceGenerator.createService(APIs::class.java, pref)
    }

}
