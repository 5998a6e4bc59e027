/*
 * Payment method picker for one order. Once the window is shown, onResume requests the channel
 * list, parses the JSON into PayChannel entries and fills a ListView; tapping a row requests a pay
 * URL for that channel. A successful HTTP reply either completes the payment, opens
 * WebViewActivity with the returned rsp, or reports an order placement failure, and closes the
 * window in each case. The close button reports a cancel. The channel-list callbacks check
 * isDismiss() before they touch views, and the progress bar shows while a request is in flight.
 */
package com.selteto.payment.ui;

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

import com.selteto.common.AppConfig;
import com.selteto.common.helper.CommonHelper;
import com.selteto.common.net.HttpCallback;
import com.selteto.payment.PayChannel;
import com.selteto.payment.Payment;
import com.selteto.payment.PaymentHelper;
import com.selteto.payment.PaymentInfo;
import com.selteto.payment.PaymentManager;
import com.selteto.payment.R;
import com.selteto.payment.net.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayListGameWindow extends GameWindow {

    public PayListGameWindow(GameWindowManager manager) {
        super(manager);
    }

    public PayListGameWindow(GameWindowManager manager, PaymentInfo paymentInfo) {
        super(manager);
        mPaymentInfo = paymentInfo;
    }

    @Override
    View onShow(HashMap<String, Object> windowDataMap, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.renralix_payment_sdk_pay_list, container);
        view.findViewById(R.id.game_sdk_reg_close).setOnClickListener(this);
        TextView moneyTv = view.findViewById(R.id.game_sdk_pay_money);
        // The amount is divided by 100 as a float before formatting: 1999 is passed to the format
        // as 19.99.
        moneyTv.setText(String.format(PaymentHelper.getString(R.string.renralix_game_sdk_confirm_pay_money), mPaymentInfo.getMoney() / 100f));
        return view;
    }

    @Override
    void onResume(View contentView) {
        // Starts the channel request only after the popup is on screen, so the progress bar it
        // shows already exists.
        getPayChannel();
        super.onResume(contentView);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The close button reports a cancel with an empty message, then closes the window.
        if (id == R.id.game_sdk_reg_close) {
            Payment.getInstance().getManager().payCancel(mPaymentInfo, "");
            dismiss();
        }
    }

    private PaymentInfo mPaymentInfo;

    private List<PayChannel> mPayChannels;

    private void showPayChannel() {
        // Only reached after a successful channel reply that passed the isDismiss() check, so
        // getView() is non-null here.
        ListView listView = getView().findViewById(R.id.game_sdk_pay_list_lv);
        listView.setDivider(new ColorDrawable(Color.parseColor("#F8F8F8")));
        listView.setDividerHeight(CommonHelper.doToPx(1));
        PayListArrayAdapter adapter = new PayListArrayAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            // Position i indexes mPayChannels directly, the same list the adapter draws from.
            PayChannel channel = mPayChannels.get(i);
            // PayListHttpCallback hides this bar on either outcome.
            showProgressBar();
            HttpClient client = new HttpClient();
            client.getPayUrl(channel, mPaymentInfo, new PayListHttpCallback());
        });
    }

    private void getPayChannel() {
        showProgressBar();
        HttpClient client = new HttpClient();
        client.getPayChannelList(mPaymentInfo, new HttpCallback() {
            @Override
            public void onSuccess(String responseBody) {
                // The bar is hidden before the isDismiss() check; after a close, hideProgressBar
                // does nothing.
                hideProgressBar();
                if (isDismiss()) {
                    return;
                }
                mPayChannels = parserPayChannel(responseBody);
                // A null parse result, from bad JSON or a missing data object, becomes an empty
                // list so the adapter never reads null.
                if (mPayChannels == null) {
                    mPayChannels = new ArrayList<>();
                }
                showPayChannel();
            }

            @Override
            public void onFail(int code, String message) {
                hideProgressBar();
                if (isDismiss()) {
                    return;
                }
                showBadToast(message);
            }
        });
    }

    /**
     * Reads data.list and builds one PayChannel per element from its icon, name and title;
     * optString turns any missing key into an empty string.
     */
    public List<PayChannel> parserPayChannel(String responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                JSONArray channels = data.optJSONArray("list");
                List<PayChannel> postChannelInfoList = new ArrayList<>(channels.length());
                for (int i = 0; i < channels.length(); i++) {
                    JSONObject channel = channels.optJSONObject(i);
                    PayChannel channelInfo = new PayChannel();
                    channelInfo.setIcon(channel.optString("icon"));
                    channelInfo.setName(channel.optString("name"));
                    channelInfo.setTitle(channel.optString("title"));
                    postChannelInfoList.add(channelInfo);
                }
                return postChannelInfoList;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    void onClose() {

    }

    @Override
    boolean onOutsideClick(View view, MotionEvent event) {
        // Consumes outside touches, the same as the base default.
        return true;
    }

    class PayListHttpCallback implements HttpCallback {
        @Override
        public void onSuccess(String responseBody) {
            // Hides the bar first, whatever the outcome.
            hideProgressBar();
            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    String orderId = data.optString("order_id");
                    String rsp = data.optString("rsp");
                    // Only an rsp of exactly "success" completes the payment here; any other
                    // value, including the empty string from a missing key, goes to the web page.
                    if (rsp.equals("success")) {
                        dismiss();
                        Payment.getInstance().getManager().payComplete(mPaymentInfo, orderId);
                    } else {
                        getWindowManager().showWebViewActivity(rsp, mPaymentInfo, orderId);
                        dismiss();
                    }
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached when the body is not JSON or has no data object.
            Payment.getInstance().getManager().payFail(mPaymentInfo, "", PaymentManager.ERROR_PLACE_ORDER_FAIL);
            dismiss();
        }

        @Override
        public void onFail(int code, String message) {
            hideProgressBar();
            // Shows a toast only while the window is open; the window otherwise stays open, unless
            // the pay-test config flag is set.
            if (!(isDismiss())) {
                showBadToast(message);
            }
            if(AppConfig.getInstance().isPayTest()){
                dismiss();
            }
        }
    }

    class PayListArrayAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts mPayChannels, which getPayChannel sets before it creates the adapter.
            return mPayChannels.size();
        }

        @Override
        public Object getItem(int i) {
            return mPayChannels.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a new row on every call instead of reusing the view argument.
            PayChannel channel = mPayChannels.get(i);
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View v = inflater.inflate(R.layout.renralix_payment_sdk_pay_list_item, viewGroup, false);
            TextView title = v.findViewById(R.id.game_sdk_pay_list_title);
            ImageView icon = v.findViewById(R.id.game_sdk_pay_list_icon);
            title.setText(channel.getTitle());
            // Only the two known icon keys set an image; any other key leaves the row layout's own
            // icon.
            if ("icon-wpay".equals(channel.getIcon())) {
                icon.setImageDrawable(viewGroup.getResources().getDrawable(R.drawable.renralix_game_sdk_pay_wechat));
            } else if ("icon-alipay".equals(channel.getIcon())) {
                icon.setImageDrawable(viewGroup.getResources().getDrawable(R.drawable.renralix_game_sdk_pay_aipay));
            }
            return v;
        }
    }
}
