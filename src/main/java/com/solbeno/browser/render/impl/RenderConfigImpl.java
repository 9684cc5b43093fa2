/*
 * Exposes the value held by RenderConfigHolder through IRenderConfigApi, registered with ARouter
 * at "/render/config"; init does nothing, so reading needs no setup here.
 */
package com.solbeno.browser.render.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solbeno.api.IRenderConfigApi;

import config.RenderConfigHolder;

@Route(path = "/render/config")
public final class RenderConfigImpl implements IRenderConfigApi {

    @Override  // com.solbeno.api.IRenderConfigApi
    public int getRenderConfig() {
        return RenderConfigHolder.instance().getValue();
    }

    @Override  // com.solbeno.api.IRenderConfigApi
    public void init(Context context) {
    }
}
