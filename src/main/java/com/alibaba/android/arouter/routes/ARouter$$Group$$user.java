/*
 * Fills a route table for the user group. Each entry maps a path key to a RouteMeta that holds an
 * activity class, its path and the group name "user", and, for some routes, the names of the
 * extras it expects. The caller supplies the map, and this method only adds to it, so an existing
 * entry under the same key is replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.privetix.usrcenter.LiuXueActivity;
import com.privetix.usrcenter.WebPackageActivity;
import com.privetix.usrcenter.course.MyCourseRecordActivity;
import com.privetix.usrcenter.listen.ListenBookPlayActivity;
import com.privetix.usrcenter.listen.ListenBookRecordIndexActivity;
import com.privetix.usrcenter.listen.ListenBookRecordTwoActivity;
import com.privetix.usrcenter.listen.ListenBookScnActivity;
import com.privetix.usrcenter.mycourse.ClassScheduleActivity;
import com.privetix.usrcenter.mycourse.MyVideoCourseActivity;
import com.privetix.usrcenter.mycourse.VideoPlayActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys keep their mixed case, but the path passed to RouteMeta.build is all lower case: the
    // key /user/center/listenBook/Play stores the path /user/center/listenbook/play, so a lookup
    // in atlas must use the exact key spelling.
    atlas.put("/user/center/class/schedule", RouteMeta.build(RouteType.ACTIVITY, ClassScheduleActivity.class, "/user/center/class/schedule", "user", null, -1, Integer.MIN_VALUE));
    // A route that takes arguments passes a map from each parameter name to an integer code, here
    // id with 8. A route with no arguments passes null rather than an empty map.
    atlas.put("/user/center/listenBook/Play", RouteMeta.build(RouteType.ACTIVITY, ListenBookPlayActivity.class, "/user/center/listenbook/play", "user", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    // This route and /user/center/myVideoCourse pass 10001 as the last argument, where every other
    // route passes Integer.MIN_VALUE.
    atlas.put("/user/center/listenBook/Scan", RouteMeta.build(RouteType.ACTIVITY, ListenBookScnActivity.class, "/user/center/listenbook/scan", "user", null, -1, 10001));
    atlas.put("/user/center/listenBook/recordIndex", RouteMeta.build(RouteType.ACTIVITY, ListenBookRecordIndexActivity.class, "/user/center/listenbook/recordindex", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/center/listenBook/recordTwo", RouteMeta.build(RouteType.ACTIVITY, ListenBookRecordTwoActivity.class, "/user/center/listenbook/recordtwo", "user", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/center/liuxue", RouteMeta.build(RouteType.ACTIVITY, LiuXueActivity.class, "/user/center/liuxue", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/center/myCourse", RouteMeta.build(RouteType.ACTIVITY, MyCourseRecordActivity.class, "/user/center/mycourse", "user", null, -1, Integer.MIN_VALUE));
    // Each double-brace map is an anonymous HashMap subclass, created anew on every loadInto call
    // and filled by its instance initializer.
    atlas.put("/user/center/myCoursePlay", RouteMeta.build(RouteType.ACTIVITY, VideoPlayActivity.class, "/user/center/mycourseplay", "user", new HashMap<String, Integer>() {{put("sdk", 8); put("id", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/center/myVideoCourse", RouteMeta.build(RouteType.ACTIVITY, MyVideoCourseActivity.class, "/user/center/myvideocourse", "user", null, -1, 10001));
    atlas.put("/user/center/web", RouteMeta.build(RouteType.ACTIVITY, WebPackageActivity.class, "/user/center/web", "user", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
