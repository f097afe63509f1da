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
	// Returns true when the response is missing or empty. The task reports it in onPostExecute, on
	// the UI thread, so the listener is not called here.
	public static boolean check(byte[] buf,BaseInterface listner){
		if(buf==null || buf.length==0){
			return true;
		}
		return false;
	}
}
