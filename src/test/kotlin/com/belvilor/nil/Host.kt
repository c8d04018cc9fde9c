/*
 * Runs a composable once with no UI. A no-op applier and a recomposer that is never started drive
 * a bare Composition. The locals an activity would supply come from the Robolectric application.
 * setContent composes synchronously, so anything assigned inside is readable when host returns.
 * Disposing right after makes remembered objects be forgotten before the call ends.
 */
package com.belvilor.nil

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.Dispatchers
import org.robolectric.RuntimeEnvironment

/**
 * Composes [content] once with the Compose runtime alone, providing what an activity provides, or
 * a preview tool when [inspection] is set.
 */
fun host(inspection: Boolean = false, content: @Composable () -> Unit) {
    val context = RuntimeEnvironment.getApplication()
    // Every node operation is ignored because nothing is laid out or drawn; only the code run
    // during composition matters.
    val applier = object : AbstractApplier<Unit>(Unit) {
        override fun insertTopDown(index: Int, instance: Unit) {}
        override fun insertBottomUp(index: Int, instance: Unit) {}
        override fun remove(index: Int, count: Int) {}
        override fun move(from: Int, to: Int, count: Int) {}
        override fun onClear() {}
    }
    // runRecomposeAndApplyChanges is never called, so only the initial composition happens and
    // state changes do not recompose.
    val composition = Composition(applier, Recomposer(Dispatchers.Unconfined))
    composition.setContent {
        // Density(context) takes the Robolectric application's display metrics, so dp values
        // convert as on its configured screen.
        CompositionLocalProvider(
            LocalContext provides context,
            LocalConfiguration provides context.resources.configuration,
            LocalDensity provides Density(context),
            LocalInspectionMode provides inspection,
            content = content,
        )
    }
    // Must follow setContent; disposing first would leave nothing composed.
    composition.dispose()
}
