/*
 * Shows a web page inside a fragment, with a title bar and back controls. create packs the URL and
 * title into the arguments bundle, onChildCreate reads them back, sets up a JavaScript-enabled
 * WebView and loads the URL, and onChildDestroy detaches and destroys that WebView. Either back
 * control pops the fragment back stack. An SSL error raises a dialog whose only button cancels the
 * load.
 */
package com.renralix.gamesdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.renralix.gamesdk.R;
import com.selteto.common.SDKLog;
import com.selteto.common.helper.DeviceHelper;

public class WebViewFragment extends BaseFragment implements View.OnClickListener{
    private static final String TAG = "WebViewFragment";

    /**
     * Use this factory instead of the constructor: the "Url" and "Title" keys written here are the
     * keys onChildCreate reads, so renaming one side breaks the other.
     */
    public static WebViewFragment create(String url, String title) {
        SDKLog.i(TAG, url);
        Bundle args = new Bundle();
        args.putString("Url", url);
        args.putString("Title", title);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onChildCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a non-null container and no attachToRoot argument, the inflater attaches the layout
        // to container and returns container itself, so the findViewById lookups search from that
        // parent.
        View view = inflater.inflate(R.layout.renralix_game_sdk_webview, container);
        view.findViewById(R.id.game_sdk_webview_back).setOnClickListener(this);
        view.findViewById(R.id.game_sdk_webview_back_iv).setOnClickListener(this);

        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.width = DeviceHelper.getDisplaySize().x;
        layoutParams.height = DeviceHelper.getDisplaySize().y;

        // create always sets the arguments, so savedInstanceState is only a fallback; if both are
        // null, the getString calls throw.
        final Bundle bundle = getArguments() != null ? getArguments() : savedInstanceState;
        final String url = bundle.getString("Url");
        final String title = bundle.getString("Title");
        // A null title leaves the text the layout already defines.
        if (title != null) {
            ((TextView)view.findViewById(R.id.game_sdk_web_title)).setText(title);
        }

        final WebView webView = (WebView) view.findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Ask the user; the request is only ever cancelled, never allowed through
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // This runs later from the WebView's message queue and uses getActivity()
                        // for both the builder and the strings, so the fragment must still be
                        // attached by then.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle(getActivity().getString(R.string.renralix_game_sdk_hint));
                        builder.setMessage(getActivity().getString(R.string.renralix_game_sdk_ssl_ertificate_error));
                        builder.setNegativeButton(getActivity().getString(R.string.renralix_game_sdk_cancel), (dialog, which) -> handler.cancel());
                        builder.create().show();
                    }
                });
            }
        });
        webView.addJavascriptInterface(new InjectedObject(getActivity()), "InjectedObject");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setScrollContainer(false);

        if (url != null) {
            webView.loadUrl(url);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets the WebView itself decide which insecure subresources an
            // HTTPS page may load; WebviewActivity uses the never-allow mode instead.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        return view;
    }

    public class InjectedObject {
        public InjectedObject(Activity activity) {
        }
    }

    @Override
    public void onChildDestroy() {
        // The WebView is removed from getView() before destroy() is called on it.
        WebView webView = (WebView) getView().findViewById(R.id.webview);
        if (webView != null) {
            ((ViewGroup) getView()).removeView(webView);
            webView.destroy();
        }
    }

    @Override
    public void onClick(View v) {
        // onChildCreate wires both back controls to this listener; either one pops the top
        // back-stack entry.
        if (v.getId() == R.id.game_sdk_webview_back || v.getId() == R.id.game_sdk_webview_back_iv) {
            getFragmentManager().popBackStack();
        }
    }
}
