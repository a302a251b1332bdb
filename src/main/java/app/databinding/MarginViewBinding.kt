/*
 * Applies a DividerModel to the root view's layout params: insetEnd becomes the height and
 * insetStart becomes both the start and end margin. setData sets bit 0x1, invalidateAll and init
 * set 0x2, and executeBindings applies the params whenever either bit is pending. No fields are
 * observed, so onFieldChange never schedules work.
 */
package app.databinding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.prilatec.scp.R
import home.DividerModel

class MarginViewBinding(bindingComponent: DataBindingComponent?, view: android.view.View) :
    app.databinding.StatusBinding(bindingComponent, view, 0) {
    var pendingFlags: Long = -1

    /**
     * mapBindings fills a single slot, and index 0 is the root view itself.
     */
    @JvmField
    val root: android.view.View =
        ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0] as android.view.View

    init {
        root.setTag(null)
        view.setTag(R.id.dataBinding, this)

        synchronized(this) {
            pendingFlags = 0x2L
        }
        requestRebind()
    }

    public override fun executeBindings() {
        var pending: Long
        var height = 0
        var margin = 0
        synchronized(this) {
            pending = pendingFlags
            pendingFlags = 0
        }

        val data = this.data
        val paramsDirty = pending and 0x3L
        // A null model still applies the params, with height 0 and margins 0; for example,
        // insetEnd 8 and insetStart 16 give height 8 and 16 on each side.
        if (paramsDirty != 0L && data != null) {
            height = data.insetEnd
            margin = data.insetStart
        }

        if (paramsDirty != 0L) {
            // The cast requires the parent to supply MarginLayoutParams; other params throw here.
            val params = root.layoutParams as ViewGroup.MarginLayoutParams
            params.height = height
            params.marginStart = margin
            params.marginEnd = margin

            // Assigning the params back makes the view pick up the changed height and margins.
            root.layoutParams = params
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return pendingFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var handled = true
        if (7 == variableId) {
            setData(value as DividerModel?)
        } else {
            handled = false
        }
        return handled
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setData(dividerModel: DividerModel?) {
        this.data = dividerModel
        synchronized(this) {
            pendingFlags = pendingFlags or 0x1L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }
}
