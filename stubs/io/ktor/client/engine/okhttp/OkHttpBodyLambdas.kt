// Stands in for an R8-outlined lambda body of Ktor's OkHttp engine (convertToOkHttpBody): b(content) is
// the ReadChannelContent body's { readFrom() }.
@file:JvmName("OkHttpBodyLambdas")

package io.ktor.client.engine.okhttp

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel

fun b(content: OutgoingContent): ByteReadChannel = (content as OutgoingContent.ReadChannelContent).readFrom()
