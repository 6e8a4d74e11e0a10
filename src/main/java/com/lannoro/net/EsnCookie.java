/*
 * Holds one cookie header string and swaps its session key between JSESSIONID and PHPSESSID;
 * toArrayForPhp splits the PHP form at semicolons.
 */
package com.lannoro.net;

public class EsnCookie {
	/**
	 * Sample：JSESSIONID=3F68A7A507D31C88919212BE145B2A27
	 * */
	private String cookie = null;

	public EsnCookie() {

	}

	public EsnCookie(String strCookie) {
		this.cookie = strCookie;
	}

	public String getCookie() {
		return cookie;
	}

	public String getPhpCookie() {
		return cookie.replace("JSESSIONID=", "PHPSESSID=");
	}
	
	public String getJavaCookie(){
		return cookie.replace("PHPSESSID=", "JSESSIONID=");
	}

	public void setCookie(String strCookie) {
		cookie = strCookie;
	}

	public String[] toArrayForPhp() {
		return this.getPhpCookie().split(";");
	}
}
