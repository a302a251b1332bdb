/*
 * Attaches EmojiCompat to an EditText. The constructor always builds EnabledEditTextHelper, which
 * installs an EmojiTextWatcher and a process-wide EmojiEditableFactory on the field. The helper
 * then wraps the field's key listener and input connection and turns emoji processing on or off.
 * The base EditTextHelper methods throw, so every call must go through the subclass.
 */
package emoji.widget;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiCompat;

/**
 * Helper class for {@link android.widget.EditText} or Widgets extending {@link android.widget.EditText}
 * for attaching EmojiCompat.
 */
public final class EmojiEditTextHelper {
    public final EditTextHelper helper;

    public EmojiEditTextHelper(final EditText editText, boolean expectInitializedEmojiCompat) {
        Preconditions.checkNotNull(editText, "editText cannot be null");
        // expectInitializedEmojiCompat is passed on to the text watcher unchanged and affects
        // nothing else here.
        helper = new EnabledEditTextHelper(editText, expectInitializedEmojiCompat);
    }

    public static class EditTextHelper {
        public void setEnabled(boolean enabled) {
            throw null;
        }

        public KeyListener wrapKeyListener(KeyListener keyListener) {
            throw null;
        }

        public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
            throw null;
        }
    }

    public static class EnabledEditTextHelper extends EditTextHelper {
        public final EditText editText;
        public final EmojiTextWatcher textWatcher;

        public EnabledEditTextHelper(EditText editText, boolean expectInitializedEmojiCompat) {
            this.editText = editText;
            textWatcher = new EmojiTextWatcher(editText, expectInitializedEmojiCompat);
            editText.addTextChangedListener(textWatcher);
            // Double-checked creation: the unlocked test skips the lock once the factory exists,
            // and the test inside the lock stops two threads from each creating one.
            if (EmojiEditableFactory.instance == null) {
                synchronized (EmojiEditableFactory.INSTANCE_LOCK) {
                    if (EmojiEditableFactory.instance == null) {
                        EmojiEditableFactory.instance = new EmojiEditableFactory();
                    }
                }
            }
            editText.setEditableFactory(EmojiEditableFactory.instance);
        }

        @Override
        public void setEnabled(boolean enabled) {
            EmojiTextWatcher watcher = textWatcher;
            // Does nothing when the requested state equals the current one.
            if (watcher.enabled != enabled) {
                // The pending init callback is removed under EmojiCompat's write lock so it cannot
                // fire after the state change; the finally block releases the lock even if removal
                // throws.
                if (watcher.initCallback != null) {
                    // unregister the pending init callback of the watcher
                    EmojiCompat emojiCompat = EmojiCompat.get();
                    EmojiCompat.InitCallback initCallback = watcher.initCallback;
                    Preconditions.checkNotNull(initCallback, "initCallback cannot be null");
                    emojiCompat.mInitLock.writeLock().lock();
                    try {
                        emojiCompat.mInitCallbacks.remove(initCallback);
                    } finally {
                        emojiCompat.mInitLock.writeLock().unlock();
                    }
                }
                watcher.enabled = enabled;
                if (enabled) {
                    // On enabling, the current text is processed according to the present load
                    // state.
                    EmojiTextWatcher.processTextOnEnablingEvent(watcher.editText, EmojiCompat.get().getLoadState());
                }
            }
        }

        @Override
        public KeyListener wrapKeyListener(KeyListener keyListener) {
            // Returning an already wrapped listener stops repeated calls from nesting wrappers,
            // and null stays null.
            if (keyListener instanceof EmojiKeyListener) {
                return keyListener;
            } else if (keyListener == null) {
                return null;
            } else {
                return new EmojiKeyListener(keyListener);
            }
        }

        @Override
        public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
            // The same guard applies to the input connection, so wrapping twice returns the same
            // object.
            if (inputConnection instanceof EmojiInputConnection) {
                return inputConnection;
            } else {
                return new EmojiInputConnection(editText, inputConnection, editorInfo);
            }
        }

    }

}
