// Stand-in for navigation-fragment-ktx's navArgs() delegate (2.3.5 of that artifact is not served):
// the fragment's arguments read through the Args class's fromBundle, once, on first use.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy

inline fun <reified Args : NavArgs> Fragment.navArgs(): NavArgsLazy<Args> = NavArgsLazy(Args::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
}
