package ui.detail;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewManager;
import android.widget.EditText;
import android.widget.TextView;

import app.viewutil.ViewManagerUtils;
import app.prilatec.scp.R;

import callback.SingleArgFunction;
import lambda.LambdaBase;
import lambda.ValueHolder;
import layouts.DslLinearLayout;
import unit.UnitResult;

// Builds the dialog content: a title label and a single-line input kept in the holder.
public final class AddFavouriteDialogBuilder extends LambdaBase implements SingleArgFunction {
    public final ValueHolder<EditText> $editTextRef;

    public AddFavouriteDialogBuilder(ValueHolder<EditText> editTextRef) {
        super(1);
        this.$editTextRef = editTextRef;
    }

    @Override
    public Object invoke(Object obj) {
        ViewManager viewManager = (ViewManager) obj;
        ValueHolder<EditText> editTextRef = this.$editTextRef;
        Context wrapWithTheme = ViewManagerUtils.wrapWithTheme(ViewManagerUtils.getContext2(viewManager), 0);
        DslLinearLayout layout = new DslLinearLayout(wrapWithTheme);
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
        editText.setHeight(-2);
        editText.setWidth(-1);
        editText.setSingleLine(true);
        ViewManagerUtils.addView2(layout, editText);
        editTextRef.value = editText;
        ViewManagerUtils.addView2(viewManager, layout);
        return UnitResult.INSTANCE;
    }
}
