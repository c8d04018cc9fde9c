/*
 * Turns a SettingsScope block into a Settings and hands it down the composition through
 * LocalSettings. Reading LocalSettings with no ProvideSettings above it throws the error below.
 */
package com.belvilor.nil.core.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.belvilor.nil.core.model.Settings
import com.belvilor.nil.core.scope.SettingsScope

/**
 * A static local, so providing a different Settings recomposes everything under the provider, not
 * only the readers.
 */
public val LocalSettings = staticCompositionLocalOf<Settings> { error("No Settings provided") }

/**
 * Builds the settings once per composition; null registers nothing.
 */
@Composable
public fun rememberSettings(settings: (SettingsScope.() -> Unit)?): Settings = remember {
    // remember has no keys, so the block runs only on first composition; a new lambda passed on
    // recomposition is ignored.
    SettingsScope().apply { settings?.invoke(this) }.build()
}

@Composable
public fun ProvideSettings(
    settings: Settings,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalSettings provides settings, content = content)
}
