// Stand-in for navigation-fragment-ktx 2.3.5 (not served by Maven Central): the navArgs delegate the
// detail page calls. It reads the fragment's arguments through NavArgsLazy from navigation-common-ktx.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy

inline fun <reified Args : NavArgs> Fragment.navArgs() = NavArgsLazy(Args::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
}
