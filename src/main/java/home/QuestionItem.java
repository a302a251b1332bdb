/*
 * A FastAdapter item built on data binding. It reports the title layout as its type, inflates that
 * layout and binds itself as the binding's item.
 */
package home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.databinding.QuestionItemBinding;
import app.prilatec.scp.R;
import androidx.databinding.ViewDataBinding;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;

/**
 * A section header of the home feed: its title, and the link of the card it heads.
 */
public final class QuestionItem extends AbstractBindingItem<ViewDataBinding> {
    public final String title;
    public final String link;
    public final String iconName = "";
    /**
     * Mutable because FastAdapter can assign a new identifier through setIdentifier.
     */
    public long id;

    public QuestionItem(String title, String link) {
        this.title = title;
        this.link = link;
        // The hash is widened to long before the sum, so there is no int overflow, and equal title
        // and link give equal ids. For title "a" and link "b", "ab".hashCode() is 97*31+98 = 3105,
        // added to the layout id.
        this.id = R.layout.item_title + (long) (title + link).hashCode();
    }

    @Override
    public int getType() {
        // The layout id doubles as the view type, so all section headers share one view pool.
        return R.layout.item_title;
    }

    @Override
    public long getIdentifier() {
        return id;
    }

    @Override
    public void setIdentifier(long id) {
        this.id = id;
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // The cast checks that the inflated layout yields the QuestionItemBinding that bindView
        // casts to.
        return (QuestionItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_title, parent, false);
    }

    @Override
    public void bindView(ViewDataBinding binding, List payloads) {
        ((QuestionItemBinding) binding).setItem(this);
        // Applied at once, so a recycled header does not show its previous title for a frame.
        binding.executePendingBindings();
    }
}
