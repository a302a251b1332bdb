/*
 * An abstract dump hook for an owner that is both a LifecycleOwner and a ViewModelStoreOwner.
 * forOwner builds the concrete OwnerStore from the owner and its ViewModelStore.
 */
package app.store;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class OwnerDumpable
{
    public static @NonNull <T extends LifecycleOwner & ViewModelStoreOwner> OwnerDumpable forOwner(T owner)
    {
        return new OwnerStore(owner, owner.getViewModelStore());
    }

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String args[]);
}
