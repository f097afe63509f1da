package com.mitevio.wxapi.wxcontrol.url;

import com.mitevio.wxapi.wxcontrol.Util;
import com.mitevio.wxapi.wxcontrol.listener.BaseInterface;

public class HttpDo {
	public static byte[] doHttpGet(String url){
		return Util.httpGet(url);
	}
	public static byte[] doHttpPost(String url,String entity){
		return Util.httpPost(url, entity);
	}
	// Returns true and notifies the listener when the response is missing or empty
	public static boolean check(byte[] buf,BaseInterface listner){
		if(buf==null || buf.length==0){
			// The listener is used only on this path, so a null listener fails only for missing or
			// empty responses.
			listner.backError();
			return true;
		}
		return false;
	}
}
