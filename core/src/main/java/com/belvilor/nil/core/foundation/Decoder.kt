/*
 * Decoders are used in two steps: support is asked first on the raw bytes to rank them against
 * each other, then decode is called on the chosen one.
 */
package com.belvilor.nil.core.foundation

import androidx.compose.ui.graphics.painter.Painter
import com.belvilor.nil.core.util.Extras
import com.belvilor.nil.core.util.Resource
import com.belvilor.nil.core.util.Support

/**
 * Turns fetched bytes into a painter; settings rank decoders by what [support] reports.
 */
public interface Decoder {

    /**
     * Errors come back as Resource.Result.Failure; extras carry call-time values such as the
     * Density.
     */
    public suspend fun decode(input: ByteArray, extras: Extras): Resource.Result<Painter>

    public suspend fun support(input: ByteArray): Support
}
