package profile;

import androidx.databinding.ViewDataBinding;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

/** A list item on a data binding; "checked" is its selection in the list. */
public abstract class ProfileItem extends AbstractBindingItem<ViewDataBinding> {

    public boolean getChecked() {
        return isSelected();
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
    }
}
