/*
 * detect tries each signature in turn and returns null when none matches. Arrays shorter than a
 * signature also give null, because the size check fails before any byte is compared.
 */
package com.belvilor.nil.util

/**
 * Image formats, told apart by the signature that their files start with.
 */
public enum class Type {
    PNG,
    JPEG,
    WEBP,
    GIF;

    public companion object {

        public fun detect(bytes: ByteArray): Type? = when {
            bytes.startsWith(0, 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A) -> PNG
            bytes.startsWith(0, 0xFF, 0xD8, 0xFF) -> JPEG
            bytes.startsWith(0, "GIF87a") || bytes.startsWith(0, "GIF89a") -> GIF
            // Needs two matches, RIFF at offset 0 and WEBP at offset 8, with bytes 4 to 7 skipped;
            // other RIFF files, such as WAVE, give null.
            bytes.startsWith(0, "RIFF") && bytes.startsWith(8, "WEBP") -> WEBP
            else -> null
        }

        /**
         * The bound is checked first so short input returns false instead of indexing past the
         * end. Ints allow writing 0xFF; toByte wraps them to the signed bytes that are stored.
         */
        private fun ByteArray.startsWith(offset: Int, vararg signature: Int): Boolean =
            size >= offset + signature.size && signature.indices.all { this[offset + it] == signature[it].toByte() }

        /**
         * Each char's code becomes one byte, which matches the file only for ASCII text such as
         * these tags.
         */
        private fun ByteArray.startsWith(offset: Int, text: String): Boolean =
            startsWith(offset, *text.map { it.code }.toIntArray())
    }
}
