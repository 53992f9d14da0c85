/*
 * Declares the Retrofit endpoints of the main backend. Every method returns an RxJava Observable
 * of the raw Retrofit Response, so callers can read status codes themselves, usually by
 * subscribing with DisposeObservable, which maps those codes to success or ApiError callbacks.
 * Every call except login and forgetEmail takes the Authorization header value as an argument, so
 * the caller must build the complete header string. Methods with a bare GET take a @Url argument
 * instead of a fixed path. Paths that begin with a slash resolve from the host root, while paths
 * without one resolve against the path of the base URL.
 */
package com.calletia.app.android.data.remote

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
import com.calletia.app.android.data.model.Profile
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

import io.reactivex.Observable

import java.math.BigDecimal

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface APIs {
    /**
     * Only login and forgetEmail send no Authorization header; their input maps make up the whole
     * request body.
     */
    @POST("/api/v1/auth/token/")
    fun login(@Body input:HashMap<String, String?>): Observable<Response<LoginResponse>>

    @POST("/api/v1/customers/account-recovery/forget-password/")
    fun forgetEmail(@Body input:HashMap<String, String>): Observable<Response<forgetEmail>>

    @GET("/api/v1/customers/profile/")
    fun getProfile(@Header("Authorization") token:String): Observable<Response<Profile>>

    @GET
    fun getOrders(@Header("Authorization") token:String,@Url url:String): Observable<Response<UserOrder>>

    /**
     * Same shape as getOrders; no query parameters are declared, so any time range must already be
     * encoded in the url the caller passes.
     */
    @GET
    fun getDigitalOrdersInGivenTime(@Header("Authorization") token:String,@Url url:String): Observable<Response<UserOrder>>

    @GET
    fun getHistory(@Header("Authorization") token:String,@Url url:String): Observable<Response<Transaction>>

    /**
     * Shares the Transaction result type with getHistory and differs only in the url the caller
     * supplies.
     */
    @GET
    fun getPhysicalOrdersInGivenTime(@Header("Authorization") token:String,@Url url:String): Observable<Response<Transaction>>

    @GET("/api/v1/customers/initial/")
    fun initial(@Header("Authorization") token:String): Observable<Response<Initial>>

    @GET
    fun getWallet(@Header("Authorization") token:String,@Url url:String): Observable<Response<WalletResult>>

    /**
     * A null region is dropped from the query string rather than sent empty; card_type and methods
     * are always sent.
     */
    @GET("api/v1/cards/categories/")
    fun getCategory(@Header("Authorization") token:String,
                    @Query("card_type") cardType: Int,
                    @Query("region") region:Int?,
                    @Query("methods") methods:Int):Observable<Response<List<ECategory>>>

    /**
     * Same endpoint as getCategory, but filters by a types string in place of region; both return
     * a plain list rather than a paginated wrapper.
     */
    @GET("api/v1/cards/categories/")
    fun getBulkCategory(@Header("Authorization") token:String,
                    @Query("card_type") cardType: Int,
                    @Query("types") types:String,
                    @Query("methods") methods:Int):Observable<Response<List<ECategory>>>

    /**
     * The declared query parameters are appended to the caller's url, so a url that already
     * carries category would end up with two category values. The methods value is sent as
     * allow_methods here, unlike the methods key used for categories. A null category or cardType
     * is left out.
     */
    @GET
    fun getProduct(
        @Header("Authorization") token:String,
        @Url url: String,
        @Query("category") category: Int?,
        @Query("card_type") cardType: Int?,
        @Query("allow_methods") methods:Int):Observable<Response<ElectronicProduct>>


    @GET
    fun getBulkProduct(
        @Header("Authorization") token:String,
        @Url url: String,
        @Query("category") category: Int?):Observable<Response<ElectronicProduct>>

    /**
     * Both category and cardType are non-null here, so both are always sent, unlike the nullable
     * pair in getProduct.
     */
    @GET
    fun getProductWithCategory(@Header("Authorization") token:String, @Url url: String, @Query("category") category: Int, @Query("card_type") cardType: Int):Observable<Response<ElectronicProduct>>

    @POST("api/v1/digital_card/orders/")
    fun createOrder(@Header("Authorization") token:String,@Body orders:DefaultOrder):Observable<Response<CreateOrderResult>>

    /**
     * Sent as POST with no body; order_id fills the path segment.
     */
    @POST("api/v1/digital_card/orders/{order_id}/bill/")
    fun getBill(@Header("Authorization") token:String,@Path("order_id") orderIs:Int):Observable<Response<Bill>>

    /**
     * Posts a ResendBody for a digital card order, while resend further down posts the same body
     * type to the crypto order path and returns ResendResult instead.
     */
    @POST("api/v1/digital_card/orders/{order_id}/resend/")
    fun resendOrder(@Header("Authorization") token:String,@Path("order_id") orderIs:Int,@Body body: ResendBody):Observable<Response<ResendOrder>>

    /**
     * Retrofit URL-encodes the search text, so spaces and symbols are safe to pass as they are; a
     * null region is omitted.
     */
    @GET
    fun searchProduct(
        @Header("Authorization") token:String,
        @Url url: String,
        @Query("search") searchTitle:String,
        @Query("card_type") cardType: Int,
        @Query("region") region:Int?): Observable<Response<ElectronicProduct>>

    /**
     * Overload of getProduct that addresses one product by id in the path and returns
     * ProductDetail instead of a page of ElectronicProduct.
     */
    @GET("/api/v1/cards/products/{product_id}/")
    fun getProduct(@Header("Authorization") token:String,@Path("product_id") productId:Int): Observable<Response<ProductDetail>>

    @POST("api/v1/cards/suggestions/{product_id}/favorite/")
    fun addToFavourite(@Header("Authorization") token:String,@Path("product_id") productId:Int):Observable<Response<FavouriteProduct>>

    /**
     * Uses the same path as addToFavourite, and only the HTTP verb differs; both return
     * FavouriteProduct.
     */
    @DELETE("api/v1/cards/suggestions/{product_id}/favorite/")
    fun deleteFromFavourite(@Header("Authorization") token:String,@Path("product_id") productId:Int):Observable<Response<FavouriteProduct>>

    @GET("/api/v1/cards/suggestions/{suggestion_id}/")
    fun getSuggestion(@Header("Authorization") token:String,@Path("suggestion_id") suggestionId:Int): Observable<Response<SuggestionDetail>>

    /**
     * activateCard, activateBulkCard and activateSingleBulkCard all post to this path, and only
     * the body type differs, so the JSON shape sent depends on which method is called.
     */
    @POST("/api/v1/cards/transactions/activate/")
    fun activateCard(@Header("Authorization") token:String,@Body price: ActiveCardBody): Observable<Response<ServerResponse>>

    @POST("/api/v1/cards/transactions/activate/")
    fun activateBulkCard(@Header("Authorization") token:String,@Body price: ActiveBulkCardBody): Observable<Response<ServerResponse>>

    @POST("/api/v1/cards/transactions/activate/")
    fun activateSingleBulkCard(@Header("Authorization") token:String,@Body price: ActiveSingleBulkCardBody): Observable<Response<ServerResponse>>

    /**
     * Each map entry becomes its own query parameter, with the BigDecimal written through its
     * toString, so a value with a negative scale such as 1E+3 is sent in exponent form.
     */
    @GET("/api/v1/cards/check/")
    fun checkCard(@Header("Authorization") token:String,@QueryMap serialNumber:HashMap<String,BigDecimal>): Observable<Response<ServerResponse>>

    @GET("/api/v1/cards/products/")
    fun fetchUPC(@Header("Authorization") token:String,@Query("upc") upc:String): Observable<Response<UPC>>

    /**
     * A GET that builds its query the same way as checkCard, from a map of BigDecimal values.
     */
    @GET("/api/v1/cards/deactivate/")
    fun deactivateCard(@Header("Authorization") token:String,@QueryMap serialNumber:HashMap<String,BigDecimal>): Observable<Response<ServerResponse>>

    @POST("api/v1/cards/cards_bundle/")
    fun createBundle(@Header("Authorization") token:String,@Body bundle:CardBundleRequest): Observable<Response<CardBundle>>

    @GET("/api/v1/finance/exchanges/exchange_rates/")
    fun getExchangeRates(@Header("Authorization") token:String): Observable<Response<List<Exchanges>>>

    @POST("api/v1/finance/exchanges/")
    fun sendExchangeRequest(@Header("Authorization") token:String,@Body currencyExchange: CurrencyExchange): Observable<Response<ExchangeRequest>>

    /**
     * Wrapped in Pagination, whereas getRegions below uses a separate PaginationModel wrapper.
     */
    @GET("/api/v1/cards/catalog_links/")
    fun getCatalogLink(@Header("Authorization") token:String): Observable<Response<Pagination<CatalogLink>>>

    @GET("/api/v1/crypto_market/crypto_currencies/")
    fun getCryptoCurrencies(
        @Header("Authorization") token:String
    ): Observable<Response<CryptoMarketCurrenciesResult>>

    /**
     * The numeric segment under crypto_currencies is fixed in the annotation, so callers cannot
     * vary it.
     */
    @GET("/api/v1/crypto_market/crypto_currencies/1/percent_to_me/")
    fun getCommissionRates(
        @Header("Authorization") token:String
    ): Observable<Response<CommissionRatesResult>>

    @GET
    fun getCryptoOrdersInGivenTime(@Header("Authorization") token:String,@Url url:String): Observable<Response<CryptoOrdersRequestResult>>

    /**
     * Like getCryptoOrdersInGivenTime, the whole query comes from the caller's url.
     */
    @GET
    fun getCryptoOrdersList(@Header("Authorization") token:String, @Url url:String): Observable<Response<CryptoOrdersRequestResult>>

    /**
     * All five filters are non-null, so every one is always sent; the Boolean is written as the
     * text true or false.
     */
    @GET("/api/v1/crypto_market/crypto_orders/")
    fun getWaitingCryptoOrdersList(@Header("Authorization") token:String,
                                   @Query("limit")limit:Int,
                                   @Query("offset")offset:Int,
                                   @Query("currency")currency:Int,
                                   @Query("can_pay")canPay:Boolean,
                                   @Query("status")status:Int): Observable<Response<CryptoOrdersRequestResult>>

    @POST("/api/v1/crypto_market/crypto_orders/")
    fun createCryptoOrders(@Header("Authorization") token:String, @Body body:CryptoOrderBody): Observable<Response<CryptoOrderResult>>

    @POST("/api/v1/crypto_market/crypto_orders/{order_id}/resend/")
    fun resend(@Header("Authorization") token:String,@Path("order_id") order_id:Int, @Body body:ResendBody): Observable<Response<ResendResult>>

    /**
     * The finalize body is a plain string map, so its keys are not checked at compile time.
     */
    @POST("/api/v1/crypto_market/crypto_orders/{order_id}/finalize/")
    fun finalizeCryptoOrder(@Header("Authorization") token:String,@Path("order_id") order_id:Int, @Body input:HashMap<String,String>): Observable<Response<FinalizeResult>>

    /**
     * The date strings are sent exactly as given, with no formatting applied, so the caller must
     * supply the format the server expects.
     */
    @GET("/api/v1/reports/panel/user_sells_report/")
    fun getCascadeInvoiceItemsReport(@Header("Authorization") token:String,
                                     @Query("start_date") startDate: String,
                                     @Query("end_date") endDate: String,
                                     @Query("buyer_id") buyerId: Int): Observable<Response<List<ReportProduct>>>

    @GET("/api/v1/crypto_market/crypto_orders/{order_id}/pos_print/")
    fun getPosPrint(
        @Header("Authorization") token:String,
        @Path("order_id") order_id:Int
    ): Observable<Response<PosPrintResponse>>

    /**
     * limit and only_region are always sent. This is a different endpoint from LogApis.getRegions,
     * which needs no header and returns a plain list.
     */
    @GET("/api/v1/locations/country/")
    fun getRegions(
        @Header("Authorization") token: String,
        @Query("limit") limit: Int,
        @Query("only_region") onlyRegion: Boolean
    ): Observable<Response<PaginationModel<RegionModel>>>

}
