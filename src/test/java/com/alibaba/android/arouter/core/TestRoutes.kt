package com.alibaba.android.arouter.core

import android.app.Activity
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta

/** Routes to screens that other issues bring: a plain activity stands for them, so a navigation shows as a started intent. */
object TestRoutes {
    fun stand(path: String, screen: Class<out Activity>) {
        Warehouse.routes[path] = RouteMeta.build(RouteType.ACTIVITY, screen, path, path.split("/")[1], -1, Int.MIN_VALUE)
    }
}
