/*
 * Runs NetworkService's execute over real HTTP to BackendServer, which is started fresh before
 * each test and stopped after it. Results come back as ApiSuccess holding the decoded data, or as
 * FailureResult holding an error. The error's type tells an envelope code apart from an HTTP 4xx
 * or 5xx status.
 */
package app.config

import org.robolectric.RuntimeEnvironment
import app.serialization.SaveDeviceRequest
import backend.BackendServer
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** NetworkService against the backend stand-in: envelope, envelope codes and HTTP errors. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class NetworkServiceTest {
    @Serializable
    data class Device(val platform: String, val deviceId: String, val version: String)

    private lateinit var service: NetworkService

    @Before
    fun setUp() {
        val url = BackendServer.start()
        // What the device table holds for the caller; a read-back of what save-device stored.
        BackendServer.on("GET", "/test/device") { call -> BackendServer.table("devices")[call.userId] }
        // Every request carries X-User-Id u1, which BackendServer takes as the caller.
        val config = NetworkConfig(url, mapOf("X-User-Id" to { "u1" }), { _, _ -> null })
        service = NetworkService(config, RuntimeEnvironment.getApplication(), { emptyList() })
    }

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun successEnvelopeCarriesPostedData() = runBlocking {
        val saved = service.execute(HttpRequest2(Unit.serializer(), HttpMethod2.POST, "/api/app/v1/push/save-device", body = SaveDeviceRequest("reg-1", "1.1.4")))
        assertTrue(saved is ApiSuccess)
        // The row is keyed by u1, the user from the header.
        assertEquals(JsonPrimitive("reg-1"), BackendServer.table("devices")["u1"]!!.jsonObject["deviceId"])
        val read = service.execute(HttpRequest2(Device.serializer(), HttpMethod2.GET, "/test/device"))
        // platform comes back as Android, though the request gave only the registration id and the
        // version.
        assertEquals(ApiSuccess(Device("Android", "reg-1", "1.1.4")), read)
    }

    @Test
    fun envelopeCodeAndHttpErrorsBecomeFailures() = runBlocking {
        val missing = service.execute(HttpRequest2(Unit.serializer(), HttpMethod2.POST, "/api/app/v1/push/save-device", body = mapOf("platform" to "Android")))
        // A body without deviceId passes at the HTTP level but carries code 400 in the envelope.
        // The error is therefore ApiResponseError with the server's message.
        assertEquals(ApiResponseError(400, "deviceId is required"), (missing as FailureResult).error)
        val notFound = service.execute(HttpRequest2(Unit.serializer(), HttpMethod2.GET, "/api/app/v1/no-such"))
        // An unknown path maps to ClientError carrying the HTTP status.
        assertEquals(404, ((notFound as FailureResult).error as ClientError).code)
        val broken = service.execute(HttpRequest2(Unit.serializer(), HttpMethod2.POST, "/api/app/v1/push/save-device", body = TextContent("not json", ContentType.Text.Plain)))
        // A plain-text body makes the server fail with 500, which maps to ServerError.
        assertEquals(500, ((broken as FailureResult).error as ServerError).code)
    }
}
