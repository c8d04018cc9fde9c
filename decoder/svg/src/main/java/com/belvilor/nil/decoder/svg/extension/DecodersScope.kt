/*
 * Registers an SvgDecoder in a decoder list, enabling SVG decoding there.
 */
package com.belvilor.nil.decoder.svg.extension

import com.belvilor.nil.core.foundation.Decoder
import com.belvilor.nil.core.scope.ListScope
import com.belvilor.nil.decoder.svg.impl.SvgDecoder

fun ListScope<Decoder>.svg() {
    add(SvgDecoder())
}
