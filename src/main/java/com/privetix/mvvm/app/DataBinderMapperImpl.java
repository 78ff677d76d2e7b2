/*
 * Resolves data-binding objects for this module's layouts and lists the mappers of the libraries
 * it builds on. A layout resource id is first turned into a local number from 1 to 28 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number, checks the root view's
 * tag against the expected string and constructs the matching binding class. getLayoutId runs the
 * other way, from a tag string to a resource id, and convertBrIdToString maps variable ids to
 * names; both read holder classes whose tables are filled on first use. The constants, the lookup
 * entries, the switch cases and the tag table must all name the same layouts for these paths to
 * agree.
 */
package com.privetix.mvvm.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetix.mvvm.app.databinding.ActivityActiviesBindingImpl;
import com.privetix.mvvm.app.databinding.ActivityBaseTabBindingImpl;
import com.privetix.mvvm.app.databinding.ActivityConsultBindingImpl;
import com.privetix.mvvm.app.databinding.ActivityHomeCourseDetailBindingImpl;
import com.privetix.mvvm.app.databinding.ActivityHomeCourseRecommendDetailBindingImpl;
import com.privetix.mvvm.app.databinding.ActivityPaidCourseFactoryBindingImpl;
import com.privetix.mvvm.app.databinding.ActivitySpokenLibBindingImpl;
import com.privetix.mvvm.app.databinding.ActivitySpokenTopicIndexBindingImpl;
import com.privetix.mvvm.app.databinding.ActivitySpokenTopicPracticeBindingImpl;
import com.privetix.mvvm.app.databinding.ActivityWriteMachineBindingImpl;
import com.privetix.mvvm.app.databinding.ActivityWriteMachineModelEssayBindingImpl;
import com.privetix.mvvm.app.databinding.ActivityWriteMachinePracticeBindingImpl;
import com.privetix.mvvm.app.databinding.ActivityWritePracticeBindingImpl;
import com.privetix.mvvm.app.databinding.FragmentCommonListBindingImpl;
import com.privetix.mvvm.app.databinding.FragmentCourseIndexBindingImpl;
import com.privetix.mvvm.app.databinding.FragmentSiwpeRecyclerBindingImpl;
import com.privetix.mvvm.app.databinding.FragmentStudyHomeBindingImpl;
import com.privetix.mvvm.app.databinding.FragmentWmachineAnswerBindingImpl;
import com.privetix.mvvm.app.databinding.FragmentWmachineQuestionBindingImpl;
import com.privetix.mvvm.app.databinding.FragmentWriteInputBindingImpl;
import com.privetix.mvvm.app.databinding.FragmentWriteQuestionBindingImpl;
import com.privetix.mvvm.app.databinding.LayoutAddTeacherWechatBindingImpl;
import com.privetix.mvvm.app.databinding.LayoutHomeCourseDetailBottomBindingImpl;
import com.privetix.mvvm.app.databinding.LayoutNetWorkBindingImpl;
import com.privetix.mvvm.app.databinding.LayoutRecommendCourseInfoBindingImpl;
import com.privetix.mvvm.app.databinding.LayoutStudyHomeFunctionBindingImpl;
import com.privetix.mvvm.app.databinding.LayoutStudyHomeTitleBindingImpl;
import com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table here is static and filled once, so instances hold no state of their own and any
 * number of them behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for an absent key,
   * and getDataBinder reads 0 as "not a layout of this module". Each value must be unique and have
   * its own case in the getDataBinder switch.
   */
  private static final int LAYOUT_ACTIVITYACTIVIES = 1;

  private static final int LAYOUT_ACTIVITYBASETAB = 2;

  private static final int LAYOUT_ACTIVITYCONSULT = 3;

  private static final int LAYOUT_ACTIVITYHOMECOURSEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYHOMECOURSERECOMMENDDETAIL = 5;

  private static final int LAYOUT_ACTIVITYPAIDCOURSEFACTORY = 6;

  private static final int LAYOUT_ACTIVITYSPOKENLIB = 7;

  private static final int LAYOUT_ACTIVITYSPOKENTOPICINDEX = 8;

  private static final int LAYOUT_ACTIVITYSPOKENTOPICPRACTICE = 9;

  private static final int LAYOUT_ACTIVITYWRITEMACHINE = 10;

  private static final int LAYOUT_ACTIVITYWRITEMACHINEMODELESSAY = 11;

  private static final int LAYOUT_ACTIVITYWRITEMACHINEPRACTICE = 12;

  private static final int LAYOUT_ACTIVITYWRITEPRACTICE = 13;

  private static final int LAYOUT_FRAGMENTCOMMONLIST = 14;

  private static final int LAYOUT_FRAGMENTCOURSEINDEX = 15;

  private static final int LAYOUT_FRAGMENTSIWPERECYCLER = 16;

  private static final int LAYOUT_FRAGMENTSTUDYHOME = 17;

  private static final int LAYOUT_FRAGMENTWMACHINEANSWER = 18;

  private static final int LAYOUT_FRAGMENTWMACHINEQUESTION = 19;

  private static final int LAYOUT_FRAGMENTWRITEINPUT = 20;

  private static final int LAYOUT_FRAGMENTWRITEQUESTION = 21;

  private static final int LAYOUT_LAYOUTADDTEACHERWECHAT = 22;

  private static final int LAYOUT_LAYOUTHOMECOURSEDETAILBOTTOM = 23;

  private static final int LAYOUT_LAYOUTNETWORK = 24;

  private static final int LAYOUT_LAYOUTRECOMMENDCOURSEINFO = 25;

  private static final int LAYOUT_LAYOUTSTUDYHOMEFUNCTION = 26;

  private static final int LAYOUT_LAYOUTSTUDYHOMETITLE = 27;

  private static final int LAYOUT_STUDYTITLELAYOUTBASE = 28;

  /**
   * Maps a layout resource id to its local number. The initial capacity of 28 equals the number of
   * layouts entered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // A layout added here also needs a constant, a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. A layout missing from this table makes getDataBinder return null for it
    // even when its binding class exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activies, LAYOUT_ACTIVITYACTIVIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_tab, LAYOUT_ACTIVITYBASETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consult, LAYOUT_ACTIVITYCONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_course_detail, LAYOUT_ACTIVITYHOMECOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_course_recommend_detail, LAYOUT_ACTIVITYHOMECOURSERECOMMENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paid_course_factory, LAYOUT_ACTIVITYPAIDCOURSEFACTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spoken_lib, LAYOUT_ACTIVITYSPOKENLIB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spoken_topic_index, LAYOUT_ACTIVITYSPOKENTOPICINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spoken_topic_practice, LAYOUT_ACTIVITYSPOKENTOPICPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_machine, LAYOUT_ACTIVITYWRITEMACHINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_machine_model_essay, LAYOUT_ACTIVITYWRITEMACHINEMODELESSAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_machine_practice, LAYOUT_ACTIVITYWRITEMACHINEPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_practice, LAYOUT_ACTIVITYWRITEPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_list, LAYOUT_FRAGMENTCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_index, LAYOUT_FRAGMENTCOURSEINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_siwpe_recycler, LAYOUT_FRAGMENTSIWPERECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_home, LAYOUT_FRAGMENTSTUDYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wmachine_answer, LAYOUT_FRAGMENTWMACHINEANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wmachine_question, LAYOUT_FRAGMENTWMACHINEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_write_input, LAYOUT_FRAGMENTWRITEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_write_question, LAYOUT_FRAGMENTWRITEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_teacher_wechat, LAYOUT_LAYOUTADDTEACHERWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_course_detail_bottom, LAYOUT_LAYOUTHOMECOURSEDETAILBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_net_work, LAYOUT_LAYOUTNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_course_info, LAYOUT_LAYOUTRECOMMENDCOURSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_study_home_function, LAYOUT_LAYOUTSTUDYHOMEFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_study_home_title, LAYOUT_LAYOUTSTUDYHOMETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_title_layout_base, LAYOUT_STUDYTITLELAYOUTBASE);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null for any layoutId this
   * module does not know, so a caller can try another mapper, such as those from
   * collectDependencies. For each of the 28 known layouts there is a case, so a known layout
   * either yields a new binding or throws, and never yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_study_home gives 17 and reaches that case below. A resource id
    // from another module gives 0, so the method skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch. A known layout whose root view has no tag therefore
      // fails with this RuntimeException, not with the IllegalArgumentException of its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string of its own layout. A view inflated from
      // another layout but passed with this layoutId gets an IllegalArgumentException that names
      // the expected layout and shows the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTIVIES: {
          // Calling equals on the literal means a tag that is not a String, or that differs in any
          // character such as a different numeric suffix, never matches.
          if ("layout/activity_activies_0".equals(tag)) {
            return new ActivityActiviesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activies is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASETAB: {
          if ("layout/activity_base_tab_0".equals(tag)) {
            return new ActivityBaseTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSULT: {
          if ("layout/activity_consult_0".equals(tag)) {
            return new ActivityConsultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consult is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMECOURSEDETAIL: {
          if ("layout/activity_home_course_detail_0".equals(tag)) {
            return new ActivityHomeCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMECOURSERECOMMENDDETAIL: {
          if ("layout/activity_home_course_recommend_detail_0".equals(tag)) {
            return new ActivityHomeCourseRecommendDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_course_recommend_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAIDCOURSEFACTORY: {
          if ("layout/activity_paid_course_factory_0".equals(tag)) {
            return new ActivityPaidCourseFactoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paid_course_factory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPOKENLIB: {
          if ("layout/activity_spoken_lib_0".equals(tag)) {
            return new ActivitySpokenLibBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spoken_lib is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPOKENTOPICINDEX: {
          if ("layout/activity_spoken_topic_index_0".equals(tag)) {
            return new ActivitySpokenTopicIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spoken_topic_index is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPOKENTOPICPRACTICE: {
          if ("layout/activity_spoken_topic_practice_0".equals(tag)) {
            return new ActivitySpokenTopicPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spoken_topic_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITEMACHINE: {
          if ("layout/activity_write_machine_0".equals(tag)) {
            return new ActivityWriteMachineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_machine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITEMACHINEMODELESSAY: {
          if ("layout/activity_write_machine_model_essay_0".equals(tag)) {
            return new ActivityWriteMachineModelEssayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_machine_model_essay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITEMACHINEPRACTICE: {
          if ("layout/activity_write_machine_practice_0".equals(tag)) {
            return new ActivityWriteMachinePracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_machine_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITEPRACTICE: {
          if ("layout/activity_write_practice_0".equals(tag)) {
            return new ActivityWritePracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONLIST: {
          if ("layout/fragment_common_list_0".equals(tag)) {
            return new FragmentCommonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEINDEX: {
          if ("layout/fragment_course_index_0".equals(tag)) {
            return new FragmentCourseIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_index is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIWPERECYCLER: {
          if ("layout/fragment_siwpe_recycler_0".equals(tag)) {
            return new FragmentSiwpeRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_siwpe_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDYHOME: {
          if ("layout/fragment_study_home_0".equals(tag)) {
            return new FragmentStudyHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWMACHINEANSWER: {
          if ("layout/fragment_wmachine_answer_0".equals(tag)) {
            return new FragmentWmachineAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wmachine_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWMACHINEQUESTION: {
          if ("layout/fragment_wmachine_question_0".equals(tag)) {
            return new FragmentWmachineQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wmachine_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWRITEINPUT: {
          if ("layout/fragment_write_input_0".equals(tag)) {
            return new FragmentWriteInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_write_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWRITEQUESTION: {
          if ("layout/fragment_write_question_0".equals(tag)) {
            return new FragmentWriteQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_write_question is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDTEACHERWECHAT: {
          if ("layout/layout_add_teacher_wechat_0".equals(tag)) {
            return new LayoutAddTeacherWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_teacher_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMECOURSEDETAILBOTTOM: {
          if ("layout/layout_home_course_detail_bottom_0".equals(tag)) {
            return new LayoutHomeCourseDetailBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_course_detail_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNETWORK: {
          if ("layout/layout_net_work_0".equals(tag)) {
            return new LayoutNetWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_net_work is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECOMMENDCOURSEINFO: {
          if ("layout/layout_recommend_course_info_0".equals(tag)) {
            return new LayoutRecommendCourseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recommend_course_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUDYHOMEFUNCTION: {
          if ("layout/layout_study_home_function_0".equals(tag)) {
            return new LayoutStudyHomeFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_study_home_function is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUDYHOMETITLE: {
          if ("layout/layout_study_home_title_0".equals(tag)) {
            return new LayoutStudyHomeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_study_home_title is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYTITLELAYOUTBASE: {
          if ("layout/study_title_layout_base_0".equals(tag)) {
            return new StudyTitleLayoutBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_title_layout_base is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId mapped to 0, that is, when it is none of the 28 layouts in the
    // lookup table.
    return null;
  }

  /**
   * Variant for a binding whose root consists of several views. Only the first view's tag is
   * consulted.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] exists
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Tags on the remaining views are not examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes, every call falls through to return
      // null. For a known layout the only other outcome is the RuntimeException for a missing tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id, the inverse of the tag checks in
   * getDataBinder. Null and unknown tags both give 0. For example, "layout/layout_net_work_0"
   * gives R.layout.layout_net_work, while "layout/layout_net_work_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup loads that class and fills its map, so the table is
    // not built until a tag lookup is needed. The ternary unboxes only a non-null value, which
    // avoids a NullPointerException for unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id. Only id 0, named _all, is known here;
   * SparseArray.get returns null for any other id, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries this module depends on, creating new instances on every
   * call. The capacity of 3 matches the three entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.privetix.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static table is built on its first use from convertBrIdToString, not when
   * DataBinderMapperImpl itself loads, as Java initializes a nested class only when it is first
   * accessed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 corresponds to BR._all, the only id defined there.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId; like InnerBrLookup, it is initialized
   * only on first access. The capacity of 28 equals the number of entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key must be spelled exactly like the tag compared in the matching case of
      // getDataBinder, so that getLayoutId and getDataBinder agree on the layout. A misspelled key
      // makes getLayoutId return 0 for that tag.
      sKeys.put("layout/activity_activies_0", R.layout.activity_activies);
      sKeys.put("layout/activity_base_tab_0", R.layout.activity_base_tab);
      sKeys.put("layout/activity_consult_0", R.layout.activity_consult);
      sKeys.put("layout/activity_home_course_detail_0", R.layout.activity_home_course_detail);
      sKeys.put("layout/activity_home_course_recommend_detail_0", R.layout.activity_home_course_recommend_detail);
      sKeys.put("layout/activity_paid_course_factory_0", R.layout.activity_paid_course_factory);
      sKeys.put("layout/activity_spoken_lib_0", R.layout.activity_spoken_lib);
      sKeys.put("layout/activity_spoken_topic_index_0", R.layout.activity_spoken_topic_index);
      sKeys.put("layout/activity_spoken_topic_practice_0", R.layout.activity_spoken_topic_practice);
      sKeys.put("layout/activity_write_machine_0", R.layout.activity_write_machine);
      sKeys.put("layout/activity_write_machine_model_essay_0", R.layout.activity_write_machine_model_essay);
      sKeys.put("layout/activity_write_machine_practice_0", R.layout.activity_write_machine_practice);
      sKeys.put("layout/activity_write_practice_0", R.layout.activity_write_practice);
      sKeys.put("layout/fragment_common_list_0", R.layout.fragment_common_list);
      sKeys.put("layout/fragment_course_index_0", R.layout.fragment_course_index);
      sKeys.put("layout/fragment_siwpe_recycler_0", R.layout.fragment_siwpe_recycler);
      sKeys.put("layout/fragment_study_home_0", R.layout.fragment_study_home);
      sKeys.put("layout/fragment_wmachine_answer_0", R.layout.fragment_wmachine_answer);
      sKeys.put("layout/fragment_wmachine_question_0", R.layout.fragment_wmachine_question);
      sKeys.put("layout/fragment_write_input_0", R.layout.fragment_write_input);
      sKeys.put("layout/fragment_write_question_0", R.layout.fragment_write_question);
      sKeys.put("layout/layout_add_teacher_wechat_0", R.layout.layout_add_teacher_wechat);
      sKeys.put("layout/layout_home_course_detail_bottom_0", R.layout.layout_home_course_detail_bottom);
      sKeys.put("layout/layout_net_work_0", R.layout.layout_net_work);
      sKeys.put("layout/layout_recommend_course_info_0", R.layout.layout_recommend_course_info);
      sKeys.put("layout/layout_study_home_function_0", R.layout.layout_study_home_function);
      sKeys.put("layout/layout_study_home_title_0", R.layout.layout_study_home_title);
      sKeys.put("layout/study_title_layout_base_0", R.layout.study_title_layout_base);
    }
  }
}
