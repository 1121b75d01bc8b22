/*
 * Turns layout identifiers into view-binding objects and binding field indexes into their names.
 * getDataBinder takes an inflated view and an R.layout id and hands both, with the optional
 * DataBindingComponent, to the static bind method of the binding class paired with that layout.
 * getLayoutId turns a tag string of the form "layout/<name>_0" into one of the same R.layout ids,
 * so a caller holding only a view's tag can pass its result on to getDataBinder.
 * convertBrIdToString reads a fixed name table held in the nested InnerBrLookup class. The only
 * shared state is that static table; the methods never call each other.
 */
package android.databinding;

import android.view.View;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityAboutUsBinding;
import com.prirotia.client.databinding.ActivityBillBinding;
import com.prirotia.client.databinding.ActivityBindLoginBinding;
import com.prirotia.client.databinding.ActivityBindPhoneBinding;
import com.prirotia.client.databinding.ActivityBindPhoneCodeBinding;
import com.prirotia.client.databinding.ActivityCityBinding;
import com.prirotia.client.databinding.ActivityCommentListBinding;
import com.prirotia.client.databinding.ActivityCouponBinding;
import com.prirotia.client.databinding.ActivityDemoBinding;
import com.prirotia.client.databinding.ActivityDispatchBinding;
import com.prirotia.client.databinding.ActivityFeedBackBinding;
import com.prirotia.client.databinding.ActivityFeedBackListBinding;
import com.prirotia.client.databinding.ActivityFindPwdBinding;
import com.prirotia.client.databinding.ActivityInfoBinding;
import com.prirotia.client.databinding.ActivityInputDevNoBinding;
import com.prirotia.client.databinding.ActivityLauncherBinding;
import com.prirotia.client.databinding.ActivityLoginBinding;
import com.prirotia.client.databinding.ActivityLoginCodeBinding;
import com.prirotia.client.databinding.ActivityMainBinding;
import com.prirotia.client.databinding.ActivityMyCouponBinding;
import com.prirotia.client.databinding.ActivityNickBinding;
import com.prirotia.client.databinding.ActivityOrderInfoBinding;
import com.prirotia.client.databinding.ActivityPileCommentBinding;
import com.prirotia.client.databinding.ActivityPileCommentListBinding;
import com.prirotia.client.databinding.ActivityPileDetailBinding;
import com.prirotia.client.databinding.ActivityPileDetailListBinding;
import com.prirotia.client.databinding.ActivityQuestionBinding;
import com.prirotia.client.databinding.ActivityRechargeAgreementBinding;
import com.prirotia.client.databinding.ActivityRechargeBillBinding;
import com.prirotia.client.databinding.ActivityRechargeBinding;
import com.prirotia.client.databinding.ActivityRechargeDetailBinding;
import com.prirotia.client.databinding.ActivityRechargeDirectStateBinding;
import com.prirotia.client.databinding.ActivityRechargeHelperBinding;
import com.prirotia.client.databinding.ActivityRechargeOpeBinding;
import com.prirotia.client.databinding.ActivityRechargeStateBinding;
import com.prirotia.client.databinding.ActivityRegisterBinding;
import com.prirotia.client.databinding.ActivityRegisterCodeBinding;
import com.prirotia.client.databinding.ActivityResetLoginPwdBinding;
import com.prirotia.client.databinding.ActivityResetPwdBinding;
import com.prirotia.client.databinding.ActivitySearchBinding;
import com.prirotia.client.databinding.ActivitySetPwdBinding;
import com.prirotia.client.databinding.ActivitySettingBinding;
import com.prirotia.client.databinding.ActivitySettlementBinding;
import com.prirotia.client.databinding.ActivityStartRechargeBinding;
import com.prirotia.client.databinding.ActivitySystenMessageBinding;
import com.prirotia.client.databinding.ActivityUpdateNickBinding;
import com.prirotia.client.databinding.ActivityUseRechargeBinding;
import com.prirotia.client.databinding.ActivityUserAgreementBinding;
import com.prirotia.client.databinding.ActivityUserNameBinding;
import com.prirotia.client.databinding.ActivityWalletBinding;
import com.prirotia.client.databinding.ActivityWechatCaptureBinding;
import com.prirotia.client.databinding.EditTextSheetBinding;
import com.prirotia.client.databinding.FragmentHolderPileListBinding;
import com.prirotia.client.databinding.FragmentMainBinding;
import com.prirotia.client.databinding.FragmentMoneyBinding;
import com.prirotia.client.databinding.FragmentPileListBinding;
import com.prirotia.client.databinding.FragmentPileMapBinding;
import com.prirotia.client.databinding.FragmentRecentlyBinding;
import com.prirotia.client.databinding.FragmentResultBinding;
import com.prirotia.client.databinding.FragmentUnUseBinding;
import com.prirotia.client.databinding.FragmentUnavailableBinding;
import com.prirotia.client.databinding.HelpDialogBinding;
import com.prirotia.client.databinding.HomeLayoutBinding;
import com.prirotia.client.databinding.InputDialogBinding;
import com.prirotia.client.databinding.InputLayputBinding;
import com.prirotia.client.databinding.ItemCityBinding;
import com.prirotia.client.databinding.ItemCommentBinding;
import com.prirotia.client.databinding.ItemCouponBinding;
import com.prirotia.client.databinding.ItemCouponHistoryBinding;
import com.prirotia.client.databinding.ItemDemo1Binding;
import com.prirotia.client.databinding.ItemDemo2Binding;
import com.prirotia.client.databinding.ItemDemo3Binding;
import com.prirotia.client.databinding.ItemDemo4Binding;
import com.prirotia.client.databinding.ItemExplainBinding;
import com.prirotia.client.databinding.ItemFeedBackBinding;
import com.prirotia.client.databinding.ItemImageBinding;
import com.prirotia.client.databinding.ItemMessageBinding;
import com.prirotia.client.databinding.ItemPictureBinding;
import com.prirotia.client.databinding.ItemPileCommentBinding;
import com.prirotia.client.databinding.ItemPileDetailBinding;
import com.prirotia.client.databinding.ItemPileListDetailBinding;
import com.prirotia.client.databinding.ItemPileReplyBinding;
import com.prirotia.client.databinding.ItemRechargeBillBinding;
import com.prirotia.client.databinding.ItemRechargeMoneyBinding;
import com.prirotia.client.databinding.ItemRechargeMonthReocrdBinding;
import com.prirotia.client.databinding.ItemRechargePileBinding;
import com.prirotia.client.databinding.ItemRechargeRecordBinding;
import com.prirotia.client.databinding.ItemSystemMessageBinding;
import com.prirotia.client.databinding.ItemTimeCheckBinding;
import com.prirotia.client.databinding.ItemWalletBinding;
import com.prirotia.client.databinding.ItemWalletInfoBinding;
import com.prirotia.client.databinding.LoadingDialogBinding;
import com.prirotia.client.databinding.LoadingMessageDialogBinding;
import com.prirotia.client.databinding.MapLayoutBinding;
import com.prirotia.client.databinding.MapMarkCheckLayoutBinding;
import com.prirotia.client.databinding.MapMarkUncheckLayoutBinding;
import com.prirotia.client.databinding.MapPileLayoutBinding;
import com.prirotia.client.databinding.MeLayoutBinding;
import com.prirotia.client.databinding.MessageLayoutBinding;
import com.prirotia.client.databinding.NoMoreDataBinding;
import com.prirotia.client.databinding.PickerBirthdayHeaderViewBinding;
import com.prirotia.client.databinding.PickerGenderHeaderViewBinding;
import com.prirotia.client.databinding.ScanLayoutBinding;
import com.prirotia.client.databinding.TobBarLayoutBinding;
import com.prirotia.client.databinding.WalletHeadLayoutBinding;

/**
 * Package-private mapper with no instance fields, so one instance can serve any number of lookups.
 * Every layout it knows appears in three places that must stay in step: an import of the binding
 * class, a case in getDataBinder, and a hash-plus-equals case in getLayoutId. Adding a layout to
 * only one of these makes getDataBinder return null or getLayoutId return 0 for it. The
 * unchecked-warning suppression covers the whole class body.
 */
@SuppressWarnings("unchecked")
class DataBinderMapper {
  /**
   * Fixed at 16 and not read by any method in this class; anything that depends on it must read it
   * from outside.
   */
  final static int TARGET_MIN_SDK = 16;
  /**
   * Explicit no-argument constructor with nothing to set up, since the class keeps no per-instance
   * state.
   */
  public DataBinderMapper() {
  }
  /**
   * Picks the binding class by layout id and returns the binding that its bind(view,
   * bindingComponent) builds over the already-inflated view. The view must be the root inflated
   * from that same layout, because each bind call is specific to one layout's structure.
   * bindingComponent is passed through unchanged and may be whatever the caller was given. An id
   * with no case gets null rather than an exception, so callers must check the result before using
   * it.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A Java switch needs constant case labels, so this only compiles while every R.layout field
    // used below is a compile-time constant. Two layouts sharing one id value would also fail to
    // compile as duplicate labels. Each case returns at once, so there is no fall-through between
    // cases.
    switch(layoutId) {
      // Example: layoutId equal to R.layout.activity_about_us lands here and returns
      // ActivityAboutUsBinding.bind(view, bindingComponent). Any id not listed skips every case
      // and reaches the final return null.
      case  R.layout.activity_about_us:
        return ActivityAboutUsBinding.bind(view, bindingComponent);
      case  R.layout.activity_bill:
        return ActivityBillBinding.bind(view, bindingComponent);
      case  R.layout.activity_bind_login:
        return ActivityBindLoginBinding.bind(view, bindingComponent);
      case  R.layout.activity_bind_phone:
        return ActivityBindPhoneBinding.bind(view, bindingComponent);
      case  R.layout.activity_bind_phone_code:
        return ActivityBindPhoneCodeBinding.bind(view, bindingComponent);
      case  R.layout.activity_city:
        return ActivityCityBinding.bind(view, bindingComponent);
      case  R.layout.activity_comment_list:
        return ActivityCommentListBinding.bind(view, bindingComponent);
      case  R.layout.activity_coupon:
        return ActivityCouponBinding.bind(view, bindingComponent);
      // The demo layout is handled exactly like the others; no layout in this switch gets special
      // treatment or extra arguments.
      case  R.layout.activity_demo:
        return ActivityDemoBinding.bind(view, bindingComponent);
      case  R.layout.activity_dispatch:
        return ActivityDispatchBinding.bind(view, bindingComponent);
      case  R.layout.activity_feed_back:
        return ActivityFeedBackBinding.bind(view, bindingComponent);
      case  R.layout.activity_feed_back_list:
        return ActivityFeedBackListBinding.bind(view, bindingComponent);
      case  R.layout.activity_find_pwd:
        return ActivityFindPwdBinding.bind(view, bindingComponent);
      case  R.layout.activity_info:
        return ActivityInfoBinding.bind(view, bindingComponent);
      case  R.layout.activity_input_dev_no:
        return ActivityInputDevNoBinding.bind(view, bindingComponent);
      case  R.layout.activity_launcher:
        return ActivityLauncherBinding.bind(view, bindingComponent);
      case  R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case  R.layout.activity_login_code:
        return ActivityLoginCodeBinding.bind(view, bindingComponent);
      case  R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case  R.layout.activity_my_coupon:
        return ActivityMyCouponBinding.bind(view, bindingComponent);
      case  R.layout.activity_nick:
        return ActivityNickBinding.bind(view, bindingComponent);
      case  R.layout.activity_order_info:
        return ActivityOrderInfoBinding.bind(view, bindingComponent);
      case  R.layout.activity_pile_comment:
        return ActivityPileCommentBinding.bind(view, bindingComponent);
      case  R.layout.activity_pile_comment_list:
        return ActivityPileCommentListBinding.bind(view, bindingComponent);
      case  R.layout.activity_pile_detail:
        return ActivityPileDetailBinding.bind(view, bindingComponent);
      case  R.layout.activity_pile_detail_list:
        return ActivityPileDetailListBinding.bind(view, bindingComponent);
      case  R.layout.activity_question:
        return ActivityQuestionBinding.bind(view, bindingComponent);
      case  R.layout.activity_recharge:
        return ActivityRechargeBinding.bind(view, bindingComponent);
      case  R.layout.activity_recharge_agreement:
        return ActivityRechargeAgreementBinding.bind(view, bindingComponent);
      case  R.layout.activity_recharge_bill:
        return ActivityRechargeBillBinding.bind(view, bindingComponent);
      case  R.layout.activity_recharge_detail:
        return ActivityRechargeDetailBinding.bind(view, bindingComponent);
      case  R.layout.activity_recharge_direct_state:
        return ActivityRechargeDirectStateBinding.bind(view, bindingComponent);
      case  R.layout.activity_recharge_helper:
        return ActivityRechargeHelperBinding.bind(view, bindingComponent);
      case  R.layout.activity_recharge_ope:
        return ActivityRechargeOpeBinding.bind(view, bindingComponent);
      case  R.layout.activity_recharge_state:
        return ActivityRechargeStateBinding.bind(view, bindingComponent);
      case  R.layout.activity_register:
        return ActivityRegisterBinding.bind(view, bindingComponent);
      case  R.layout.activity_register_code:
        return ActivityRegisterCodeBinding.bind(view, bindingComponent);
      case  R.layout.activity_reset_login_pwd:
        return ActivityResetLoginPwdBinding.bind(view, bindingComponent);
      case  R.layout.activity_reset_pwd:
        return ActivityResetPwdBinding.bind(view, bindingComponent);
      case  R.layout.activity_search:
        return ActivitySearchBinding.bind(view, bindingComponent);
      case  R.layout.activity_set_pwd:
        return ActivitySetPwdBinding.bind(view, bindingComponent);
      case  R.layout.activity_setting:
        return ActivitySettingBinding.bind(view, bindingComponent);
      case  R.layout.activity_settlement:
        return ActivitySettlementBinding.bind(view, bindingComponent);
      case  R.layout.activity_start_recharge:
        return ActivityStartRechargeBinding.bind(view, bindingComponent);
      case  R.layout.activity_systen_message:
        return ActivitySystenMessageBinding.bind(view, bindingComponent);
      case  R.layout.activity_update_nick:
        return ActivityUpdateNickBinding.bind(view, bindingComponent);
      case  R.layout.activity_use_recharge:
        return ActivityUseRechargeBinding.bind(view, bindingComponent);
      case  R.layout.activity_user_agreement:
        return ActivityUserAgreementBinding.bind(view, bindingComponent);
      case  R.layout.activity_user_name:
        return ActivityUserNameBinding.bind(view, bindingComponent);
      case  R.layout.activity_wallet:
        return ActivityWalletBinding.bind(view, bindingComponent);
      case  R.layout.activity_wechat_capture:
        return ActivityWechatCaptureBinding.bind(view, bindingComponent);
      // From here on the layouts are not activities: sheets, fragments, dialogs, list items and
      // small parts such as headers and map markers. They are still bound the same way, from a
      // root view plus the component.
      case  R.layout.edit_text_sheet:
        return EditTextSheetBinding.bind(view, bindingComponent);
      case  R.layout.fragment_holder_pile_list:
        return FragmentHolderPileListBinding.bind(view, bindingComponent);
      case  R.layout.fragment_main:
        return FragmentMainBinding.bind(view, bindingComponent);
      case  R.layout.fragment_money:
        return FragmentMoneyBinding.bind(view, bindingComponent);
      case  R.layout.fragment_pile_list:
        return FragmentPileListBinding.bind(view, bindingComponent);
      case  R.layout.fragment_pile_map:
        return FragmentPileMapBinding.bind(view, bindingComponent);
      case  R.layout.fragment_recently:
        return FragmentRecentlyBinding.bind(view, bindingComponent);
      case  R.layout.fragment_result:
        return FragmentResultBinding.bind(view, bindingComponent);
      case  R.layout.fragment_un_use:
        return FragmentUnUseBinding.bind(view, bindingComponent);
      case  R.layout.fragment_unavailable:
        return FragmentUnavailableBinding.bind(view, bindingComponent);
      case  R.layout.help_dialog:
        return HelpDialogBinding.bind(view, bindingComponent);
      case  R.layout.home_layout:
        return HomeLayoutBinding.bind(view, bindingComponent);
      case  R.layout.input_dialog:
        return InputDialogBinding.bind(view, bindingComponent);
      case  R.layout.input_layput:
        return InputLayputBinding.bind(view, bindingComponent);
      case  R.layout.item_city:
        return ItemCityBinding.bind(view, bindingComponent);
      case  R.layout.item_comment:
        return ItemCommentBinding.bind(view, bindingComponent);
      case  R.layout.item_coupon:
        return ItemCouponBinding.bind(view, bindingComponent);
      case  R.layout.item_coupon_history:
        return ItemCouponHistoryBinding.bind(view, bindingComponent);
      // The four numbered demo item layouts each have their own binding class, so a caller must
      // pass the exact id for the numbered variant it inflated.
      case  R.layout.item_demo_1:
        return ItemDemo1Binding.bind(view, bindingComponent);
      case  R.layout.item_demo_2:
        return ItemDemo2Binding.bind(view, bindingComponent);
      case  R.layout.item_demo_3:
        return ItemDemo3Binding.bind(view, bindingComponent);
      case  R.layout.item_demo_4:
        return ItemDemo4Binding.bind(view, bindingComponent);
      case  R.layout.item_explain:
        return ItemExplainBinding.bind(view, bindingComponent);
      case  R.layout.item_feed_back:
        return ItemFeedBackBinding.bind(view, bindingComponent);
      case  R.layout.item_image:
        return ItemImageBinding.bind(view, bindingComponent);
      case  R.layout.item_message:
        return ItemMessageBinding.bind(view, bindingComponent);
      case  R.layout.item_picture:
        return ItemPictureBinding.bind(view, bindingComponent);
      case  R.layout.item_pile_comment:
        return ItemPileCommentBinding.bind(view, bindingComponent);
      case  R.layout.item_pile_detail:
        return ItemPileDetailBinding.bind(view, bindingComponent);
      case  R.layout.item_pile_list_detail:
        return ItemPileListDetailBinding.bind(view, bindingComponent);
      case  R.layout.item_pile_reply:
        return ItemPileReplyBinding.bind(view, bindingComponent);
      case  R.layout.item_recharge_bill:
        return ItemRechargeBillBinding.bind(view, bindingComponent);
      case  R.layout.item_recharge_money:
        return ItemRechargeMoneyBinding.bind(view, bindingComponent);
      case  R.layout.item_recharge_month_reocrd:
        return ItemRechargeMonthReocrdBinding.bind(view, bindingComponent);
      case  R.layout.item_recharge_pile:
        return ItemRechargePileBinding.bind(view, bindingComponent);
      case  R.layout.item_recharge_record:
        return ItemRechargeRecordBinding.bind(view, bindingComponent);
      case  R.layout.item_system_message:
        return ItemSystemMessageBinding.bind(view, bindingComponent);
      case  R.layout.item_time_check:
        return ItemTimeCheckBinding.bind(view, bindingComponent);
      case  R.layout.item_wallet:
        return ItemWalletBinding.bind(view, bindingComponent);
      case  R.layout.item_wallet_info:
        return ItemWalletInfoBinding.bind(view, bindingComponent);
      case  R.layout.loading_dialog:
        return LoadingDialogBinding.bind(view, bindingComponent);
      case  R.layout.loading_message_dialog:
        return LoadingMessageDialogBinding.bind(view, bindingComponent);
      case  R.layout.map_layout:
        return MapLayoutBinding.bind(view, bindingComponent);
      case  R.layout.map_mark_check_layout:
        return MapMarkCheckLayoutBinding.bind(view, bindingComponent);
      case  R.layout.map_mark_uncheck_layout:
        return MapMarkUncheckLayoutBinding.bind(view, bindingComponent);
      case  R.layout.map_pile_layout:
        return MapPileLayoutBinding.bind(view, bindingComponent);
      case  R.layout.me_layout:
        return MeLayoutBinding.bind(view, bindingComponent);
      case  R.layout.message_layout:
        return MessageLayoutBinding.bind(view, bindingComponent);
      case  R.layout.no_more_data:
        return NoMoreDataBinding.bind(view, bindingComponent);
      case  R.layout.picker_birthday_header_view:
        return PickerBirthdayHeaderViewBinding.bind(view, bindingComponent);
      case  R.layout.picker_gender_header_view:
        return PickerGenderHeaderViewBinding.bind(view, bindingComponent);
      case  R.layout.scan_layout:
        return ScanLayoutBinding.bind(view, bindingComponent);
      case  R.layout.tob_bar_layout:
        return TobBarLayoutBinding.bind(view, bindingComponent);
      // Last layout case. A new layout's case can go anywhere in the switch, because the cases
      // share no order dependency.
      case  R.layout.wallet_head_layout:
        return WalletHeadLayoutBinding.bind(view, bindingComponent);
    }
    // Reached for any id not listed above, including 0, which is what getLayoutId returns for an
    // unknown tag. So an unknown tag passed through both methods ends as null.
    return null;
  }
  /**
   * Overload for a layout spread over several root views. None of the layouts here is handled
   * through it, so it returns null for every id and every array, even an empty or null one.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // Callers that reach this overload must treat null as "no binding"; it never builds one.
    return null;
  }
  /**
   * Resolves a layout tag to its R.layout id, or 0 when the tag is null or not recognised. It
   * avoids a long chain of string comparisons by switching first on tag.hashCode() and then
   * confirming with equals. Each id it can return is also a case in getDataBinder, so a non-zero
   * result can be passed on there directly. Tags carry a "layout/" prefix and a "_0" suffix, and a
   * tag without that exact form, such as a bare "activity_bill", resolves to 0.
   */
  int getLayoutId(String tag) {
    // Guards the hashCode call below, which would throw on null. A missing tag is treated the same
    // as an unknown one.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is defined by the Java platform as a polynomial over the characters with
    // base 31, so it is the same on every run and device. That is why fixed constants can serve as
    // case labels below.
    final int code = tag.hashCode();
    // Each case label must equal the hashCode of the string tested inside it. A typo in either the
    // label or the string means the matching tag never reaches its equals check and resolves to 0.
    // Labels must also be distinct, because a duplicate label will not compile.
    switch(code) {
      // Example: for "layout/activity_about_us_0" the hash selects this case, equals succeeds, and
      // R.layout.activity_about_us is returned. A different string that happens to share this hash
      // also lands here, fails equals, and breaks out to return 0.
      case 1018757388: {
        // The equals check is needed because distinct strings can share a hash code; the hash only
        // narrows the choice to one candidate tag.
        if(tag.equals("layout/activity_about_us_0")) {
          return R.layout.activity_about_us;
        }
        // The break leaves the switch without trying other cases, which is correct because the
        // hash chose the only candidate. The method then returns 0.
        break;
      }
      // Same pattern as every case: one hash label, one exact tag, one layout id. A longer tag
      // name gets its own separate hash, so "layout/activity_bill_0" here and
      // "layout/activity_recharge_bill_0" further down do not interfere.
      case 116308035: {
        if(tag.equals("layout/activity_bill_0")) {
          return R.layout.activity_bill;
        }
        break;
      }
      case 1592937699: {
        if(tag.equals("layout/activity_bind_login_0")) {
          return R.layout.activity_bind_login;
        }
        break;
      }
      case 655109544: {
        if(tag.equals("layout/activity_bind_phone_0")) {
          return R.layout.activity_bind_phone;
        }
        break;
      }
      case -1501007898: {
        if(tag.equals("layout/activity_bind_phone_code_0")) {
          return R.layout.activity_bind_phone_code;
        }
        break;
      }
      case 145188007: {
        if(tag.equals("layout/activity_city_0")) {
          return R.layout.activity_city;
        }
        break;
      }
      case 1613952506: {
        if(tag.equals("layout/activity_comment_list_0")) {
          return R.layout.activity_comment_list;
        }
        break;
      }
      case -1157334558: {
        if(tag.equals("layout/activity_coupon_0")) {
          return R.layout.activity_coupon;
        }
        break;
      }
      case 169904927: {
        if(tag.equals("layout/activity_demo_0")) {
          return R.layout.activity_demo;
        }
        break;
      }
      case -1624413578: {
        if(tag.equals("layout/activity_dispatch_0")) {
          return R.layout.activity_dispatch;
        }
        break;
      }
      case 473261358: {
        if(tag.equals("layout/activity_feed_back_0")) {
          return R.layout.activity_feed_back;
        }
        break;
      }
      case 1363220113: {
        if(tag.equals("layout/activity_feed_back_list_0")) {
          return R.layout.activity_feed_back_list;
        }
        break;
      }
      case 32939635: {
        if(tag.equals("layout/activity_find_pwd_0")) {
          return R.layout.activity_find_pwd;
        }
        break;
      }
      case 321153834: {
        if(tag.equals("layout/activity_info_0")) {
          return R.layout.activity_info;
        }
        break;
      }
      case -348383428: {
        if(tag.equals("layout/activity_input_dev_no_0")) {
          return R.layout.activity_input_dev_no;
        }
        break;
      }
      case 135070748: {
        if(tag.equals("layout/activity_launcher_0")) {
          return R.layout.activity_launcher;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -1291333121: {
        if(tag.equals("layout/activity_login_code_0")) {
          return R.layout.activity_login_code;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case -765460449: {
        if(tag.equals("layout/activity_my_coupon_0")) {
          return R.layout.activity_my_coupon;
        }
        break;
      }
      case 459588767: {
        if(tag.equals("layout/activity_nick_0")) {
          return R.layout.activity_nick;
        }
        break;
      }
      case 76646651: {
        if(tag.equals("layout/activity_order_info_0")) {
          return R.layout.activity_order_info;
        }
        break;
      }
      case 1485764302: {
        if(tag.equals("layout/activity_pile_comment_0")) {
          return R.layout.activity_pile_comment;
        }
        break;
      }
      case 1682016497: {
        if(tag.equals("layout/activity_pile_comment_list_0")) {
          return R.layout.activity_pile_comment_list;
        }
        break;
      }
      case 448148356: {
        if(tag.equals("layout/activity_pile_detail_0")) {
          return R.layout.activity_pile_detail;
        }
        break;
      }
      case 2077347323: {
        if(tag.equals("layout/activity_pile_detail_list_0")) {
          return R.layout.activity_pile_detail_list;
        }
        break;
      }
      case 173422306: {
        if(tag.equals("layout/activity_question_0")) {
          return R.layout.activity_question;
        }
        break;
      }
      // "layout/activity_recharge_0" and the longer recharge tags that follow share a prefix, but
      // equals compares the whole string, so a prefix never matches a longer tag or the other way
      // round.
      case -2067739293: {
        if(tag.equals("layout/activity_recharge_0")) {
          return R.layout.activity_recharge;
        }
        break;
      }
      case -1231999826: {
        if(tag.equals("layout/activity_recharge_agreement_0")) {
          return R.layout.activity_recharge_agreement;
        }
        break;
      }
      case 1223935141: {
        if(tag.equals("layout/activity_recharge_bill_0")) {
          return R.layout.activity_recharge_bill;
        }
        break;
      }
      case -464529617: {
        if(tag.equals("layout/activity_recharge_detail_0")) {
          return R.layout.activity_recharge_detail;
        }
        break;
      }
      case -914442407: {
        if(tag.equals("layout/activity_recharge_direct_state_0")) {
          return R.layout.activity_recharge_direct_state;
        }
        break;
      }
      case 1996450636: {
        if(tag.equals("layout/activity_recharge_helper_0")) {
          return R.layout.activity_recharge_helper;
        }
        break;
      }
      case 1991351560: {
        if(tag.equals("layout/activity_recharge_ope_0")) {
          return R.layout.activity_recharge_ope;
        }
        break;
      }
      case 1794951925: {
        if(tag.equals("layout/activity_recharge_state_0")) {
          return R.layout.activity_recharge_state;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return R.layout.activity_register;
        }
        break;
      }
      case -1958409841: {
        if(tag.equals("layout/activity_register_code_0")) {
          return R.layout.activity_register_code;
        }
        break;
      }
      case -739080899: {
        if(tag.equals("layout/activity_reset_login_pwd_0")) {
          return R.layout.activity_reset_login_pwd;
        }
        break;
      }
      case -315771565: {
        if(tag.equals("layout/activity_reset_pwd_0")) {
          return R.layout.activity_reset_pwd;
        }
        break;
      }
      case 101625572: {
        if(tag.equals("layout/activity_search_0")) {
          return R.layout.activity_search;
        }
        break;
      }
      case -1993368730: {
        if(tag.equals("layout/activity_set_pwd_0")) {
          return R.layout.activity_set_pwd;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return R.layout.activity_setting;
        }
        break;
      }
      case 1556822181: {
        if(tag.equals("layout/activity_settlement_0")) {
          return R.layout.activity_settlement;
        }
        break;
      }
      case 1548232992: {
        if(tag.equals("layout/activity_start_recharge_0")) {
          return R.layout.activity_start_recharge;
        }
        break;
      }
      case -699669708: {
        if(tag.equals("layout/activity_systen_message_0")) {
          return R.layout.activity_systen_message;
        }
        break;
      }
      case -887140897: {
        if(tag.equals("layout/activity_update_nick_0")) {
          return R.layout.activity_update_nick;
        }
        break;
      }
      case -1359800933: {
        if(tag.equals("layout/activity_use_recharge_0")) {
          return R.layout.activity_use_recharge;
        }
        break;
      }
      case 577126738: {
        if(tag.equals("layout/activity_user_agreement_0")) {
          return R.layout.activity_user_agreement;
        }
        break;
      }
      case -194044155: {
        if(tag.equals("layout/activity_user_name_0")) {
          return R.layout.activity_user_name;
        }
        break;
      }
      case -462664459: {
        if(tag.equals("layout/activity_wallet_0")) {
          return R.layout.activity_wallet;
        }
        break;
      }
      case 1676915753: {
        if(tag.equals("layout/activity_wechat_capture_0")) {
          return R.layout.activity_wechat_capture;
        }
        break;
      }
      case 929521838: {
        if(tag.equals("layout/edit_text_sheet_0")) {
          return R.layout.edit_text_sheet;
        }
        break;
      }
      case 689417043: {
        if(tag.equals("layout/fragment_holder_pile_list_0")) {
          return R.layout.fragment_holder_pile_list;
        }
        break;
      }
      case -985887980: {
        if(tag.equals("layout/fragment_main_0")) {
          return R.layout.fragment_main;
        }
        break;
      }
      case -92572217: {
        if(tag.equals("layout/fragment_money_0")) {
          return R.layout.fragment_money;
        }
        break;
      }
      case 1463814866: {
        if(tag.equals("layout/fragment_pile_list_0")) {
          return R.layout.fragment_pile_list;
        }
        break;
      }
      case 1294827434: {
        if(tag.equals("layout/fragment_pile_map_0")) {
          return R.layout.fragment_pile_map;
        }
        break;
      }
      case 1472498115: {
        if(tag.equals("layout/fragment_recently_0")) {
          return R.layout.fragment_recently;
        }
        break;
      }
      case 1421799928: {
        if(tag.equals("layout/fragment_result_0")) {
          return R.layout.fragment_result;
        }
        break;
      }
      case 1180473276: {
        if(tag.equals("layout/fragment_un_use_0")) {
          return R.layout.fragment_un_use;
        }
        break;
      }
      case -1721323305: {
        if(tag.equals("layout/fragment_unavailable_0")) {
          return R.layout.fragment_unavailable;
        }
        break;
      }
      case 1705115666: {
        if(tag.equals("layout/help_dialog_0")) {
          return R.layout.help_dialog;
        }
        break;
      }
      case -1991747178: {
        if(tag.equals("layout/home_layout_0")) {
          return R.layout.home_layout;
        }
        break;
      }
      case 1273323859: {
        if(tag.equals("layout/input_dialog_0")) {
          return R.layout.input_dialog;
        }
        break;
      }
      case 216827446: {
        if(tag.equals("layout/input_layput_0")) {
          return R.layout.input_layput;
        }
        break;
      }
      case -1767287389: {
        if(tag.equals("layout/item_city_0")) {
          return R.layout.item_city;
        }
        break;
      }
      case -1936169559: {
        if(tag.equals("layout/item_comment_0")) {
          return R.layout.item_comment;
        }
        break;
      }
      case -800187426: {
        if(tag.equals("layout/item_coupon_0")) {
          return R.layout.item_coupon;
        }
        break;
      }
      case 123709683: {
        if(tag.equals("layout/item_coupon_history_0")) {
          return R.layout.item_coupon_history;
        }
        break;
      }
      // These four tags differ only in the digit before "_0". With base 31, that digit is weighted
      // by 31 squared, which is 961. The labels bear this out: this one plus 961 gives the
      // item_demo_2 label, and so on by steps of 961.
      case 427028685: {
        if(tag.equals("layout/item_demo_1_0")) {
          return R.layout.item_demo_1;
        }
        break;
      }
      // Worked check: the item_demo_2 label minus the item_demo_1 label is 961, the weight of a
      // one-step change in the digit two places from the end of the string.
      case 427029646: {
        if(tag.equals("layout/item_demo_2_0")) {
          return R.layout.item_demo_2;
        }
        break;
      }
      // Continues the 961 step: the item_demo_3 label is the item_demo_2 label plus 961. It
      // confirms that case labels are exact hashes and cannot be edited by hand without
      // recomputing them.
      case 427030607: {
        if(tag.equals("layout/item_demo_3_0")) {
          return R.layout.item_demo_3;
        }
        break;
      }
      // The item_demo_4 label is likewise the item_demo_3 label plus 961. A fifth numbered tag
      // would need its own case with its own recomputed hash.
      case 427031568: {
        if(tag.equals("layout/item_demo_4_0")) {
          return R.layout.item_demo_4;
        }
        break;
      }
      case -120654271: {
        if(tag.equals("layout/item_explain_0")) {
          return R.layout.item_explain;
        }
        break;
      }
      case 1609478578: {
        if(tag.equals("layout/item_feed_back_0")) {
          return R.layout.item_feed_back;
        }
        break;
      }
      case -2119805979: {
        if(tag.equals("layout/item_image_0")) {
          return R.layout.item_image;
        }
        break;
      }
      case -1881166511: {
        if(tag.equals("layout/item_message_0")) {
          return R.layout.item_message;
        }
        break;
      }
      case -1600018296: {
        if(tag.equals("layout/item_picture_0")) {
          return R.layout.item_picture;
        }
        break;
      }
      case 1895705546: {
        if(tag.equals("layout/item_pile_comment_0")) {
          return R.layout.item_pile_comment;
        }
        break;
      }
      case 1431203592: {
        if(tag.equals("layout/item_pile_detail_0")) {
          return R.layout.item_pile_detail;
        }
        break;
      }
      case 263497405: {
        if(tag.equals("layout/item_pile_list_detail_0")) {
          return R.layout.item_pile_list_detail;
        }
        break;
      }
      case -694128619: {
        if(tag.equals("layout/item_pile_reply_0")) {
          return R.layout.item_pile_reply;
        }
        break;
      }
      case 1047211817: {
        if(tag.equals("layout/item_recharge_bill_0")) {
          return R.layout.item_recharge_bill;
        }
        break;
      }
      case -550126240: {
        if(tag.equals("layout/item_recharge_money_0")) {
          return R.layout.item_recharge_money;
        }
        break;
      }
      // The tag string must match the layout name letter for letter, including its spelling,
      // because equals compares it exactly with the tag carried by the view.
      case -1472743366: {
        if(tag.equals("layout/item_recharge_month_reocrd_0")) {
          return R.layout.item_recharge_month_reocrd;
        }
        break;
      }
      case 1448013204: {
        if(tag.equals("layout/item_recharge_pile_0")) {
          return R.layout.item_recharge_pile;
        }
        break;
      }
      case -340917069: {
        if(tag.equals("layout/item_recharge_record_0")) {
          return R.layout.item_recharge_record;
        }
        break;
      }
      case -86174097: {
        if(tag.equals("layout/item_system_message_0")) {
          return R.layout.item_system_message;
        }
        break;
      }
      case -726517426: {
        if(tag.equals("layout/item_time_check_0")) {
          return R.layout.item_time_check;
        }
        break;
      }
      case -105517327: {
        if(tag.equals("layout/item_wallet_0")) {
          return R.layout.item_wallet;
        }
        break;
      }
      case -208593218: {
        if(tag.equals("layout/item_wallet_info_0")) {
          return R.layout.item_wallet_info;
        }
        break;
      }
      case -868152607: {
        if(tag.equals("layout/loading_dialog_0")) {
          return R.layout.loading_dialog;
        }
        break;
      }
      case 1581181977: {
        if(tag.equals("layout/loading_message_dialog_0")) {
          return R.layout.loading_message_dialog;
        }
        break;
      }
      case -1419713885: {
        if(tag.equals("layout/map_layout_0")) {
          return R.layout.map_layout;
        }
        break;
      }
      case -287935972: {
        if(tag.equals("layout/map_mark_check_layout_0")) {
          return R.layout.map_mark_check_layout;
        }
        break;
      }
      case 1399066229: {
        if(tag.equals("layout/map_mark_uncheck_layout_0")) {
          return R.layout.map_mark_uncheck_layout;
        }
        break;
      }
      case -85558400: {
        if(tag.equals("layout/map_pile_layout_0")) {
          return R.layout.map_pile_layout;
        }
        break;
      }
      case 1209973693: {
        if(tag.equals("layout/me_layout_0")) {
          return R.layout.me_layout;
        }
        break;
      }
      case -1893831208: {
        if(tag.equals("layout/message_layout_0")) {
          return R.layout.message_layout;
        }
        break;
      }
      case 282681612: {
        if(tag.equals("layout/no_more_data_0")) {
          return R.layout.no_more_data;
        }
        break;
      }
      case 409569138: {
        if(tag.equals("layout/picker_birthday_header_view_0")) {
          return R.layout.picker_birthday_header_view;
        }
        break;
      }
      case 1657932726: {
        if(tag.equals("layout/picker_gender_header_view_0")) {
          return R.layout.picker_gender_header_view;
        }
        break;
      }
      case 141719992: {
        if(tag.equals("layout/scan_layout_0")) {
          return R.layout.scan_layout;
        }
        break;
      }
      case -1933118652: {
        if(tag.equals("layout/tob_bar_layout_0")) {
          return R.layout.tob_bar_layout;
        }
        break;
      }
      // Last tag case. A new layout needs a case here whose label is the exact hashCode of its
      // "layout/<name>_0" tag, paired with the same R.layout id added to getDataBinder.
      case 1656862681: {
        if(tag.equals("layout/wallet_head_layout_0")) {
          return R.layout.wallet_head_layout;
        }
        break;
      }
    }
    // Reached when no label matches the hash, or when a label matched but equals failed. 0 is the
    // "not found" value, and getDataBinder has no case for it, so it returns null.
    return 0;
  }
  /**
   * Maps a small index to the name stored at that position in InnerBrLookup.sKeys, giving null
   * instead of throwing when the index is out of range. With the current table, 0 gives "_all", 1
   * gives "event", 2 gives "evnet" and 3 gives "longEvent". Any index of 4 or more, and any
   * negative index, gives null.
   */
  String convertBrIdToString(int localId) {
    // Both ends are checked before indexing so that out-of-range input yields null rather than
    // ArrayIndexOutOfBoundsException. The upper bound is read from the array length, so it follows
    // the table if entries are added.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // The string returned is the array element itself. Positions are fixed by the order of the
    // initialiser, so inserting an entry in the middle shifts every later index.
    return InnerBrLookup.sKeys[localId];
  }
  /**
   * Private holder for the name table. It is static and nested, so it needs no mapper instance and
   * is reached only through convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Index order matters: position 0 is "_all", and each later name's index is its place in this
     * list. The field is static but not final, so the table is shared by every mapper instance in
     * the process.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"event"
      ,"evnet"
      ,"longEvent"};
  }
}
