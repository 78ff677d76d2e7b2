/*
 * Resolves layout resource ids and view tags to this package's binding classes for the Android
 * data binding library. Each of 18 layouts gets a small local number in a sparse table.
 * getDataBinder turns the layout id into that number, checks the root view's tag against the
 * layout's expected tag string, and builds the matching binding. getLayoutId runs the same tag
 * strings the other way, back to layout ids, and convertBrIdToString names binding-variable ids.
 * collectDependencies returns fresh mapper instances for six other packages.
 */
package com.privetix.lgwietls;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetix.lgwietls.databinding.ActivityListenSentenceBindingImpl;
import com.privetix.lgwietls.databinding.ActivityLoginPhoneBindingImpl;
import com.privetix.lgwietls.databinding.ActivityLoginSetPasswordBindingImpl;
import com.privetix.lgwietls.databinding.ActivityMiTangChargeBindingImpl;
import com.privetix.lgwietls.databinding.ActivityMitangOrderBindingImpl;
import com.privetix.lgwietls.databinding.ActivityPayVideoByMitangBindingImpl;
import com.privetix.lgwietls.databinding.ActivityPreparatiomSuggestionsBindingImpl;
import com.privetix.lgwietls.databinding.ActivityPushSettingBindingImpl;
import com.privetix.lgwietls.databinding.ActivitySplashBindingImpl;
import com.privetix.lgwietls.databinding.ActivityWordActiveReviewBindingImpl;
import com.privetix.lgwietls.databinding.ActivityWordReviewSelectModelBindingImpl;
import com.privetix.lgwietls.databinding.ActivityWordReviewSelectPackBindingImpl;
import com.privetix.lgwietls.databinding.ActivityWordReviewTimeBindingImpl;
import com.privetix.lgwietls.databinding.ActivityWordReviewWordbagBindingImpl;
import com.privetix.lgwietls.databinding.FragmentLoginCodeBindingImpl;
import com.privetix.lgwietls.databinding.FragmentLoginPasswordBindingImpl;
import com.privetix.lgwietls.databinding.FragmentOriginalpassageBindingImpl;
import com.privetix.lgwietls.databinding.LayoutReviewWordSpellBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup table is static and filled during class initialization, so
 * any instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run 1 to 18 with no gaps and none is 0, because SparseIntArray.get returns 0 for
   * an absent key and getDataBinder reads 0 as not one of these layouts. A new layout needs the
   * next unused number, an entry in both lookup tables and a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYLISTENSENTENCE = 1;

  private static final int LAYOUT_ACTIVITYLOGINPHONE = 2;

  private static final int LAYOUT_ACTIVITYLOGINSETPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYMITANGCHARGE = 4;

  private static final int LAYOUT_ACTIVITYMITANGORDER = 5;

  private static final int LAYOUT_ACTIVITYPAYVIDEOBYMITANG = 6;

  private static final int LAYOUT_ACTIVITYPREPARATIOMSUGGESTIONS = 7;

  private static final int LAYOUT_ACTIVITYPUSHSETTING = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYWORDACTIVEREVIEW = 10;

  private static final int LAYOUT_ACTIVITYWORDREVIEWSELECTMODEL = 11;

  private static final int LAYOUT_ACTIVITYWORDREVIEWSELECTPACK = 12;

  private static final int LAYOUT_ACTIVITYWORDREVIEWTIME = 13;

  private static final int LAYOUT_ACTIVITYWORDREVIEWWORDBAG = 14;

  private static final int LAYOUT_FRAGMENTLOGINCODE = 15;

  private static final int LAYOUT_FRAGMENTLOGINPASSWORD = 16;

  private static final int LAYOUT_FRAGMENTORIGINALPASSAGE = 17;

  private static final int LAYOUT_LAYOUTREVIEWWORDSPELL = 18;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. The capacity of 18 equals
   * the number of puts in the static block, so the array need not grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each put links one layout resource to its local number. If a layout is missing here,
    // getDataBinder returns null for it even though its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privetix.lgwietls.R.layout.activity_listen_sentence, LAYOUT_ACTIVITYLISTENSENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privetix.lgwietls.R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privetix.lgwietls.R.layout.activity_login_set_password, LAYOUT_ACTIVITYLOGINSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privetix.lgwietls.R.layout.activity_mi_tang_charge, LAYOUT_ACTIVITYMITANGCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privetix.lgwietls.R.layout.activity_mitang_order, LAYOUT_ACTIVITYMITANGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privetix.lgwietls.R.layout.activity_pay_video_by_mitang, LAYOUT_ACTIVITYPAYVIDEOBYMITANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privetix.lgwietls.R.layout.activity_preparatiom_suggestions, LAYOUT_ACTIVITYPREPARATIOMSUGGESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privetix.lgwietls.R.layout.activity_push_setting, LAYOUT_ACTIVITYPUSHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privetix.lgwietls.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privetix.lgwietls.R.layout.activity_word_active_review, LAYOUT_ACTIVITYWORDACTIVEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privetix.lgwietls.R.layout.activity_word_review_select_model, LAYOUT_ACTIVITYWORDREVIEWSELECTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privetix.lgwietls.R.layout.activity_word_review_select_pack, LAYOUT_ACTIVITYWORDREVIEWSELECTPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privetix.lgwietls.R.layout.activity_word_review_time, LAYOUT_ACTIVITYWORDREVIEWTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privetix.lgwietls.R.layout.activity_word_review_wordbag, LAYOUT_ACTIVITYWORDREVIEWWORDBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privetix.lgwietls.R.layout.fragment_login_code, LAYOUT_FRAGMENTLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privetix.lgwietls.R.layout.fragment_login_password, LAYOUT_FRAGMENTLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privetix.lgwietls.R.layout.fragment_originalpassage, LAYOUT_FRAGMENTORIGINALPASSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.privetix.lgwietls.R.layout.layout_review_word_spell, LAYOUT_LAYOUTREVIEWWORDSPELL);
  }

  /**
   * Builds the binding for a single root view: the layout id picks a case, and the view's tag must
   * equal that layout's tag string exactly. For example, R.layout.activity_splash looks up to 9,
   * so case LAYOUT_ACTIVITYSPLASH compares the tag with "layout/activity_splash_0" and returns a
   * new ActivitySplashBindingImpl. A layout id from another package looks up to 0 and gives null
   * without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. For such a layout, a root with no tag throws
      // RuntimeException rather than returning null, because the binding cannot be matched against
      // it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws IllegalArgumentException naming the layout
      // and the tag received, so a mismatched tag never yields a binding of the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLISTENSENTENCE: {
          // equals is called on the literal, so a tag of another type, such as an Integer, fails
          // the match and reaches the throw instead of causing a cast error.
          if ("layout/activity_listen_sentence_0".equals(tag)) {
            return new ActivityListenSentenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_listen_sentence is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPHONE: {
          if ("layout/activity_login_phone_0".equals(tag)) {
            return new ActivityLoginPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSETPASSWORD: {
          if ("layout/activity_login_set_password_0".equals(tag)) {
            return new ActivityLoginSetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMITANGCHARGE: {
          if ("layout/activity_mi_tang_charge_0".equals(tag)) {
            return new ActivityMiTangChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mi_tang_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMITANGORDER: {
          if ("layout/activity_mitang_order_0".equals(tag)) {
            return new ActivityMitangOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mitang_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYVIDEOBYMITANG: {
          if ("layout/activity_pay_video_by_mitang_0".equals(tag)) {
            return new ActivityPayVideoByMitangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_video_by_mitang is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPARATIOMSUGGESTIONS: {
          if ("layout/activity_preparatiom_suggestions_0".equals(tag)) {
            return new ActivityPreparatiomSuggestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preparatiom_suggestions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUSHSETTING: {
          if ("layout/activity_push_setting_0".equals(tag)) {
            return new ActivityPushSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDACTIVEREVIEW: {
          if ("layout/activity_word_active_review_0".equals(tag)) {
            return new ActivityWordActiveReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_word_active_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDREVIEWSELECTMODEL: {
          if ("layout/activity_word_review_select_model_0".equals(tag)) {
            return new ActivityWordReviewSelectModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_word_review_select_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDREVIEWSELECTPACK: {
          if ("layout/activity_word_review_select_pack_0".equals(tag)) {
            return new ActivityWordReviewSelectPackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_word_review_select_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDREVIEWTIME: {
          if ("layout/activity_word_review_time_0".equals(tag)) {
            return new ActivityWordReviewTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_word_review_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDREVIEWWORDBAG: {
          if ("layout/activity_word_review_wordbag_0".equals(tag)) {
            return new ActivityWordReviewWordbagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_word_review_wordbag is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINCODE: {
          if ("layout/fragment_login_code_0".equals(tag)) {
            return new FragmentLoginCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPASSWORD: {
          if ("layout/fragment_login_password_0".equals(tag)) {
            return new FragmentLoginPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORIGINALPASSAGE: {
          if ("layout/fragment_originalpassage_0".equals(tag)) {
            return new FragmentOriginalpassageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_originalpassage is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREVIEWWORDSPELL: {
          if ("layout/layout_review_word_spell_0".equals(tag)) {
            return new LayoutReviewWordSpellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_review_word_spell is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0: all 18 local numbers have a case, and each case returns
    // or throws.
    return null;
  }

  /**
   * Overload for a binding that spans several root views, with views[0] supplying the tag. A null
   * or empty array gives null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. For a known layout, a first view without a tag throws
      // RuntimeException, as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for each of the 18 layouts a tagged views array still ends at
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id through InnerLayoutIdLookup. For
   * example, "layout/activity_splash_0" gives R.layout.activity_splash, while an unknown string
   * such as "layout/activity_splash_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here before the map is touched also means a null tag does not trigger
    // initialization of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, which is mapped to 0 here instead of being unboxed into a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding-variable id from InnerBrLookup. Only 0 is known, and it gives "_all", matching
   * BR._all. Any other id gives null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of six newly created mappers, and the capacity of 6 matches the
    // adds. The entries are distinct classes, although all share the simple name
    // DataBinderMapperImpl.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.privetix.base.DataBinderMapperImpl());
    result.add(new com.privetix.found.DataBinderMapperImpl());
    result.add(new com.privetix.mvvm.app.DataBinderMapperImpl());
    result.add(new com.privetix.usrcenter.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: its table is built on the first access to sKeys, not when the outer class
   * loads, so callers that never ask for names never build it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map, initialized lazily in the same way as InnerBrLookup. Its 18
   * keys are the same strings the getDataBinder cases compare against, so the two must be changed
   * together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The requested capacity of 18 rounds up to a 32-slot table, and the 0.75 load factor allows
     * 24 entries, so the 18 puts cause no resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Keys carry the "layout/" prefix and "_0" suffix exactly as the tags are matched. A typo
      // here makes getLayoutId return 0 for that layout while getDataBinder still works.
      sKeys.put("layout/activity_listen_sentence_0", com.privetix.lgwietls.R.layout.activity_listen_sentence);
      sKeys.put("layout/activity_login_phone_0", com.privetix.lgwietls.R.layout.activity_login_phone);
      sKeys.put("layout/activity_login_set_password_0", com.privetix.lgwietls.R.layout.activity_login_set_password);
      sKeys.put("layout/activity_mi_tang_charge_0", com.privetix.lgwietls.R.layout.activity_mi_tang_charge);
      sKeys.put("layout/activity_mitang_order_0", com.privetix.lgwietls.R.layout.activity_mitang_order);
      sKeys.put("layout/activity_pay_video_by_mitang_0", com.privetix.lgwietls.R.layout.activity_pay_video_by_mitang);
      sKeys.put("layout/activity_preparatiom_suggestions_0", com.privetix.lgwietls.R.layout.activity_preparatiom_suggestions);
      sKeys.put("layout/activity_push_setting_0", com.privetix.lgwietls.R.layout.activity_push_setting);
      sKeys.put("layout/activity_splash_0", com.privetix.lgwietls.R.layout.activity_splash);
      sKeys.put("layout/activity_word_active_review_0", com.privetix.lgwietls.R.layout.activity_word_active_review);
      sKeys.put("layout/activity_word_review_select_model_0", com.privetix.lgwietls.R.layout.activity_word_review_select_model);
      sKeys.put("layout/activity_word_review_select_pack_0", com.privetix.lgwietls.R.layout.activity_word_review_select_pack);
      sKeys.put("layout/activity_word_review_time_0", com.privetix.lgwietls.R.layout.activity_word_review_time);
      sKeys.put("layout/activity_word_review_wordbag_0", com.privetix.lgwietls.R.layout.activity_word_review_wordbag);
      sKeys.put("layout/fragment_login_code_0", com.privetix.lgwietls.R.layout.fragment_login_code);
      sKeys.put("layout/fragment_login_password_0", com.privetix.lgwietls.R.layout.fragment_login_password);
      sKeys.put("layout/fragment_originalpassage_0", com.privetix.lgwietls.R.layout.fragment_originalpassage);
      sKeys.put("layout/layout_review_word_spell_0", com.privetix.lgwietls.R.layout.layout_review_word_spell);
    }
  }
}
