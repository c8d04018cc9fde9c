/*
 * Runs the whole pipeline on two bundled drawables. A preview host composes ResourcesPreview to
 * capture the settings, density and requests. Then, outside composition, each request is fetched,
 * routed to its highest-ranked decoder, drawn at intrinsic size and saved as a PNG under target.
 * Values leave the composition through lateinit locals, so they are read only after host returns.
 */
package com.belvilor.nil.example

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.belvilor.nil.core.composable.LocalSettings
import com.belvilor.nil.core.constant.DensityExtrasKey
import com.belvilor.nil.core.contract.Request
import com.belvilor.nil.core.foundation.Fetcher
import com.belvilor.nil.core.model.Settings
import com.belvilor.nil.core.util.Extras
import com.belvilor.nil.core.util.Resource
import com.belvilor.nil.decoder.bitmap.extension.bitmap
import com.belvilor.nil.decoder.svg.extension.svg
import com.belvilor.nil.fetcher.resources.compose.ResourcesPreview
import com.belvilor.nil.fetcher.resources.extension.resource
import com.belvilor.nil.fetcher.resources.extension.resources
import com.belvilor.nil.host
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The three parts joined as an app and its preview host join them (see README): run with
 * `mvn -B test -Dtest=Example`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Example {

    /**
     * Makes DrawableResource handles straight from paths under composeResources/example/drawable,
     * each with one unqualified item, keyed by file name.
     */
    private val drawables = listOf("square.png", "circle.svg").associateWith {
        DrawableResource("drawable:$it", setOf(ResourceItem(emptySet(), "composeResources/example/drawable/$it", -1, -1)))
    }

    @Test
    fun run() {
        // Set inside the host block; reading one before composition ran would throw
        // UninitializedPropertyAccessException.
        lateinit var settings: Settings
        lateinit var density: Density
        lateinit var requests: Map<String, Request>
        host(inspection = true) {
            // Registers the resources fetcher and both decoders, so bitmap and svg are both asked
            // about every file.
            ResourcesPreview(settings = { fetchers { resources() }; decoders { bitmap(); svg() } }) {
                settings = LocalSettings.current
                density = LocalDensity.current
                requests = drawables.mapValues { Request.resource(it.value) }
            }
        }
        // The host's Density reaches the decoders only through Extras.
        val extras = Extras(mapOf(DensityExtrasKey to density))
        runBlocking {
            for ((name, request) in requests) {
                // Takes the first fetcher whose type accepts the request. The cast lets get take a
                // plain Request, and it matches the isInstance check above.
                @Suppress("UNCHECKED_CAST")
                val fetcher = settings.fetchers.first { it.type.isInstance(request) } as Fetcher<Request>
                // Casting to Success turns any fetch failure into a ClassCastException that stops
                // the run.
                val bytes = (fetcher.get(request, extras) as Resource.Result.Success).value
                // Every decoder is asked, and maxBy keeps the first of equal maxima, so on a tie
                // the earlier registration wins. Example: for square.png, bitmap reports RECOMMEND
                // and svg NONE, so bitmap is chosen.
                val (decoder, support) = settings.decoders.map { it to it.support(bytes) }.maxBy { it.second }
                val painter = (decoder.decode(bytes, extras) as Resource.Result.Success).value
                println("$name: ${decoder::class.simpleName} $support, intrinsic size ${painter.intrinsicSize}")

                val size = painter.intrinsicSize
                // toInt truncates fractional sizes; for example, 40.7 becomes a 40-pixel-wide
                // bitmap.
                val image = ImageBitmap(size.width.toInt(), size.height.toInt())
                // The draw area equals the image size, so the painter fills the whole bitmap.
                CanvasDrawScope().draw(density, LayoutDirection.Ltr, Canvas(image), size) { with(painter) { draw(size) } }
                // Drops the extension, so circle.svg becomes target/circle.png; outputStream
                // throws if target does not exist.
                File("target/${name.substringBefore('.')}.png").outputStream().use {
                    image.asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            }
        }
    }
}
