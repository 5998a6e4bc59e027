/*
 * Full-screen activity that loads the URL from the "data" intent extra in a JavaScript-enabled
 * WebView and lets the page drive the SDK through the InjectedObject bridge. URLs with the
 * recognised payment-app prefixes are handed to other apps through VIEW intents, and a toast
 * appears if none can be started. Bridge methods finish the activity, show the floating ball,
 * start real-name auth, or submit and report payments. The hardware back key is swallowed, so the
 * page must call the bridge to leave.
 */
package com.renralix.gamesdk.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.renralix.gamesdk.Gamesdk;
import com.renralix.gamesdk.R;
import com.renralix.gamesdk.common.AndroidBug5497Workaround;
import com.renralix.gamesdk.net.HttpClient;
import com.selteto.common.SDKLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewActivity extends Activity
{
	private final static String TAG = "WebviewActivity";

	private String more_game_param = null;

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first permission and result pair is checked, so both arrays must be non-empty
		// for request code 1; the superclass is called in every case.
		if (requestCode == 1) {
			if (permissions[0].equals("android.permission.READ_EXTERNAL_STORAGE")
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				if (more_game_param != null) {
					more_game_param = null;
				}
			}
		}

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("webview", "onCreate1");

		// The theme must provide an action bar, because getActionBar() returns null otherwise.
		getActionBar().hide();

		// The WebView is built in code and becomes the content view only after it is configured
		// and told to load.
		WebView webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
				// Ask the user; the request is only ever cancelled, never allowed through
				AlertDialog.Builder builder = new AlertDialog.Builder(WebviewActivity.this);
				builder.setTitle(getString(R.string.renralix_game_sdk_hint));
				builder.setMessage(getString(R.string.renralix_game_sdk_ssl_ertificate_error));
				builder.setNegativeButton(getString(R.string.renralix_game_sdk_cancel), (dialog, which) -> handler.cancel());
				builder.create().show();
			}

			// Both overloads apply the same prefix checks. Returning true stops the WebView from
			// loading the URL itself, and false lets it load normally.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				String url;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					url = request.getUrl().toString();
				} else {
					url = request.toString();
				}

				// A matching URL goes to an external app through ACTION_VIEW. If no app can handle
				// it, startActivity throws, and onPayAppMissing logs the error and shows a toast
				// instead of crashing.
				if (url.startsWith("alipays:") || url.startsWith("alipay")) {
					Log.d("alipays", url);
					try {
						startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
					} catch (Exception e) {
						onPayAppMissing(e);
					}
					return true;
				}

				// Same handling for the second payment scheme.
				if (url.startsWith("weixin:")) {
					Log.d("weixin", url);
					try {
						startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
					} catch (Exception e) {
						onPayAppMissing(e);
					}
					return true;
				}

				return false;
			}

			// The WebResourceRequest overload exists only from API 24, and older platforms call
			// this string overload, so the rules are duplicated here.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("alipays:") || url.startsWith("alipay")) {
					Log.d("alipays", url);
					try {
						startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
					} catch (Exception e) {
						onPayAppMissing(e);
					}
					return true;
				}

				if (url.startsWith("weixin:")) {
					Log.d("weixin", url);
					try {
						startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
					} catch (Exception e) {
						onPayAppMissing(e);
					}
					return true;
				}

				return false;
			}
		});

		// Page script reaches the bridge as the global InjectedObject. Only methods annotated with
		// @JavascriptInterface are callable, and they run on a WebView background thread rather
		// than the UI thread.
		webView.addJavascriptInterface(new InjectedObject(this), "InjectedObject");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setScrollContainer(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Never-allow blocks HTTP subresources on HTTPS pages.
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}

		// The "data" extra is required: without it url is null and startsWith throws.
		String url = getIntent().getStringExtra("data");
		// Pages under this prefix are loaded with an extra Referer header, and every other URL
		// loads with the default headers.
		if (url.startsWith("https://wx.tenpay.com")) {
			HashMap<String, String> extraHeaders = new HashMap<String, String>();
			extraHeaders.put("Referer", "http://referer.example");
			webView.loadUrl(url, extraHeaders);
		} else {
			webView.loadUrl(url);
		}

		setContentView(webView);

		AndroidBug5497Workaround.assistActivity(this);
	}

	/**
	 * Bridge object registered in onCreate. It keeps the activity so that any method can finish
	 * it, and each page-called method takes one message string, which several of them ignore.
	 */
	public class InjectedObject {
		private WebviewActivity self;

		public InjectedObject(WebviewActivity self) {
			this.self = self;
		}

		/**
		 * overridePendingTransition(0, 0) right after finish() turns off the exit animation; other
		 * bridge methods reuse this to close.
		 */
		@JavascriptInterface
		public void close() {
			self.finish();
			overridePendingTransition(0, 0);
		}

		@JavascriptInterface
		public void close_page(String message) {
			Log.d("####", "close_page");
			Gamesdk.getInstance().showFloatBall();
			close();
		}

		@JavascriptInterface
		public void update_agree(String message) {
			Log.d("####", "update_agree");
		}

		@JavascriptInterface
		public void close_auth(String message) {
			Log.d("####", "close_auth");
			Gamesdk.getInstance().showFloatBall();
			close();
		}

		/**
		 * The activity is finished before Gamesdk is asked to start real-name auth.
		 */
		@JavascriptInterface
		public void one_auth_login(String message) {
			Log.d("####", "close_auth");
			Gamesdk.getInstance().showFloatBall();
			close();
			Gamesdk.getInstance().realAuth();
		}

		@JavascriptInterface
		public void logout(String message) {
		}

		@JavascriptInterface
		public void more_game(String message) {
		}

		@JavascriptInterface
		public void report_pay_start(String message) {
		}

		/**
		 * The page's message string is passed unchanged to HttpClient.realPay, and the activity
		 * then closes.
		 */
		@JavascriptInterface
		public void pay_confirm(String message) {
			SDKLog.i(TAG, "pay_confirm " + message);

			HttpClient.realPay(message);

			close();
		}

		@JavascriptInterface
		public void screenshot_callback(String message) {
			Log.d("####", message);
		}

		@JavascriptInterface
		public void login_callback(String message) {
			Log.d("####", message);

			close();
		}

		/**
		 * The message must be JSON with an integer "code". For example, {"code":2} reports the
		 * localized payment-failure text to the registered pay callback if there is one, while
		 * {"code":0} reports nothing here. Malformed JSON or a missing code throws JSONException,
		 * which is printed, and the activity closes in every case.
		 */
		@JavascriptInterface
		public void pay_callback(String message) {
			SDKLog.i(TAG, "pay_callback " + message);

			try {
				JSONObject params = new JSONObject(message);
				if (params.getInt("code") != 0) {
					Gamesdk.PayCallback cb = Gamesdk.getInstance().getImpl().getGameWindowManager().getPayCallback();
					if (cb != null) {
						cb.onFail(WebviewActivity.this.getString(R.string.renralix_game_sdk_pay_fail));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			close();
		}

		@JavascriptInterface
		public void realauth_callback(String message) {
			close();
		}

	}

	/**
	 * Called on the UI thread from shouldOverrideUrlLoading; it logs the exception and shows the
	 * generic payment-failure toast.
	 */
	private void onPayAppMissing(Exception e) {
		Log.e(TAG, "start payment app failed", e);
		Toast.makeText(this, getString(R.string.renralix_game_sdk_pay_fail), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Consuming the back key means it neither finishes the activity nor navigates the WebView
	 * back; every other key falls through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
