package home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.databinding.QuestionItemBinding;
import app.prilatec.scp.R;
import bindings.ItemBinding;
import items.BindingItem;

/**
 * A section header of the home feed: its title, and the link of the card it heads.
 */
public final class QuestionItem extends BindingItem {
    public final String title;
    public final String link;
    public final String iconName = "";
    public long id;

    public QuestionItem(String title, String link) {
        this.title = title;
        this.link = link;
        this.id = R.layout.item_title + (long) (title + link).hashCode();
    }

    @Override
    public int getViewType() {
        return R.layout.item_title;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public ItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return (QuestionItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_title, parent, false);
    }

    @Override
    public void bind(ItemBinding binding, List payloads) {
        ((QuestionItemBinding) binding).setItem(this);
        binding.executePendingBindings();
    }
}
