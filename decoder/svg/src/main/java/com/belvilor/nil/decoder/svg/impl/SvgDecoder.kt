/*
 * Public decoder whose Decoder calls all go to the getPlatformDecoder result.
 */
package com.belvilor.nil.decoder.svg.impl

import com.belvilor.nil.core.foundation.Decoder
import com.belvilor.nil.decoder.svg.di.getPlatformDecoder

class SvgDecoder internal constructor(): Decoder by getPlatformDecoder()
