/*
 * Tests the compose-resources fetcher, the preview wrapper and the generated Res objects. On
 * Android, resource reads go through a context kept in a static field of the library's provider.
 * Each test either starts that provider through Robolectric, or clears the field and expects
 * ResourcesPreview to fill it. The field is handled reflectively so it can be cleared and
 * compared.
 */
package com.belvilor.nil.fetcher.resources

import android.content.ContentProvider
import com.belvilor.nil.core.composable.LocalSettings
import com.belvilor.nil.core.composable.rememberSettings
import com.belvilor.nil.core.contract.Request
import com.belvilor.nil.core.foundation.Fetcher
import com.belvilor.nil.core.model.Settings
import com.belvilor.nil.core.util.Extras
import com.belvilor.nil.core.util.Resource
import com.belvilor.nil.fetcher.resources.compose.ResourcesPreview
import com.belvilor.nil.fetcher.resources.extension.resource
import com.belvilor.nil.fetcher.resources.extension.resources
import com.belvilor.nil.fetcher.resources.model.RequestResource
import com.belvilor.nil.host
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import brirovel.nil_decoder.bitmap.generated.resources.Res as BitmapRes
import brirovel.nil_fetcher.resources.generated.resources.Res as ResourcesRes

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    // compose-resources' own provider, which an app's merged manifest registers; it keeps the context in a static.
    @Suppress("UNCHECKED_CAST")
    private val provider = Class.forName("org.jetbrains.compose.resources.AndroidContextProvider") as Class<ContentProvider>
    /**
     * Made accessible once, so tests can clear the static and read it back directly.
     */
    private val providedContext = provider.getDeclaredField("ANDROID_CONTEXT").apply { isAccessible = true }

    /**
     * Full classpath path of the fetcher part's own dot.png.
     */
    private val dot = "composeResources/brirovel.nil_fetcher.resources.generated.resources/drawable/dot.png"

    /**
     * Reads expected bytes straight from the classpath, bypassing compose-resources; !! turns a
     * missing file into a NullPointerException.
     */
    private fun bytes(path: String) = javaClass.classLoader!!.getResource(path)!!.readBytes()

    /**
     * One unqualified item, so the fetcher is pointed at exactly this path.
     */
    private fun drawable(path: String) = DrawableResource("drawable:dot", setOf(ResourceItem(emptySet(), path, -1, -1)))

    @Test
    fun fetchesDrawableBytes() = runBlocking {
        // Stores the application context in the provider's static so resource reads can find the
        // assets.
        Robolectric.setupContentProvider(provider, "resources.AndroidContextProvider")
        lateinit var settings: Settings
        lateinit var present: RequestResource
        lateinit var missing: RequestResource
        host {
            settings = rememberSettings { fetchers { resources() } }
            present = Request.resource(drawable(dot))
            missing = Request.resource(drawable("composeResources/missing.png"))
        }
        // Matches by the request's runtime class, as Example does; single also asserts that only
        // one fetcher accepts it.
        @Suppress("UNCHECKED_CAST")
        val fetcher = settings.fetchers.single { it.type.isInstance(present) } as Fetcher<RequestResource>

        assertArrayEquals(bytes(dot), (fetcher.get(present, Extras()) as Resource.Result.Success).value)
        // A nonexistent path yields Failure rather than an exception.
        assertTrue(fetcher.get(missing, Extras()) is Resource.Result.Failure)
    }

    @Test
    fun previewProvidesSettingsAndContext() {
        // Starts from an empty static, so only ResourcesPreview can have set the context checked
        // below.
        providedContext.set(null, null)
        var seen: Settings? = null
        // With no settings argument, the preview provides defaults that hold just the resources
        // fetcher.
        host(inspection = true) { ResourcesPreview { seen = LocalSettings.current } }

        assertEquals(listOf(RequestResource::class), seen!!.fetchers.map { it.type })
        assertSame(RuntimeEnvironment.getApplication(), providedContext.get(null))
        // After the preview has set the context, Res reads also work outside composition.
        assertArrayEquals(bytes(dot), runBlocking { ResourcesRes.readBytes("drawable/dot.png") })

        // Ready-made Settings are passed through as the same instance, which assertSame checks by
        // identity.
        val ready = Settings(emptyList(), emptyList())
        host(inspection = true) { ResourcesPreview(ready) { seen = LocalSettings.current } }
        assertSame(ready, seen)
    }

    @Test
    fun resReadsUnderOwnPrefix() = runBlocking {
        Robolectric.setupContentProvider(provider, "resources.AndroidContextProvider")
        val bitmapDot = "composeResources/brirovel.nil_decoder.bitmap.generated.resources/drawable/dot.png"

        assertArrayEquals(bytes(dot), ResourcesRes.readBytes("drawable/dot.png"))
        // Each Res resolves drawable/dot.png under its own package-named directory; endsWith
        // allows whatever base getUri puts in front.
        assertTrue(ResourcesRes.getUri("drawable/dot.png").endsWith(dot))
        assertArrayEquals(bytes(bitmapDot), BitmapRes.readBytes("drawable/dot.png"))
        assertTrue(BitmapRes.getUri("drawable/dot.png").endsWith(bitmapDot))
    }
}
