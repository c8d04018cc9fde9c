/*
 * Builds one string-keyed map for each resource kind (drawable, string, string array, plural,
 * font) and exposes each through an extension property on Res. Each map is filled in its apply
 * block, which is empty here, so every property yields an empty map.
 */
package brirovel.nil_decoder.bitmap.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Created on first access by lazy, which synchronizes by default, so concurrent first reads build
 * the map once.
 */
private val allDrawableResourcesMap: MutableMap<String, DrawableResource> by lazy {
    mutableMapOf<String, DrawableResource>().apply {
        
    }
}

/**
 * Returns the same backing instance on every call, typed as a read-only Map so callers cannot add
 * entries through it.
 */
val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesMap

private val allStringResourcesMap: MutableMap<String, StringResource> by lazy {
    mutableMapOf<String, StringResource>().apply {
        
    }
}

val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesMap

private val allStringArrayResourcesMap: MutableMap<String, StringArrayResource> by lazy {
    mutableMapOf<String, StringArrayResource>().apply {
        
    }
}

val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesMap

private val allPluralStringResourcesMap: MutableMap<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource>().apply {
        
    }
}

val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesMap

private val allFontResourcesMap: MutableMap<String, FontResource> by lazy {
    mutableMapOf<String, FontResource>().apply {
        
    }
}

val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesMap
