// Stand-in for the part of Anko's dialogs and layouts (anko-commons, anko-sdk27) that the detail page
// calls; no registry serves Anko. An alert with a custom view built by a DSL and two buttons, on
// android.app.AlertDialog; the view context the DSL adds its one view to; the DSL's LinearLayout.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.LinearLayout

class AlertBuilder<out D : DialogInterface>(val ctx: Context) {
    private val builder = AlertDialog.Builder(ctx)

    var customView: View? = null
        set(value) {
            field = value
            builder.setView(value)
        }

    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun show(): AlertDialog = builder.show()
}

fun Context.alert(init: AlertBuilder<DialogInterface>.() -> Unit): AlertBuilder<DialogInterface> =
    AlertBuilder<DialogInterface>(this).apply(init)

/** Runs [dsl] on a fresh view context and makes the one view it adds the dialog's content. */
fun AlertBuilder<*>.customView(dsl: ViewManager.() -> Unit) {
    val context = AnkoContextImpl(ctx, ctx)
    context.dsl()
    customView = context.view
}

interface AnkoContext<out T> : ViewManager {
    val ctx: Context
    val owner: T
    val view: View
}

class AnkoContextImpl<T>(override val ctx: Context, override val owner: T) : AnkoContext<T> {
    private var myView: View? = null

    override val view: View
        get() = myView ?: throw IllegalStateException("View was not set previously")

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        if (myView != null) throw AnkoException("$this can't have more than one child")
        myView = view
    }

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) =
        throw UnsupportedOperationException()

    override fun removeView(view: View) = throw UnsupportedOperationException()
}

class AnkoException(message: String = "") : RuntimeException(message)

/**
 * Has an empty body, unlike Anko's _LinearLayout, which adds lparams helpers for setting child
 * layout parameters in the DSL. Only plain LinearLayout behaviour is available here.
 */
open class _LinearLayout(ctx: Context) : LinearLayout(ctx)
