/*
 * Turns SVG bytes into a Compose Painter with the AndroidSVG library. decode first calls support,
 * a text check against SVG_REGEX, and returns a NotSupportFormat failure on NONE. Otherwise it
 * parses the bytes and pairs the document with the density from extras in an AndroidSvgPainter.
 */
package com.belvilor.nil.decoder.svg.impl

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Density
import com.caverock.androidsvg.SVG
import com.belvilor.nil.core.constant.DensityExtrasKey
import com.belvilor.nil.core.exception.NotSupportFormat
import com.belvilor.nil.core.extension.toResource
import com.belvilor.nil.core.foundation.Decoder
import com.belvilor.nil.core.util.Extras
import com.belvilor.nil.core.util.Resource
import com.belvilor.nil.core.util.Support
import com.belvilor.nil.decoder.svg.format.SVG_REGEX
import com.belvilor.nil.decoder.svg.painter.AndroidSvgPainter
import java.io.ByteArrayInputStream

internal class AndroidSvgDecoder: Decoder {

    override suspend fun decode(
        input: ByteArray,
        extras: Extras
    ): Resource.Result<Painter> {

        when (support(input)) {
            Support.NONE -> return Resource.Result.Failure(NotSupportFormat())
            else -> { }
        }

        // Parse errors and a failed density lookup are caught here and become a failure result.
        return runCatching {
            val density: Density = extras[DensityExtrasKey]
            val svg     = SVG.getFromInputStream(ByteArrayInputStream(input))

            AndroidSvgPainter(
                svg     = svg,
                density = density
            )
        }.toResource()
    }

    override suspend fun support(
        input: ByteArray
    ): Support {
        // The whole input is decoded as UTF-8 text and searched anywhere. For example, "<svg/>"
        // alone gives NONE, since no "</svg>" follows it.
        return when (input.decodeToString().contains(SVG_REGEX)) {
            true -> Support.RECOMMEND
            else -> Support.NONE
        }
    }
}
