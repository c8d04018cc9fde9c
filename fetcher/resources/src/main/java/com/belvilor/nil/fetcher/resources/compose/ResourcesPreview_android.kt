/*
 * Sets up a preview so Compose resources can be read, then supplies the given Settings to the
 * content.
 */
package com.belvilor.nil.fetcher.resources.compose

import androidx.compose.runtime.Composable
import com.belvilor.nil.core.composable.ProvideSettings
import com.belvilor.nil.core.model.Settings
import org.jetbrains.compose.resources.PreviewContextConfigurationEffect

@Composable
public fun ResourcesPreview(
    settings: Settings,
    content: @Composable () -> Unit,
) {
    // Runs before the Settings are supplied so that resource reads made by the content inside the
    // preview have a context to use.
    PreviewContextConfigurationEffect()
    ProvideSettings(
        settings = settings,
        content = content
    )
}
