/*
 * DSL receiver that appends to a list; duplicates are kept, and SettingsScope reads the list back.
 */
package com.belvilor.nil.core.scope

/**
 * Collects the registered items in the order they are added.
 */
public class ListScope<T> {

    internal val items = mutableListOf<T>()

    public fun add(item: T) {
        items += item
    }
}
