/*
 * Input filter that replaces emoji in newly entered text with EmojiSpans once EmojiCompat has
 * loaded. While loading is pending, it lets text through and registers one
 * InputFilterRefreshCallback. When loading completes, that callback reprocesses the view's whole
 * text if this filter is still attached, then restores the selection. The callback holds the view
 * and the filter only weakly.
 */
package emoji.widget;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * InputFilter that replaces CharSequence with EmojiSpans.
 */
public final class EmojiInputFilter implements InputFilter {

    public final TextView textView;

    /**
     * Created lazily and then reused, so repeated filter calls register the same callback instead
     * of new ones.
     */
    public EmojiCompat.InitCallback initCallback;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(
        CharSequence source,
        int start,
        int end,
        Spanned dest,
        int dstart,
        int dend
    ) {
        // In the layout editor, text passes through untouched.
        if (textView.isInEditMode()) {
            return source;
        }

        final int loadState = EmojiCompat.get().getLoadState();
        switch (loadState) {
            case EmojiCompat.LOAD_STATE_SUCCEEDED:
                // loaded: process the text unless it is the whole current text being set again
                final boolean isCurrentText = dend == 0
                    && dstart == 0
                    && dest.length() == 0
                    && source == textView.getText();
                if (!isCurrentText && source != null) {
                    // if the edittext is filled with some text, here we have the end and content length
                    // if they are the same, there is nothing interesting here
                    if (start != 0 || end != source.length()) {
                        // Example: source "abcd" with start 1 and end 3 is cut to "bc", so the
                        // returned value covers only the inserted range, as InputFilter expects.
                        source = source.subSequence(start, end);
                    }
                    // A maximum of Integer.MAX_VALUE lets every emoji in the range be replaced.
                    source = EmojiCompat.get().process(source, 0, source.length(),
                        Integer.MAX_VALUE,
                        EmojiCompat.REPLACE_STRATEGY_DEFAULT);
                }
                return source;
            case EmojiCompat.LOAD_STATE_LOADING:
            case EmojiCompat.LOAD_STATE_DEFAULT:
                // loading or not started yet: refresh the text once loading completes
                final EmojiCompat emojiCompat = EmojiCompat.get();
                if (initCallback == null) {
                    initCallback = new InputFilterRefreshCallback(textView, this);
                }
                emojiCompat.registerInitCallback(initCallback);
                // The text stays unprocessed for now; the callback reprocesses the whole view text
                // once loading finishes.
                return source;
            // Any other load state, such as a failed load, leaves the text unchanged and registers
            // nothing.
            default:
                return source;
        }
    }

    public static class InputFilterRefreshCallback extends EmojiCompat.InitCallback {
        /**
         * Weak references stop the callback, which is registered on the global EmojiCompat, from
         * keeping the view and filter in memory.
         */
        public final Reference<TextView> viewRef;
        public final Reference<EmojiInputFilter> filterRef;

        public InputFilterRefreshCallback(TextView textView, EmojiInputFilter inputFilter) {
            viewRef = new WeakReference<>(textView);
            filterRef = new WeakReference<>(inputFilter);
        }

        @Override
        public void onInitialized() {
            final TextView textView = viewRef.get();
            final InputFilter inputFilter = filterRef.get();
            if (inputFilter == null || textView == null) {
                return;
            }
            boolean attached = false;
            InputFilter[] filters = textView.getFilters();
            if (filters != null) {
                for (InputFilter filter : filters) {
                    // Identity check: only this exact filter instance counts, not another
                    // EmojiInputFilter.
                    if (filter == inputFilter) {
                        attached = true;
                        break;
                    }
                }
            }

            if (!attached) {
                // filter is not attached anymore
                return;
            }

            if (textView.isAttachedToWindow()) {
                CharSequence newText = textView.getText();
                newText = EmojiCompat.get().process(newText);
                // Selection is read before setText, which replaces the text; both values are -1
                // when there is no selection.
                int selStart = Selection.getSelectionStart(newText);
                int selEnd = Selection.getSelectionEnd(newText);

                textView.setText(newText);

                if (newText instanceof Spannable) {
                    Spannable spannable = (Spannable) newText;
                    // With both ends known, the range is restored; with only one, the cursor goes
                    // there. For example, start 2 and end -1 place the cursor at 2.
                    if (selStart >= 0 && selEnd >= 0) {
                        Selection.setSelection(spannable, selStart, selEnd);
                    } else if (selStart >= 0) {
                        Selection.setSelection(spannable, selStart);
                    } else if (selEnd >= 0) {
                        Selection.setSelection(spannable, selEnd);
                    }
                }
            }
        }
    }
}
