package com.belvilor.nil.fetcher.resources.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.belvilor.nil.core.contract.Request
import com.belvilor.nil.fetcher.resources.model.RequestResource
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceEnvironment
import org.jetbrains.compose.resources.rememberResourceEnvironment

/**
 * Builds a request that loads a drawable from Compose resources for the given resource
 * environment. By default it uses the environment remembered from the current composition.
 */
@Composable
public fun Request.Companion.resource(
    res: DrawableResource,
    environment: ResourceEnvironment = rememberResourceEnvironment(),
): RequestResource {
    // Keying on both res and environment keeps the same RequestResource across recompositions. A
    // new one is made only when the drawable or the environment changes.
    return remember(res, environment) {
        RequestResource(res, environment)
    }
}
