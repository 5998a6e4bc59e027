// Stand-in for the artplayer player over android.media.MediaPlayer (outside video library). impl is the
// MediaPlayer itself; callers set its listeners, looping and volume directly.
package org.zendevex.artplayer.player;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;

import org.zendevex.artplayer.conduction.PlayerState;

public class SystemMediaPlayer extends AbstractMediaPlayer {

    private final MediaPlayer impl = new MediaPlayer();

    public SystemMediaPlayer() {
        impl.setOnCompletionListener(mp -> {
            if (!mp.isLooping()) {
                state = PlayerState.COMPLETED;
            }
        });
    }

    public MediaPlayer getImpl() {
        return impl;
    }

    public void setDataSource(String path) {
        try {
            impl.setDataSource(path);
        } catch (Exception e) {
            Log.w("SystemMediaPlayer", "setDataSource " + path, e);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        impl.setSurface(surface);
    }

    @Override
    public long getCurrentPosition() {
        try {
            return impl.getCurrentPosition();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected boolean implIsPlaying() {
        try {
            return impl.isPlaying();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void implPrepareAsync() {
        impl.prepareAsync();
    }

    @Override
    protected void implStart() {
        impl.start();
    }

    @Override
    protected void implPause() {
        impl.pause();
    }

    @Override
    protected void implReset() {
        impl.reset();
    }

    @Override
    protected void implRelease() {
        impl.release();
    }
}
