/*
 * Holds one nested object per resource kind and resolves resource paths under this module's
 * composeResources directory.
 */
package brirovel.nil_decoder.bitmap.generated.resources

object Res {
  object drawable

  object string

  object array

  object plurals

  object font

  /**
   * The path is appended to the fixed prefix unchanged; this is a suspend call, so it must run
   * inside a coroutine.
   */
  suspend fun readBytes(path: String): ByteArray =
      org.jetbrains.compose.resources.readResourceBytes("composeResources/brirovel.nil_decoder.bitmap.generated.resources/$path")

  public fun getUri(path: String): String =
      org.jetbrains.compose.resources.getResourceUri("composeResources/brirovel.nil_decoder.bitmap.generated.resources/$path")
}
