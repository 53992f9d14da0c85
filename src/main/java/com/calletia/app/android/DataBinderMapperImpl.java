/*
 * Resolves Android layout resources to their data binding classes and answers the reverse lookups
 * the data binding library asks of a mapper. A layout resource id is first turned into a small
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP. The single-view getDataBinder then switches on
 * that constant, checks the root view's tag string and constructs the matching binding
 * implementation. getLayoutId goes the other way, from such a tag string back to the resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns a numeric binding variable id into
 * its name through InnerBrLookup. All tables are static and filled once by static blocks, and the
 * methods shown only read them, so an instance carries no state of its own.
 */
package com.calletia.app.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.databinding.ActivityMainBindingImpl;
import com.calletia.app.android.databinding.CryptoOrderItemBindingImpl;
import com.calletia.app.android.databinding.DescriptionItemLayoutBindingImpl;
import com.calletia.app.android.databinding.DetailDescriptionLayoutBindingImpl;
import com.calletia.app.android.databinding.DetailTitleLayoutBindingImpl;
import com.calletia.app.android.databinding.FragmentActivateBulkBindingImpl;
import com.calletia.app.android.databinding.FragmentBasketBindingImpl;
import com.calletia.app.android.databinding.FragmentCategoryBindingImpl;
import com.calletia.app.android.databinding.FragmentCodeBindingImpl;
import com.calletia.app.android.databinding.FragmentConfirmBindingImpl;
import com.calletia.app.android.databinding.FragmentCryptoCurrencyBindingImpl;
import com.calletia.app.android.databinding.FragmentCryptoListBindingImpl;
import com.calletia.app.android.databinding.FragmentCurrenciesBindingImpl;
import com.calletia.app.android.databinding.FragmentDetailBasketBindingImpl;
import com.calletia.app.android.databinding.FragmentDialogAddToCardBindingImpl;
import com.calletia.app.android.databinding.FragmentDialogCardBundleBindingImpl;
import com.calletia.app.android.databinding.FragmentDialogConfirmPhoneBindingImpl;
import com.calletia.app.android.databinding.FragmentDialogPinCodeBindingImpl;
import com.calletia.app.android.databinding.FragmentDialogResendCardBindingImpl;
import com.calletia.app.android.databinding.FragmentDialogUpcBindingImpl;
import com.calletia.app.android.databinding.FragmentDialogWalletBindingImpl;
import com.calletia.app.android.databinding.FragmentEgiftSearchBindingImpl;
import com.calletia.app.android.databinding.FragmentEhistoryBindingImpl;
import com.calletia.app.android.databinding.FragmentEproductBindingImpl;
import com.calletia.app.android.databinding.FragmentFinalizeBindingImpl;
import com.calletia.app.android.databinding.FragmentHistoryBindingImpl;
import com.calletia.app.android.databinding.FragmentHomeBindingImpl;
import com.calletia.app.android.databinding.FragmentLoginBindingImpl;
import com.calletia.app.android.databinding.FragmentMenuBindingImpl;
import com.calletia.app.android.databinding.FragmentOrderDetailBindingImpl;
import com.calletia.app.android.databinding.FragmentPhysicalBindingImpl;
import com.calletia.app.android.databinding.FragmentPriceBindingImpl;
import com.calletia.app.android.databinding.FragmentProfileBindingImpl;
import com.calletia.app.android.databinding.FragmentScanBindingImpl;
import com.calletia.app.android.databinding.FragmentSettingBindingImpl;
import com.calletia.app.android.databinding.FragmentStoreBindingImpl;
import com.calletia.app.android.databinding.FragmentWalletBindingImpl;
import com.calletia.app.android.databinding.LiConfirmBindingImpl;
import com.calletia.app.android.databinding.RvItemBallanceBindingImpl;
import com.calletia.app.android.databinding.RvItemBasketBindingImpl;
import com.calletia.app.android.databinding.RvItemBasketDetailBindingImpl;
import com.calletia.app.android.databinding.RvItemCategoryBindingImpl;
import com.calletia.app.android.databinding.RvItemCryptoBindingImpl;
import com.calletia.app.android.databinding.RvItemCurrencyBindingImpl;
import com.calletia.app.android.databinding.RvItemEgiftBindingImpl;
import com.calletia.app.android.databinding.RvItemEorderBindingImpl;
import com.calletia.app.android.databinding.RvItemOrderItemBindingImpl;
import com.calletia.app.android.databinding.RvItemPhysicalOrderBindingImpl;
import com.calletia.app.android.databinding.RvItemPriceConfirmBindingImpl;
import com.calletia.app.android.databinding.RvItemRangeEgiftBindingImpl;
import com.calletia.app.android.databinding.RvItemSuggestionBasketBindingImpl;
import com.calletia.app.android.databinding.RvItemWalletBindingImpl;
import com.calletia.app.android.databinding.RvItemWalletOrderItemBindingImpl;
import com.calletia.app.android.databinding.ToolbarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout handled here needs four matching entries kept in step: a LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a case with its tag string in the single-view getDataBinder, and
 * a tag key in InnerLayoutIdLookup. If one of them is left out, that layout either falls through
 * to a null binding or makes getLayoutId return 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 54 in the alphabetical order of the layout file names, and none is 0.
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder uses that 0 to mean the
   * layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * Two constants with the same value would not compile, since each one is also a case label in
   * the getDataBinder switch.
   */
  private static final int LAYOUT_CRYPTOORDERITEM = 2;

  private static final int LAYOUT_DESCRIPTIONITEMLAYOUT = 3;

  private static final int LAYOUT_DETAILDESCRIPTIONLAYOUT = 4;

  private static final int LAYOUT_DETAILTITLELAYOUT = 5;

  private static final int LAYOUT_FRAGMENTACTIVATEBULK = 6;

  private static final int LAYOUT_FRAGMENTBASKET = 7;

  private static final int LAYOUT_FRAGMENTCATEGORY = 8;

  private static final int LAYOUT_FRAGMENTCODE = 9;

  private static final int LAYOUT_FRAGMENTCONFIRM = 10;

  private static final int LAYOUT_FRAGMENTCRYPTOCURRENCY = 11;

  private static final int LAYOUT_FRAGMENTCRYPTOLIST = 12;

  private static final int LAYOUT_FRAGMENTCURRENCIES = 13;

  private static final int LAYOUT_FRAGMENTDETAILBASKET = 14;

  private static final int LAYOUT_FRAGMENTDIALOGADDTOCARD = 15;

  private static final int LAYOUT_FRAGMENTDIALOGCARDBUNDLE = 16;

  private static final int LAYOUT_FRAGMENTDIALOGCONFIRMPHONE = 17;

  private static final int LAYOUT_FRAGMENTDIALOGPINCODE = 18;

  private static final int LAYOUT_FRAGMENTDIALOGRESENDCARD = 19;

  private static final int LAYOUT_FRAGMENTDIALOGUPC = 20;

  private static final int LAYOUT_FRAGMENTDIALOGWALLET = 21;

  private static final int LAYOUT_FRAGMENTEGIFTSEARCH = 22;

  private static final int LAYOUT_FRAGMENTEHISTORY = 23;

  private static final int LAYOUT_FRAGMENTEPRODUCT = 24;

  private static final int LAYOUT_FRAGMENTFINALIZE = 25;

  private static final int LAYOUT_FRAGMENTHISTORY = 26;

  private static final int LAYOUT_FRAGMENTHOME = 27;

  private static final int LAYOUT_FRAGMENTLOGIN = 28;

  private static final int LAYOUT_FRAGMENTMENU = 29;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 30;

  private static final int LAYOUT_FRAGMENTPHYSICAL = 31;

  private static final int LAYOUT_FRAGMENTPRICE = 32;

  private static final int LAYOUT_FRAGMENTPROFILE = 33;

  private static final int LAYOUT_FRAGMENTSCAN = 34;

  private static final int LAYOUT_FRAGMENTSETTING = 35;

  private static final int LAYOUT_FRAGMENTSTORE = 36;

  private static final int LAYOUT_FRAGMENTWALLET = 37;

  /**
   * Activity, fragment, list item and toolbar layouts share this one numbering sequence; the value
   * says nothing about the kind of layout.
   */
  private static final int LAYOUT_LICONFIRM = 38;

  private static final int LAYOUT_RVITEMBALLANCE = 39;

  private static final int LAYOUT_RVITEMBASKET = 40;

  private static final int LAYOUT_RVITEMBASKETDETAIL = 41;

  private static final int LAYOUT_RVITEMCATEGORY = 42;

  private static final int LAYOUT_RVITEMCRYPTO = 43;

  private static final int LAYOUT_RVITEMCURRENCY = 44;

  private static final int LAYOUT_RVITEMEGIFT = 45;

  private static final int LAYOUT_RVITEMEORDER = 46;

  private static final int LAYOUT_RVITEMORDERITEM = 47;

  private static final int LAYOUT_RVITEMPHYSICALORDER = 48;

  private static final int LAYOUT_RVITEMPRICECONFIRM = 49;

  private static final int LAYOUT_RVITEMRANGEEGIFT = 50;

  private static final int LAYOUT_RVITEMSUGGESTIONBASKET = 51;

  private static final int LAYOUT_RVITEMWALLET = 52;

  private static final int LAYOUT_RVITEMWALLETORDERITEM = 53;

  /**
   * 54 is the highest local id and equals the number of layouts, which is also the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.
   */
  private static final int LAYOUT_TOOLBARLAYOUT = 54;

  /**
   * Maps a layout resource id from the R class to one of the local constants above, so that the
   * switch in getDataBinder can use those fixed constants as its case labels.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Runs once when the class is initialised, so the table is complete before any getDataBinder
    // call. Each put pairs a resource id with its constant, and a repeated resource id would
    // overwrite the earlier pairing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crypto_order_item, LAYOUT_CRYPTOORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.description_item_layout, LAYOUT_DESCRIPTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_description_layout, LAYOUT_DETAILDESCRIPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_title_layout, LAYOUT_DETAILTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activate_bulk, LAYOUT_FRAGMENTACTIVATEBULK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basket, LAYOUT_FRAGMENTBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code, LAYOUT_FRAGMENTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm, LAYOUT_FRAGMENTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crypto_currency, LAYOUT_FRAGMENTCRYPTOCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crypto_list, LAYOUT_FRAGMENTCRYPTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_currencies, LAYOUT_FRAGMENTCURRENCIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_basket, LAYOUT_FRAGMENTDETAILBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_add_to_card, LAYOUT_FRAGMENTDIALOGADDTOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_card_bundle, LAYOUT_FRAGMENTDIALOGCARDBUNDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_confirm_phone, LAYOUT_FRAGMENTDIALOGCONFIRMPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_pin_code, LAYOUT_FRAGMENTDIALOGPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_resend_card, LAYOUT_FRAGMENTDIALOGRESENDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_upc, LAYOUT_FRAGMENTDIALOGUPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_wallet, LAYOUT_FRAGMENTDIALOGWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_egift_search, LAYOUT_FRAGMENTEGIFTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ehistory, LAYOUT_FRAGMENTEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eproduct, LAYOUT_FRAGMENTEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finalize, LAYOUT_FRAGMENTFINALIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_physical, LAYOUT_FRAGMENTPHYSICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_price, LAYOUT_FRAGMENTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.li_confirm, LAYOUT_LICONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_ballance, LAYOUT_RVITEMBALLANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_basket, LAYOUT_RVITEMBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_basket_detail, LAYOUT_RVITEMBASKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_category, LAYOUT_RVITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_crypto, LAYOUT_RVITEMCRYPTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_currency, LAYOUT_RVITEMCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_egift, LAYOUT_RVITEMEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_eorder, LAYOUT_RVITEMEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_order_item, LAYOUT_RVITEMORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_physical_order, LAYOUT_RVITEMPHYSICALORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_price_confirm, LAYOUT_RVITEMPRICECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_range_egift, LAYOUT_RVITEMRANGEEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_suggestion_basket, LAYOUT_RVITEMSUGGESTIONBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_wallet, LAYOUT_RVITEMWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_wallet_order_item, LAYOUT_RVITEMWALLETORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. The layout id is narrowed to a
   * local constant first; an id that is not in the lookup makes the method return null without
   * reading the view's tag at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId was never put, which is why the test below is > 0
    // and why no local constant may be 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so a view from an unrelated
      // layout with no tag does not throw.
      final Object tag = view.getTag();
      // A handled layout whose root view has no tag is an error rather than a null result. This
      // RuntimeException is separate from the IllegalArgumentException that each case throws for a
      // tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws. The final return is therefore reached
      // only for ids that are not in the lookup.
      switch(localizedLayoutId) {
        // Each case accepts one exact tag string, built as "layout/" plus the layout file name
        // plus "_0". The same strings are the keys of InnerLayoutIdLookup, so getLayoutId and this
        // switch agree on which tag belongs to which layout.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // A view whose tag names some other layout, or whose tag is not a String at all, fails
          // equals and lands here. A mismatched view is reported instead of being bound to the
          // wrong class.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // The comparison is exact and case-sensitive: a tag differing only in letter case or by a
        // trailing space is rejected.
        case  LAYOUT_CRYPTOORDERITEM: {
          if ("layout/crypto_order_item_0".equals(tag)) {
            return new CryptoOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for crypto_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DESCRIPTIONITEMLAYOUT: {
          if ("layout/description_item_layout_0".equals(tag)) {
            return new DescriptionItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for description_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILDESCRIPTIONLAYOUT: {
          if ("layout/detail_description_layout_0".equals(tag)) {
            return new DetailDescriptionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_description_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILTITLELAYOUT: {
          if ("layout/detail_title_layout_0".equals(tag)) {
            return new DetailTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATEBULK: {
          if ("layout/fragment_activate_bulk_0".equals(tag)) {
            return new FragmentActivateBulkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_bulk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASKET: {
          if ("layout/fragment_basket_0".equals(tag)) {
            return new FragmentBasketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCODE: {
          if ("layout/fragment_code_0".equals(tag)) {
            return new FragmentCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRM: {
          if ("layout/fragment_confirm_0".equals(tag)) {
            return new FragmentConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCRYPTOCURRENCY: {
          if ("layout/fragment_crypto_currency_0".equals(tag)) {
            return new FragmentCryptoCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crypto_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCRYPTOLIST: {
          if ("layout/fragment_crypto_list_0".equals(tag)) {
            return new FragmentCryptoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crypto_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURRENCIES: {
          if ("layout/fragment_currencies_0".equals(tag)) {
            return new FragmentCurrenciesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_currencies is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILBASKET: {
          if ("layout/fragment_detail_basket_0".equals(tag)) {
            return new FragmentDetailBasketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_basket is invalid. Received: " + tag);
        }
        // The constructor receives the same component and view that were passed in; nothing else
        // is read from the view here.
        case  LAYOUT_FRAGMENTDIALOGADDTOCARD: {
          if ("layout/fragment_dialog_add_to_card_0".equals(tag)) {
            return new FragmentDialogAddToCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_add_to_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCARDBUNDLE: {
          if ("layout/fragment_dialog_card_bundle_0".equals(tag)) {
            return new FragmentDialogCardBundleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_card_bundle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCONFIRMPHONE: {
          if ("layout/fragment_dialog_confirm_phone_0".equals(tag)) {
            return new FragmentDialogConfirmPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_confirm_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGPINCODE: {
          if ("layout/fragment_dialog_pin_code_0".equals(tag)) {
            return new FragmentDialogPinCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_pin_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGRESENDCARD: {
          if ("layout/fragment_dialog_resend_card_0".equals(tag)) {
            return new FragmentDialogResendCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_resend_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGUPC: {
          if ("layout/fragment_dialog_upc_0".equals(tag)) {
            return new FragmentDialogUpcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_upc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGWALLET: {
          if ("layout/fragment_dialog_wallet_0".equals(tag)) {
            return new FragmentDialogWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEGIFTSEARCH: {
          if ("layout/fragment_egift_search_0".equals(tag)) {
            return new FragmentEgiftSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_egift_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEHISTORY: {
          if ("layout/fragment_ehistory_0".equals(tag)) {
            return new FragmentEhistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ehistory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEPRODUCT: {
          if ("layout/fragment_eproduct_0".equals(tag)) {
            return new FragmentEproductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eproduct is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINALIZE: {
          if ("layout/fragment_finalize_0".equals(tag)) {
            return new FragmentFinalizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finalize is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        // Example: a call with R.layout.fragment_home looks up 27 and arrives here. A root tag of
        // "layout/fragment_home_0" builds FragmentHomeBindingImpl, while "layout/fragment_menu_0"
        // throws the exception below and names that tag in its message.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERDETAIL: {
          if ("layout/fragment_order_detail_0".equals(tag)) {
            return new FragmentOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHYSICAL: {
          if ("layout/fragment_physical_0".equals(tag)) {
            return new FragmentPhysicalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_physical is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRICE: {
          if ("layout/fragment_price_0".equals(tag)) {
            return new FragmentPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_price is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCAN: {
          if ("layout/fragment_scan_0".equals(tag)) {
            return new FragmentScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORE: {
          if ("layout/fragment_store_0".equals(tag)) {
            return new FragmentStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLET: {
          if ("layout/fragment_wallet_0".equals(tag)) {
            return new FragmentWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
        }
        // Local id 38 lands here. The message below concatenates the tag, so its toString text
        // appears in the exception whatever type of Object the tag is.
        case  LAYOUT_LICONFIRM: {
          if ("layout/li_confirm_0".equals(tag)) {
            return new LiConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMBALLANCE: {
          if ("layout/rv_item_ballance_0".equals(tag)) {
            return new RvItemBallanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_ballance is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMBASKET: {
          if ("layout/rv_item_basket_0".equals(tag)) {
            return new RvItemBasketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_basket is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMBASKETDETAIL: {
          if ("layout/rv_item_basket_detail_0".equals(tag)) {
            return new RvItemBasketDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_basket_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMCATEGORY: {
          if ("layout/rv_item_category_0".equals(tag)) {
            return new RvItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMCRYPTO: {
          if ("layout/rv_item_crypto_0".equals(tag)) {
            return new RvItemCryptoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_crypto is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMCURRENCY: {
          if ("layout/rv_item_currency_0".equals(tag)) {
            return new RvItemCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMEGIFT: {
          if ("layout/rv_item_egift_0".equals(tag)) {
            return new RvItemEgiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_egift is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMEORDER: {
          if ("layout/rv_item_eorder_0".equals(tag)) {
            return new RvItemEorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_eorder is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMORDERITEM: {
          if ("layout/rv_item_order_item_0".equals(tag)) {
            return new RvItemOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMPHYSICALORDER: {
          if ("layout/rv_item_physical_order_0".equals(tag)) {
            return new RvItemPhysicalOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_physical_order is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMPRICECONFIRM: {
          if ("layout/rv_item_price_confirm_0".equals(tag)) {
            return new RvItemPriceConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_price_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMRANGEEGIFT: {
          if ("layout/rv_item_range_egift_0".equals(tag)) {
            return new RvItemRangeEgiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_range_egift is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMSUGGESTIONBASKET: {
          if ("layout/rv_item_suggestion_basket_0".equals(tag)) {
            return new RvItemSuggestionBasketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_suggestion_basket is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMWALLET: {
          if ("layout/rv_item_wallet_0".equals(tag)) {
            return new RvItemWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMWALLETORDERITEM: {
          if ("layout/rv_item_wallet_order_item_0".equals(tag)) {
            return new RvItemWalletOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_wallet_order_item is invalid. Received: " + tag);
        }
        // This case handles the highest local id, 54. No default branch is needed, because every
        // value stored in the lookup has a case of its own.
        case  LAYOUT_TOOLBARLAYOUT: {
          if ("layout/toolbar_layout_0".equals(tag)) {
            return new ToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Counterpart of the single-view method for layouts inflated as several root views; it takes the
   * tag from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same narrowing as in the single-view method: 0 means the layout is unknown, and
    // the method then returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a handled layout with an untagged first view throws.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For every layout in the lookup, once the tag check passes, this
      // method falls through to return null, so each of the 54 layouts here yields a binding only
      // from the single-view method.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root view tag back to its R.layout id through InnerLayoutIdLookup, the reverse of the
   * tag check in getDataBinder. For example, "layout/li_confirm_0" gives R.layout.li_confirm,
   * which INTERNAL_LAYOUT_ID_LOOKUP then maps to 38, whose case accepts exactly that tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the nested table is touched, so it never triggers the class
    // initialisation of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys loads InnerLayoutIdLookup and runs its static block, so the map is
    // built on the first non-null tag. HashMap.get returns null for a tag that is not a key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing. 0 is the not-found value, matching the 0 that
    // SparseIntArray.get gives in getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Ids outside 0..24 are absent,
   * and SparseArray.get returns null for them, which is passed back unchanged; for example, 16
   * gives "homeViewModel" and 25 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, the first call loads the nested class and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns one further mapper, the base adapters mapper from the data binding library, so that
   * lookups this class cannot answer can be handed on to it. A new instance and a new list are
   * created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the binding variable names by numeric id in a nested class, so the table is filled on
   * first use rather than when DataBinderMapperImpl itself is initialised.
   */
  private static class InnerBrLookup {
    /**
     * 25 is the entry count: ids 0 to 24, with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Id 0 is "_all". Ids 1 to 24 follow the names in character-code order, where upper case
      // sorts before lower case; this puts "eGift" and "eOrder" before "exchange".
      sKeys.put(0, "_all");
      sKeys.put(1, "activateViewModel");
      sKeys.put(2, "balance");
      sKeys.put(3, "basketItem");
      sKeys.put(4, "bundle");
      sKeys.put(5, "category");
      sKeys.put(6, "codeViewModel");
      sKeys.put(7, "confirmViewModel");
      sKeys.put(8, "cryptoOrder");
      sKeys.put(9, "currency");
      sKeys.put(10, "dataModel");
      sKeys.put(11, "eGift");
      sKeys.put(12, "eOrder");
      sKeys.put(13, "exchange");
      sKeys.put(14, "gift");
      sKeys.put(15, "historyResult");
      sKeys.put(16, "homeViewModel");
      sKeys.put(17, "order");
      sKeys.put(18, "orderItem");
      sKeys.put(19, "phoneNumber");
      sKeys.put(20, "suggestion");
      sKeys.put(21, "upc");
      // "viewModel" and "viewmodel" are distinct keys because the names are case-sensitive. 22
      // comes first because 'M' sorts before 'm'.
      sKeys.put(22, "viewModel");
      sKeys.put(23, "viewmodel");
      sKeys.put(24, "wallet");
    }
  }

  /**
   * Tag-to-resource map read by getLayoutId. Its keys must be the exact strings tested in the
   * single-view getDataBinder switch; otherwise a tag accepted there could not be found here, or a
   * tag found here would be rejected there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The map is sized for the 54 layouts; a tag put twice would keep only the later resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Entries follow the same alphabetical order as the LAYOUT_ constants, so a line here can be
      // matched to its constant and switch case by position.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/crypto_order_item_0", R.layout.crypto_order_item);
      sKeys.put("layout/description_item_layout_0", R.layout.description_item_layout);
      sKeys.put("layout/detail_description_layout_0", R.layout.detail_description_layout);
      sKeys.put("layout/detail_title_layout_0", R.layout.detail_title_layout);
      sKeys.put("layout/fragment_activate_bulk_0", R.layout.fragment_activate_bulk);
      sKeys.put("layout/fragment_basket_0", R.layout.fragment_basket);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_code_0", R.layout.fragment_code);
      sKeys.put("layout/fragment_confirm_0", R.layout.fragment_confirm);
      sKeys.put("layout/fragment_crypto_currency_0", R.layout.fragment_crypto_currency);
      sKeys.put("layout/fragment_crypto_list_0", R.layout.fragment_crypto_list);
      sKeys.put("layout/fragment_currencies_0", R.layout.fragment_currencies);
      sKeys.put("layout/fragment_detail_basket_0", R.layout.fragment_detail_basket);
      sKeys.put("layout/fragment_dialog_add_to_card_0", R.layout.fragment_dialog_add_to_card);
      sKeys.put("layout/fragment_dialog_card_bundle_0", R.layout.fragment_dialog_card_bundle);
      sKeys.put("layout/fragment_dialog_confirm_phone_0", R.layout.fragment_dialog_confirm_phone);
      sKeys.put("layout/fragment_dialog_pin_code_0", R.layout.fragment_dialog_pin_code);
      sKeys.put("layout/fragment_dialog_resend_card_0", R.layout.fragment_dialog_resend_card);
      sKeys.put("layout/fragment_dialog_upc_0", R.layout.fragment_dialog_upc);
      sKeys.put("layout/fragment_dialog_wallet_0", R.layout.fragment_dialog_wallet);
      sKeys.put("layout/fragment_egift_search_0", R.layout.fragment_egift_search);
      sKeys.put("layout/fragment_ehistory_0", R.layout.fragment_ehistory);
      sKeys.put("layout/fragment_eproduct_0", R.layout.fragment_eproduct);
      sKeys.put("layout/fragment_finalize_0", R.layout.fragment_finalize);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
      sKeys.put("layout/fragment_order_detail_0", R.layout.fragment_order_detail);
      sKeys.put("layout/fragment_physical_0", R.layout.fragment_physical);
      sKeys.put("layout/fragment_price_0", R.layout.fragment_price);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_scan_0", R.layout.fragment_scan);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_store_0", R.layout.fragment_store);
      sKeys.put("layout/fragment_wallet_0", R.layout.fragment_wallet);
      sKeys.put("layout/li_confirm_0", R.layout.li_confirm);
      sKeys.put("layout/rv_item_ballance_0", R.layout.rv_item_ballance);
      sKeys.put("layout/rv_item_basket_0", R.layout.rv_item_basket);
      sKeys.put("layout/rv_item_basket_detail_0", R.layout.rv_item_basket_detail);
      sKeys.put("layout/rv_item_category_0", R.layout.rv_item_category);
      sKeys.put("layout/rv_item_crypto_0", R.layout.rv_item_crypto);
      sKeys.put("layout/rv_item_currency_0", R.layout.rv_item_currency);
      sKeys.put("layout/rv_item_egift_0", R.layout.rv_item_egift);
      sKeys.put("layout/rv_item_eorder_0", R.layout.rv_item_eorder);
      sKeys.put("layout/rv_item_order_item_0", R.layout.rv_item_order_item);
      sKeys.put("layout/rv_item_physical_order_0", R.layout.rv_item_physical_order);
      sKeys.put("layout/rv_item_price_confirm_0", R.layout.rv_item_price_confirm);
      sKeys.put("layout/rv_item_range_egift_0", R.layout.rv_item_range_egift);
      sKeys.put("layout/rv_item_suggestion_basket_0", R.layout.rv_item_suggestion_basket);
      sKeys.put("layout/rv_item_wallet_0", R.layout.rv_item_wallet);
      sKeys.put("layout/rv_item_wallet_order_item_0", R.layout.rv_item_wallet_order_item);
      sKeys.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
    }
  }
}
