/*
 * Lets a settings builder register the resources fetcher inside its fetchers list.
 */
package com.belvilor.nil.fetcher.resources.extension

import com.belvilor.nil.core.foundation.Fetcher
import com.belvilor.nil.core.scope.ListScope
import com.belvilor.nil.fetcher.resources.impl.ResourcesFetcher

public fun ListScope<Fetcher<*>>.resources() {
    // Creates a new ResourcesFetcher on each call, which then handles RequestResource inputs.
    add(ResourcesFetcher())
}
