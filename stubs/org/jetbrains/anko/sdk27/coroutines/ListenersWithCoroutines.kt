// Stand-in for Anko's coroutine listeners (anko-sdk27-coroutines), which no registry serves: only the
// onClick that the app calls. Each click launches the handler on the given context (the main thread by default).
@file:JvmName("Sdk27CoroutinesListenersWithCoroutinesKt")

package org.jetbrains.anko.sdk27.coroutines

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@JvmOverloads
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun View.onClick(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    setOnClickListener { v ->
        GlobalScope.launch(context) {
            handler(v)
        }
    }
}
