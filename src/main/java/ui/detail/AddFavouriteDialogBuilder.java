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
    public final Ref.ObjectRef<EditText> $editTextRef;

    public AddFavouriteDialogBuilder(Ref.ObjectRef<EditText> editTextRef) {
        super(1);
        this.$editTextRef = editTextRef;
    }

    @Override
    public Unit invoke(Object obj) {
        ViewManager viewManager = (ViewManager) obj;
        Ref.ObjectRef<EditText> editTextRef = this.$editTextRef;
        Context wrapWithTheme = ViewManagerUtils.wrapWithTheme(ViewManagerUtils.getContext2(viewManager), 0);
        _LinearLayout layout = new _LinearLayout(wrapWithTheme);
        Context context = layout.getContext();
        Resources resources = context.getResources();
        int applyRecursively = (int) (16 * resources.getDisplayMetrics().density);
        layout.setPadding(applyRecursively, applyRecursively, applyRecursively, applyRecursively);
        layout.setOrientation(1);
        String string = layout.getContext().getString(R.string.add_to_favorites_title);
        Context wrapWithTheme2 = ViewManagerUtils.wrapWithTheme(ViewManagerUtils.getContext2(layout), 0);
        TextView titleView = new TextView(wrapWithTheme2);
        titleView.setTextSize(18.0f);
        titleView.setText(string);
        ViewManagerUtils.addView2(layout, titleView);
        Context wrapWithTheme3 = ViewManagerUtils.wrapWithTheme(ViewManagerUtils.getContext2(layout), 0);
        EditText editText = new EditText(wrapWithTheme3);
        editText.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        editText.setSingleLine(true);
        ViewManagerUtils.addView2(layout, editText);
        editTextRef.element = editText;
        ViewManagerUtils.addView2(viewManager, layout);
        return Unit.INSTANCE;
    }
}
