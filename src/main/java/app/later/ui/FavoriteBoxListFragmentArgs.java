/*
 * Holds the navigation arguments for the favourite box list: a box id and a non-null title. They
 * are read from a Bundle, with defaults of 1 and an empty string when a key is absent. Equality,
 * hashing and the string form cover both fields.
 */
package app.later.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FavoriteBoxListFragmentArgs implements NavArgs {
    public final int boxId;
    public final @NotNull String title;

    @NotNull
    public static final FavoriteBoxListFragmentArgs fromBundle(@NotNull Bundle bundle) {
        String title;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The bundle gets this class's loader before any key is read, so it can unparcel its
        // contents.
        bundle.setClassLoader(FavoriteBoxListFragmentArgs.class.getClassLoader());
        int boxId;
        if (bundle.containsKey("boxId")) {
            boxId = bundle.getInt("boxId");
        } else {
            // A missing key falls back to 1, the same default the no-argument constructor uses.
            boxId = 1;
        }
        if (bundle.containsKey("title")) {
            title = bundle.getString("title");
            // A key that is present with a null value is rejected rather than defaulted, so title
            // is never null.
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
        } else {
            title = "";
        }
        return new FavoriteBoxListFragmentArgs(boxId, title);
    }

    public FavoriteBoxListFragmentArgs(int boxId, @NotNull String title) {
        this.boxId = boxId;
        this.title = title;
    }

    public FavoriteBoxListFragmentArgs() {
        this(1, "");
    }

    @Override
    public boolean equals(@Nullable Object other) {
        boolean value;
        if (this == other) {
            value = true;
        } else {
            if (!(other instanceof FavoriteBoxListFragmentArgs)) {
                value = false;
            } else {
                FavoriteBoxListFragmentArgs args = (FavoriteBoxListFragmentArgs) other;
                if (this.boxId != args.boxId) {
                    value = false;
                } else if (!Intrinsics.areEqual(this.title, args.title)) {
                    value = false;
                } else {
                    value = true;
                }
            }
        }
        return value;
    }

    @Override
    public int hashCode() {
        // Equal arguments give equal hashes, which matches equals. For example, boxId 2 and title
        // "a" give 2 * 31 + 97 = 159.
        int result = boxId;
        result = result * 31;
        result = result + this.title.hashCode();
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FavoriteBoxListFragmentArgs(boxId=");
        builder.append(this.boxId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(')');
        return builder.toString();
    }

}
