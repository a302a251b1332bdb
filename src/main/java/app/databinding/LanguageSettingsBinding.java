package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Settings screen binding: menu rows, plus a language RadioGroup with its radio buttons.
 */
public abstract class LanguageSettingsBinding extends ViewDataBinding {
  public final LinearLayoutCompat collectionList;

  public final RadioGroup languageGroup;

  public final ConstraintLayout historyRow;

  public final ConstraintLayout feedbackRow;

  public final ConstraintLayout debugRow;

  /**
   * Only collectionList, the language group and the history, feedback and debug rows are kept as
   * fields. The other views are accepted but not stored, yet subclasses must still pass all thirty
   * in this exact order. Many share a type, so a swap still compiles.
   */
  public LanguageSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView collectionIcon, LinearLayoutCompat collectionList,
      MaterialTextView collectionTitle, ConstraintLayout debug, AppCompatImageView debugIcon,
      MaterialTextView debugTitle, ConstraintLayout feedback, AppCompatImageView feedbackIcon,
      MaterialTextView feedbackTitle, ConstraintLayout history, AppCompatImageView historyIcon,
      MaterialTextView historyTitle, AppCompatImageView icon, MaterialRadioButton langCsy,
      MaterialRadioButton langDeu, MaterialRadioButton langEn, MaterialRadioButton langEsn,
      MaterialRadioButton langFar, RadioGroup langGroup, MaterialRadioButton langIta,
      MaterialRadioButton langJpn, MaterialRadioButton langKor, MaterialRadioButton langPlk,
      MaterialRadioButton langPt, MaterialRadioButton langRu, MaterialRadioButton langTha,
      MaterialRadioButton langUkr, MaterialRadioButton langVn, MaterialRadioButton langZh,
      MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionList = collectionList;
    this.languageGroup = langGroup;
    this.historyRow = history;
    this.feedbackRow = feedback;
    this.debugRow = debug;
  }
}
