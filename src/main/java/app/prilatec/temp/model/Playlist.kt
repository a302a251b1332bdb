/*
 * Wraps a list of channels, each carrying its sources and favorite state.
 */
package app.prilatec.temp.model

data class Playlist(
    val mediaList: List<ChannelItem>
)
