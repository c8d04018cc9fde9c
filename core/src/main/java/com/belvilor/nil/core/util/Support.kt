/*
 * Example picks a decoder with maxBy, which compares these values by ordinal.
 */
package com.belvilor.nil.core.util

/**
 * In ascending order, so a higher ordinal ranks a decoder higher.
 */
public enum class Support {
    NONE,
    PARTIAL,
    SUPPORT,
    RECOMMEND,
}
