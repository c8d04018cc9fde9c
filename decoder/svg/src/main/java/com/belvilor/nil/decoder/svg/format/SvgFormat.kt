package com.belvilor.nil.decoder.svg.format

/**
 * Matches text containing "<svg", then "</svg>" in that order; [\s\S] also spans line breaks.
 */
val SVG_REGEX: Regex = "<svg[\\s\\S]+</svg>".toRegex()
