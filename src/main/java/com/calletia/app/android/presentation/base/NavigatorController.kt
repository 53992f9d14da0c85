/*
 * Drives screen navigation for an activity's fragments through one FragmentManager and one
 * container view id, rootView. The full-screen goto methods build a fragment, hand it this
 * controller as its navigator plus any data, then call changeFragment. changeFragment adds or
 * replaces the fragment in rootView, using its CLASS_NAME as both the tag and the back-stack name,
 * and records it in currentFragment. The remove methods rely on that shared name to pop a screen
 * by name, and on currentFragment to know which screen was last shown. Methods that take their own
 * FragmentManager and container work inside a nested host instead, with fixed back-stack names and
 * without touching currentFragment.
 */
package com.calletia.app.android.presentation.base

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.data.model.Balance
import com.calletia.app.android.data.model.CryptoOrderResult
import com.calletia.app.android.data.model.ECategory
import com.calletia.app.android.data.model.EGift
import com.calletia.app.android.data.model.Order
import com.calletia.app.android.presentation.basket.BasketFragment
import com.calletia.app.android.presentation.basket.basketdetail.BasketDetailFragment
import com.calletia.app.android.presentation.bulkactivate.BulkActivateFragment
import com.calletia.app.android.presentation.crypto.ECryptoFragment
import com.calletia.app.android.presentation.crypto.finalize.FinalizeFragment
import com.calletia.app.android.presentation.currencies.CurrenciesFragment
import com.calletia.app.android.presentation.ehome.category.CategoryFragment
import com.calletia.app.android.presentation.ehome.product.EHomeType
import com.calletia.app.android.presentation.ehome.product.EProductFragment
import com.calletia.app.android.presentation.historical.HistoricalFragment
import com.calletia.app.android.presentation.home.HomeFragment
import com.calletia.app.android.presentation.login.LoginFragment
import com.calletia.app.android.presentation.menu.MenuFragment
import com.calletia.app.android.presentation.order.OrderFragment
import com.calletia.app.android.presentation.order.detail.OrderDetailFragment
import com.calletia.app.android.presentation.profile.ProfileFragment
import com.calletia.app.android.presentation.scan.ScanFragment
import com.calletia.app.android.presentation.search.EGiftSearchFragment
import com.calletia.app.android.presentation.setting.SettingFragment
import com.calletia.app.android.presentation.wallet.WalletItemFragment
import com.calletia.app.android.presentation.wallet.balance.WalletDialog
import com.calletia.app.android.util.extensions.TransitionAnimation
import com.calletia.app.android.util.extensions.setCustomAnimation
import org.jetbrains.anko.bundleOf

class NavigatorController(
    private var callback: MutableLiveData<OnBackPressedListener?>,
    private val fragmentManager: FragmentManager,
    val rootView: Int
) {

    /**
     * Set only by changeFragment, so it keeps the last screen shown through rootView even after
     * pops or nested-host navigation. The remove methods check its type before acting.
     */
    var currentFragment: Fragment? = null

    init {
        // Keeps lastFragmentTag in sync with the fragment on top of the back stack
        fragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                if (fragmentManager.backStackEntryCount > 0) {
                    // With 3 entries the top is index 2. Looking it up by the entry name works
                    // because changeFragment uses the same CLASS_NAME for the tag and the stack
                    // name.
                    val entry = fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1)
                    val fragment = fragmentManager.findFragmentByTag(entry.name)
                    if (fragment != null) {
                        // The fragment was found by its tag, so the tag is non-null here.
                        lastFragmentTag = fragment.tag!!
                    }
                }
            }
        })
    }

    /**
     * Written by changeFragment and the back-stack listener, and empty when CLASS_NAME is null. It
     * is declared after init, but the listener only runs on later back-stack changes, so this
     * initializer has already run by then.
     */
    private var lastFragmentTag = ""

    /**
     * Puts the receiver on top of the current screen, which stays in the container underneath.
     */
    private fun <V : BaseViewModel, B : ViewDataBinding> BaseFragment<V, B>.addFragment(
        animationType: TransitionAnimation,
        addToStackKey: Boolean
    ) {
        changeFragment(animationType, addToStackKey, true)
    }

    /**
     * Swaps every fragment currently in rootView for the receiver.
     */
    private fun <V : BaseViewModel, B : ViewDataBinding> BaseFragment<V, B>.replaceFragment(
        animationType: TransitionAnimation,
        addToStackKey: Boolean
    ) {
        changeFragment(animationType, addToStackKey, false)
    }

    /**
     * Shared body of add and replace; isAdd picks the transaction operation and addToStackKey
     * decides whether back undoes it.
     */
    private fun <V : BaseViewModel, B : ViewDataBinding> BaseFragment<V, B>.changeFragment(
        animationType: TransitionAnimation,
        addToStackKey: Boolean,
        isAdd: Boolean
    ) {
        // The receiver's own (nullable) getFragmentManager() would shadow the controller's field.
        val fragmentManager = this@NavigatorController.fragmentManager
        // Only done for an add, because a replace removes the old fragment. The top fragment is
        // found the same way as in the back-stack listener.
        if (fragmentManager.backStackEntryCount > 0 && isAdd) {
            val entry = fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1)
            val fragment = fragmentManager.findFragmentByTag(entry.name)
            // Under an add, the fragment below stays added, so it is paused by hand before the new
            // one covers it.
            fragment?.onPause()
        }
        currentFragment = this

        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimation(animationType)
        if (isAdd) {
            transaction.add(
                rootView,
                this,
                CLASS_NAME
            )
        } else {
            transaction.replace(
                rootView,
                this,
                CLASS_NAME
            )
        }
        // Without this, back does not undo the transaction, and popBackStack by this name cannot
        // find it.
        if (addToStackKey) transaction.addToBackStack(CLASS_NAME)
        // Lets navigation run after the activity has saved its state instead of throwing. The cost
        // is that the change may be lost if that state is restored.
        transaction.commitAllowingStateLoss()
        lastFragmentTag = CLASS_NAME ?: ""
    }

    /**
     * pinCodeMode is passed to the login screen, which fades in above the current screen rather
     * than replacing it.
     */
    fun gotoLogin(pinCodeMode: Boolean = false) {
        LoginFragment().apply {
            arguments = bundleOf()
            navigator = this@NavigatorController
            this.pinCodeMode = pinCodeMode
        }.addFragment(TransitionAnimation.FADE, true)
    }

    /**
     * The only full-screen goto that replaces, so rootView's current fragments are removed before
     * Home shows. The transaction still goes on the back stack.
     */
    fun gotoHome() {
        HomeFragment().apply {
            arguments = bundleOf()
            navigator = this@NavigatorController
        }
            .replaceFragment(TransitionAnimation.FADE, true)
    }

    fun gotoMenu() {
        MenuFragment().apply {
            arguments = bundleOf()
            navigator = this@NavigatorController
        }
            .addFragment(TransitionAnimation.SLIDE_UP, true)
    }

    fun gotoProfile() {
        ProfileFragment().apply {
            arguments = bundleOf()
            navigator = this@NavigatorController
        }
            .addFragment(TransitionAnimation.SLIDE_UP, true)
    }

    fun goToSetting() {
        SettingFragment().apply {
            arguments = bundleOf()
            navigator = this@NavigatorController
        }
            .addFragment(TransitionAnimation.SLIDE_UP, true)
    }

    fun gotoWallet(balance: Balance? = null) {
        WalletItemFragment().apply {
            arguments = bundleOf()
            navigator = this@NavigatorController
            this.balance = balance
        }.addFragment(TransitionAnimation.SLIDE_UP, true)

    }

    /**
     * The dialog goes through the same add path into rootView as the other screens.
     */
    fun gotoWalletChooser(balance: ArrayList<Balance>) {
        WalletDialog().apply {
            arguments = bundleOf()
            navigator = this@NavigatorController
            balances = balance
        }.addFragment(TransitionAnimation.SLIDE_UP, true)
    }

    fun gotoCurrencies() {
        CurrenciesFragment().apply {
            arguments = bundleOf()
        }.addFragment(TransitionAnimation.SLIDE_UP, true)
    }

    fun gotoSearch() {
        EGiftSearchFragment().apply {
            arguments = bundleOf()
            navigator = this@NavigatorController
        }
            .addFragment(TransitionAnimation.SLIDE_UP, true)
    }

    fun gotoBasket() {
        BasketFragment().apply {
            arguments = bundleOf()
            navigator = this@NavigatorController
        }
            .addFragment(TransitionAnimation.SLIDE_UP, true)
    }

    fun gotoBasketDetail() {
        BasketDetailFragment().apply {
            arguments = bundleOf()
            navigator = this@NavigatorController
        }
            .addFragment(TransitionAnimation.SLIDE_UP, true)
    }

    fun gotoOderDetails(order: Order) {
        OrderDetailFragment().apply {
            arguments = bundleOf()
            navigator = this@NavigatorController
            this.order = order
        }.addFragment(TransitionAnimation.SLIDE_UP, true)
    }

    /**
     * Acts only when the basket or its detail was the last screen changeFragment showed. It
     * removes that fragment, then pops inclusively to the most recent entry named with
     * BasketFragment's CLASS_NAME, so a detail stacked above the basket goes too. The new
     * BasketFragment is made only to read that name.
     */
    fun removeBasket() {
        if (currentFragment is BasketFragment || currentFragment is BasketDetailFragment) {
            fragmentManager.beginTransaction().remove(currentFragment!!).commitAllowingStateLoss()
            fragmentManager.popBackStack(BasketFragment().CLASS_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Same pattern as removeBasket, but pops only through the basket-detail entry.
     */
    fun removeBasketDetail() {
        if (currentFragment is BasketDetailFragment) {
            fragmentManager.beginTransaction().remove(currentFragment!!).commitAllowingStateLoss()
            fragmentManager.popBackStack(BasketDetailFragment().CLASS_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Pops inclusively to the entry named by EGiftSearchFragment's CLASS_NAME, so everything above
     * it goes with it. If no entry has that name, popBackStack pops nothing.
     */
    fun removeLogin() {
        if (currentFragment is LoginFragment) {
            fragmentManager.beginTransaction().remove(currentFragment!!).commitAllowingStateLoss()
            fragmentManager.popBackStack(EGiftSearchFragment().CLASS_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Works in a caller-supplied manager and container, such as a child host. The fragment gets no
     * tag, and currentFragment and lastFragmentTag are unchanged. isBulkProduct reaches the
     * fragment under the is_bulk argument.
     */
    fun gotoEProduct(
        fragmentManager: FragmentManager,
        container: Int,
        modeType: EHomeType,
        category: ECategory? = null,
        isBulkProduct: Boolean
    ) {
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimation(TransitionAnimation.FADE)

        EProductFragment().apply {
            arguments = bundleOf(Pair("is_bulk", isBulkProduct))
            navigator = this@NavigatorController
            this.modeType = modeType
            this.category = category
        }.also {
            transaction.add(container, it)
        }

        transaction.addToBackStack("EHome Fragment")
        transaction.commitAllowingStateLoss()
    }

    fun gotoECrypto(
        fragmentManager: FragmentManager,
        container: Int
    ) {
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimation(TransitionAnimation.FADE)

        ECryptoFragment().apply {
            arguments = bundleOf()
            navigator = this@NavigatorController

        }.also {
            // Replaces rather than adds, so any fragment already in the container is removed.
            transaction.replace(container, it)
        }

        transaction.addToBackStack("ECrypto Fragment")
        transaction.commitAllowingStateLoss()
    }

    fun gotoScan(
        fragmentManager: FragmentManager,
        container: Int
    ) {
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimation(TransitionAnimation.FADE)

        ScanFragment().apply {
            arguments = bundleOf()
            navigator = this@NavigatorController

        }.also {
            transaction.replace(container, it)
        }

        transaction.addToBackStack("Scan Fragment")
        transaction.commitAllowingStateLoss()
    }

    /**
     * Takes a fragment the caller already built, so its arguments stay as the caller set them. It
     * is then shown through the normal add path in rootView.
     */
    fun gotoFinalize(finalizeFragment: FinalizeFragment, cryptoOrderResult: CryptoOrderResult) {


        finalizeFragment.apply {
            navigator = this@NavigatorController
            createCryptoOrderResult = cryptoOrderResult
        }
            .addFragment(
                TransitionAnimation.SLIDE_UP,
                true
            )

    }

    /**
     * Passes the nested manager and container on as homeChildManager and homeContainer, so the
     * category screen can navigate inside the same host. It is added with is_bulk false.
     */
    fun gotoECategory(
        fragmentManager: FragmentManager,
        container: Int,
        categoryTree: List<ECategory>?
    ) {
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimation(TransitionAnimation.FADE)

        CategoryFragment().apply {
            arguments = bundleOf(Pair("is_bulk", false))
            navigator = this@NavigatorController
            this.categoryTree = categoryTree
            homeChildManager = fragmentManager
            homeContainer = container
        }.also {
            transaction.add(container, it)
        }
        transaction.addToBackStack("CATEGORY FRAGMENT")
        transaction.commitAllowingStateLoss()
    }

    /**
     * Only builds and returns the fragment, with is_bulk true. The caller must add and commit it.
     */
    fun getBulkCategory(
        fragmentManager: FragmentManager,
        fragmentContainer: Int
    ): CategoryFragment {

        return CategoryFragment().apply {
            arguments = bundleOf(Pair("is_bulk", true))
            navigator = this@NavigatorController
            categoryTree = this.categoryTree
            homeChildManager = fragmentManager
            homeContainer = fragmentContainer
        }

    }

    /**
     * The gift travels in the arguments bundle under a fixed key, replacing whatever the container
     * holds.
     */
    fun gotoBulkActivate(fragmentManager: FragmentManager, container: Int, eGift: EGift) {
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimation(TransitionAnimation.FADE)
        BulkActivateFragment().apply {
            arguments = bundleOf("extra_key_bottom_sheet_bulk_activate" to eGift)
            navigator = this@NavigatorController
        }.also {
            transaction.replace(container, it)
        }

        transaction.addToBackStack("Bulk Activate Fragment")
        transaction.commitAllowingStateLoss()
    }

    /**
     * Uses the transaction as the receiver, so replace, addToBackStack and commit act on it
     * directly.
     */
    fun gotoEHistory(fragmentManager: FragmentManager, container: Int) {
        fragmentManager.beginTransaction().apply {
            setCustomAnimation(TransitionAnimation.FADE)
            OrderFragment().apply {
                arguments = bundleOf()
                navigator = this@NavigatorController
            }.also {
                replace(container, it)
            }
            addToBackStack("EHistory Fragment")
            commitAllowingStateLoss()
        }
    }

    /**
     * Uses the same back-stack name, "EHistory Fragment", as gotoEHistory, so popping by that name
     * reaches whichever of the two was pushed last.
     */
    fun gotoEHistorical(fragmentManager: FragmentManager, container: Int) {
        fragmentManager.beginTransaction().apply {
            setCustomAnimation(TransitionAnimation.FADE)
            HistoricalFragment().apply {
                arguments = bundleOf()
                navigator = this@NavigatorController
            }.also {
                replace(container, it)
            }
            addToBackStack("EHistory Fragment")
            commitAllowingStateLoss()
        }
    }
}
