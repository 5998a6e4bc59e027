package com.renralix.advertisie.util.manager;

import android.content.Context;

import com.renralix.advertisie.bean.bean.GameInfoItem;
import com.renralix.advertisie.bean.bean.PlayListBean;
import com.renralix.advertisie.iteractor.base.NetAction;
import com.renralix.advertisie.iteractor.plat.home.HomePlayListIteractor;
import com.renralix.advertisie.util.ErrLoggerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user's recently played games (most recent first). The home page hands over the list it got; opening
 * a game that is not first in it fetches the list again and tells the listeners. Java, so each listener may
 * take the list as nullable or not.
 */
public class PlayGameManager {

    public static final PlayGameManager INSTANCE = new PlayGameManager();

    private final List<GameInfoItem> mPlayList = new ArrayList<>();

    private final List<PlayListRefreshListener> mListeners = new CopyOnWriteArrayList<>();

    public interface PlayListRefreshListener {
        void onPlayDataChange(List<GameInfoItem> playList);
    }

    private PlayGameManager() {
    }

    public void addPlayListRefreshListener(PlayListRefreshListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removePlayListRefreshListener(PlayListRefreshListener listener) {
        mListeners.remove(listener);
    }

    public synchronized void initData(List<GameInfoItem> playList) {
        mPlayList.clear();
        mPlayList.addAll(playList);
    }

    /**
     * Called when a game starts; when it is not already the latest played game, the play list is fetched
     * again and handed to the listeners.
     */
    public void checkPlayList(Context context, String gid) {
        synchronized (this) {
            if (!mPlayList.isEmpty() && gid.equals(mPlayList.get(0).getGid())) {
                return;
            }
        }
        new HomePlayListIteractor().conn(context, new HashMap<>(), new NetAction<PlayListBean>() {
            @Override
            public void succ(PlayListBean data) {
                if (data == null || data.getPlayList() == null) {
                    return;
                }
                initData(data.getPlayList());
                for (PlayListRefreshListener listener : mListeners) {
                    listener.onPlayDataChange(new ArrayList<>(data.getPlayList()));
                }
            }

            @Override
            public void fail(int code, String message) {
                ErrLoggerUtil.INSTANCE.showErrLogger(context, "playList:" + message);
            }
        });
    }
}
