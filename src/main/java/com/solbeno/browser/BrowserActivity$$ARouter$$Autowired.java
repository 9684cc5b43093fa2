/*
 * Fills a BrowserActivity's bookId and chapterId from its launching Intent when inject is called.
 * If an extra is absent, the field keeps its current value as the default.
 */
package com.solbeno.browser;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class BrowserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BrowserActivity substitute = (BrowserActivity)target;
    // With no extras Bundle, bookId keeps its prior value, for example "0" from its initializer.
    substitute.bookId = substitute.getIntent().getExtras() == null ? substitute.bookId : substitute.getIntent().getExtras().getString("bookId", substitute.bookId);
    substitute.chapterId = substitute.getIntent().getIntExtra("chapterId", substitute.chapterId);
  }
}
