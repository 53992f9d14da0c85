/*
 * Declares the user-side data calls for wallet, orders, products, favourites, cards, crypto orders
 * and reports. Every method except updateApiObject takes a LoadDataCallback last and returns a
 * Disposable, so results come back later through onDataLoaded or onDataNotAvailable. Every other
 * method except login and forgetEmail takes the token as its first argument on each call.
 */
package com.calletia.app.android.data.repository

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
import com.calletia.app.android.data.model.ResendOrder
import com.calletia.app.android.data.model.ResendResult
import com.calletia.app.android.data.model.ServerResponse
import com.calletia.app.android.data.model.SuggestionDetail
import com.calletia.app.android.data.model.Transaction
import com.calletia.app.android.data.model.UPC
import com.calletia.app.android.data.model.UserOrder
import com.calletia.app.android.data.model.WalletResult
import com.calletia.app.android.data.model.forgetEmail
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.util.AppConstant
import io.reactivex.disposables.Disposable
import java.math.BigDecimal

interface UserRepository {

    /**
     * This is a separate type from the LoadDataCallback of the other repositories, even though it
     * has the same shape, so a listener passed here must implement
     * UserRepository.LoadDataCallback.
     */
    interface LoadDataCallback<T> {
        fun onDataLoaded(response: T)
        fun onDataNotAvailable(message: ApiError)
    }

    fun initial(token: String, callback: LoadDataCallback<Initial>): Disposable

    /**
     * Takes a url string chosen by the caller alongside the token, and the other url-taking list
     * methods follow the same shape.
     */
    fun getWallet(token:String,url: String, callback: LoadDataCallback<WalletResult>): Disposable

    /**
     * resendOrder and resend take the same arguments but yield different types, ResendOrder and
     * ResendResult. The two Boolean flags emailuser and useremail are positional, so swapping them
     * still compiles.
     */
    fun resendOrder(token: String, order_id: Int, emailuser: Boolean, useremail: Boolean, callback: LoadDataCallback<ResendOrder>): Disposable
    fun resend(token: String, order_id: Int, emailuser: Boolean, useremail: Boolean, callback: LoadDataCallback<ResendResult>): Disposable

    fun getHistory(token: String, url: String, callback: LoadDataCallback<Transaction>): Disposable

    fun getOrders(token: String, url: String, callback: LoadDataCallback<UserOrder>): Disposable

    fun getBill(token: String, id: Int, callback: LoadDataCallback<Bill>): Disposable

    fun getCommissionRates(token: String, callback: LoadDataCallback<CommissionRatesResult>): Disposable

    /**
     * from_currency and to_currency are both Int ids, so passing them in the wrong order is not
     * caught by the compiler.
     */
    fun sendExchangeRequest(token: String,amount:Double,from_currency:Int,to_currency:Int, callback: LoadDataCallback<ExchangeRequest>): Disposable

    /**
     * Unlike EventLogRepository.getRegions, this call needs a token and yields a PaginationModel
     * of RegionModel rather than a plain List.
     */
    fun getRegions(token: String, callback: LoadDataCallback<PaginationModel<RegionModel>>): Disposable

    fun forgetEmail(email: String, callback: LoadDataCallback<forgetEmail>): Disposable

    fun getCryptoCurrencies(token: String, callback: LoadDataCallback<CryptoMarketCurrenciesResult>): Disposable

    fun createCryptoOrder(token: String, body: CryptoOrderBody, callback: LoadDataCallback<CryptoOrderResult>): Disposable

    /**
     * deviceToken is nullable, so callers may request a LoginResponse without one.
     */
    fun login(userEmail: String, userPassword: String, deviceToken:String?, callback: LoadDataCallback<LoginResponse>): Disposable

    fun getCatalogLinks(token:String, callback: LoadDataCallback<Pagination<CatalogLink>>): Disposable

    /**
     * Sends a whole list of QRScanProduct items in one call and gets a list back.
     * getSuggestionDetail takes the same input and returns SuggestionDetail items.
     */
    fun getProductDetail(token: String, productResultList: List<QRScanProduct>, callback: LoadDataCallback<List<ProductDetail>>): Disposable
    /**
     * start_date and end_date are plain Strings, so the compiler checks neither their format nor
     * their order.
     */
    fun getCascadeInvoiceItemsReport(token: String, start_date:String, end_date:String, buyer_id: Int, callback: LoadDataCallback<List<ReportProduct>>): Disposable

    /**
     * Pages with explicit limit and offset Ints, whereas getCryptoOrdersList and
     * getCryptoOrdersInGivenTime take a url string.
     */
    fun getWaitingCryptoOrdersList(token: String,limit:Int,offset:Int,currencieId:Int, callback: LoadDataCallback<CryptoOrdersRequestResult>): Disposable

    fun getCryptoOrdersList(token: String,url:String,callback: LoadDataCallback<CryptoOrdersRequestResult>): Disposable

    fun getCryptoOrdersInGivenTime(token: String,url:String,callback: LoadDataCallback<CryptoOrdersRequestResult>): Disposable

    fun getPhysicalOrdersInGivenTime(token: String,url:String, callback: LoadDataCallback<Transaction>): Disposable
    fun getDigitalOrdersInGivenTime(token: String,url:String,callback: LoadDataCallback<UserOrder>): Disposable

    fun getExchangeRates(token: String, callback: LoadDataCallback<List<Exchanges>>): Disposable

    fun getSuggestionDetail(token: String, suggestionResultList: List<QRScanProduct>, callback: LoadDataCallback<List<SuggestionDetail>>): Disposable

    /**
     * currency and cardType are nullable, so either may be left unset. getBulkProducts and
     * searchOnProducts also take a nullable currency, while getProductWithCategory requires catId.
     */
    fun getProducts(token: String,url: String, currency:Int?,cardType:Int?, callback: LoadDataCallback<ElectronicProduct>): Disposable
    fun getProductWithCategory(token: String,url: String, catId:Int, callback: LoadDataCallback<ElectronicProduct>): Disposable
    fun getBulkProducts(token: String,url: String, currency: Int?, callback: LoadDataCallback<ElectronicProduct>): Disposable
    fun searchOnProducts(token: String,url: String, productTitle:String, currencyID:Int?, callback: LoadDataCallback<ElectronicProduct>): Disposable

    /**
     * region is nullable here, and getBulkCategory takes no region at all.
     */
    fun getEGiftCategory(token: String ,region: Int?,callback: LoadDataCallback<List<ECategory>>): Disposable
    fun getBulkCategory(token: String,callback: LoadDataCallback<List<ECategory>>): Disposable
    fun deleteFromFavourite(token: String,productId:Int, callback: LoadDataCallback<FavouriteProduct>): Disposable
    fun addToFavourite(token: String,productId:Int, callback: LoadDataCallback<FavouriteProduct>): Disposable
    fun createOrder(token: String,defaultOrder: DefaultOrder, callback: LoadDataCallback<CreateOrderResult>): Disposable

    /**
     * delivery_method must be a value of type AppConstant.FINALIZE_DELIVERY_METHOD, while
     * delivery_number is a free String.
     */
    fun finalizeOrder(token: String, order_id: Int, delivery_number: String, delivery_method: AppConstant.FINALIZE_DELIVERY_METHOD, callback: LoadDataCallback<FinalizeResult>): Disposable
    fun fetchUPCInfo(token: String, upc: String, callback: LoadDataCallback<UPC>): Disposable
    /**
     * Implementations inherit these interface defaults and cannot redeclare them. Because callback
     * comes after the defaulted serial, a caller who skips serial must name the callback, as in
     * checkCard(token, number, callback = cb).
     */
    fun checkCard(token: String, number: BigDecimal, serial: BigDecimal? = null, callback: LoadDataCallback<ServerResponse>): Disposable
    fun activeCard(token: String,acCardBody: ActiveCardBody, callback: LoadDataCallback<ServerResponse>): Disposable
    /**
     * number and serial both default to null, so either can be left out, again with callback
     * named. BigDecimal holds card numbers of any length without rounding.
     */
    fun deactivateCard(token: String, number: BigDecimal? =null, serial: BigDecimal? =null, callback: LoadDataCallback<ServerResponse>): Disposable
    fun activeBulkCard(token: String,acCardBody: ActiveBulkCardBody, callback: LoadDataCallback<ServerResponse>): Disposable
    fun activeSingleBulkCard(token: String,acCardBody: ActiveSingleBulkCardBody, callback: LoadDataCallback<ServerResponse>): Disposable
    fun createBundle(token: String, cardBundleRequest: CardBundleRequest, callback: LoadDataCallback<CardBundle>): Disposable

    fun getPosPrint(token: String, id: Int, callback: LoadDataCallback<PosPrintResponse>): Disposable

    /**
     * Takes no arguments, returns nothing and has no callback, unlike every other method of this
     * interface.
     */
    fun updateApiObject()

}
