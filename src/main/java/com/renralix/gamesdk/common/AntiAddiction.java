/*
 * Asks the server whether the current user may play and acts on the reply. checkPlayTime sends the
 * request, and parserJSON handles it: unverified users are sent to real-name verification, and
 * minors either get the anti-addiction window or a timer that reports play time every minute. Each
 * report's reply goes back through the same parser. cancelTimer stops the reports, and request
 * failures are ignored.
 */
package com.renralix.gamesdk.common;

import com.renralix.gamesdk.Gamesdk;
import com.renralix.gamesdk.net.HttpClient;
import com.selteto.common.net.HttpCallback;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 防沉迷
 */

public class AntiAddiction {
	
	/**
	 * One minute in milliseconds, used as both the first delay and the period of the report timer.
	 */
	private static final int TIME_SEC = 60 * 1000;
	
	private Timer mPlayTimer;
	
	public AntiAddiction() {}

	/**
	 * 检测是否允许游玩
	 */
	public void checkPlayTime() {
		HttpClient.checkPlayTime(new HttpCallback() {
			
			@Override
			public void onSuccess(String strings) {
				parserJSON(strings);
			}
			
			@Override
			public void onFail(int code, String msg) {
				
			}
		});
	}
	
	/**
	 * 取消计时器
	 */
	public void cancelTimer() {
		// Nothing to cancel until sendAddPlayTime has created the timer.
		if (mPlayTimer != null) {
			mPlayTimer.cancel();
		}
	}
	
	private void parserJSON(String json) {
		if (json != null) {
			try {
				JSONObject object = new JSONObject(json);
				// getJSONObject and getInt throw JSONException when a key is absent, which ends
				// parsing in the catch below with no action taken.
				object = object.getJSONObject("data");
				int age = object.getInt("age");
				// these fields are required; a missing one aborts parsing
				object.getInt("sum");
				object.getInt("num");
				object.getInt("play_limit");
				int now = object.getInt("now");
				int isRealAuth = object.getInt("is_real_auth");
				object.getInt("user_id");
				int weekDay = object.getInt("weekDay");
				boolean isHoliday = object.getBoolean("is_holiday");
				// Unverified users go to real-name verification before any age check, while
				// anti-addiction is on (isOpenAuth).
				if (isRealAuth == 0) {
					if (Gamesdk.getInstance().getImpl().getGameWindowManager().isAuth()) {
						Gamesdk.getInstance().realAuth();
					}
				} else if (age < 18 && age > 1) {
					// Play continues only when now is 20 and it is a holiday or weekDay is 5 or
					// more. For example, weekDay 6 with now 20 starts the timer, while weekDay 3
					// on a non-holiday shows the window.
					if ((weekDay < 5 && !isHoliday) || now != 20) {
						Gamesdk.getInstance().getImpl().getGameWindowManager().showAntiAddiction();
					} else {
						sendAddPlayTime();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void sendAddPlayTime() {
		// The timer is created once; cancelTimer does not null the field, so after a cancel this
		// schedules nothing.
		if (mPlayTimer == null) {
			mPlayTimer = new Timer();
			mPlayTimer.schedule(new TimerTask() {
				
				@Override
				public void run() {
					// Runs on the Timer's background thread, and its reply is fed back into
					// parserJSON, which may stop play or keep the timer going.
					addPlayTime();
				}
			}, TIME_SEC, TIME_SEC);
		}
	}
	
	private void addPlayTime() {
		HttpClient.addPlayTime(new HttpCallback() {
			
			@Override
			public void onSuccess(String strings) {
				parserJSON(strings);
			}
			
			@Override
			public void onFail(int code, String msg) {
				
			}
		});
	}
}
