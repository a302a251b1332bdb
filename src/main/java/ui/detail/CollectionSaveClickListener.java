package ui.detail;

import android.text.Editable;
import android.widget.EditText;

import app.prilatec.temp.model.user.CollectionBox;
import app.prilatec.temp.model.user.TocItem;
import app.prilatec.temp.ui.view.detail.DetailFragment;

import callback.SingleArgFunction;
import coroutines.CoroutineLaunch;
import lambda.LambdaBase;
import lambda.ValueHolder;
import scope.LifecycleScopes;
import unit.UnitResult;

// Creates a collection box named after the input and saves the TOC item into it.
public final class CollectionSaveClickListener extends LambdaBase implements SingleArgFunction {
    public final ValueHolder<EditText> editTextRef;

    public final DetailFragment fragment;

    public final TocItem tocItem;

    public CollectionSaveClickListener(ValueHolder<EditText> editTextRef, DetailFragment fragment, TocItem tocItem) {
        super(1);
        this.editTextRef = editTextRef;
        this.fragment = fragment;
        this.tocItem = tocItem;
    }

    @Override
    public Object invoke(Object obj) {
        Editable text;
        String boxName;
        EditText editText2 = editTextRef.value;
        if (editText2 != null) {
            editText2.clearFocus();
        }
        EditText editText3 = editTextRef.value;
        if (editText3 == null || (text = editText3.getText()) == null || (boxName = text.toString()) == null) {
            boxName = "";
        }
        CollectionBox collectionBox = new CollectionBox(0, boxName);
        DetailFragment detailFragment = fragment;
        CoroutineLaunch.launch(LifecycleScopes.lifecycleScope(detailFragment), null, 0, new NewBoxContinuation(detailFragment, collectionBox, tocItem, null), 3, null);
        return UnitResult.INSTANCE;
    }
}
