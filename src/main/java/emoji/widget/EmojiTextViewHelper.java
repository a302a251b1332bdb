package emoji.widget;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiCompat;

/**
 * Helper class for {@link android.widget.TextView} or Widgets extending {@link android.widget.TextView}
 * for attaching EmojiCompat.
 */
public final class EmojiTextViewHelper {

    public final TextViewHelper helper;

    /**
     * Utility constructor.
     *
     * @param textView                     The {@link android.widget.TextView}.
     * @param expectInitializedEmojiCompat If {@code false}, the helper does nothing while
     *                                     {@code EmojiCompat} is not configured.
     */
    public EmojiTextViewHelper(TextView textView, boolean expectInitializedEmojiCompat) {
        Preconditions.checkNotNull(textView, "textView cannot be null");
        if (!expectInitializedEmojiCompat) {
            // Without an expected EmojiCompat, calls go through a wrapper that ignores them until
            // EmojiCompat is configured.
            helper = new DisabledTextViewHelper(textView);
        } else {
            helper = new EnabledTextViewHelper(textView);
        }
    }

    public static class TextViewHelper {
        /**
         * Returns {@code true} if emoji are enabled for this widget.
         *
         * @return {@code true} if emoji are enabled for this widget
         */
        public boolean isEnabled() {
            throw null;
        }

        /**
         * Sets whether this widget shows emoji.
         *
         * @param enabled {@code true} if emoji should be enabled for this widget
         */
        public void setEnabled(boolean enabled) {
            throw null;
        }

        /**
         * Wraps the given {@link TransformationMethod} with the internal transformation method
         * when enabled, or unwraps it otherwise.
         *
         * @param transformationMethod the transformation method that the developer setup
         * @return the transformation method to use
         */
        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            throw null;
        }

        /**
         * Updates the InputFilters attached to this widget
         *
         * @param filters the list of developer specified InputFilters.
         * @return the list of filters with the emoji filter added or removed.
         */
        public InputFilter[] applyFilters(InputFilter[] filters) {
            throw null;
        }

        /**
         * Updates the TransformationMethod attached to this widget.
         *
         * @param isInitialization the transformation method is only rewrapped when {@code true}
         */
        public void updateTransformation(boolean isInitialization) {
            throw null;
        }
    }


    public static class DisabledTextViewHelper extends TextViewHelper {

        /**
         * Every call is delegated here once EmojiCompat is configured, so state set earlier is
         * kept.
         */
        public final EnabledTextViewHelper enabledHelper;

        public DisabledTextViewHelper(TextView textView) {
            enabledHelper = new EnabledTextViewHelper(textView);
        }

        @Override
        public boolean isEnabled() {
            return enabledHelper.isEnabled();
        }

        @Override
        public void setEnabled(boolean enabled) {
            if (isEmojiNotLoaded()) {
                // Before configuration only the flag is stored. The view's filters and
                // transformation are not touched until a later call runs after configuration.
                enabledHelper.enabled = enabled;
            } else {
                enabledHelper.setEnabled(enabled);
            }
        }

        @Override
        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            if (isEmojiNotLoaded()) {
                return transformationMethod;
            }
            return enabledHelper.wrapTransformationMethod(transformationMethod);
        }

        @Override
        public InputFilter[] applyFilters(InputFilter[] filters) {
            if (isEmojiNotLoaded()) {
                return filters;
            }
            return enabledHelper.applyFilters(filters);
        }

        @Override
        public void updateTransformation(boolean isInitialization) {
            if (isEmojiNotLoaded()) {
                return;
            }
            enabledHelper.updateTransformation(isInitialization);
        }

        /**
         * This is true while EmojiCompat is not configured. It does not check the load state.
         */
        public final boolean isEmojiNotLoaded() {
            return !EmojiCompat.isConfigured();
        }
    }

    public static class EnabledTextViewHelper extends TextViewHelper {
        public final TextView textView;
        public final EmojiInputFilter inputFilter;
        public boolean enabled;

        public EnabledTextViewHelper(TextView textView) {
            this.textView = textView;
            // Emoji start enabled, so the first applyFilters call adds the filter.
            this.enabled = true;
            this.inputFilter = new EmojiInputFilter(textView);
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public void setEnabled(boolean enabled) {
            // The flag must be set first, because both wrapTransformationMethod and applyFilters
            // read it.
            this.enabled = enabled;

            // update the transformation methods based on the enabled status
            final TransformationMethod transformationMethod =
                wrapTransformationMethod(textView.getTransformationMethod());

            textView.setTransformationMethod(transformationMethod);
            // update the filters
            final InputFilter[] inputFilters = textView.getFilters();
            final InputFilter[] result = applyFilters(inputFilters);
            textView.setFilters(result);
        }

        /**
         * Add {@link EmojiInputFilter} to {@code filters} if {@link EnabledTextViewHelper#isEnabled()}
         * returns {@code true}, remove every {@link EmojiInputFilter} from {@code filters} otherwise.
         *
         * @param filters filter array
         * @return {@code filters} itself if nothing had to change, a new array otherwise
         */
        @Override
        public InputFilter[] applyFilters(InputFilter[] filters) {
            // filters must not be null. When disabled, every EmojiInputFilter is removed,
            // including ones owned by other helpers.
            if (!isEnabled()) {
                // SparseArray is used as a set of indices to drop. It stays null, and no array is
                // allocated, when nothing matches.
                SparseArray<InputFilter> indicesToRemove = null;
                for (int i = 0; i < filters.length; i++) {
                    if (filters[i] instanceof EmojiInputFilter) {
                        if (indicesToRemove == null) {
                            indicesToRemove = new SparseArray<>(1);
                        }
                        indicesToRemove.put(i, filters[i]);
                    }
                }

                if (indicesToRemove != null) {
                    final int inputLength = filters.length;
                    // Example: [A, E1, B, E2] has 2 matches and gives [A, B] of length 4 - 2 = 2.
                    final InputFilter[] tmp = new InputFilter[filters.length - indicesToRemove.size()];
                    for (int i = 0, j = 0; i < inputLength; i++) {
                        // if not marked for removal, put in the new array
                        if (indicesToRemove.indexOfKey(i) < 0) {
                            tmp[j++] = filters[i];
                        }
                    }
                    filters = tmp;
                }
            } else {
                boolean found = false;

                final int length = filters.length;
                for (int i = 0; i < length; i++) {
                    // Only this helper's own filter instance counts, compared by identity. Another
                    // EmojiInputFilter does not stop this one being added.
                    if (filters[i] == inputFilter) {
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    InputFilter[] temp = new InputFilter[filters.length + 1];
                    System.arraycopy(filters, 0, temp, 0, length);
                    // The filter is appended last, so it runs after the other filters in the
                    // array.
                    temp[length] = inputFilter;
                    filters = temp;
                }
            }

            return filters;
        }

        /**
         * Updates the TransformationMethod attached to this widget.
         *
         * @param isInitialization the transformation method is only rewrapped when {@code true}
         */
        @Override
        public void updateTransformation(boolean isInitialization) {
            if (isInitialization) {
                final TransformationMethod transformationMethod =
                    wrapTransformationMethod(textView.getTransformationMethod());
                textView.setTransformationMethod(transformationMethod);
            }
        }

        @Override
        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            if (enabled) {
                // Password fields are never wrapped, so masked text gets no emoji processing. An
                // existing wrapper is not wrapped again.
                if (!(transformationMethod instanceof EmojiTransformationMethod)
                    && !(transformationMethod instanceof PasswordTransformationMethod)) {
                    transformationMethod = new EmojiTransformationMethod(transformationMethod);
                }
            } else {
                if (transformationMethod instanceof EmojiTransformationMethod) {
                    // Unwrapping restores exactly the method that was wrapped, which may be null.
                    transformationMethod = ((EmojiTransformationMethod) transformationMethod).originalTransformationMethod;
                }
            }
            return transformationMethod;
        }
    }
}
