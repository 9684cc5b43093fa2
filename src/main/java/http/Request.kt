package http

import app.bookshelf.tasks.ShelfTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.Executor

/**
 * A Retrofit call whose callbacks run on [executor] (Retrofit's callback delivery, through
 * ShelfTask): a call cancelled by the time its answer is delivered reaches the callback as a
 * failure.
 */
class Request(@JvmField val cancelable: Call<Any?>, @JvmField val executor: Executor) : Call<Any?> by cancelable {

    override fun enqueue(callback: Callback<Any?>) = cancelable.enqueue(ExecutorCallback(this, callback))

    override fun clone(): Call<Any?> = Request(cancelable.clone(), executor)
}

/** The callback that a [Request] gives its delegate: each answer goes on to [callback] on the executor. */
class ExecutorCallback(@JvmField val request: Request, private val callback: Callback<Any?>) : Callback<Any?> {

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) =
        request.executor.execute(ShelfTask(this, callback, response, 1))

    override fun onFailure(call: Call<Any?>, t: Throwable) = request.executor.execute(ShelfTask(this, callback, t, 2))
}
