/*
 * Two list modes: ChannelsFragment picks ALL when its full-list flag is true and FAVORITE
 * otherwise.
 */
package app.prilatec.temp.ui.channels;

public enum ChannelFilter {
    ALL, FAVORITE
}
