/*
 * Maps the group name "found" to its group class. Because it stores the class rather than an
 * instance, that group's routes are loaded only by a later loadInto call.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_found implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("found", ARouter$$Group$$found.class);
  }
}
