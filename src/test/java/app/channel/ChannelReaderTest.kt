package app.channel

import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The channel name read from the APK Signing Block of the installed file, as analytics asks for it. */
@RunWith(RobolectricTestRunner::class)
class ChannelReaderTest {
    /** A file shaped as an APK: a signing block with [pairs], an empty central directory, its end record. */
    private fun apk(pairs: Map<Int, String>): File {
        val values = pairs.map { (id, value) -> id to value.toByteArray() }
        val pairBytes = values.sumOf { 12 + it.second.size }
        val blockSize = pairBytes + 24L
        val buffer = ByteBuffer.allocate((blockSize + 8 + 22).toInt()).order(ByteOrder.LITTLE_ENDIAN)
        buffer.putLong(blockSize)
        for ((id, value) in values) buffer.putLong(4L + value.size).putInt(id).put(value)
        buffer.putLong(blockSize).put("APK Sig Block 42".toByteArray())
        val centralDirectory = buffer.position()
        buffer.putInt(0x06054b50).putShort(0).putShort(0).putShort(0).putShort(0).putInt(0).putInt(centralDirectory).putShort(0)
        return File.createTempFile("channel", ".apk").apply { writeBytes(buffer.array()); deleteOnExit() }
    }

    @Test
    fun theSecondValueServesWhenTheFirstIsMissing() {
        val file = apk(mapOf(1903654775 to "xiaomi", 1903654776 to "ab1234cd"))
        val context = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getApplicationInfo() = ApplicationInfo().apply { sourceDir = file.path }
        }
        assertEquals("xiaomi", ChannelReader.readChannelName(context))
        // The third value loses two characters at each end.
        assertEquals("1234", ChannelReader.channelParts[2])
    }
}
