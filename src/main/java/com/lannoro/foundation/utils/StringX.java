/*
 * Static string helpers for digit and format checks, file name splitting, hex conversion, random
 * strings and URL scanning. The methods are independent, except that isNumber relies on isNone,
 * getNumbers on isNumber, and hexStringToByte on toByte.
 */
package com.lannoro.foundation.utils;

import java.io.File;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringX {
	public static boolean isNumber(String str) {

		if (isNone(str)) {
			return false;
		}

		int i = str.length();
		// Checks every character with Character.isDigit from the end, so "0042" is true, "4.2" is
		// false, and null or "" is false.
		while (--i >= 0) {
			if (!Character.isDigit(str.charAt(i)))
				return false;
		}
		return true;
	}

	/**
	 * 在字符窜结尾添加 File.separator 分隔符,主要保证路径的完整性
	 */
	public static String endOfSeparator(String str) {

		if (str == null)
			str = "";

		// Appends only when the last character is not already a separator, so "dir" gains one and
		// "dir/" is kept; null or "" comes back as "" because -1 is not less than -1.
		if (str.lastIndexOf(File.separator) < str.length() - 1)
			str += File.separator;
		return str;
	}
	
	/**
	 * 如果返回false,则说明不是手机号码
	 * @param phone
	 * @return
	 */
	public static boolean isPhoneNumber(String phone){
		
		if(phone.equals(null) || phone.equals("")){
			return false;
		}

		// Must match the whole string: 11 digits, starting with 1 and then a digit from 3 to 8.
		String regex = "1[345678][0-9]{9}";  
	    return Pattern.compile(regex).matcher(phone).matches();  
	}
	
	/**
	 * 获取文件扩展名
	 */
	public static String getFileExtName(String fileName) {
		// Uses the last dot, so "a.tar.gz" gives "gz"; a name without a dot gives "".
		int point = fileName.lastIndexOf('.');
		String extName = "";
		if (point != -1) {
			extName = fileName.substring(point + 1);
		}
		return extName;
	}
	
	/**
	 * 获取文件主名称
	 */
	public static String getMainFileName(String fileName) {
		int point = fileName.lastIndexOf('.');
		String mainName = "";
		// A name without a dot gives "", not the whole name; "a.tar.gz" gives "a.tar".
		if (point != -1) {
			mainName = fileName.substring(0, point);
		}
		return mainName;
	}
	/**
	 * 获取字符串开头的连续数字
	 * @param name 字符串
	 * @return
	 */
	public static String  getNumbers(String name){
		String number="";
		String temp="";
		// Stops at the first non-digit, so "12ab3" gives "12" and "ab12" gives "".
		for (int i = 0; i < name.length(); i++) {
			temp=name.substring(i, i + 1);
           if (isNumber(temp)) {
			   number+=temp;
		    }else {
			   break;
		   }
		}
		return number;
	}
	/**
	 * 一段文字中提取url地址
	 */
	public static Set<String> findUrls(String txt){
		Set<String> result = null;
		try {
			result = new HashSet<String>();
			// Each prefix adds at most one entry, running from its first occurrence to the end of
			// the text, trailing words included.
			if(txt.indexOf("http://")>-1){
				String url = txt.substring(txt.indexOf("http://"));
				if(url!=null || !url.equals("")){
					result.add(url);
				}
			}
			if(txt.indexOf("https://")>-1){
				String url = txt.substring(txt.indexOf("https://"));
				if(url!=null || !url.equals("")){
					result.add(url);
				}
			}
		} catch (Exception e) {
			// Any exception, such as a null txt, is printed and yields null rather than an empty
			// set.
			e.printStackTrace();
			return null;
		}
		return result;
		
	}
	
	/**
	 * 获取随机字符串
	 */
	public static String getRandom(String clazz, int size) {
		try {
                 /*clazz Kind of characters
                 size length of result*/ 	
			Random random = new Random();
			StringBuffer b = new StringBuffer();
			for (int i = 0; i < size; i++) {
				    // Draws size characters uniformly from clazz, with repeats allowed; an empty
				    // clazz makes nextInt throw, which the catch turns into null.
				    b.append(clazz.charAt(random.nextInt(clazz.length())));
		    	}
			return b.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 判断字符串是否电子邮箱格式
	 */
	public static boolean isEmail(String email) {
		// Whitespace around the address is tolerated, and the host must end with a dot followed by
		// letters.
		Pattern p = Pattern
		.compile("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$");
		Matcher m = p.matcher(email);
		return m.matches();
	}

	/**
	 * 获取一串数字   count位数
	 * @param count
	 * @return
	 */
	public static String getRandomNumbers(int count){
        StringBuilder mRegistBuilder=new StringBuilder();
        Random random=new Random();
        for (int i = 0; i <count ; i++) {
        	// Each digit is drawn independently, so leading zeros can occur; a count of 0 gives
        	// "".
        	mRegistBuilder.append(random.nextInt(10));
		}
		return mRegistBuilder.toString();
	}

	/**判断字符串是否为空
	 * @param str
	 * @return
	 */
	public static boolean isNone(String str) {
		return null == str || str.equals("");
	}
	
	public static String[] mergeArray(String[] a1, String[] a2) {
		String[] a = new String[a1.length + a2.length];
		System.arraycopy(a1, 0, a, 0, a1.length);
		System.arraycopy(a2, 0, a, a1.length, a2.length);
		return a;
	}
	
	// 16进制字符串转换为字节数组
	public static byte[] hexStringToByte(String str) {
		// Reads two hex characters per byte, so 4F or 4f gives 0x4F. An odd trailing character is
		// ignored.
		byte[] b = new byte[str.length() / 2];
		char[] c = str.toCharArray();
		for (int i = 0; i < b.length; i++) {
			int pos = i * 2;
			b[i] = (byte) (toByte(c[pos]) << 4 | toByte(c[pos + 1]));
		}
		return b;
	}
	
	private static int toByte(char c) {
		// Finds the uppercased character's position, so 'a' and 'A' both give 10.
		byte b = (byte) "0123456789ABCDEF".indexOf(Character.toUpperCase(c));
		return b;
	}
	
	public static final String bytesToHexString(byte[] bArray) {
	    StringBuffer sb = new StringBuffer(bArray.length);
	    String sTemp; 
	    for (int i = 0; i < bArray.length; i++) { 
	        // Masking with 0xFF keeps negative bytes as two digits, and short values get a leading
	        // 0, so {-1, 10} gives "FF0A".
	        sTemp = Integer.toHexString(0xFF & bArray[i]); 
	        if (sTemp.length() < 2) 
	            sb.append(0); 
	        sb.append(sTemp.toUpperCase());
	    }
	    return sb.toString();
	}

	public static boolean isHexString(String input) {
		String pattern = "^[A-Fa-f0-9]+$";
		
		if (input.matches(pattern)) {
			return true;
		}
		return false;
	}
}
