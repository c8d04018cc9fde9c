/*
 * Checks the bitmap decoder end to end. It is built through rememberSettings inside host, ranked
 * against headers of several formats, and then decodes a bundled PNG into a BitmapPainter, while
 * text and truncated data are rejected.
 */
package com.belvilor.nil.decoder.bitmap

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.BitmapPainter
import com.belvilor.nil.core.composable.rememberSettings
import com.belvilor.nil.core.exception.NotSupportFormat
import com.belvilor.nil.core.model.Settings
import com.belvilor.nil.core.util.Extras
import com.belvilor.nil.core.util.Resource
import com.belvilor.nil.core.util.Support
import com.belvilor.nil.decoder.bitmap.extension.bitmap
import com.belvilor.nil.host
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitmapDecoderTest {

    @Test
    fun ranksFormatsAndDecodesPng() = runBlocking {
        lateinit var settings: Settings
        // The only registration, so single below both asserts and returns that one decoder.
        host { settings = rememberSettings { decoders { bitmap() } } }
        val decoder = settings.decoders.single()
        // The decoder part's generated dot.png, read from the classpath; its pixel size is 3 by 2,
        // as asserted below.
        val png = javaClass.getResource("/composeResources/brirovel.nil_decoder.bitmap.generated.resources/drawable/dot.png")!!.readBytes()

        assertEquals(Support.RECOMMEND, decoder.support(png))
        // A JPEG signature plus one byte already ranks RECOMMEND, so support judges by header and
        // does not try a full decode.
        assertEquals(Support.RECOMMEND, decoder.support(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0)))
        // The ranking: PNG and JPEG RECOMMEND, WEBP SUPPORT, GIF PARTIAL, and a non-WEBP RIFF or
        // empty input NONE.
        assertEquals(Support.SUPPORT, decoder.support("RIFF\u0000\u0000\u0000\u0000WEBPVP8 ".toByteArray()))
        assertEquals(Support.PARTIAL, decoder.support("GIF89a".toByteArray()))
        assertEquals(Support.NONE, decoder.support("RIFF\u0000\u0000\u0000\u0000WAVE".toByteArray()))
        assertEquals(Support.NONE, decoder.support(ByteArray(0)))

        val painter = (decoder.decode(png, Extras()) as Resource.Result.Success).value
        assertTrue(painter is BitmapPainter)
        assertEquals(Size(3f, 2f), painter.intrinsicSize)
        // Unrecognised text fails with NotSupportFormat. A PNG cut in half still has a valid
        // header yet also fails; which throwable it carries is left open.
        assertTrue((decoder.decode("text".toByteArray(), Extras()) as Resource.Result.Failure).throwable is NotSupportFormat)
        assertTrue(decoder.decode(png.copyOf(png.size / 2), Extras()) is Resource.Result.Failure)
    }
}
