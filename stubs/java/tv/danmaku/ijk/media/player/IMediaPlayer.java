// Stand-in for the ijkplayer player interface and its listeners.
package tv.danmaku.ijk.media.player;

/**
 * Declares only these four methods, far fewer than ijkplayer's own IMediaPlayer.
 */
public interface IMediaPlayer {

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    void start();

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();
}
