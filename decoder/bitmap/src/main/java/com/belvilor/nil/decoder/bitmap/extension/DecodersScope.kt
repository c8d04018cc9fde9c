/*
 * Adds a new BitmapDecoder to a decoder list, once for each call.
 */
package com.belvilor.nil.decoder.bitmap.extension

import com.belvilor.nil.core.foundation.Decoder
import com.belvilor.nil.core.scope.ListScope
import com.belvilor.nil.decoder.bitmap.impl.BitmapDecoder

public fun ListScope<Decoder>.bitmap() {
    add(BitmapDecoder())
}
