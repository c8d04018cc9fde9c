/*
 * DSL receiver for rememberSettings: the fetchers and decoders blocks append to two lists, and
 * build snapshots them.
 */
package com.belvilor.nil.core.scope

import com.belvilor.nil.core.foundation.Decoder
import com.belvilor.nil.core.foundation.Fetcher
import com.belvilor.nil.core.model.Settings

public class SettingsScope {

    private val fetchers = ListScope<Fetcher<*>>()
    private val decoders = ListScope<Decoder>()

    /**
     * Calling a block again appends to what is there rather than replacing it.
     */
    public fun fetchers(block: ListScope<Fetcher<*>>.() -> Unit) {
        fetchers.block()
    }

    public fun decoders(block: ListScope<Decoder>.() -> Unit) {
        decoders.block()
    }

    /**
     * toList copies, so adds made after build leave that Settings unchanged.
     */
    internal fun build(): Settings = Settings(fetchers.items.toList(), decoders.items.toList())
}
