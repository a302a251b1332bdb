/*
 * Contract through which the generated component injects a ChannelsFragment.
 */
package channels;

import app.prilatec.temp.ui.channels.ChannelsFragment;

public interface ChannelsInjector {

    void inject(ChannelsFragment channelsFragment);

}
