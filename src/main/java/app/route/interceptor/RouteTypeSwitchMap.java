/*
 * Precomputes a table from RouteType ordinals to case numbers, PROVIDER to 1 and FRAGMENT to 2,
 * with all other entries left 0. Each assignment is guarded, so a constant missing at run time
 * leaves its slot 0.
 */
package app.route.interceptor;

import com.alibaba.android.arouter.facade.enums.RouteType;

public abstract class RouteTypeSwitchMap {
    // Maps RouteType ordinals to switch case indexes
    public static final int[] $SwitchMap$com$alibaba$android$arouter$facade$enums$RouteType = new int[RouteType.values().length];

    static {
        try {
            $SwitchMap$com$alibaba$android$arouter$facade$enums$RouteType[RouteType.PROVIDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$alibaba$android$arouter$facade$enums$RouteType[RouteType.FRAGMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
