package channels;

import app.prilatec.temp.ui.channels.ChannelsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Takes a Unit argument and returns Unit.INSTANCE; fragment is not read by invoke.
 */
public final class FragmentRefreshHandler extends Lambda implements Function1 {
    public final ChannelsFragment fragment;

    public FragmentRefreshHandler(ChannelsFragment channelsFragment) {
        super(1);
        this.fragment = channelsFragment;
    }

    @Override
    public Object invoke(Object unit) {
        // Throws ClassCastException if the argument is not a Unit.
        Intrinsics.checkNotNullParameter((Unit) unit, "it");
        return Unit.INSTANCE;
    }
}
