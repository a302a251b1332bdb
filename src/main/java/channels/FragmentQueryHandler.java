package channels;

import app.prilatec.temp.ui.channels.ChannelsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Takes a String argument and returns Unit.INSTANCE; fragment is not read by invoke.
 */
public final class FragmentQueryHandler extends Lambda implements Function1 {
    public final ChannelsFragment fragment;
    public FragmentQueryHandler(ChannelsFragment channelsFragment) {
        super(1);
        this.fragment = channelsFragment;
    }

    @Override
    public Object invoke(Object query) {
        // Throws ClassCastException if the argument is not a String.
        Intrinsics.checkNotNullParameter((String) query, "it");
        return Unit.INSTANCE;
    }
}
