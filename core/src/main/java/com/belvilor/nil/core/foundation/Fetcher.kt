/*
 * The stored KClass lets a caller holding Fetcher<*> match a request at runtime, because the type
 * argument T is erased.
 */
package com.belvilor.nil.core.foundation

import com.belvilor.nil.core.contract.Request
import com.belvilor.nil.core.util.Extras
import com.belvilor.nil.core.util.Resource
import kotlin.reflect.KClass

/**
 * Reads the bytes of the requests of [type], so a caller picks the fetcher whose type the request
 * is an instance of.
 */
public abstract class Fetcher<T : Request>(public val type: KClass<T>) {

    /**
     * A path that cannot be read comes back as Failure, as with a missing resource.
     */
    public abstract suspend fun get(input: T, extras: Extras): Resource.Result<ByteArray>
}
