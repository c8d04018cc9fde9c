/*
 * Supplies the actual values of the five Res collection properties for drawables, strings, string
 * arrays, plurals and fonts. Each one is backed by its own private, lazily created mutable map
 * keyed by String. Each getter hands back that single map typed as a read-only Map.
 */
package brirovel.nil_fetcher.resources.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy delegate builds the map on the first read and returns the same instance after that;
 * Kotlin's default lazy mode synchronizes that first build across threads.
 */
private val allDrawableResourcesDelegate = lazy<MutableMap<String, DrawableResource>> { mutableMapOf() }
/**
 * Typed as Map, so callers can't add entries through this property even though the backing map is
 * mutable.
 */
public actual val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesDelegate.value

private val allStringResourcesDelegate = lazy<MutableMap<String, StringResource>> { mutableMapOf() }
public actual val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesDelegate.value

private val allStringArrayResourcesDelegate = lazy<MutableMap<String, StringArrayResource>> { mutableMapOf() }
public actual val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesDelegate.value

private val allPluralStringResourcesDelegate = lazy<MutableMap<String, PluralStringResource>> { mutableMapOf() }
public actual val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesDelegate.value

private val allFontResourcesDelegate = lazy<MutableMap<String, FontResource>> { mutableMapOf() }
public actual val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesDelegate.value
