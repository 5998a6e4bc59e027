// Stand-in for ijkplayer's native player: no native decoder is here. Preparing reports prepared on the main
// thread, start marks it playing, and nothing is decoded or shown (position and duration stay 0).
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

public class IjkMediaPlayer implements IMediaPlayer {

    private OnPreparedListener onPreparedListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnErrorListener onErrorListener;
    private String dataSource;
    private boolean looping;
    private boolean playing;
    private boolean released;

    public void setDataSource(String path) {
        dataSource = path;
    }

    public void setDataSource(Context context, Uri uri) {
        dataSource = uri == null ? null : uri.toString();
    }

    /**
     * The surface is ignored, whereas ijkplayer renders video onto it.
     */
    public void setSurface(Surface surface) {
    }

    public void prepareAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (released) {
                return;
            }
            if (dataSource == null) {
                if (onErrorListener != null) {
                    onErrorListener.onError(this, 1, 0);
                }
                return;
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
            if (onBufferingUpdateListener != null) {
                onBufferingUpdateListener.onBufferingUpdate(this, 100);
            }
        });
    }

    @Override
    public void start() {
        if (!released) {
            playing = true;
        }
    }

    public void pause() {
        playing = false;
    }

    public void reset() {
        playing = false;
        dataSource = null;
    }

    public void release() {
        playing = false;
        released = true;
        onPreparedListener = null;
        onBufferingUpdateListener = null;
        onErrorListener = null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    public boolean isLooping() {
        return looping;
    }

    /**
     * Only kept for isLooping; with nothing playing nothing loops, unlike ijkplayer, which
     * restarts playback at the end.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * Both volumes are ignored, whereas ijkplayer applies them to its audio output.
     */
    public void setVolume(float left, float right) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }
}
