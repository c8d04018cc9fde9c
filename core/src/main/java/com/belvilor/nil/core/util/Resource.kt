/*
 * The outcome of a fetch or decode.
 */
package com.belvilor.nil.core.util

public sealed interface Resource<out T> {

    public sealed interface Result<out T> : Resource<T> {

        public data class Success<out T>(val value: T) : Result<T>

        /**
         * Typed Result<Nothing>, so a Failure fits wherever any Result<T> is expected.
         */
        public data class Failure(val throwable: Throwable) : Result<Nothing>
    }
}
