/*
 * Draws a parsed SVG document as a Compose Painter, stretched to whatever area it is drawn in. Its
 * intrinsic size is the document's declared size times the density.
 */
package com.belvilor.nil.decoder.svg.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Density
import com.caverock.androidsvg.PreserveAspectRatio
import com.caverock.androidsvg.SVG

internal class AndroidSvgPainter(
    private val svg     : SVG,
    private val density : Density
): Painter() {

    // A document without any declared size has no intrinsic size
    private val defaultSize = if (
        svg.documentWidth == -1.0f &&
        svg.documentHeight == -1.0f
    ) {
        null
    } else {
        Size(svg.documentWidth, svg.documentHeight)
    }

    /**
     * A 24 by 24 document at density 2 reports 48 by 48.
     */
    override val intrinsicSize: Size
        get() = defaultSize?.times(density.density) ?: Size.Unspecified

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas

        // Runs before width and height are overwritten, so the view box keeps the original
        // document size and the content scales to the draw area.
        if (svg.documentViewBox == null) {
            svg.setDocumentViewBox(0f, 0f, svg.documentWidth, svg.documentHeight)
        }

        svg.documentWidth  = this.size.width
        svg.documentHeight = this.size.height
        // STRETCH fills the area without keeping the aspect ratio.
        svg.setDocumentPreserveAspectRatio(PreserveAspectRatio.STRETCH)

        svg.renderToCanvas(canvas.nativeCanvas)
    }
}
