/*
 * Holds process-wide static route registries; InterceptorChainCallback walks interceptors by
 * index, and uniqueKeyTree carries a message format for interceptors that share a priority.
 */
package app.route.interceptor;

import com.alibaba.android.arouter.base.UniqueKeyTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class RouteWarehouse {
    public static final HashMap groupIndexes = new HashMap();
    public static final HashMap routes = new HashMap();
    public static final HashMap providers = new HashMap();
    public static final HashMap providerIndexes = new HashMap();
    public static final UniqueKeyTreeMap uniqueKeyTree = new UniqueKeyTreeMap("More than one interceptors use same priority [%s]");
    public static final ArrayList interceptors = new ArrayList();
}
