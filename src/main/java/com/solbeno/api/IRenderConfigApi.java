/*
 * ARouter provider contract exposing one integer render configuration value.
 */
package com.solbeno.api;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IRenderConfigApi extends IProvider {

    int getRenderConfig();

}
