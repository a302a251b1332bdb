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
 * Card binding whose ten views are all kept as final fields. This class never writes mProfile or
 * mSettings; subclasses handle them through setProfile and setSettings.
 */
public abstract class UserCardBinding extends ViewDataBinding {

  // The names the row's binding and item read the same views under.
  public AbstractBindingItem<?> profile;
  public ScpListItemViewModel settings;
  public final TextView titleView;
  public final MaterialTextView describeText;
  public final ShapeableImageView imageView;
  public final LinearLayoutCompat itemLayout;
  public final LinearLayoutCompat leftTarget;
  public final ConstraintLayout clDocItem;
  public final TextView discText;
  public final TextView ratingText;
  public final TextView infoText;


  public AbstractBindingItem<?> mProfile;

  public ScpListItemViewModel mSettings;

  public final ConstraintLayout container;
  public final TextView titleText;

  public final MaterialTextView subtitleText;

  public final FontImageView iconLeft;

  public final FontImageView iconRight;

  public final ShapeableImageView avatar;

  public final LinearLayoutCompat actions;

  public final TextView nameText;
  public final TextView countText;
  public final TextView badgeText;

  /**
   * Subclasses must pass views in exactly this parameter order. Several share a type, so a swap
   * still compiles but binds the wrong view.
   */
  public UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView titleText, MaterialTextView subtitleText,
      FontImageView iconLeft, FontImageView iconRight, ShapeableImageView avatar,
      LinearLayoutCompat actions, TextView nameText, TextView countText, TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.avatar = avatar;
    this.actions = actions;
    this.nameText = nameText;
    this.countText = countText;
    this.badgeText = badgeText;
    this.titleView = titleText;
    this.describeText = subtitleText;
    this.imageView = avatar;
    this.itemLayout = actions;
    this.leftTarget = actions;
    this.clDocItem = container;
    this.discText = nameText;
    this.ratingText = countText;
    this.infoText = badgeText;
  }

  public abstract void setProfile(AbstractBindingItem<?> profile);

  public abstract void setSettings(ScpListItemViewModel settings);
}
