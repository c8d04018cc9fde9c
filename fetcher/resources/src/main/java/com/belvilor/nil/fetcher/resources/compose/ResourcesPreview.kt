/*
 * Wraps preview content in Settings built from a settings builder lambda. By default the lambda
 * registers only the resources fetcher. The lambda is turned into Settings with rememberSettings,
 * then passed to the Settings overload.
 */
package com.belvilor.nil.fetcher.resources.compose

import androidx.compose.runtime.Composable
import com.belvilor.nil.core.composable.rememberSettings
import com.belvilor.nil.core.scope.SettingsScope
import com.belvilor.nil.fetcher.resources.extension.resources

@Composable
public fun ResourcesPreview(
    settings: (SettingsScope.() -> Unit)? = { fetchers { resources() } },
    content: @Composable () -> Unit,
) {
    ResourcesPreview(
        settings = rememberSettings(settings = settings),
        content = content
    )
}
