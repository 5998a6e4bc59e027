// Stand-in for the artplayer player base type that VideoView drives (outside video library). It keeps the
// player state as the calls move it; a subclass wraps one concrete player.
package org.zendevex.artplayer.player;

import android.view.Surface;

import org.zendevex.artplayer.conduction.PlayerState;

public abstract class AbstractMediaPlayer {

    protected PlayerState state = PlayerState.IDLE;

    protected abstract boolean implIsPlaying();

    protected abstract void implPrepareAsync() throws Exception;

    protected abstract void implStart();

    protected abstract void implPause();

    protected abstract void implReset();

    protected abstract void implRelease();

    public abstract void setSurface(Surface surface);

    public abstract long getCurrentPosition();

    /**
     * Playback started from the player's own prepared callback counts as STARTED.
     */
    public PlayerState getPlayerState() {
        if ((state == PlayerState.PREPARING || state == PlayerState.PAUSED) && implIsPlaying()) {
            state = PlayerState.STARTED;
        }
        return state;
    }

    public void prepareAsync() {
        try {
            state = PlayerState.PREPARING;
            implPrepareAsync();
        } catch (Exception e) {
            state = PlayerState.STOPPED;
        }
    }

    public void start() {
        try {
            implStart();
            state = PlayerState.STARTED;
        } catch (Exception ignored) {
        }
    }

    public void pause() {
        try {
            implPause();
            state = PlayerState.PAUSED;
        } catch (Exception ignored) {
        }
    }

    public void reset() {
        try {
            implReset();
        } catch (Exception ignored) {
        }
        state = PlayerState.IDLE;
    }

    public void release() {
        try {
            implRelease();
        } catch (Exception ignored) {
        }
        state = PlayerState.STOPPED;
    }
}
