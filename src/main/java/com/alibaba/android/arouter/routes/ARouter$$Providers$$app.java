package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.net.common.base.ObjectSerialization;

import java.util.Map;

/**
 * Providers of the "app" module, by the interface they serve: ARouter looks a service up here
 * when asked for it by type (navigation(SerializationService.class)).
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, ObjectSerialization.class, "/app/custom/json", "app", null, -1, Integer.MIN_VALUE));
  }
}
