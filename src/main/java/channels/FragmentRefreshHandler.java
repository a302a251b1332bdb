package channels;

import app.prilatec.temp.ui.channels.ChannelsFragment;

import b8.l_2;

import c8.j_2;

import s7.k_2;

/**
 * Takes a k_2 argument and returns k_2.a; fragment is not read by q.
 */
public final class FragmentRefreshHandler extends j_2 implements l_2 {
    public final ChannelsFragment fragment;

    public FragmentRefreshHandler(ChannelsFragment channelsFragment) {
        super(1);
        this.fragment = channelsFragment;
    }

    @Override
    public Object q(Object obj) {
        // Throws ClassCastException if the argument is not a k_2.
        c5.e_2.g((k_2) obj, "it");
        return k_2.a;
    }
}
