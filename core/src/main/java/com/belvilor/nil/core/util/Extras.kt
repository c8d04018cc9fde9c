/*
 * A typed bag passed to every fetch and decode; the keys are singleton objects such as
 * DensityExtrasKey.
 */
package com.belvilor.nil.core.util

/**
 * Typed values handed to fetchers and decoders; reading a key that is not there throws
 * NoSuchElementException.
 */
public class Extras(private val values: Map<Key<*>, Any> = emptyMap()) {

    public interface Key<T : Any>

    /**
     * Unchecked: nothing ties a stored value to its key's type.
     */
    @Suppress("UNCHECKED_CAST")
    public operator fun <T : Any> get(key: Key<T>): T = values.getValue(key) as T
}
