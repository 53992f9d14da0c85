/*
 * Runs the home screen: a bottom navigation bar whose tabs swap child fragments into one
 * container, and a QR-scan flow that builds a basket. View-model observers decide which tabs stay
 * visible from permission data, and then select the first visible one. A scan result is parsed
 * into qRScanResponse, which drives a chain of view-model calls: catalog links, then product
 * details, then basket entries. Those entries are checked for a single currency before being
 * handed to SuggestionBasketObject. The observers are registered in onActivityCreated, after
 * onViewCreated has installed the view-model factory.
 */
package com.calletia.app.android.presentation.home

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.model.QRScanResponse
import com.calletia.app.android.data.model.RegionModel
import com.calletia.app.android.data.model.SuggestionBasketModel
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentHomeBinding
import com.calletia.app.android.presentation.activate.PhysicalFragment
import com.calletia.app.android.presentation.barcode.BarcodeScannerPortrait
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.base.BasketObject
import com.calletia.app.android.presentation.base.ErrorObject
import com.calletia.app.android.presentation.base.ErrorType
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.presentation.base.SuggestionBasketObject
import com.calletia.app.android.presentation.ehome.product.EHomeType
import com.calletia.app.android.util.AppConstant
import com.calletia.app.android.util.HomeViewModelFactory
import com.calletia.app.android.util.setRegionLogo
import com.calletia.app.android.util.toSuggestionDetail
import com.calletia.app.android.util.extensions.TransitionAnimation
import com.calletia.app.android.util.extensions.appPref
import com.calletia.app.android.util.extensions.setCustomAnimation
import com.calletia.app.android.util.posv.AidlUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import org.jetbrains.anko.bundleOf

/**
 * Registers itself as the bottom navigation listener in prepareMenu, so tab taps reach
 * onNavigationItemSelected only after the menu has been rebuilt.
 */
class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>(), BottomNavigationView.OnNavigationItemSelectedListener {

    private val TAG: String = HomeFragment::class.java.simpleName
    override var CLASS_NAME: String = HomeFragment::class.java.simpleName
    override var title: String = ""
    var navigator: NavigatorController? = null
    /**
     * Lazy, so the preference lookup runs on first use in onViewCreated, when context is attached;
     * a null context passes null to getInstance.
     */
    private val repository: UserRepository by lazy { UserRepositoryImpl.getInstance(context?.appPref()?.getUserPreference()) }
    /**
     * Set by onActivityResult and read by the catalogLink and productResult observers;
     * productResult also removes matched entries from its products list.
     */
    private var qRScanResponse: QRScanResponse? = null
    private var lastMenuItem = -1


    override val layoutId: Int
        get() = R.layout.fragment_home
    override val toolbar: Toolbar?
        get() = view?.findViewById(R.id.appToolBar)
    override val progressBar: ProgressBar? = null
    /**
     * Cleared on each catalogLink emission and filled by the productResult observer that follows
     * it.
     */
    private val suggestionsModelList = arrayListOf<SuggestionBasketModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before viewModel is read on the next line.
        viewModelFactory = HomeViewModelFactory(
            repository = repository,
            pref = context?.appPref()?.getUserPreference(),
            application = activity
        )
        binding.homeViewModel = viewModel
        binding.regionCardView.setOnClickListener {
            viewModel.getRegions()
        }
        binding.ivSearch.setOnClickListener {
            navigator?.gotoSearch()
        }

        AidlUtil.getInstance().connectPrinterService(context)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.d(TAG, "onActivityCreated " + AppConstant.API_BASE_URL)

        // Starts the view model before any observer below is attached.
        viewModel.start(null)


        // prepareMenu recreates all tab items, and new items are visible by default, so visibility
        // set by the permission observers does not survive a later menu rebuild.
        viewModel.menuState.observe(viewLifecycleOwner) {
            prepareMenu()
        }

        // A null list skips to the run block and selects the home tab; a non-null list always
        // reaches the let block, even when the filter leaves it empty.
        viewModel.permissions.observe(viewLifecycleOwner) {
            // Only entries with action 2 count; each remaining permissionType hides tabs: 1 hides
            // home and scan, 2 hides activate, 3 hides crypto.
            it?.filter { it.action == 2 }?.let {
                val permissionsType = it.map { it.permissionType }
                // All three types present means every orderable tab would be hidden, so an error
                // is raised instead. For example, types [1, 3] hide home, scan and crypto, leaving
                // activate and history.
                if (permissionsType.contains(1) && permissionsType.contains(2) && permissionsType.contains(3)) {
                    ErrorObject.sendError(ErrorType.NoPermissionError)
                    return@observe
                }
                val ehome = it.filter { it.permissionType == 1 }
                binding.bottomNavigation.menu.findItem(R.id.action_Ehome).isVisible = ehome.isEmpty()
                binding.bottomNavigation.menu.findItem(R.id.action_scan).isVisible = ehome.isEmpty()
                val active = it.filter { it.permissionType == 2 }
                binding.bottomNavigation.menu.findItem(R.id.action_activate).isVisible = active.isEmpty()
                val crypto = it.filter { it.permissionType == 3 }
                binding.bottomNavigation.menu.findItem(R.id.action_crypto).isVisible = crypto.isEmpty()
                // Selects the first item, in menu order, that is still visible.
                binding.bottomNavigation.menu.apply {
                    for (i in 0..this.size()) {
                        if (this.getItem(i).isVisible) {
                            binding.bottomNavigation.selectedItemId = this.getItem(i).itemId
                            break
                        }
                    }
                }
            } ?: run {
                binding.bottomNavigation.selectedItemId = R.id.action_Ehome
            }
            return@observe
        }
        viewModel.subUserPermissions.observe(viewLifecycleOwner) {
            // Only explicit false hides a tab, because each flag is compared with == false, so a
            // null flag leaves its tab shown.
            when {
                (it.can_order_crypto == false && it.can_order_digital == false && it.can_order_physical == false) -> {
                    ErrorObject.sendError(ErrorType.NoPermissionError)
                    return@observe
                }
                (it.can_order_crypto == true && it.can_order_digital == true && it.can_order_physical == true) -> {
                    binding.bottomNavigation.selectedItemId = R.id.action_Ehome
                    return@observe
                }
                else -> {
                    // Mixed case: each flag that is false hides its tabs, digital covering both
                    // home and scan, before the first visible item is selected.
                    if (it.can_order_crypto == false) {
                        binding.bottomNavigation.menu.findItem(R.id.action_crypto).isVisible = false
                    }
                    if (it.can_order_digital == false) {
                        binding.bottomNavigation.menu.findItem(R.id.action_Ehome).isVisible = false
                        binding.bottomNavigation.menu.findItem(R.id.action_scan).isVisible = false
                    }
                    if (it.can_order_physical == false) {
                        binding.bottomNavigation.menu.findItem(R.id.action_activate).isVisible = false
                    }
                    binding.bottomNavigation.menu.apply {
                        for (i in 0..this.size()) {
                            if (this.getItem(i).isVisible) {
                                binding.bottomNavigation.selectedItemId = this.getItem(i).itemId
                                break
                            }
                        }
                    }
                }
            }

        }

        // When the value is true, activate becomes the only orderable tab: the physical fragment
        // is shown and the home and crypto items are hidden.
        viewModel.basketIsEpmty.observe(viewLifecycleOwner) { isAvailable ->
            if (isAvailable) {
                showActivateFragment()
                binding.bottomNavigation.selectedItemId = R.id.action_activate
                binding.bottomNavigation.menu.findItem(R.id.action_Ehome).isVisible = false
                binding.bottomNavigation.menu.findItem(R.id.action_crypto).isVisible = false
            }
        }

        // Catalog links arrive after getCatalogLinks is called from onActivityResult, so
        // qRScanResponse is expected to be set by now.
        viewModel.catalogLink.observe(viewLifecycleOwner) { catalogLink ->
            suggestionsModelList.clear()
            Log.d(TAG, "onActivityCreated: $qRScanResponse")
            qRScanResponse?.apply {
                // A slug other than the literal 00000 must equal the catalog name; otherwise a
                // snackbar names the foreign slug and product details are never requested.
                if (slug != "00000" && catalogLink?.name != slug) {
                    viewModel.snackBarStringMessage.value = true to getString(
                        R.string.catalog_not_belong_to_you,
                        slug
                    )
                } else {
                    products?.let {
                        viewModel.getProductsDetail(it)
                    }
                }
            }
        }
        // Each detail is paired with the scanned product that has the same id, and with the
        // suggestion whose price equals the scanned price.
        viewModel.productResult.observe(viewLifecycleOwner) { productsDetail ->
            productsDetail.forEach { detail ->
                if (detail != null) {
                    val qrProduct = qRScanResponse?.products?.find { it?.id == detail.id }
                    // With no scanned price, or no price match, suggestion stays null, and the
                    // detail itself is converted using the scanned price.
                    val suggestion = if (qrProduct != null && qrProduct.price != null && qrProduct.id == detail.id)
                        detail.suggestions?.find {
                            qrProduct.price == it.price
                        } else null
                    if (qrProduct?.id != null && qrProduct.id == detail.id) {
                        // The fifth argument is false for a superImmediate detail with count at
                        // most 5. Otherwise it is true when no suggestion matched or count exceeds
                        // availableCards: count 7 with 5 cards gives true, count 3 with 5 gives
                        // false.
                        suggestionsModelList.add(
                            SuggestionBasketModel(
                                suggestion?.toSuggestionDetail(detail) ?: detail.toSuggestionDetail(
                                    qrProduct.price
                                ),
                                qrProduct.count ?: 0,
                                qRScanResponse?.address ?: "",
                                qRScanResponse?.addressType ?: -1,
                                if (detail.superImmediate == true && (qrProduct.count
                                        ?: 0) <= 5
                                )
                                    false
                                else
                                    suggestion == null || (qrProduct.count ?: 0) > (suggestion.availableCards ?: 0),
                                viewModel.initial.value?.profile?.showBuyingPrice,
                                suggestion?.priceFix ?: detail.priceFix
                            )
                        )
                    }
                    // Removing the matched entry means a second detail with the same id finds no
                    // product and adds nothing.
                    qRScanResponse?.products?.remove(qrProduct)
                }
            }

            // An empty list, from no id matches, ends the flow with a snackbar and leaves the
            // existing basket untouched.
            if (suggestionsModelList.isEmpty()) {
                viewModel.snackBarStringMessage.value =
                    true to getString(R.string.no_product_found)
                return@observe
            } else {
                // The old basket is cleared before the currency check, so it is emptied even when
                // that check then raises an error.
                BasketObject.clearBasket()
                checkItemsCurrency(suggestionsModelList) {
                    SuggestionBasketObject.addToCard(suggestionsModelList)
                    navigator?.gotoBasket()
                }
            }
        }

        // Builds a dialog listing every region, preceded by an "all" entry whose id and image are
        // null, so picking index 0 saves a null region.
        viewModel.regionsList.observe(viewLifecycleOwner) { regions ->
            AlertDialog.Builder(context).apply {
                setTitle(getString(R.string.regions))
                val list = arrayListOf<RegionModel>()
                list.add(RegionModel(null, null, null, getString(R.string.all), null))
                list.addAll(regions)
                setAdapter(this@HomeFragment.context?.let { RegionAdapter(it, list) }) { _, which ->
                    list.getOrNull(which)
                        ?.apply {
                            viewModel.saveRegion(this.id, this.image)
                            viewModel.getRegionLogo()
                        }

                    // After a pick, switches to the home tab only if it is visible, which reloads
                    // the category list through the listener.
                    binding.bottomNavigation.apply {
                        if (menu.findItem(R.id.action_Ehome).isVisible) {
                            selectedItemId = R.id.action_Ehome
                        }
                    }
                }
            }.show()
        }
        viewModel.regionsLogo.observe(viewLifecycleOwner) {
            binding.regionsImageView.setRegionLogo(it)
        }

        // While progress is shown, FLAG_NOT_TOUCHABLE makes the whole activity window ignore
        // touches; the flag is cleared when the value turns false.
        viewModel.showProgress.observe(viewLifecycleOwner) {
            if (it) {
                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                );
            } else {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }

        // Only true triggers navigation to login; false is ignored.
        viewModel.criicalError.observe(viewLifecycleOwner) { isLogout ->
            when {
                isLogout -> {
                    navigator?.gotoLogin()
                }
                else -> {
                }
            }
        }

        binding.ivMenu.setOnClickListener {
            navigator?.gotoMenu()
        }
    }

    /**
     * Calls onSuccess only when every entry shares one currency id. Null counts as its own value:
     * ids [1, 1] pass, while [1, 2] or [1, null] raise BasketIntegrationError.
     */
    private fun checkItemsCurrency(
        suggestionsModelList: ArrayList<SuggestionBasketModel>,
        onSuccess: () -> Unit
    ) {
        suggestionsModelList.map { it.suggestionDetail.product?.currencyData?.id }.distinct()
            .apply {
                when {
                    this.size > 1 -> {
                        ErrorObject.sendError(ErrorType.BasketIntegrationError)
                    }
                    else -> {
                        onSuccess.invoke()
                    }
                }
            }
    }

    /**
     * Handles the scanner result: the JSON in the "text" extra becomes qRScanResponse, and the
     * catalog lookup starts the chain of observers above.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        println(
            "onActivityResult called " +
                    "with requestCode:[$requestCode], resultCode:[$resultCode], data:[$data]"
        )
        if (resultCode == Activity.RESULT_OK) {
            val result = data?.extras?.getString("text")
            Log.d("ScanFragment", "onActivityResult " + result)
            try {
                // A missing extra makes Gson return null rather than throw, so that case falls
                // through to the address-type check below.
                qRScanResponse = Gson().fromJson(data?.extras?.getString("text"), QRScanResponse::class.java)
                // A null addressType defaults to 4 and is rejected along with any value above 3,
                // so only types up to 3 continue; for example, 2 proceeds and 5 stops here.
                if ((qRScanResponse?.addressType ?: 4) > 3) {
                    viewModel.snackBarStringMessage.value =
                        true to getString(R.string.address_type_not_valid)

                    return
                }
                // Parse errors from malformed JSON land in the catch below and show the invalid-QR
                // message.
                viewModel.getCatalogLinks()
            } catch (ex: Exception) {
                Log.e(TAG, ex.message.toString())
                viewModel.snackBarStringMessage.value =
                    true to getString(R.string.qr_code_not_valid)
            }
        }
    }

    /**
     * Every content tab sets the toolbar, empties the child back stack, and then loads its
     * fragment into homeContainer.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        lastMenuItem = item.itemId
        when (item.itemId) {
            R.id.actionE_Efavorite -> {
                prepareToolbar(R.id.actionE_Efavorite)
                clearBackStackFragment()
                navigator?.gotoEProduct(childFragmentManager, binding.homeContainer.id, EHomeType.FAVOURITE, null, false)
            }
            R.id.action_Ehome -> {
                prepareToolbar(R.id.action_Ehome)
                clearBackStackFragment()
                navigator?.gotoECategory(childFragmentManager, binding.homeContainer.id, null)
            }
            R.id.action_activate -> {
                prepareToolbar(R.id.action_activate)
                clearBackStackFragment()
                showActivateFragment()
            }
            R.id.action_crypto -> {
                prepareToolbar(R.id.action_crypto)
                clearBackStackFragment()
                navigator?.gotoECrypto(childFragmentManager, binding.homeContainer.id)
            }
            R.id.action_history -> {
                prepareToolbar(R.id.action_history)
                clearBackStackFragment()
                navigator?.gotoEHistorical(childFragmentManager, binding.homeContainer.id)
            }
            // Scanning opens BarcodeScannerPortrait with request code 201; its result returns
            // through onActivityResult.
            R.id.action_scan -> {
                checkCameraPermission { isGranted ->
                    if (isGranted) {
                        val intent = Intent(context!!, BarcodeScannerPortrait::class.java)
                        intent.putExtra("is QR", true)
                        startActivityForResult(intent, 201)
                    }
                }
            }
            else -> {
            }
        }
        // Returning false for scan keeps the previously selected tab highlighted, because
        // BottomNavigationView marks an item selected only when the listener returns true.
        return item.itemId != R.id.action_scan
    }

    /**
     * The region selector and search icon are shown only on the home tab.
     */
    private fun prepareToolbar(itemId: Int) {
        if (itemId != R.id.action_Ehome) {
            binding.regionCardView.visibility = View.GONE
            binding.ivSearch.visibility = View.GONE
        } else {
            binding.regionCardView.visibility = View.VISIBLE
            binding.ivSearch.visibility = View.VISIBLE
        }
    }

    /**
     * When permission is missing, requests CAMERA with request code 202; the callback runs only
     * when the permission is already granted.
     */
    private fun checkCameraPermission(check: (value: Boolean) -> Unit) {
        val permissionCheck = context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.CAMERA
            )
        }
        // A null context yields a null check result and is treated the same as a denied
        // permission.
        if (permissionCheck == null || permissionCheck != PackageManager.PERMISSION_GRANTED) {
            //Give user option to still opt-in the permissions
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 202)

        } else {
            check(true)
        }
    }

    /**
     * Pops child entries only while the host activity exists and is not finishing.
     */
    private fun clearBackStackFragment() {
        if (childFragmentManager.backStackEntryCount > 0) {
            if (activity != null && !activity?.isFinishing!!) {
                for (i in 0..childFragmentManager.backStackEntryCount) {
                    childFragmentManager.popBackStack()
                }
            }
        }
    }

    /**
     * Rebuilds the five tabs from scratch, all with order 0, so they appear in insertion order:
     * home, crypto, activate, scan, history.
     */
    private fun prepareMenu() {
        val menu = binding.bottomNavigation.menu
        menu.clear()
        menu.add(0, R.id.action_Ehome, 0, R.string.menu_title_actionE_home)
            .setIcon(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_edift) })

        menu.add(0, R.id.action_crypto, 0, R.string.menu_title_actionE_crypto)
            .setIcon(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_bitcoin) })

        menu.add(0, R.id.action_activate, 0, R.string.menu_title_action)
            .setIcon(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_barcode_white) })

        menu.add(0, R.id.action_scan, 0, R.string.menu_title_scan)
            .setIcon(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_qr_code) })

        menu.add(0, R.id.action_history, 0, R.string.menu_title_orders)
            .setIcon(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_order) })


        // Pops the whole child back stack, so any fragment shown under the old menu is removed.
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // The listener is attached after the items are added, so the rebuild itself triggers no
        // navigation.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this)
    }

    /**
     * Hands this fragment's navigator to the new PhysicalFragment before it replaces the container
     * content.
     */
    private fun showActivateFragment() {
        childFragmentManager.beginTransaction().apply {
            setCustomAnimation(TransitionAnimation.FADE)
            replace(binding.homeContainer.id, PhysicalFragment::class.java.newInstance().apply {
                arguments = bundleOf()
                this@HomeFragment.navigator?.also { navigator ->
                    this.navigator = navigator
                }
            })
            addToBackStack("Activate Fragment")
            // commitAllowingStateLoss lets this run from observers even after the fragment's state
            // has been saved, where a plain commit would throw.
            commitAllowingStateLoss()
        }
    }
}
