/*
 * Copies the "bookId" extra of the launching intent into BookDetailActivity.bookId when ARouter
 * injects the activity. It keeps the field's existing value when the intent has no extras or lacks
 * that key. It fetches the SerializationService first.
 */
package com.solbeno.bookdetail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BookDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BookDetailActivity
        substitute.bookId =
            if (null == substitute.intent.extras
            ) substitute.bookId else substitute.intent.extras!!.getString(
                "bookId",
                substitute.bookId
            )
    }
}
