/*
 * Restores a SavedStateRegistry from a Bundle while its owner is being created, and writes it back
 * into a Bundle on save, both under one fixed key. performRestore must run first, in the owner's
 * INITIALIZED state, and it attaches two lifecycle observers. performSave combines restored
 * entries that are still held with fresh output from every registered provider.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.Iterator;
import java.util.Map;

/**
 * Pairs one owner with the SavedStateRegistry that performRestore() restores into and
 * performSave() saves from.
 */
public final class SavedStateRegistryController {
    public final SavedStateRegistryOwner mOwner;
    public final SavedStateRegistry mRegistry;

    /**
     * Each controller creates its own registry, so an owner and its registry stay paired one to
     * one.
     */
    public SavedStateRegistryController(SavedStateRegistryOwner owner) {
        mOwner = owner;
        mRegistry = new SavedStateRegistry();
    }

    /**
     * Call once, while the owner's lifecycle is still INITIALIZED. A later state or a second call
     * throws.
     */
    public void performRestore(Bundle savedState) {
        final Lifecycle lifecycle = mOwner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during "
                    + "owner's initialization stage");
        }

        lifecycle.addObserver(new Recreator(mOwner));
        SavedStateRegistry registry = mRegistry;
        if (registry.mRestored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        if (savedState != null) {
            // A null savedState leaves mRestoredState unchanged, but the registry is still marked
            // restored below.
            registry.mRestoredState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.addObserver(new SavedStateRegistry$1(registry));
        registry.mRestored = true;
    }

    public void performSave(Bundle outBundle) {
        SavedStateRegistry registry = mRegistry;
        // A new bundle is built on each save, so outBundle never holds the restored bundle's own
        // instance.
        Bundle components = new Bundle();
        // Restored entries go in first, so a provider saving under the same key replaces its old
        // entry. Entries with no provider carry over unchanged.
        Bundle restoredState = registry.mRestoredState;
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        // Providers registered while saving are picked up as well
        Iterator iterator = registry.mComponents.iteratorWithAdditions();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Each provider's saveState() result is stored under its registration key. For
            // example, a provider registered as list writes the entry list.
            components.putBundle((String) entry.getKey(),
                    ((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState());
        }
        // This is the key performRestore() reads, so a bundle written here can be restored later.
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}
