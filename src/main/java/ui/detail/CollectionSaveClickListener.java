/*
 * Handles the dialog's save action. It reads the name typed into the text field held in the shared
 * reference and builds a CollectionBox from 0 and that name. It then launches a coroutine in the
 * fragment's lifecycle scope, which hands the fragment, the box and the TOC item to
 * NewBoxCoroutine. The dialog argument is not used.
 */
package ui.detail;

import android.text.Editable;
import android.widget.EditText;

import app.prilatec.temp.model.user.CollectionBox;
import app.prilatec.temp.model.user.TocItem;
import app.prilatec.temp.ui.view.detail.DetailFragment;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Creates a collection box named after the input and saves the TOC item into it.
public final class CollectionSaveClickListener extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Ref.ObjectRef<EditText> editTextRef;

    public final DetailFragment fragment;

    public final TocItem tocItem;

    public CollectionSaveClickListener(Ref.ObjectRef<EditText> editTextRef, DetailFragment fragment, TocItem tocItem) {
        super(1);
        this.editTextRef = editTextRef;
        this.fragment = fragment;
        this.tocItem = tocItem;
    }

    @Override
    public Unit invoke(Object dialog) {
        Editable text;
        String boxName;
        EditText nameInput = editTextRef.element;
        if (nameInput != null) {
            // Focus is cleared before the text is read.
            nameInput.clearFocus();
        }
        // If the field was never built, or its text is null, the box gets an empty name instead of
        // failing.
        if (nameInput == null || (text = nameInput.getText()) == null || (boxName = text.toString()) == null) {
            boxName = "";
        }
        CollectionBox collectionBox = new CollectionBox(0, boxName);
        // In the lifecycle scope, the coroutine is cancelled when the fragment's lifecycle is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> NewBoxCoroutine.INSTANCE.invoke(fragment, collectionBox, tocItem, continuation));
        return Unit.INSTANCE;
    }
}
