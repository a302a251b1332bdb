/*
 * Builds a dialog's content as a one-argument Kotlin function: given a parent view manager, it
 * adds a padded vertical layout that holds a title label and a single-line text field. The text
 * field it creates is written into the shared reference holder, so a callback given the same
 * holder, as CollectionSaveClickListener is, can read the typed name later. That reader only sees
 * a field after invoke has run; before then the holder's element is still whatever it held before.
 */
package ui.detail;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewutil.ViewManagerUtils;
import app.prilatec.scp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.jetbrains.anko._LinearLayout;

// Builds the dialog content: a title label and a single-line input kept in the holder.
public final class AddFavouriteDialogBuilder extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Ref.ObjectRef<EditText> editTextRef;

    public AddFavouriteDialogBuilder(Ref.ObjectRef<EditText> editTextRef) {
        // The arity of 1 matches Function1, because the lambda takes only the parent.
        super(1);
        this.editTextRef = editTextRef;
    }

    @Override
    public Unit invoke(Object parent) {
        // The argument must be a ViewManager, otherwise the cast throws ClassCastException.
        ViewManager viewManager = (ViewManager) parent;
        Context layoutContext = ViewManagerUtils.wrapWithTheme(ViewManagerUtils.getContext(viewManager), 0);
        _LinearLayout layout = new _LinearLayout(layoutContext);
        Context context = layout.getContext();
        Resources resources = context.getResources();
        // Converts 16 dp to pixels and truncates: density 2.0 gives 32 px, and density 1.5 gives
        // 24 px.
        int padding = (int) (16 * resources.getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setOrientation(LinearLayout.VERTICAL);
        String title = layout.getContext().getString(R.string.add_to_favorites_title);
        Context titleContext = ViewManagerUtils.wrapWithTheme(ViewManagerUtils.getContext(layout), 0);
        TextView titleView = new TextView(titleContext);
        titleView.setTextSize(18.0f);
        titleView.setText(title);
        ViewManagerUtils.addView(layout, titleView);
        Context inputContext = ViewManagerUtils.wrapWithTheme(ViewManagerUtils.getContext(layout), 0);
        EditText editText = new EditText(inputContext);
        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        editText.setSingleLine(true);
        ViewManagerUtils.addView(layout, editText);
        // The field is published to the holder only after it is attached to the layout.
        editTextRef.element = editText;
        // The layout is attached to the parent last, so the parent receives the finished subtree.
        ViewManagerUtils.addView(viewManager, layout);
        return Unit.INSTANCE;
    }
}
