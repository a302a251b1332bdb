package k7;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * The shortened name the Hilt fragment bases call Hilt's getContext fix flag under: a is
 * FragmentGetContextFix.isFragmentGetContextFixDisabled.
 */
public final class a_2 {
    private a_2() {
    }

    public static boolean a(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
