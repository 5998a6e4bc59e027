// Stand-in for a Pangle express (banner) ad; never handed out, since every load answers "no fill".
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void render();

    void destroy();
}
