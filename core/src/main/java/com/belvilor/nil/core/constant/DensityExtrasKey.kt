/*
 * Key for the Density in Extras; the svg decoder fails to decode when it is absent.
 */
package com.belvilor.nil.core.constant

import androidx.compose.ui.unit.Density
import com.belvilor.nil.core.util.Extras

public object DensityExtrasKey : Extras.Key<Density>
