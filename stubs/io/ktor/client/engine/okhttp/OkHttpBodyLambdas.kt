// Stands in for an R8-outlined lambda body of Ktor's OkHttp engine (convertToOkHttpBody): b(content) is
// the ReadChannelContent body's { readFrom() }, a(callContext, content) the WriteChannelContent one.
@file:JvmName("OkHttpBodyLambdas")

package io.ktor.client.engine.okhttp

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer

fun b(content: OutgoingContent): ByteReadChannel = (content as OutgoingContent.ReadChannelContent).readFrom()

/** a(callContext, content) is the WriteChannelContent body's { GlobalScope.writer(callContext) { writeTo(channel) }.channel }. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun a(callContext: kotlin.coroutines.CoroutineContext, content: OutgoingContent): ByteReadChannel =
    kotlinx.coroutines.GlobalScope.writer(callContext) {
        (content as OutgoingContent.WriteChannelContent).writeTo(channel)
    }.channel
