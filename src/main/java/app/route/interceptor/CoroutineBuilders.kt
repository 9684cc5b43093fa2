@file:JvmName("CoroutineBuildersKt")

package app.route.interceptor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Launches block in scope; a null context or start takes the default (the mask is the caller's). */
fun launch(
    scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
    block: suspend CoroutineScope.() -> Unit, mask: Int
): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

fun CoroutineScope(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
