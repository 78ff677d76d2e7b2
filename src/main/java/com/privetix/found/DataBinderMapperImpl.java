/*
 * Maps this module's data-binding layouts to their binding classes for the androidx data binding
 * runtime. A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * number from 1 to 17. getDataBinder switches on that number and checks the root view's tag before
 * constructing the binding. getLayoutId does the reverse lookup from a tag string, and
 * convertBrIdToString names variable ids. collectDependencies returns the mappers of the libraries
 * and modules this one builds on, so their layouts are resolved by their own mappers.
 */
package com.privetix.found;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetix.found.databinding.ActivityExamPositionDetailBindingImpl;
import com.privetix.found.databinding.ActivityIeltsInfoBrowserBindingImpl;
import com.privetix.found.databinding.ActivityTeacherDetailBindingImpl;
import com.privetix.found.databinding.FoundTitleLayoutBaseBindingImpl;
import com.privetix.found.databinding.FragmentBaseTabBindingImpl;
import com.privetix.found.databinding.FragmentExamClassificationBindingImpl;
import com.privetix.found.databinding.FragmentExamImageBrowserBindingImpl;
import com.privetix.found.databinding.FragmentExamMemoriesSubjectBindingImpl;
import com.privetix.found.databinding.FragmentExamPositionBindingImpl;
import com.privetix.found.databinding.FragmentFoundBaseListBindingImpl;
import com.privetix.found.databinding.FragmentFoundBindingImpl;
import com.privetix.found.databinding.FragmentFoundTeacherBindingImpl;
import com.privetix.found.databinding.FragmentIeltsActivityBindingImpl;
import com.privetix.found.databinding.FragmentKaoyaBindingImpl;
import com.privetix.found.databinding.FragmentNoteBindingImpl;
import com.privetix.found.databinding.FragmentResourceDownloadBindingImpl;
import com.privetix.found.databinding.LayoutResourceDownloadFilterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means "not
     * one of this module's layouts". Adding a layout requires a new constant, a lookup entry, a
     * switch case and a tag entry in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_ACTIVITYEXAMPOSITIONDETAIL = 1;

    private static final int LAYOUT_ACTIVITYIELTSINFOBROWSER = 2;

    private static final int LAYOUT_ACTIVITYTEACHERDETAIL = 3;

    private static final int LAYOUT_FOUNDTITLELAYOUTBASE = 4;

    private static final int LAYOUT_FRAGMENTBASETAB = 5;

    private static final int LAYOUT_FRAGMENTEXAMCLASSIFICATION = 6;

    private static final int LAYOUT_FRAGMENTEXAMIMAGEBROWSER = 7;

    private static final int LAYOUT_FRAGMENTEXAMMEMORIESSUBJECT = 8;

    private static final int LAYOUT_FRAGMENTEXAMPOSITION = 9;

    private static final int LAYOUT_FRAGMENTFOUND = 10;

    private static final int LAYOUT_FRAGMENTFOUNDBASELIST = 11;

    private static final int LAYOUT_FRAGMENTFOUNDTEACHER = 12;

    private static final int LAYOUT_FRAGMENTIELTSACTIVITY = 13;

    private static final int LAYOUT_FRAGMENTKAOYA = 14;

    private static final int LAYOUT_FRAGMENTNOTE = 15;

    private static final int LAYOUT_FRAGMENTRESOURCEDOWNLOAD = 16;

    private static final int LAYOUT_LAYOUTRESOURCEDOWNLOADFILTER = 17;

    /**
     * Sized for the seventeen entries below. Keys are R.layout resource ids and values are the
     * local constants.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exam_position_detail, LAYOUT_ACTIVITYEXAMPOSITIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ielts_info_browser, LAYOUT_ACTIVITYIELTSINFOBROWSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_detail, LAYOUT_ACTIVITYTEACHERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.found_title_layout_base, LAYOUT_FOUNDTITLELAYOUTBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_tab, LAYOUT_FRAGMENTBASETAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam_classification, LAYOUT_FRAGMENTEXAMCLASSIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam_image_browser, LAYOUT_FRAGMENTEXAMIMAGEBROWSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam_memories_subject, LAYOUT_FRAGMENTEXAMMEMORIESSUBJECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam_position, LAYOUT_FRAGMENTEXAMPOSITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_found, LAYOUT_FRAGMENTFOUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_found_base_list, LAYOUT_FRAGMENTFOUNDBASELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_found_teacher, LAYOUT_FRAGMENTFOUNDTEACHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ielts_activity, LAYOUT_FRAGMENTIELTSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kaoya, LAYOUT_FRAGMENTKAOYA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note, LAYOUT_FRAGMENTNOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resource_download, LAYOUT_FRAGMENTRESOURCEDOWNLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_resource_download_filter, LAYOUT_LAYOUTRESOURCEDOWNLOADFILTER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so a view with no tag is rejected only when
            // its layout belongs here.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string. Any other tag for a known layout, such as
            // one with a different suffix, throws IllegalArgumentException naming the layout and
            // the tag received.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYEXAMPOSITIONDETAIL: {
                    if("layout/activity_exam_position_detail_0".equals(tag)) {
                        return new ActivityExamPositionDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_exam_position_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYIELTSINFOBROWSER: {
                    if("layout/activity_ielts_info_browser_0".equals(tag)) {
                        return new ActivityIeltsInfoBrowserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ielts_info_browser is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTEACHERDETAIL: {
                    if("layout/activity_teacher_detail_0".equals(tag)) {
                        return new ActivityTeacherDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_teacher_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FOUNDTITLELAYOUTBASE: {
                    if("layout/found_title_layout_base_0".equals(tag)) {
                        return new FoundTitleLayoutBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for found_title_layout_base is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBASETAB: {
                    if("layout/fragment_base_tab_0".equals(tag)) {
                        return new FragmentBaseTabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_base_tab is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEXAMCLASSIFICATION: {
                    if("layout/fragment_exam_classification_0".equals(tag)) {
                        return new FragmentExamClassificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_exam_classification is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEXAMIMAGEBROWSER: {
                    if("layout/fragment_exam_image_browser_0".equals(tag)) {
                        return new FragmentExamImageBrowserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_exam_image_browser is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEXAMMEMORIESSUBJECT: {
                    if("layout/fragment_exam_memories_subject_0".equals(tag)) {
                        return new FragmentExamMemoriesSubjectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_exam_memories_subject is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEXAMPOSITION: {
                    if("layout/fragment_exam_position_0".equals(tag)) {
                        return new FragmentExamPositionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_exam_position is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFOUND: {
                    if("layout/fragment_found_0".equals(tag)) {
                        return new FragmentFoundBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_found is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFOUNDBASELIST: {
                    if("layout/fragment_found_base_list_0".equals(tag)) {
                        return new FragmentFoundBaseListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_found_base_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFOUNDTEACHER: {
                    if("layout/fragment_found_teacher_0".equals(tag)) {
                        return new FragmentFoundTeacherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_found_teacher is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTIELTSACTIVITY: {
                    if("layout/fragment_ielts_activity_0".equals(tag)) {
                        return new FragmentIeltsActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ielts_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTKAOYA: {
                    if("layout/fragment_kaoya_0".equals(tag)) {
                        return new FragmentKaoyaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_kaoya is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNOTE: {
                    if("layout/fragment_note_0".equals(tag)) {
                        return new FragmentNoteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_note is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRESOURCEDOWNLOAD: {
                    if("layout/fragment_resource_download_0".equals(tag)) {
                        return new FragmentResourceDownloadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_resource_download is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTRESOURCEDOWNLOADFILTER: {
                    if("layout/layout_resource_download_filter_0".equals(tag)) {
                        return new LayoutResourceDownloadFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_resource_download_filter is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this mapper does not handle the layout, so it can be looked
        // up elsewhere.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Rejecting null or empty arrays first guarantees that views[0] below exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.privetix.base.DataBinderMapperImpl());
        result.add(new com.privetix.mvvm.app.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder for the id-to-name table. Java initializes it only on first access, so the table is
     * built only when convertBrIdToString is first called. Its single entry matches BR._all.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. The two tables must list the same
     * seventeen layouts, or getLayoutId and getDataBinder will disagree about which layouts belong
     * here. Like InnerBrLookup, it is built on first access.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

        static {
            // Each tag here must equal the string tested in the matching getDataBinder case.
            sKeys.put("layout/activity_exam_position_detail_0", R.layout.activity_exam_position_detail);
            sKeys.put("layout/activity_ielts_info_browser_0", R.layout.activity_ielts_info_browser);
            sKeys.put("layout/activity_teacher_detail_0", R.layout.activity_teacher_detail);
            sKeys.put("layout/found_title_layout_base_0", R.layout.found_title_layout_base);
            sKeys.put("layout/fragment_base_tab_0", R.layout.fragment_base_tab);
            sKeys.put("layout/fragment_exam_classification_0", R.layout.fragment_exam_classification);
            sKeys.put("layout/fragment_exam_image_browser_0", R.layout.fragment_exam_image_browser);
            sKeys.put("layout/fragment_exam_memories_subject_0", R.layout.fragment_exam_memories_subject);
            sKeys.put("layout/fragment_exam_position_0", R.layout.fragment_exam_position);
            sKeys.put("layout/fragment_found_0", R.layout.fragment_found);
            sKeys.put("layout/fragment_found_base_list_0", R.layout.fragment_found_base_list);
            sKeys.put("layout/fragment_found_teacher_0", R.layout.fragment_found_teacher);
            sKeys.put("layout/fragment_ielts_activity_0", R.layout.fragment_ielts_activity);
            sKeys.put("layout/fragment_kaoya_0", R.layout.fragment_kaoya);
            sKeys.put("layout/fragment_note_0", R.layout.fragment_note);
            sKeys.put("layout/fragment_resource_download_0", R.layout.fragment_resource_download);
            sKeys.put("layout/layout_resource_download_filter_0", R.layout.layout_resource_download_filter);
        }
    }
}
