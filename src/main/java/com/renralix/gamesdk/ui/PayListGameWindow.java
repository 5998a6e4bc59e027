/*
 * Shows the order amount and a list of payment channels fetched from the server, then turns a
 * tapped channel into a payment request. onResume triggers getPayChannel, whose success stores
 * mPayChannels and calls showPayChannel to bind the list. A tap calls HttpClient.getPayUrl and
 * routes the reply either to the window manager's pay callback or to its web view. mOrderInfo and
 * mRoleInfo must be set through the three-argument constructor, because onShow and every payment
 * request read them.
 */
package com.renralix.gamesdk.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renralix.gamesdk.Gamesdk;
import com.renralix.gamesdk.R;
import com.renralix.gamesdk.common.Helper;
import com.selteto.payment.PayChannel;
import com.renralix.gamesdk.net.HttpClient;
import com.selteto.common.helper.CommonHelper;
import com.selteto.common.model.OrderInfo;
import com.selteto.common.model.RoleInfo;
import com.selteto.common.model.UserInfo;
import com.selteto.common.net.HttpCallback;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayListGameWindow extends GameWindow {
    private OrderInfo mOrderInfo;
    private RoleInfo mRoleInfo;

    private List<PayChannel> mPayChannels;

    public PayListGameWindow(GameWindowManager windowManager) {
        super(windowManager);
    }

    public PayListGameWindow(GameWindowManager windowManager, OrderInfo orderInfo, RoleInfo roleInfo) {
        super(windowManager);
        mOrderInfo = orderInfo;
        mRoleInfo = roleInfo;
    }

    @Override
    View onShow(HashMap<String, Object> data, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.renralix_game_sdk_pay_list, container);
        TextView v = view.findViewById(R.id.game_sdk_pay_money);
        // The stored money is divided by 100 before formatting, so a stored 1999 becomes 19.99.
        v.setText(String.format(getString(R.string.renralix_game_sdk_confirm_pay_money), (mOrderInfo.getMoney() / 100f)));
        return view;
    }

    @Override
    void onResume(View view) {
        // Channels are requested each time the window resumes, before the base class's resume
        // handling.
        getPayChannel();
        super.onResume(view);
    }

    @Override
    boolean onOutsideClick(View view, MotionEvent motionEvent) {
        // A tap outside the window counts as the player cancelling the payment.
        getWindowManager().getPayCallback().onCancel();
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The adapter reads mPayChannels directly, so that list must be non-null when the adapter is
     * attached; showPayChannel is only called after a successful parse, which ensures this.
     */
    class PayListArrayAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPayChannels.size();
        }

        @Override
        public Object getItem(int position) {
            return mPayChannels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PayChannel pc = mPayChannels.get(position);
            // Inflates a fresh row on every call without reusing convertView. Only the two known
            // icon keys set an image; any other key keeps the layout's default icon.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.renralix_game_sdk_pay_list_item, parent, false);
            TextView title = v.findViewById(R.id.game_sdk_pay_list_title);
            ImageView icon = v.findViewById(R.id.game_sdk_pay_list_icon);
            title.setText(pc.getTitle());
            if ("icon-wpay".equals(pc.getIcon())) {
                icon.setImageDrawable(parent.getResources().getDrawable(R.drawable.renralix_game_sdk_pay_wechat));
            } else if ("icon-alipay".equals(pc.getIcon())) {
                icon.setImageDrawable(parent.getResources().getDrawable(R.drawable.renralix_game_sdk_pay_aipay));
            }
            return v;
        }
    }

    private void showPayChannel() {
        ListView list = getView().findViewById(R.id.game_sdk_pay_list_lv);

        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#F8F8F8"));
        list.setDivider(colorDrawable);
        list.setDividerHeight(CommonHelper.doToPx(1));

        PayListArrayAdapter adapter = new PayListArrayAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            PayChannel pay = mPayChannels.get(position);
            showProgressBar();
            HttpClient.getPayUrl(mOrderInfo, mRoleInfo, pay, new HttpCallback() {

                @Override
                public void onSuccess(String result) {
                    hideProgressBar();
                    try {
                        // The reply is expected to hold a "data" object whose "rsp" is "success"
                        // for a finished payment. Any other value, including the empty string
                        // optString gives when "rsp" is missing, is passed to showWebViewActivity.
                        JSONObject obj = new JSONObject(result).optJSONObject("data");
                        if (obj != null) {
                            String rsp = obj.optString("rsp");
                            if (rsp.equals("success")) {
                                dismiss();
                                if (getWindowManager().getPayCallback() != null) {
                                    getWindowManager().getPayCallback().onSuccess();
                                }
                            } else {
                                getWindowManager().showWebViewActivity(rsp);
                            }
                            // Returning here skips the failure path below. That path runs when
                            // "data" is absent or the reply is not valid JSON, and it reports a
                            // parse error before dismissing.
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    getWindowManager().getPayCallback().onFail(getString(R.string.renralix_game_sdk_data_parser_error));
                    dismiss();
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    hideProgressBar();
                    // A failure only shows a toast while the window is still shown; the progress
                    // bar is hidden either way.
                    if (!isDismiss()) {
                        showBadToast(errorMsg);
                    }
                }
            });
        });
    }

    private void getPayChannel() {
        // Nothing is requested when there is no user info, so no list is bound and no progress bar
        // appears.
        UserInfo userInfo = Gamesdk.getInstance().getUserInfo();
        if (userInfo != null) {
            showProgressBar();
            HttpClient.getPayChannelList(userInfo.getToken(), new HttpCallback() {

                @Override
                public void onSuccess(String result) {
                    hideProgressBar();
                    // A reply that arrives after the window was dismissed is dropped, so the views
                    // of a closed window are not touched.
                    if (isDismiss()) {
                        return;
                    }
                    mPayChannels = Helper.parserPayChannel(result);
                    if (mPayChannels == null) {
                        showBadToast(R.string.renralix_game_sdk_request_pay_channel_fail);
                        return;
                    }
                    showPayChannel();
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    hideProgressBar();
                    if (!isDismiss()) {
                        showBadToast(errorMsg);
                    }
                }
            });
        }
    }

    @Override
    void onClose() {

    }
}
