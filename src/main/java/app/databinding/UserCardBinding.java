/*
 * Abstract base for a card row: the constructor passes the first three arguments to
 * ViewDataBinding and copies each view argument into its field, and the abstract setProfile and
 * setSettings are where a subclass stores data and schedules binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.prilatec.temp.ui.view.FontImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import category.ScpListItemViewModel;

/**
 * Card binding whose ten views are all kept as final fields. This class never writes profile or
 * settings; subclasses handle them through setProfile and setSettings.
 */
public abstract class UserCardBinding extends ViewDataBinding {

  /**
   * Public and mutable, unlike the view fields; it holds a list item of any type, and nothing here
   * reads it.
   */
  public AbstractBindingItem<?> profile;
  /**
   * Public and mutable; it is null by default until something assigns it.
   */
  public ScpListItemViewModel settings;
  public final TextView titleView;
  public final MaterialTextView describeText;
  public final ShapeableImageView imageView;
  public final LinearLayoutCompat itemLayout;
  public final TextView discText;
  public final TextView ratingText;
  public final TextView infoText;


  public final ConstraintLayout container;

  public final FontImageView iconLeft;

  public final FontImageView iconRight;

  /**
   * Callers must pass the views in this parameter order, which differs from the field declaration
   * order; several are plain TextViews, so a swapped argument still compiles and lands in the
   * wrong field.
   */
  public UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView titleView, MaterialTextView describeText,
      FontImageView iconLeft, FontImageView iconRight, ShapeableImageView imageView,
      LinearLayoutCompat itemLayout, TextView discText, TextView ratingText, TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.titleView = titleView;
    this.describeText = describeText;
    this.imageView = imageView;
    this.itemLayout = itemLayout;
    this.discText = discText;
    this.ratingText = ratingText;
    this.infoText = infoText;
  }

  public abstract void setProfile(AbstractBindingItem<?> profile);

  public abstract void setSettings(ScpListItemViewModel settings);
}
