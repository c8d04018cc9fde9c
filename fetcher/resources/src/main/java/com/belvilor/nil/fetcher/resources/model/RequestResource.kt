/*
 * Pairs a drawable resource with the resource environment as one Request value.
 */
package com.belvilor.nil.fetcher.resources.model

import com.belvilor.nil.core.contract.Request
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.ResourceEnvironment

/**
 * As a data class, two requests are equal when both res and environment are equal.
 */
public data class RequestResource @OptIn(ExperimentalResourceApi::class) constructor(
    val res: DrawableResource,
    val environment: ResourceEnvironment,
) : Request
