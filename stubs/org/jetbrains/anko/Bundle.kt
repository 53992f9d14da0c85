// Stands in for Anko (org.jetbrains.anko:anko-commons), which is not served: the app uses only
// bundleOf from it, and this hands on to core-ktx's androidx.core.os.bundleOf (same signature).
package org.jetbrains.anko

import android.os.Bundle

fun bundleOf(vararg params: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*params)
