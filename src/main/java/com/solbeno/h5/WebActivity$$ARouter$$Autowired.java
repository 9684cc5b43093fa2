/*
 * Fills WebActivity's url field during ARouter injection by casting the target and reading the
 * Intent's "url" extra. The field changes only when extras exist, and a missing key keeps the
 * current value through getString's default.
 */
package com.solbeno.h5;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WebActivity substitute = (WebActivity) target;
        // When there are no extras or no url key, url keeps its earlier value, the empty string
        // set by the WebActivity constructor.
        substitute.url = (substitute.getIntent().getExtras() == null
                ? substitute.url
                : substitute.getIntent().getExtras().getString("url", substitute.url));
    }
}
