package com.renralix.advertisie.util.manager;

import android.content.Context;
import android.text.TextUtils;

import com.renralix.advertisie.bean.bean.GameScoreBean;
import com.renralix.advertisie.bean.jbean.pk.PkRandBean;
import com.renralix.advertisie.bean.jbean.pk.PkRevengeListBean;
import com.renralix.advertisie.bean.jbean.pk.PkRevengeRedBean;
import com.renralix.advertisie.iteractor.base.NetAction;
import com.renralix.advertisie.iteractor.plat.game.GameScoreIteractor;
import com.renralix.advertisie.iteractor.plat.pk.PkRevengeListIteractor;
import com.renralix.advertisie.iteractor.plat.pk.PkRevengeRedIteractor;
import com.renralix.advertisie.joint.tpns.dto.red.RedPointBean;
import com.renralix.advertisie.util.ErrLoggerUtil;
import com.renralix.advertisie.util.NumberUtil;
import com.renralix.advertisie.util.T;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * PK state: the match being played (selected item), the revenge matches waiting for the flash button,
 * the revenge red point, and the score report after a game. Java, so Kotlin callers can read the
 * selected item both as selectedPkItem and getSelectedPkItem().
 */
public class PkManager {

    public static final PkManager INSTANCE = new PkManager();

    /**
     * A match found for the PK guide (from a game or a shared scene); the home page takes it and clears it.
     */
    public PkRandBean mGuidePkBean;

    private PkRandBean mSelectedPkItem;

    private final LinkedList<PkRandBean> mRevengeList = new LinkedList<>();

    private WeakReference<OnPkRedPointChangeListener> mRedPointListener;

    public interface OnPkRedPointChangeListener {
        void onPkRedPointChange(boolean isShow);
    }

    private PkManager() {
    }

    /**
     * Called by the home page, which registers itself for the red point when it listens for it; then
     * fetches the red point and the revenge list.
     */
    public void init(Context context) {
        if (context instanceof OnPkRedPointChangeListener) {
            mRedPointListener = new WeakReference<>((OnPkRedPointChangeListener) context);
        }
        refreshRevenge(context);
    }

    /**
     * Asks the server whether revenges are waiting (red point) and which ones (queue for the flash button).
     */
    private void refreshRevenge(Context context) {
        new PkRevengeRedIteractor().conn(context, new HashMap<>(), new NetAction<PkRevengeRedBean>() {
            @Override
            public void succ(PkRevengeRedBean data) {
                if (data == null) {
                    return;
                }
                boolean show = NumberUtil.INSTANCE.toIntSafeDefalutZero(data.getNum()) > 0;
                OnPkRedPointChangeListener listener = mRedPointListener != null ? mRedPointListener.get() : null;
                if (listener != null) {
                    listener.onPkRedPointChange(show);
                }
                // The same point on the PK record entry (101001, cleared when the record is opened).
                RedPointManager.Companion.getINSTANCE().addData(new RedPointBean("101001", show ? "1" : "0"));
            }

            @Override
            public void fail(int code, String message) {
                ErrLoggerUtil.INSTANCE.showErrLogger(context, "pkRevengeRed:" + message);
            }
        });
        new PkRevengeListIteractor().conn(context, new HashMap<>(), new NetAction<PkRevengeListBean>() {
            @Override
            public void succ(PkRevengeListBean data) {
                synchronized (mRevengeList) {
                    mRevengeList.clear();
                    if (data != null && data.getList() != null) {
                        mRevengeList.addAll(data.getList());
                    }
                }
            }

            @Override
            public void fail(int code, String message) {
                ErrLoggerUtil.INSTANCE.showErrLogger(context, "pkRevengeList:" + message);
            }
        });
    }

    /**
     * The next waiting revenge match, taken off the queue; null when none is waiting.
     */
    public PkRandBean obtainNextPkItem() {
        synchronized (mRevengeList) {
            return mRevengeList.poll();
        }
    }

    /**
     * Keeps the match the user is about to play, so the game's score is reported against it.
     */
    public void addData(Context context, PkRandBean data) {
        mSelectedPkItem = data;
    }

    public PkRandBean getSelectedPkItem() {
        return mSelectedPkItem;
    }

    public void clearSelectedPkItem() {
        mSelectedPkItem = null;
    }

    /**
     * The game page closed: the match played there is over.
     */
    public void clearPkInfo() {
        mSelectedPkItem = null;
    }

    /**
     * Reports a game's score. A challenge names the challenged user (uid), a revenge its report
     * (revengeReportId); a plain game names neither. Afterwards the revenge state is fetched again.
     */
    public void gameScoreReport(Context context, String gid, String score, String revengeReportId, String uid) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("gid", gid);
        paramMap.put("score", score);
        if (revengeReportId != null) {
            paramMap.put("revengeReportId", revengeReportId);
        }
        if (uid != null) {
            paramMap.put("uid", uid);
        }
        new GameScoreIteractor().conn(context, paramMap, new NetAction<GameScoreBean>() {
            @Override
            public void succ(GameScoreBean data) {
                if (data != null && !TextUtils.isEmpty(data.getPrizeTips())) {
                    T.INSTANCE.showMessage(data.getPrizeTips());
                }
                refreshRevenge(context);
            }

            @Override
            public void fail(int code, String message) {
                ErrLoggerUtil.INSTANCE.showErrLogger(context, "gameScoreReport:" + message);
            }
        });
    }
}
