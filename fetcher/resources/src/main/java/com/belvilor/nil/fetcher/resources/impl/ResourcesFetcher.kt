package com.belvilor.nil.fetcher.resources.impl

import com.belvilor.nil.core.extension.toResource
import com.belvilor.nil.core.foundation.Fetcher
import com.belvilor.nil.core.util.Extras
import com.belvilor.nil.core.util.Resource
import com.belvilor.nil.fetcher.resources.model.RequestResource
import org.jetbrains.compose.resources.getDrawableResourceBytes

/**
 * Registers under RequestResource::class, so it handles requests created by Request.resource.
 */
internal class ResourcesFetcher : Fetcher<RequestResource>(RequestResource::class) {

    /**
     * Reads the raw bytes of the drawable for the request's environment. The extras argument is
     * not consulted.
     */
    override suspend fun get(input: RequestResource, extras: Extras): Resource.Result<ByteArray> {
        // Any Throwable from the resource read is captured here rather than thrown. toResource
        // then turns the success or failure into the Resource.Result returned to the caller.
        return runCatching {
            getDrawableResourceBytes(input.environment, input.res)
        }.toResource()
    }

}
