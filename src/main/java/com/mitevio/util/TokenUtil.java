package com.mitevio.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TokenUtil {
	public static String encryption(String mPsw){
		String strDes = new String();
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(mPsw.getBytes());
			byte[] newPsw = md.digest();
			StringBuffer sb = new StringBuffer("");
			int value = 0;
			for (int i = 0; i < newPsw.length; i++) {
				value = newPsw[i];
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
