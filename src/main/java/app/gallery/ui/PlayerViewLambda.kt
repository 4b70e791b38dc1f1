/*
 * One function object serves two roles chosen by kind. Kind 0 attaches player to the PlayerView it
 * receives and returns Unit. Any other kind ignores its argument and returns a new PlayerDisposer
 * for player.
 */
package app.gallery.ui

import androidx.media3.exoplayer.ExoPlayer

import app.gallery.player.PlayerDisposer

class PlayerViewLambda(
    val player: ExoPlayer,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val playerView = value as androidx.media3.ui.PlayerView
                playerView.setPlayer(player)
                Unit
            }
            else -> {
                PlayerDisposer(6, player)
            }
        }
    }
}
