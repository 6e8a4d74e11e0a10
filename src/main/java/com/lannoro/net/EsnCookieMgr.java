/*
 * Pushes cookie strings into the Android WebView cookie store for one URL and then syncs.
 */
package com.lannoro.net;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public class EsnCookieMgr {
	public static void bind(Context mContext, String url, String[] cookies) {
		
		// A null or empty array does nothing; createInstance runs first so that
		// CookieSyncManager.getInstance has an instance.
		if(cookies != null && cookies.length > 0){
			CookieSyncManager.createInstance(mContext);
			CookieManager manager = CookieManager.getInstance();
			manager.setAcceptCookie(true);
			for (String cookie : cookies) {
				manager.setCookie(url, cookie);
			}
			CookieSyncManager.getInstance().sync();
		}
	}
	
	public static void bind(Context mContext, String url, String cookie) {
		bind(mContext, url, new String[]{cookie});
	}

}
