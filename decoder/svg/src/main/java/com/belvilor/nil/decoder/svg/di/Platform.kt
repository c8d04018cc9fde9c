/*
 * Supplies the Android SVG decoder that SvgDecoder delegates to.
 */
package com.belvilor.nil.decoder.svg.di

import com.belvilor.nil.core.foundation.Decoder
import com.belvilor.nil.decoder.svg.impl.AndroidSvgDecoder

internal fun getPlatformDecoder(): Decoder = AndroidSvgDecoder()
