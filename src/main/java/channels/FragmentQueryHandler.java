package channels;

import app.prilatec.temp.ui.channels.ChannelsFragment;

import b8.l_2;

import c8.j_2;

import s7.k_2;

/**
 * Takes a String argument and returns k_2.a; fragment is not read by q.
 */
public final class FragmentQueryHandler extends j_2 implements l_2 {
    public final ChannelsFragment fragment;
    public FragmentQueryHandler(ChannelsFragment channelsFragment) {
        super(1);
        this.fragment = channelsFragment;
    }

    @Override
    public Object q(Object obj) {
        // Throws ClassCastException if the argument is not a String.
        c5.e_2.g((String) obj, "it");
        return k_2.a;
    }
}
