/*
 * Binds a settings screen with collection, history, feedback and debug rows and a group of
 * language radio buttons: mapBindings collects the root and thirty id-mapped views into a 31-slot
 * array, and the private constructor casts each slot into the matching LanguageSettingsBinding
 * parameter. No variables are bound, so a bind pass only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.prilatec.scp.R;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public class SettingsBinding extends LanguageSettingsBinding {

  /**
   * Slots 1 to 30 follow the layout order; slot 0 is the root LinearLayoutCompat, whose tag is
   * cleared after capture.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.collection_icon, 1);
    VIEW_IDS.put(R.id.collection_title, 2);
    VIEW_IDS.put(R.id.collection_list, 3);
    VIEW_IDS.put(R.id.history, 4);
    VIEW_IDS.put(R.id.history_icon, 5);
    VIEW_IDS.put(R.id.history_title, 6);
    VIEW_IDS.put(R.id.icon, 7);
    VIEW_IDS.put(R.id.title, 8);
    VIEW_IDS.put(R.id.lang_group, 9);
    VIEW_IDS.put(R.id.lang_en, 10);
    VIEW_IDS.put(R.id.lang_zh, 11);
    VIEW_IDS.put(R.id.lang_ru, 12);
    VIEW_IDS.put(R.id.lang_pt, 13);
    VIEW_IDS.put(R.id.lang_kor, 14);
    VIEW_IDS.put(R.id.lang_far, 15);
    VIEW_IDS.put(R.id.lang_plk, 16);
    VIEW_IDS.put(R.id.lang_esn, 17);
    VIEW_IDS.put(R.id.lang_tha, 18);
    VIEW_IDS.put(R.id.lang_jpn, 19);
    VIEW_IDS.put(R.id.lang_deu, 20);
    VIEW_IDS.put(R.id.lang_ita, 21);
    VIEW_IDS.put(R.id.lang_ukr, 22);
    VIEW_IDS.put(R.id.lang_csy, 23);
    VIEW_IDS.put(R.id.lang_vn, 24);
    VIEW_IDS.put(R.id.feedback, 25);
    VIEW_IDS.put(R.id.feedback_icon, 26);
    VIEW_IDS.put(R.id.feedback_title, 27);
    VIEW_IDS.put(R.id.debug, 28);
    VIEW_IDS.put(R.id.debug_icon, 29);
    VIEW_IDS.put(R.id.debug_title, 30);
  }

  /**
   * Nonzero means a bind pass is pending, as hasPendingBindings reports; it is -1 until the
   * constructor sets 0x1.
   */
  public long dirtyFlags = -1L;

  public SettingsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, VIEW_IDS));
  }

  private SettingsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: for example, collectionList
    // is slot 3, debug slot 28, feedback slot 25, history slot 4 and langGroup slot 9. Of these
    // slots, only the five that the superclass stores affect its fields.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (LinearLayoutCompat) bindings[3]
        , (MaterialTextView) bindings[2]
        , (ConstraintLayout) bindings[28]
        , (AppCompatImageView) bindings[29]
        , (MaterialTextView) bindings[30]
        , (ConstraintLayout) bindings[25]
        , (AppCompatImageView) bindings[26]
        , (MaterialTextView) bindings[27]
        , (ConstraintLayout) bindings[4]
        , (AppCompatImageView) bindings[5]
        , (MaterialTextView) bindings[6]
        , (AppCompatImageView) bindings[7]
        , (MaterialRadioButton) bindings[23]
        , (MaterialRadioButton) bindings[20]
        , (MaterialRadioButton) bindings[10]
        , (MaterialRadioButton) bindings[17]
        , (MaterialRadioButton) bindings[15]
        , (RadioGroup) bindings[9]
        , (MaterialRadioButton) bindings[21]
        , (MaterialRadioButton) bindings[19]
        , (MaterialRadioButton) bindings[14]
        , (MaterialRadioButton) bindings[16]
        , (MaterialRadioButton) bindings[13]
        , (MaterialRadioButton) bindings[12]
        , (MaterialRadioButton) bindings[18]
        , (MaterialRadioButton) bindings[22]
        , (MaterialRadioButton) bindings[24]
        , (MaterialRadioButton) bindings[11]
        , (MaterialTextView) bindings[8]
        );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // 0x1 is the only bit used; setting it and requesting a rebind schedules one pass that
        // clears it.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every variable id and stores nothing.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
