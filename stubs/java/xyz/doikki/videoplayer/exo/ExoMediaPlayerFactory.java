package xyz.doikki.videoplayer.exo;

import android.content.Context;

import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Stands in for DKPlayer's player-exo module, which the registry serves only for ExoPlayer 2.18;
 * this one creates an {@link ExoMediaPlayer} built on the served ExoPlayer 2.14.2.
 */
public class ExoMediaPlayerFactory extends PlayerFactory<ExoMediaPlayer> {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public ExoMediaPlayer createPlayer(Context context) {
        return new ExoMediaPlayer(context);
    }
}
