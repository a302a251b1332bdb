package common

import app.prilatec.temp.ui.view.category.ScpListFragment
import category.AddLaterCoroutine

/** The article list's "read later" panel action: adds the chosen rows to read later. */
suspend fun addLater(fragment: ScpListFragment) = AddLaterCoroutine(fragment)
