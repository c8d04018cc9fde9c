/*
 * The empty companion gives extensions a receiver, so callers write Request.resource(...).
 */
package com.belvilor.nil.core.contract

/**
 * What a fetcher takes; each fetcher part adds its own builders to the companion.
 */
public interface Request {
    public companion object
}
