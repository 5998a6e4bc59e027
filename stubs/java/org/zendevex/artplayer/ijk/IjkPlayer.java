// Stand-in for the artplayer player over ijkplayer (outside video library). impl is the ijkplayer stand-in,
// which reports prepared and plays nothing.
package org.zendevex.artplayer.ijk;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import org.zendevex.artplayer.player.AbstractMediaPlayer;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayer extends AbstractMediaPlayer {

    private final IjkMediaPlayer impl = new IjkMediaPlayer();

    public IjkMediaPlayer getImpl() {
        return impl;
    }

    public void setDataSource(String path) {
        impl.setDataSource(path);
    }

    public void setDataSource(Context context, Uri uri) {
        impl.setDataSource(context, uri);
    }

    @Override
    public void setSurface(Surface surface) {
        impl.setSurface(surface);
    }

    @Override
    public long getCurrentPosition() {
        return impl.getCurrentPosition();
    }

    @Override
    protected boolean implIsPlaying() {
        return impl.isPlaying();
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
