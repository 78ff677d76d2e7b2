/*
 * Maps this module's data binding layouts to their binding classes. INTERNAL_LAYOUT_ID_LOOKUP
 * turns a layout resource id into a code from 1 to 18. getDataBinder switches on that code, checks
 * the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding. getLayoutId goes the other way through InnerLayoutIdLookup, convertBrIdToString names
 * variable ids through InnerBrLookup, and collectDependencies returns the mappers of three other
 * packages. Adding a layout means a new code, an entry in both tables and a matching case, all
 * kept in step.
 */
package com.privetix.usrcenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetix.usrcenter.databinding.ActivityClassScheduleBindingImpl;
import com.privetix.usrcenter.databinding.ActivityListenBookPlayBindingImpl;
import com.privetix.usrcenter.databinding.ActivityListenBookRecordBindingImpl;
import com.privetix.usrcenter.databinding.ActivityListenBookScanBindingImpl;
import com.privetix.usrcenter.databinding.ActivityLiuxueBindingImpl;
import com.privetix.usrcenter.databinding.ActivityMyCourseBindingImpl;
import com.privetix.usrcenter.databinding.ActivityMyVideoCourseBindingImpl;
import com.privetix.usrcenter.databinding.ActivityVideoPlayBindingImpl;
import com.privetix.usrcenter.databinding.ActivityWebPackageBindingImpl;
import com.privetix.usrcenter.databinding.CenterTitleLayoutBaseBindingImpl;
import com.privetix.usrcenter.databinding.FragmentCenterCourseBindingImpl;
import com.privetix.usrcenter.databinding.FragmentLiveIndexBindingImpl;
import com.privetix.usrcenter.databinding.FragmentRecyclerBindingImpl;
import com.privetix.usrcenter.databinding.FragmentUserCenterBindingImpl;
import com.privetix.usrcenter.databinding.LayoutBaseListBindingImpl;
import com.privetix.usrcenter.databinding.LayoutListenBookAdBindingImpl;
import com.privetix.usrcenter.databinding.LayoutUserCenterMainFunctionBindingImpl;
import com.privetix.usrcenter.databinding.LayoutUserCenterNumberBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 in getDataBinder
   * means the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYCLASSSCHEDULE = 1;

  private static final int LAYOUT_ACTIVITYLISTENBOOKPLAY = 2;

  private static final int LAYOUT_ACTIVITYLISTENBOOKRECORD = 3;

  private static final int LAYOUT_ACTIVITYLISTENBOOKSCAN = 4;

  private static final int LAYOUT_ACTIVITYLIUXUE = 5;

  private static final int LAYOUT_ACTIVITYMYCOURSE = 6;

  private static final int LAYOUT_ACTIVITYMYVIDEOCOURSE = 7;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 8;

  private static final int LAYOUT_ACTIVITYWEBPACKAGE = 9;

  private static final int LAYOUT_CENTERTITLELAYOUTBASE = 10;

  private static final int LAYOUT_FRAGMENTCENTERCOURSE = 11;

  private static final int LAYOUT_FRAGMENTLIVEINDEX = 12;

  private static final int LAYOUT_FRAGMENTRECYCLER = 13;

  private static final int LAYOUT_FRAGMENTUSERCENTER = 14;

  private static final int LAYOUT_LAYOUTBASELIST = 15;

  private static final int LAYOUT_LAYOUTLISTENBOOKAD = 16;

  private static final int LAYOUT_LAYOUTUSERCENTERMAINFUNCTION = 17;

  private static final int LAYOUT_LAYOUTUSERCENTERNUMBER = 18;

  /**
   * Capacity 18 matches the number of layouts listed; keys are R.layout ids and values are the
   * codes above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // The order of these puts has no effect, but each layout id must appear once with its own
    // code, or its case in the switch is never reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_schedule, LAYOUT_ACTIVITYCLASSSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listen_book_play, LAYOUT_ACTIVITYLISTENBOOKPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listen_book_record, LAYOUT_ACTIVITYLISTENBOOKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listen_book_scan, LAYOUT_ACTIVITYLISTENBOOKSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_liuxue, LAYOUT_ACTIVITYLIUXUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_course, LAYOUT_ACTIVITYMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_video_course, LAYOUT_ACTIVITYMYVIDEOCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_package, LAYOUT_ACTIVITYWEBPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.center_title_layout_base, LAYOUT_CENTERTITLELAYOUTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_center_course, LAYOUT_FRAGMENTCENTERCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_index, LAYOUT_FRAGMENTLIVEINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler, LAYOUT_FRAGMENTRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_center, LAYOUT_FRAGMENTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_base_list, LAYOUT_LAYOUTBASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_listen_book_ad, LAYOUT_LAYOUTLISTENBOOKAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_center_main_function, LAYOUT_LAYOUTUSERCENTERMAINFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_center_number, LAYOUT_LAYOUTUSERCENTERNUMBER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 and falls through to return null, so this mapper builds nothing
    // for layouts outside this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root of a data-bound layout carries its layout tag; a view with no tag is rejected
      // before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLASSSCHEDULE: {
          // The tag must name the same layout with the _0 suffix. For example, a root tagged
          // "layout/fragment_recycler_0" passed with the activity_class_schedule id reaches the
          // throw below, which reports the tag it received.
          if ("layout/activity_class_schedule_0".equals(tag)) {
            return new ActivityClassScheduleBindingImpl(component, view);
          }
          // Throwing here instead of returning null means a binding is never built on a view whose
          // tag belongs to a different layout.
          throw new IllegalArgumentException("The tag for activity_class_schedule is invalid. Received: " + tag);
        }
        // Each remaining case follows the same pattern: an exact tag match builds that layout's
        // binding, and anything else throws IllegalArgumentException naming the received tag.
        case  LAYOUT_ACTIVITYLISTENBOOKPLAY: {
          if ("layout/activity_listen_book_play_0".equals(tag)) {
            return new ActivityListenBookPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_listen_book_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTENBOOKRECORD: {
          if ("layout/activity_listen_book_record_0".equals(tag)) {
            return new ActivityListenBookRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_listen_book_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTENBOOKSCAN: {
          if ("layout/activity_listen_book_scan_0".equals(tag)) {
            return new ActivityListenBookScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_listen_book_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIUXUE: {
          if ("layout/activity_liuxue_0".equals(tag)) {
            return new ActivityLiuxueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_liuxue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOURSE: {
          if ("layout/activity_my_course_0".equals(tag)) {
            return new ActivityMyCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYVIDEOCOURSE: {
          if ("layout/activity_my_video_course_0".equals(tag)) {
            return new ActivityMyVideoCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_video_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPACKAGE: {
          if ("layout/activity_web_package_0".equals(tag)) {
            return new ActivityWebPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_package is invalid. Received: " + tag);
        }
        case  LAYOUT_CENTERTITLELAYOUTBASE: {
          if ("layout/center_title_layout_base_0".equals(tag)) {
            return new CenterTitleLayoutBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for center_title_layout_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCENTERCOURSE: {
          if ("layout/fragment_center_course_0".equals(tag)) {
            return new FragmentCenterCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_center_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEINDEX: {
          if ("layout/fragment_live_index_0".equals(tag)) {
            return new FragmentLiveIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_index is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLER: {
          if ("layout/fragment_recycler_0".equals(tag)) {
            return new FragmentRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTER: {
          if ("layout/fragment_user_center_0".equals(tag)) {
            return new FragmentUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBASELIST: {
          if ("layout/layout_base_list_0".equals(tag)) {
            return new LayoutBaseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTENBOOKAD: {
          if ("layout/layout_listen_book_ad_0".equals(tag)) {
            return new LayoutListenBookAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_listen_book_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERCENTERMAINFUNCTION: {
          if ("layout/layout_user_center_main_function_0".equals(tag)) {
            return new LayoutUserCenterMainFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_center_main_function is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERCENTERNUMBER: {
          if ("layout/layout_user_center_number_0".equals(tag)) {
            return new LayoutUserCenterNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_center_number is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP, since each of the 18 codes has
    // a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same code lookup as the single-view overload; an unknown id skips the tag check and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, and a missing tag still throws for a listed layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any listed layout with a tag this overload ends at return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag not in the table.
    if (tag == null) {
      return 0;
    }
    // Reading an Integer first avoids unboxing a null; e.g. "layout/fragment_recycler_0" gives
    // R.layout.fragment_recycler, and a tag not in the table gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all"; any other id gives null, since SparseArray.get returns null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 fits the three mappers added below, which cover the base adapters package,
    // com.chad.library and com.privetix.base.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.privetix.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is built the first time convertBrIdToString reads it,
   * under Java's class initialization rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Mirrors BR._all, the only variable id defined in this module.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag string; it is also built on first use, when
   * getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 18, one entry per layout; each key must equal the tag string that the matching
     * getDataBinder case expects.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Keys are the layout file name with a _0 suffix under "layout/"; e.g. the activity_liuxue
      // entry maps "layout/activity_liuxue_0" to R.layout.activity_liuxue.
      sKeys.put("layout/activity_class_schedule_0", R.layout.activity_class_schedule);
      sKeys.put("layout/activity_listen_book_play_0", R.layout.activity_listen_book_play);
      sKeys.put("layout/activity_listen_book_record_0", R.layout.activity_listen_book_record);
      sKeys.put("layout/activity_listen_book_scan_0", R.layout.activity_listen_book_scan);
      sKeys.put("layout/activity_liuxue_0", R.layout.activity_liuxue);
      sKeys.put("layout/activity_my_course_0", R.layout.activity_my_course);
      sKeys.put("layout/activity_my_video_course_0", R.layout.activity_my_video_course);
      sKeys.put("layout/activity_video_play_0", R.layout.activity_video_play);
      sKeys.put("layout/activity_web_package_0", R.layout.activity_web_package);
      sKeys.put("layout/center_title_layout_base_0", R.layout.center_title_layout_base);
      sKeys.put("layout/fragment_center_course_0", R.layout.fragment_center_course);
      sKeys.put("layout/fragment_live_index_0", R.layout.fragment_live_index);
      sKeys.put("layout/fragment_recycler_0", R.layout.fragment_recycler);
      sKeys.put("layout/fragment_user_center_0", R.layout.fragment_user_center);
      sKeys.put("layout/layout_base_list_0", R.layout.layout_base_list);
      sKeys.put("layout/layout_listen_book_ad_0", R.layout.layout_listen_book_ad);
      sKeys.put("layout/layout_user_center_main_function_0", R.layout.layout_user_center_main_function);
      sKeys.put("layout/layout_user_center_number_0", R.layout.layout_user_center_number);
    }
  }
}
