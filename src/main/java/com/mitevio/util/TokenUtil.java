/*
 * Hashes the text's default-charset bytes with MD5 into 32 lowercase hex characters; it returns an
 * empty string if MD5 is unavailable.
 */
package com.mitevio.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TokenUtil {
	public static String encryption(String text){
		String strDes = new String();
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(text.getBytes());
			byte[] digest = md.digest();
			StringBuffer sb = new StringBuffer("");
			int value = 0;
			for (int i = 0; i < digest.length; i++) {
				value = digest[i];
				// Adding 256 maps a signed byte to 0–255 (-1 becomes 255, "ff"); padding keeps two
				// digits (10 becomes "0a").
				if (value < 0)
					value += 256;
				if (value < 16)
					sb.append("0"); // 若小于16补零
				sb.append(Integer.toHexString(value));
			}
			strDes = sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return strDes;
	}
}
