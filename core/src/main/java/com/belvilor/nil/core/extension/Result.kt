/*
 * Maps a Kotlin Result onto Resource.Result, carrying over either the value or the throwable.
 */
package com.belvilor.nil.core.extension

import com.belvilor.nil.core.util.Resource

public fun <T> Result<T>.toResource(): Resource.Result<T> = fold(
    onSuccess = { Resource.Result.Success(it) },
    onFailure = { Resource.Result.Failure(it) },
)
