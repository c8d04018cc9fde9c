/*
 * Holds the fetchers and decoders in the order they were registered.
 */
package com.belvilor.nil.core.model

import com.belvilor.nil.core.foundation.Decoder
import com.belvilor.nil.core.foundation.Fetcher

public class Settings(
    public val fetchers: List<Fetcher<*>>,
    public val decoders: List<Decoder>,
)
