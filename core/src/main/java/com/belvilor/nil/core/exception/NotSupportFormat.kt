package com.belvilor.nil.core.exception

/**
 * The input is in no format that the decoder takes.
 */
public class NotSupportFormat : Exception("The input is in no supported format")
