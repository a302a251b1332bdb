/*
 * Holds a list row's views and derives their content from the settings view model and its item,
 * while the profile supplies only the check box state. Bits in pendingFlags mark what changed: 0x1
 * the label flow, 0x2 the selection-mode flow, 0x4 the profile, 0x8 the settings, and 0x10 a full
 * invalidation. executeBindings takes and clears those bits under the lock, computes values under
 * combined masks and writes each view under the matching mask. Clicks go through OnClickListener
 * instances carrying source ids to onCallbackClick, which opens the item, navigates to its detail
 * page with a history record, or shows a read-later bottom sheet.
 */
package app.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.DataBindingUtil
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.prilatec.scp.R
import app.prilatec.temp.model.user.TocItem
import app.prilatec.temp.ui.view.FontImageView
import callback.OnClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import adapters.FontBindingAdapter
import ext.ViewAdapters
import imageload.ImageAdapters
import app.navigation.NavHelper
import category.ReadHistoryCoroutine
import category.ScpListItemViewModel
import category.ReadLaterSheetCoroutine
import app.fragment.strictmode.ViolationRunnable
import com.mikepenz.fastadapter.binding.AbstractBindingItem

/**
 * Binds one table-of-contents row to an AbstractBindingItem (the profile), which carries the checked state, and to a
 * ScpListItemViewModel, which supplies the item, its text and its flows.
 */
class TocItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: android.view.View,
    bindings: Array<out Any?>
) :
    app.databinding.UserCardBinding(bindingComponent, view, 2,
        bindings[4] as ConstraintLayout?,
        bindings[9] as TextView?,
        bindings[6] as MaterialTextView?,
        bindings[11] as FontImageView?,
        bindings[2] as FontImageView?,
        bindings[7] as ShapeableImageView?,
        bindings[1] as LinearLayoutCompat?,
        bindings[8] as TextView?,
        bindings[10] as TextView?,
        bindings[5] as TextView?),
    OnClickListener.Listener {
    /**
     * Slot 12 is not passed to the base constructor, so this binding keeps its own reference.
     */
    @JvmField
    val checkBox: MaterialCheckBox

    @JvmField
    val labelView: AppCompatTextView

    @JvmField
    val detailClickListener: View.OnClickListener

    @JvmField
    val menuClickListener: View.OnClickListener

    @JvmField
    val itemClickListener: View.OnClickListener

    /**
     * Attached to the check box only during a full invalidation; it writes isSelected on the
     * profile but sets no pending bit here.
     */
    @JvmField
    var checkBoxCheckedAttrChanged: InverseBindingListener? = object : InverseBindingListener {
        override fun onChange() {
            // Writes the check box state back to the bound item.
            val current = profile
            if (current != null) {
                current.isSelected = checkBox.isChecked
            }
        }
    }
    var pendingFlags: Long = -1

    /**
     * Thirteen slots, indexes 0 to 12, all located without an id table.
     */
    constructor(bindingComponent: DataBindingComponent?, view: android.view.View) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, null))

    init {
        container.setTag(null)
        discText.setTag(null)
        describeText.setTag(null)
        iconRight.setTag(null)
        iconLeft.setTag(null)
        imageView.setTag(null)
        itemLayout.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        checkBox = bindings[12] as MaterialCheckBox
        checkBox.setTag(null)
        labelView = bindings[3] as AppCompatTextView
        labelView.setTag(null)
        ratingText.setTag(null)
        infoText.setTag(null)
        titleView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Source ids 1, 2 and 3 select the branch taken in onCallbackClick for the row, the
        // container and the right icon.
        detailClickListener = OnClickListener(this, 2)
        menuClickListener = OnClickListener(this, 3)
        itemClickListener = OnClickListener(this, 1)
        synchronized(this) {
            // 0x10 is part of every mask below, so the first pass binds everything, including the
            // click listeners.
            pendingFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Id 2 takes the profile and id 7 takes the settings; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (2 == variableId) {
            setProfile(variable as AbstractBindingItem<*>?)
        } else if (7 == variableId) {
            setSettings(variable as ScpListItemViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setProfile(profile: AbstractBindingItem<*>?) {
        this.profile = profile
        synchronized(this) {
            pendingFlags = pendingFlags or 0x4L
        }
        notifyPropertyChanged(2)
        requestRebind()
    }

    override fun setSettings(settings: ScpListItemViewModel?) {
        this.settings = settings
        synchronized(this) {
            pendingFlags = pendingFlags or 0x8L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return pendingFlags != 0L
        }
    }

    /**
     * Slot 0 is the label flow and slot 1 is the selection-mode flow, matching the registrations
     * in executeBindings.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeLabel(`object` as StateFlow<*>?, fieldId)
            }
            1 -> {
                return onChangeIsInSelectionMode(`object` as StateFlow<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeLabel(label: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags = pendingFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeIsInSelectionMode(isInSelectionMode: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags = pendingFlags or 0x2L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var pending: Long
        synchronized(this) {
            pending = pendingFlags
            pendingFlags = 0
        }
        val currentProfile = profile
        val model = settings
        // 0x14 is the profile bit plus the invalidation bit; a null profile gives an unchecked
        // box.
        val profileDirty = (0x14L and pending) != 0L
        val checked: Boolean
        if (profileDirty && currentProfile != null) {
            checked = currentProfile.isSelected
        } else {
            checked = false
        }
        val iconName: String?
        val disc: String?
        val rating: String?
        val info: String?
        val describe: String?
        val title: String?
        val discLabel: String?
        val ratingLabel: String?
        val isInSelectionMode: Boolean
        val image: String?
        val label: CharSequence?
        val hideCheckBox: Boolean
        // 0x1b leaves out the profile bit, so a profile-only change skips all settings-derived
        // work.
        if ((0x1bL and pending) != 0L) {
            // 0x18 is the settings bit plus the invalidation bit; a null model or a null item
            // leaves every derived text null.
            if ((pending and 0x18L) != 0L) {
                val item: TocItem?
                if (model != null) {
                    iconName = model.iconName()
                    item = model.item
                    disc = model.disc
                    rating = model.rating
                    info = model.info
                } else {
                    info = null
                    iconName = null
                    item = null
                    rating = null
                    disc = null
                }
                if (item != null) {
                    describe = item.describe
                    image = item.image
                    title = item.title
                } else {
                    describe = null
                    title = null
                    image = null
                }
                // The formatted labels carry a prefix, but the visibility steps below test the raw
                // disc and rating values.
                discLabel = discText.resources.getString(R.string.combine_string, "disc: ", disc)
                ratingLabel = ratingText.resources.getString(R.string.combine_string, "rating: ", rating)
            } else {
                info = null
                describe = null
                iconName = null
                title = null
                ratingLabel = null
                discLabel = null
                rating = null
                disc = null
                image = null
            }
            if ((pending and 0x19L) != 0L) {
                val labelFlow: StateFlow<CharSequence>? = model?.label()
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, labelFlow)
                if (labelFlow != null) {
                    label = labelFlow.value
                } else {
                    label = null
                }
            } else {
                label = null
            }
            // 0x1a is the selection-mode bit plus settings and invalidation; with a null model the
            // mode is false, so hideCheckBox becomes true and the box is hidden.
            if ((pending and 0x1aL) != 0L) {
                val selectionModeFlow: StateFlow<Boolean>? = model?.isInSelectionMode
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, selectionModeFlow)
                isInSelectionMode = ViewDataBinding.safeUnbox(selectionModeFlow?.value)
                hideCheckBox = ViewDataBinding.safeUnbox(!isInSelectionMode)
            } else {
                hideCheckBox = false
                isInSelectionMode = false
            }
        } else {
            info = null
            describe = null
            image = null
            iconName = null
            title = null
            ratingLabel = null
            discLabel = null
            rating = null
            label = null
            hideCheckBox = false
            disc = null
            isInSelectionMode = false
        }
        // The click and inverse listeners are fixed fields, so they are attached only on a full
        // invalidation.
        if ((pending and 0x10L) != 0L) {
            container.setOnClickListener(detailClickListener)
            iconRight.setOnClickListener(menuClickListener)
            itemLayout.setOnClickListener(itemClickListener)
            val button: CompoundButton = checkBox
            val listener = checkBoxCheckedAttrChanged
            if (listener == null) {
                button.setOnCheckedChangeListener(null)
            } else {
                CompoundButtonBindingAdapter.setListeners(button, null, listener)
            }
        }
        // All texts, the icon and the image derived from settings are written together under the
        // single 0x18 mask.
        if ((0x18L and pending) != 0L) {
            TextViewBindingAdapter.setText(discText, discLabel)
            ViewAdapters.goneIfEmpty(discText, disc)
            TextViewBindingAdapter.setText(describeText, describe)
            FontBindingAdapter.setIconName(iconLeft, iconName)
            ViewAdapters.goneIfEmpty(imageView, image)
            ImageAdapters.loadImage(imageView, image)
            TextViewBindingAdapter.setText(ratingText, ratingLabel)
            ViewAdapters.goneIfEmpty(ratingText, rating)
            TextViewBindingAdapter.setText(infoText, info)
            ViewAdapters.goneIfEmpty(infoText, info)
            TextViewBindingAdapter.setText(titleView, title)
        }
        // The box is written only when its state differs from the profile's, leaving an already
        // matching box untouched.
        if (profileDirty) {
            val button: CompoundButton = checkBox
            if (button.isChecked != checked) {
                button.isChecked = checked
            }
        }
        // In selection mode a ViolationRunnable holding the parent and the box is posted to the
        // parent; otherwise the parent's touchDelegate is cleared.
        if ((0x1aL and pending) != 0L) {
            val view: View = checkBox
            if (isInSelectionMode) {
                val parent = view.parent
                val parentView: View? = if (parent is View) parent else null
                if (parentView != null) {
                    parentView.post(ViolationRunnable(parentView, view))
                }
            } else {
                val parent = view.parent
                val parentView: View? = if (parent is View) parent else null
                if (parentView != null) {
                    parentView.touchDelegate = null
                }
            }
            ViewAdapters.setGone(checkBox, hideCheckBox)
        }
        if ((pending and 0x19L) != 0L) {
            TextViewBindingAdapter.setText(labelView, label)
        }
    }

    /**
     * Each branch does nothing when settings is null, and source ids other than 1, 2 and 3 are
     * ignored.
     */
    override fun onCallbackClick(sourceId: Int, view: android.view.View) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    val model = settings
                    if (model != null) {
                        val item = model.item
                        val context = view.context
                        val dialog = BottomSheetDialog(context)
                        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val bindingDefaults = DataBindingUtil.getDefaultComponent()
                        // Inflates the sheet layout without a parent and without attaching it, so
                        // the dialog can take it as its content.
                        val sheetBinding = ViewDataBinding.inflateInternal<IconPairBinding>(
                            inflater, R.layout.layout_bottom_sheet, null, false, null)
                        dialog.setContentView(sheetBinding.root)
                        dialog.show()
                        // Runs in the view model's scope, so the sheet work is tied to the view
                        // model rather than to this row's view.
                        model.viewModelScope.launch {
                            ReadLaterSheetCoroutine(sheetBinding, model, item, dialog) }
                    }
                }
            } else {
                val model = settings
                if (model != null) {
                    val item = model.item
                    // The detail route carries the item's link as a query parameter; the history
                    // coroutine is launched after navigation starts.
                    NavHelper.navigateTo(Navigation.findNavController(view),
                        "/scp/local/detail?link=" + item.link)
                    model.viewModelScope.launch { ReadHistoryCoroutine(model, item) }
                }
            }
        } else {
            val model = settings
            if (model != null) {
                // A row click passes the clicked view and the model's current item to the view
                // model.
                model.onItemClick(view, model.item)
            }
        }
    }
}
