package com.solbeno.bookdetail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import e.a_2

class `BookDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        a_2.g()
        serializationService = a_2.j(SerializationService::class.java) as SerializationService?
        val substitute = target as BookDetailActivity
        // Falls back to the current bookId when there are no extras or the "bookId" key is absent.
        substitute.bookId =
            if (null == substitute.intent.extras
            ) substitute.bookId else substitute.intent.extras!!.getString(
                "bookId",
                substitute.bookId
            )
    }
}
