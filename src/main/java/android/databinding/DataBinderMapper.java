/*
 * Maps layout resources to their binding classes for the Android data binding library. getLayoutId
 * turns a view's layout tag string into a layout resource id. getDataBinder takes that id plus the
 * view and calls the matching class's static bind, and in the classes shown bind checks the tag
 * again. Both lookups cover the same twenty-three layouts. A miss returns 0 or null instead of
 * throwing, so callers have to check the result before using it.
 */
package android.databinding;

import com.selritro.databinding.ActivityBrowsePlanBinding;
import com.selritro.databinding.ActivityChangePasswordBinding;
import com.selritro.databinding.ActivityForgotPasswordBinding;
import com.selritro.databinding.ActivityLoginBinding;
import com.selritro.databinding.ActivityMainBinding;
import com.selritro.databinding.ActivitySplashScreenBinding;
import com.selritro.databinding.ContainerFragmentBinding;
import com.selritro.databinding.FragmentBillRechargeBinding;
import com.selritro.databinding.FragmentBrowsePlanPagerBinding;
import com.selritro.databinding.FragmentDatacardRechargeBinding;
import com.selritro.databinding.FragmentHomeBinding;
import com.selritro.databinding.FragmentRechargePaymentBinding;
import com.selritro.databinding.FragmentTelevisionRechargeBinding;
import com.selritro.databinding.FrgSuccessBinding;
import com.selritro.databinding.ListBrowsePlanBinding;
import com.selritro.databinding.ListMobileRechargeDiscountBinding;
import com.selritro.databinding.ListRechargeDiscountBinding;
import com.selritro.databinding.MobileRechargePrepaidMainBinding;
import com.selritro.databinding.MyaccountfragmentBinding;
import com.selritro.databinding.MyelectricityrechargeListBinding;
import com.selritro.databinding.MyrechargeBinding;
import com.selritro.databinding.MyrechargeListBinding;
import com.selritro.databinding.RechargeFragmentHomeBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 17;

  public DataBinderMapper() {
  }

  /**
   * Chooses the binding class from the layout resource id and passes it the view and component.
   * The view's tag must be that layout's tag string, because each bind method shown throws a
   * RuntimeException on a mismatched tag.
   */
  public android.databinding.ViewDataBinding getDataBinder(
      android.databinding.DataBindingComponent bindingComponent, android.view.View view,
      int layoutId) {
    switch (layoutId) {
      case com.selritro.R.layout.activity_browse_plan: {
        return ActivityBrowsePlanBinding.bind(view, bindingComponent);
      }
      case com.selritro.R.layout.activity_change_password: {
        return ActivityChangePasswordBinding.bind(view, bindingComponent);
      }
      case com.selritro.R.layout.activity_forgot_password: {
        return ActivityForgotPasswordBinding.bind(view, bindingComponent);
      }
      // Example: a view inflated from activity_login arrives here with R.layout.activity_login and
      // comes back as an ActivityLoginBinding whose fields point at that view's children.
      case com.selritro.R.layout.activity_login: {
        return ActivityLoginBinding.bind(view, bindingComponent);
      }
      case com.selritro.R.layout.activity_main: {
        return ActivityMainBinding.bind(view, bindingComponent);
      }
      case com.selritro.R.layout.activity_splash_screen: {
        return ActivitySplashScreenBinding.bind(view, bindingComponent);
      }
      case com.selritro.R.layout.container_fragment: {
        return ContainerFragmentBinding.bind(view, bindingComponent);
      }
      case com.selritro.R.layout.fragment_bill_recharge: {
        return FragmentBillRechargeBinding.bind(view, bindingComponent);
      }
      case com.selritro.R.layout.fragment_browse_plan_pager: {
        return FragmentBrowsePlanPagerBinding.bind(view, bindingComponent);
      }
      case com.selritro.R.layout.fragment_datacard_recharge: {
        return FragmentDatacardRechargeBinding.bind(view, bindingComponent);
      }
      case com.selritro.R.layout.fragment_home: {
        return FragmentHomeBinding.bind(view, bindingComponent);
      }
      case com.selritro.R.layout.fragment_recharge_payment: {
        return FragmentRechargePaymentBinding.bind(view, bindingComponent);
      }
      case com.selritro.R.layout.fragment_television_recharge: {
        return FragmentTelevisionRechargeBinding.bind(view, bindingComponent);
      }
      case com.selritro.R.layout.frg_success: {
        return FrgSuccessBinding.bind(view, bindingComponent);
      }
      case com.selritro.R.layout.list_browse_plan: {
        return ListBrowsePlanBinding.bind(view, bindingComponent);
      }
      case com.selritro.R.layout.list_mobile_recharge_discount: {
        return ListMobileRechargeDiscountBinding.bind(view, bindingComponent);
      }
      case com.selritro.R.layout.list_recharge_discount: {
        return ListRechargeDiscountBinding.bind(view, bindingComponent);
      }
      case com.selritro.R.layout.mobile_recharge_prepaid_main: {
        return MobileRechargePrepaidMainBinding.bind(view, bindingComponent);
      }
      case com.selritro.R.layout.myaccountfragment: {
        return MyaccountfragmentBinding.bind(view, bindingComponent);
      }
      case com.selritro.R.layout.myelectricityrecharge_list: {
        return MyelectricityrechargeListBinding.bind(view, bindingComponent);
      }
      case com.selritro.R.layout.myrecharge: {
        return MyrechargeBinding.bind(view, bindingComponent);
      }
      case com.selritro.R.layout.myrecharge_list: {
        return MyrechargeListBinding.bind(view, bindingComponent);
      }
      case com.selritro.R.layout.recharge_fragment_home: {
        return RechargeFragmentHomeBinding.bind(view, bindingComponent);
      }
    }
    // Any id not in the switch falls through to null rather than an exception, including 0 from a
    // failed getLayoutId.
    return null;
  }

  /**
   * Variant for layouts given as several root views. It returns null for any id, so none of the
   * layouts handled above can be bound through this overload.
   */
  android.databinding.ViewDataBinding getDataBinder(
      android.databinding.DataBindingComponent bindingComponent, android.view.View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Turns a view tag into a layout resource id. It returns 0 when the tag is null or matches none
   * of the listed strings, and getDataBinder then returns null for that 0 because resource ids are
   * never 0.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Switching on hashCode picks at most one candidate string per case without comparing against
    // every tag. The equals test inside each case is still needed, because different strings can
    // share a hash.
    final int code = tag.hashCode();
    switch(code) {
      case -1697258416: {
        // Example: "layout/activity_change_password_0" lands in this case, passes equals and
        // yields R.layout.activity_change_password. Any other string with the same hash fails
        // equals and breaks out.
        if(tag.equals("layout/activity_change_password_0")) {
          return com.selritro.R.layout.activity_change_password;
        }
        // Breaking instead of returning lets a hash match that fails equals reach the shared
        // return 0 at the end.
        break;
      }
      case 1775435517: {
        if(tag.equals("layout/activity_forgot_password_0")) {
          return com.selritro.R.layout.activity_forgot_password;
        }
        break;
      }
      case 1562435143: {
        if(tag.equals("layout/myelectricityrecharge_list_0")) {
          return com.selritro.R.layout.myelectricityrecharge_list;
        }
        break;
      }
      case 205104811: {
        if(tag.equals("layout/frg_success_0")) {
          return com.selritro.R.layout.frg_success;
        }
        break;
      }
      case -766284919: {
        if(tag.equals("layout/fragment_browse_plan_pager_0")) {
          return com.selritro.R.layout.fragment_browse_plan_pager;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.selritro.R.layout.activity_login;
        }
        break;
      }
      case 1525919069: {
        if(tag.equals("layout/myaccountfragment_0")) {
          return com.selritro.R.layout.myaccountfragment;
        }
        break;
      }
      case -701066989: {
        if(tag.equals("layout/list_browse_plan_0")) {
          return com.selritro.R.layout.list_browse_plan;
        }
        break;
      }
      case 600841070: {
        if(tag.equals("layout/list_recharge_discount_0")) {
          return com.selritro.R.layout.list_recharge_discount;
        }
        break;
      }
      case 312178470: {
        if(tag.equals("layout/fragment_bill_recharge_0")) {
          return com.selritro.R.layout.fragment_bill_recharge;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.selritro.R.layout.activity_main;
        }
        break;
      }
      case 1203060374: {
        if(tag.equals("layout/myrecharge_list_0")) {
          return com.selritro.R.layout.myrecharge_list;
        }
        break;
      }
      case 784497811: {
        if(tag.equals("layout/fragment_datacard_recharge_0")) {
          return com.selritro.R.layout.fragment_datacard_recharge;
        }
        break;
      }
      case -96784572: {
        if(tag.equals("layout/activity_browse_plan_0")) {
          return com.selritro.R.layout.activity_browse_plan;
        }
        break;
      }
      case 21093769: {
        if(tag.equals("layout/fragment_recharge_payment_0")) {
          return com.selritro.R.layout.fragment_recharge_payment;
        }
        break;
      }
      case 2066943556: {
        if(tag.equals("layout/container_fragment_0")) {
          return com.selritro.R.layout.container_fragment;
        }
        break;
      }
      case -1517318647: {
        if(tag.equals("layout/myrecharge_0")) {
          return com.selritro.R.layout.myrecharge;
        }
        break;
      }
      case -162781765: {
        if(tag.equals("layout/fragment_television_recharge_0")) {
          return com.selritro.R.layout.fragment_television_recharge;
        }
        break;
      }
      case -1235794039: {
        if(tag.equals("layout/list_mobile_recharge_discount_0")) {
          return com.selritro.R.layout.list_mobile_recharge_discount;
        }
        break;
      }
      case 1814340106: {
        if(tag.equals("layout/activity_splash_screen_0")) {
          return com.selritro.R.layout.activity_splash_screen;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return com.selritro.R.layout.fragment_home;
        }
        break;
      }
      case -1109713670: {
        if(tag.equals("layout/mobile_recharge_prepaid_main_0")) {
          return com.selritro.R.layout.mobile_recharge_prepaid_main;
        }
        break;
      }
      case -1360857268: {
        if(tag.equals("layout/recharge_fragment_home_0")) {
          return com.selritro.R.layout.recharge_fragment_home;
        }
        break;
      }
    }
    // Reached for any string not listed, even one that differs from a listed tag only in its
    // trailing number.
    return 0;
  }
}
