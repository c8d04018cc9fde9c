/*
 * Exercises the svg decoder on a one-rectangle document with chosen size attributes. It covers
 * ranking, density-scaled intrinsic size, stretching when drawn into another shape, sizeless
 * documents, the Density requirement, and rejection of PNG bytes.
 */
package com.belvilor.nil.decoder.svg

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.belvilor.nil.core.composable.rememberSettings
import com.belvilor.nil.core.constant.DensityExtrasKey
import com.belvilor.nil.core.exception.NotSupportFormat
import com.belvilor.nil.core.model.Settings
import com.belvilor.nil.core.util.Extras
import com.belvilor.nil.core.util.Resource
import com.belvilor.nil.core.util.Support
import com.belvilor.nil.decoder.svg.extension.svg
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
class SvgDecoderTest {

    /**
     * The argument is spliced into the root tag, so callers pass width and height, a viewBox, or
     * both.
     */
    private fun svg(size: String) =
        """<svg xmlns="http://www.w3.org/2000/svg" $size><rect width="20" height="10" fill="#00ff00"/></svg>""".toByteArray()

    @Test
    fun decodesSizesAndDrawsSvg() = runBlocking {
        lateinit var settings: Settings
        host { settings = rememberSettings { decoders { svg() } } }
        val decoder = settings.decoders.single()
        // The decoder scales by this density: width 20 and height 10 give an intrinsic size of 40
        // by 20.
        val extras = Extras(mapOf(DensityExtrasKey to Density(2f)))
        val sized = svg("""width="20" height="10"""")

        assertEquals(Support.RECOMMEND, decoder.support(sized))
        // A bare root with no namespace and no size still ranks RECOMMEND.
        assertEquals(Support.RECOMMEND, decoder.support("<svg><rect></rect></svg>".toByteArray()))
        val painter = (decoder.decode(sized, extras) as Resource.Result.Success).value
        assertEquals(Size(40f, 20f), painter.intrinsicSize)

        // Drawn into a square, the stretched 2:1 document still covers the bottom corner.
        val bitmap = ImageBitmap(8, 8)
        // The draw density here is 1 and unrelated to the painter's own 2; the area is 8 by 8.
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(bitmap), Size(8f, 8f)) {
            with(painter) { draw(size) }
        }
        // A uniform fit would scale 20 by 10 to 8 by 4 and leave the bottom half empty, so green
        // at (7, 7) shows non-uniform scaling.
        assertEquals(android.graphics.Color.GREEN, bitmap.asAndroidBitmap().getPixel(7, 7))

        // With only a viewBox there are no width and height to scale, so the painter reports
        // Size.Unspecified.
        val sizeless = (decoder.decode(svg("""viewBox="0 0 20 10""""), extras) as Resource.Result.Success).value
        assertEquals(Size.Unspecified, sizeless.intrinsicSize)
        // Decoding the same document with empty Extras fails when DensityExtrasKey is absent.
        assertTrue(decoder.decode(sized, Extras()) is Resource.Result.Failure)
        // PNG bytes rank NONE and fail with NotSupportFormat, so the bitmap and svg decoders
        // divide the formats between them.
        val png = javaClass.getResource("/composeResources/brirovel.nil_decoder.bitmap.generated.resources/drawable/dot.png")!!.readBytes()
        assertEquals(Support.NONE, decoder.support(png))
        assertTrue((decoder.decode(png, extras) as Resource.Result.Failure).throwable is NotSupportFormat)
    }
}
