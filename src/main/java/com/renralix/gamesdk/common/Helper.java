/*
 * Static helpers for the SDK: parsing server JSON into a UserInfo or a list of PayChannel,
 * converting dp to pixels, reading the screen size and app version, MD5 hex digests, phone-number
 * checks, the network state, and saving a bitmap to the media store. Most of these read the shared
 * mAppContext, which must be assigned before they are called.
 */
package com.renralix.gamesdk.common;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.selteto.payment.PayChannel;
import com.selteto.common.model.UserInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Helper {

	/**
	 * Application context used by getDisplaySize, getAppVersionCode, isNetworkConnected,
	 * saveBitmapPhoto, getString and scanSingleFile; while it is null those calls throw
	 * NullPointerException.
	 */
	public static Context mAppContext;

	/**
	 * Always returns a UserInfo. Bad JSON or a missing "data" object leaves every field at its
	 * default, and a missing key yields "" for strings, 0 for ints and false for the boolean.
	 */
	public static UserInfo parserUserinfo(String json) {
		UserInfo userinfo = new UserInfo();
		try {
			JSONObject object = new JSONObject(json);
			object = object.optJSONObject("data");
			if (object != null) {
				userinfo.setOpenId(object.optString("open_id"));
				userinfo.setRealName(object.optString("realname"));
				userinfo.setIdCard(object.optString("idcard"));
				userinfo.setAge(object.optInt("age"));
				userinfo.setAvatar(object.optString("avatar"));
				userinfo.setDeviceId(object.optString("device_id"));
				userinfo.setMobile(object.optString("mobile"));
				userinfo.setToken(object.optString("token"));
				userinfo.setUserID(object.optString("user_id"));
				userinfo.setUserName(object.optString("username"));
				userinfo.setRealAuth(object.optInt("realauth"));
				userinfo.setLogin(object.optBoolean("is_login"));
				userinfo.setLoginTime(object.optInt("login_time"));
				userinfo.setMobileAccount(object.optString("mobileAccount"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userinfo;
	}

	/**
	 * Returns channels in the array's order, or null when the JSON is bad, "data" is missing, or
	 * "list" is missing or empty.
	 */
	public static List<PayChannel> parserPayChannel(String json) {
		try {
			JSONObject object = new JSONObject(json);
			object = object.optJSONObject("data");
			if (object != null) {
				JSONArray array = object.optJSONArray("list");
				if (array != null && array.length() > 0) {
					List<PayChannel> channels = new ArrayList<>(array.length());
					for (int i = 0; i < array.length(); i++) {
						object = array.optJSONObject(i);
						PayChannel channel = new PayChannel();
						channel.setIcon(object.optString("icon"));
						channel.setName(object.optString("name"));
						channel.setTitle(object.optString("title"));
						channels.add(channel);
					}
					return channels;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * dp转px
	 */
	public static int doToPx(int dpValue) {
		// Adding 0.5 rounds to the nearest pixel; 10 dp at density 2.75 gives 27.5 + 0.5, which
		// truncates to 28. The system display metrics are used, not the app's.
		return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 获取屏幕宽度和高度
	 * @return point.x：默认屏幕宽度 point.y：默认屏幕高度
	 */
	public static Point getDisplaySize() {
		WindowManager wm = (WindowManager) mAppContext.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point point = new Point();
		// getRealSize, available from API 17, includes the system bars; older devices fall back to
		// getSize, which excludes them.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			display.getSize(point);
		} else {
			display.getRealSize(point);
		}
		return point;
	}

	public static long getAppVersionCode() {
		// Stays 0 if the package lookup fails.
		long versionCode = 0;
		PackageManager manager = mAppContext.getPackageManager();
		String packageName = mAppContext.getPackageName();
		try {
			PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
			// From API 28 the long version code is read, otherwise the int field.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				versionCode = packageInfo.getLongVersionCode();
			} else {
				versionCode = packageInfo.versionCode;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public static String stringToMD5(String str) {
		// Note that getBytes uses the platform default charset, so non-ASCII input hashes
		// according to that encoding.
		byte[] digest = null;
		try {
			MessageDigest md5 = MessageDigest.getInstance("md5");
			digest = md5.digest(str.getBytes());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		//16是表示转换为16进制数
		String md5Str = new BigInteger(1, digest).toString(16);
		// 补齐前导0到32位
		while (md5Str.length() < 32) {
			md5Str = "0" + md5Str;
		}
		return md5Str;
	}

	public static String md5(String password) {
		try {
			// The same 32-digit hex as stringToMD5; returns null on any failure.
			return stringToMD5(password);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	public static boolean isPhoneNumber(String mobiles) {
		if (TextUtils.isEmpty(mobiles)) return false;
		if (mobiles.length() == 11 || mobiles.substring(1).equals("1")) {
			// The pattern requires exactly 11 digits starting with 1, for example "13812345678";
			// the 15 and 18 alternatives are already covered by 1[0-9][0-9].
			Pattern p = Pattern.compile("(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}");
			return p.matcher(mobiles).matches();
		} else {
			return false;
		}
	}

	/**
	 * 检测网络是否连接
	 * @return 网络是否连接
	 */
	public static boolean isNetworkConnected() {
		ConnectivityManager manager = (ConnectivityManager) mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network gives null, which is reported as not connected.
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info != null) {
			return info.isAvailable();
		}
		return false;
	}

	/**
	 * 保存图片到本地相册
	 */
	public static void saveBitmapPhoto(Bitmap bmp) {
		ContentResolver resolver = mAppContext.getContentResolver();
		ContentValues contentValues = new ContentValues();
		contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "用户名和密码.png");
		contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

		// Inserts a new image row in external storage; if the resolver returns no Uri, nothing is
		// written.
		Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
		if (uri != null) {
			// try-with-resources closes the stream after the bitmap is compressed as JPEG at
			// quality 100.
			try (OutputStream stream = resolver.openOutputStream(uri)) {
				bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static String getString(int resId) {
		return mAppContext.getResources().getString(resId);
	}

	/**
	 * Scans the file into the media store, then reads back its date columns and rewrites any that
	 * look like millisecond timestamps as seconds.
	 */
	private static void scanSingleFile(File mFile) {
		MediaScannerConnection.scanFile(mAppContext,
				new String[]{mFile.toString()}, null,
				new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String path, Uri uri) {
						ContentResolver contentResolver = mAppContext.getContentResolver();
						Cursor cursor = contentResolver.query(uri, null, null, null, null);

						long dateModified = 0L;
						long dateAdded = 0L;
						if (cursor != null && cursor.moveToFirst()) {
							dateModified =
									cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED));
							dateAdded =
									cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED));
							cursor.close();
						}

						// 毫秒级的时间戳转换回秒
						ContentValues values = new ContentValues();
						// More than 10 digits is taken as milliseconds; a 13-digit value divided
						// by 1000 becomes 10 digits.
						if (dateModified > 0 && Long.toString(dateModified).length() > 10) {
							values.put(MediaStore.MediaColumns.DATE_MODIFIED, dateModified / 1000);
						}

						// DATE_ADDED is converted only when it has more than 13 digits, a stricter
						// threshold than the one used for DATE_MODIFIED.
						if (dateAdded > 0 && Long.toString(dateAdded).length() > 13) {
							values.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded / 1000);
						}

						// The row is updated only when at least one column was converted.
						if (values.size() > 0) {
							contentResolver.update(uri, values, null, null);
						}
					}
				});
	}
}
