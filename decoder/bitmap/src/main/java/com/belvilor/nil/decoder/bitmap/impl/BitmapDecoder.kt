/*
 * Turns raster image bytes into a Compose BitmapPainter. decode first calls support, which
 * classifies the bytes by their detected format, and only Support.NONE ends with a
 * NotSupportFormat failure.
 */
package com.belvilor.nil.decoder.bitmap.impl

import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import com.belvilor.nil.core.exception.NotSupportFormat
import com.belvilor.nil.core.extension.toResource
import com.belvilor.nil.core.foundation.Decoder
import com.belvilor.nil.core.util.Extras
import com.belvilor.nil.core.util.Resource
import com.belvilor.nil.core.util.Support
import com.belvilor.nil.util.Type
import org.jetbrains.compose.resources.decodeToImageBitmap

internal class BitmapDecoder: Decoder {

    override suspend fun decode(
        input: ByteArray,
        extras: Extras,
    ): Resource.Result<Painter> {
        // Only NONE is rejected, so GIF input rated PARTIAL still reaches the decoder.
        if (support(input) == Support.NONE) {
            return Resource.Result.Failure(NotSupportFormat())
        }

        // runCatching captures any exception from decodeToImageBitmap instead of letting it
        // propagate.
        return runCatching { BitmapPainter(input.decodeToImageBitmap()) }.toResource()
    }

    override suspend fun support(input: ByteArray): Support {
        // Empty input returns NONE before Type.detect ever sees it.
        if (input.isEmpty()) {
            return Support.NONE
        }

        return when (Type.detect(input)) {
            Type.PNG -> Support.RECOMMEND
            Type.JPEG -> Support.RECOMMEND
            Type.WEBP -> Support.SUPPORT
            Type.GIF -> Support.PARTIAL
            else -> Support.NONE
        }
    }

}
