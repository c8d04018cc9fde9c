/*
 * Res groups one nested object per resource kind and turns relative paths into lookups under this
 * module's composeResources folder.
 */
package brirovel.nil_fetcher.resources.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi

@OptIn(InternalResourceApi::class)
public object Res {
  public object drawable

  public object string

  public object array

  public object plurals

  public object font

  /**
   * Paths are relative to this module's resource folder, e.g. "drawable/a.png" reads
   * "composeResources/brirovel.nil_fetcher.resources.generated.resources/drawable/a.png".
   */
  @InternalResourceApi
  public suspend fun readBytes(path: String): ByteArray =
      org.jetbrains.compose.resources.readResourceBytes("composeResources/brirovel.nil_fetcher.resources.generated.resources/$path")

  /**
   * Builds the same prefixed path as readBytes, but returns a URI string instead of loading the
   * bytes, so it doesn't suspend.
   */
  @InternalResourceApi
  public fun getUri(path: String): String =
      org.jetbrains.compose.resources.getResourceUri("composeResources/brirovel.nil_fetcher.resources.generated.resources/$path")
}
