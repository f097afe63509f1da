/*
 * Wraps one Volley RequestQueue behind a lazily created singleton and turns a URL, parameter map
 * and BackerHandler into queued requests. Short calls build a query string from the map, append it
 * to the URL and enqueue a NewRequest with a 30-second timeout. The long-time path keeps the URL
 * unchanged, hands the encoded string to NewRequest itself, sets a 60-second timeout and uses the
 * URL as tag. Upload methods build a MultipartRequest instead. Every request wraps the handler in
 * a NetSucceedBacker and NetErrorBacker, and initNetHelper must run before any send because each
 * of them uses requestQueue.
 */
package com.mitevio.helper;

import android.content.Context;
import android.net.Uri;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.mitevio.helper.net.BackerHandler;
import com.mitevio.helper.net.NetErrorBacker;
import com.mitevio.helper.net.NetSucceedBacker;
import com.mitevio.helper.net.NewRequest;
import com.mitevio.helper.net.upload.MultipartEntity;
import com.mitevio.helper.net.upload.MultipartRequest;
import com.mitevio.util.StringCheck;

import java.io.File;
import java.util.List;
import java.util.Map;

public class NetHelper {

  private static final int GET = Request.Method.GET;
  private static final int POST = Request.Method.POST;

  /**
   * Null until initNetHelper runs; every send method and cancle dereference it.
   */
  private RequestQueue requestQueue;

  public static NetHelper getHelper(){
    return Holder.netHelper;
  }

  /**
   * Holder idiom: the instance is created when getHelper first touches Holder, and JVM class
   * initialization makes that happen exactly once.
   */
  static class Holder{
    private static NetHelper netHelper = new NetHelper();
  }

  public void initNetHelper(Context context){
    // Calling this again replaces the queue; requests added earlier stay on the old queue, and
    // cancle no longer reaches them.
    requestQueue = Volley.newRequestQueue(context);
  }

  //使用url，不带参数 POST
  public <T> Request sendRequestP(String url,BackerHandler<T> handler){
    return sendRequestPost(url, null, handler, null);
  }
  //使用url，带参数 POST
  public <T> Request sendRequestP(String url,Map<String,String> parmas,BackerHandler<T> handler){
    return sendRequestPost(url,parmas,handler,null);
  }
  //使用url，不带参数 GET
  public <T> Request sendRequestG(String url,BackerHandler<T> handler){
    return sendRequestGet(url, null,handler,null);
  }
  //使用url，带参数 GET
  public <T> Request sendRequestG(String url,Map<String,String> parmas,BackerHandler<T> handler){
    return sendRequestGet(url,parmas,handler,null);
  }

  //使用tag，带参数 POST
  private <T> Request sendRequestPost(String url,Map<String,String> parmas,BackerHandler<T> handler,String tag){
    return sendRequest(url,parmas,handler,tag, POST);
  }

  //使用tag，带参数 GET
  private <T> Request sendRequestGet(String url,Map<String,String> parmas,BackerHandler<T> handler,String tag){
    return sendRequest(url,parmas,handler,tag, GET);
  }

  //使用tag，带参数，参数拼接到url后
  private <T> Request sendRequest(String url,Map<String,String> parmas,BackerHandler<T> handler,String tag,int method){
    // An empty or null map gives an empty string, so the URL is left as it is. Otherwise the pairs
    // follow an ampersand, which requires the URL to already have a query; e.g. ...?app=x&act=y
    // with {user_id=7} becomes ...?app=x&act=y&user_id=7.
    String parmasString = "";
    if(parmas != null)
      parmasString = getParmasString(parmas);
    if(!StringCheck.isEmptyString(parmasString)){
      url = url + "&" + parmasString;
    }
    NewRequest request = new NewRequest(
        method
        , url, new NetSucceedBacker(handler,url), new NetErrorBacker(handler));
    // 30-second timeout, zero retries and zero backoff multiplier, so a timed-out request reaches
    // NetErrorBacker once instead of being resent.
    request.setRetryPolicy(new DefaultRetryPolicy(30*1000, 0, 0));
    requestQueue.add(request);
    return(request);
  }

  //长超时 POST，带参数
  public <T> Request sendRequestPLongTime(String url,Map<String,String> parmas,BackerHandler<T> handler){
    return sendRequestLongTime(url, parmas, handler, null, POST);
  }

  //长超时，使用tag，带参数
  private <T> Request sendRequestLongTime(String url,Map<String,String> parmas,BackerHandler<T> handler,String tag,int method){
    String parmasString = "";
    if(parmas != null)
      parmasString = getParmasString(parmas);
    String requestTag = tag;
    // Without a tag the URL becomes the tag, so requests to the same endpoint share one tag and
    // can be cancelled together by tag.
    if(requestTag == null){
      requestTag = url;
    }
    // parmasString goes to NewRequest as a constructor argument instead of being appended, so the
    // URL stays as given; NetSucceedBacker also receives that bare URL.
    NewRequest<T> req = new NewRequest(
        method
        , url, new NetSucceedBacker(handler,url), new NetErrorBacker(handler),
        parmasString);
    req.setTag(requestTag);
    req.setRetryPolicy(new DefaultRetryPolicy(60*1000, 0, 0));
    requestQueue.add(req);
    return(req);
  }

  //按名称上传文件
  public <T> Request uploadFileRequest(String url,
                                       Map<String, File> files,
                                       Map<String, String> params,
                                       BackerHandler<T> handler) {
    MultipartRequest multipartRequest = new MultipartRequest(url, new NetSucceedBacker(handler,url), new NetErrorBacker(handler));
    MultipartEntity multiPartEntity = multipartRequest.getMultiPartEntity();
    //添加上传参数
    if (params != null) {
      for (Map.Entry<String, String> entry : params.entrySet()) {
        multiPartEntity.addStringPart(entry.getKey(), entry.getValue());
      }
    }
    //添加上传图片信息，可添加多个
    if (files != null) {
      for (Map.Entry<String, File> entry : files.entrySet()) {
        String key = entry.getKey();
        File file = entry.getValue();
        // Null entries and paths that do not exist are skipped, so the upload proceeds with the
        // remaining parts.
        if (file != null && file.exists()) {
          multiPartEntity.addFilePart(key, file);
        }
      }
    }

    // 60-second timeout with no retries, so a slow upload is not sent a second time.
    multipartRequest.setRetryPolicy(new DefaultRetryPolicy(60*1000, 0, 0));
    requestQueue.add(multipartRequest);
    return multipartRequest;
  }

  //单文件上传
  public <T> Request uploadFileRequestTest(
      String url
      , File file
      , BackerHandler<T> handler) {
    MultipartRequest multipartRequest = new MultipartRequest(url, new NetSucceedBacker(handler,url), new NetErrorBacker(handler));
    MultipartEntity multiPartEntity = multipartRequest.getMultiPartEntity();
    // The part names picture and name, and the value myName, are fixed; only the file varies.
    multiPartEntity.addFilePart("picture",file);
    multiPartEntity.addStringPart("name","myName");
    multipartRequest.setRetryPolicy(new DefaultRetryPolicy(60*1000, 0, 0));
    requestQueue.add(multipartRequest);
    return multipartRequest;
  }

  //多文件上传
  public <T> Request uploadFileRequest(String url, Map<String, String> params, List<File> files, BackerHandler<T> handler) {
    MultipartRequest multipartRequest = new MultipartRequest(url, new NetSucceedBacker(handler,url), new NetErrorBacker(handler));
    MultipartEntity multiPartEntity = multipartRequest.getMultiPartEntity();
    //添加上传参数
    if (params != null) {
      for (Map.Entry<String, String> entry : params.entrySet()) {
        multiPartEntity.addStringPart(entry.getKey(), entry.getValue());
      }
    }
    //添加上传图片信息，可添加多个
    if (files != null) {
      for (int i =0; i<files.size();i++) {
        File file = files.get(i);
        // Part names follow list position; e.g. the third file becomes picture2.
        multiPartEntity.addFilePart("picture" + i,file);
      }
    }
    multipartRequest.setRetryPolicy(new DefaultRetryPolicy(60*1000, 0, 0));
    requestQueue.add(multipartRequest);
    return multipartRequest;
  }

  //转换参数
  private String getParmasString(Map<String,String> parmas){
    StringBuffer buffer = new StringBuffer();
    for (Map.Entry<String, String> entry : parmas.entrySet()) {
      // An ampersand goes before every pair but the first. Only values pass through Uri.encode;
      // keys are copied as they are, and pair order follows HashMap iteration. E.g. {keyword="a
      // b"} gives keyword=a%20b.
      if(buffer.length() != 0) buffer.append("&");
      buffer.append(entry.getKey());
      buffer.append("=");
      buffer.append(Uri.encode(entry.getValue()));
    }
    return(buffer.toString());
  }

  //取消队列中的全部请求
  public void cancle(){
    requestQueue.cancelAll(new RequestQueue.RequestFilter() {
      @Override
      public boolean apply(Request<?> request) {
        // The filter accepts every request, so all pending requests in the queue are cancelled,
        // whatever their tag.
        return true;
      }
    });
  }

}
