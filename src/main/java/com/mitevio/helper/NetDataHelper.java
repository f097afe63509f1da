/*
 * Builds the parameter map for each server call of the app and hands it to the NetHelper
 * singleton. NetHelper sends the request through its Volley queue and returns the queued Request.
 * Most endpoint constants are query fragments that a method prefixes with BASE_ADDRESS; a few
 * already hold a full URL, and two point at other hosts. Methods that act for the user start from
 * getUidMap, so user_id is present only while the application holds user info. Login, registration
 * and getLiveInfo go through the long-timeout POST path; every other call goes out as GET with its
 * parameters appended to the URL.
 */
package com.mitevio.helper;

import com.android.volley.Request;
import com.mitevio.base.BaseApplication;
import com.mitevio.bean.CheckUpdateResult;
import com.mitevio.bean.CityResult;
import com.mitevio.bean.DataResult;
import com.mitevio.bean.HomeResult;
import com.mitevio.bean.IndexImgResult;
import com.mitevio.bean.LiveCheckResult;
import com.mitevio.bean.LiveCommentsResult;
import com.mitevio.bean.LiveHomeResult;
import com.mitevio.bean.LiveResult;
import com.mitevio.bean.LiveViewResult;
import com.mitevio.bean.LoginResult;
import com.mitevio.bean.PlayResult;
import com.mitevio.bean.RegistTagResult;
import com.mitevio.bean.RegisterRegionResult;
import com.mitevio.bean.ResultBaseBean;
import com.mitevio.bean.SearchResult;
import com.mitevio.bean.TalkResult;
import com.mitevio.bean.WeatherResult;
import com.mitevio.helper.net.BackerHandler;

import java.util.HashMap;
import java.util.Map;

public class NetDataHelper {
  /**
   * Ends in a query mark, so appending any relative constant below, each of which starts with
   * app=, yields a complete query string; e.g. BASE_ADDRESS + HOME ends in
   * ?app=interfaceapijn&act=register_index.
   */
  private static final String BASE_ADDRESS = "http://www.agri-portal.example/index.php?";
  public static final String LOGIN = "app=interfaceapijn&act=login";
  public static final String REGIST = "app=interfaceapijn&act=register&type=register";
  public static final String MCODE = "app=interfaceapijn&act=register_sms";
  public static final String REGIST_TAG = "app=interfaceapijn&act=register_agriculture";
  public static final String REGIST_REGION = "app=interfaceapijn&act=register_region";
  /**
   * Full URL carrying its own query, not relative to BASE_ADDRESS; getWeatherInfo sends to it as
   * it stands, and the location parameter is appended after an ampersand.
   */
  public static final String WEATHER = "http://api.seniverse.com/v3/weather/now.json?key=YOUR_SENIVERSE_KEY";
  public static final String HOME = "app=interfaceapijn&act=register_index";
  public static final String SEARCH = "app=interfaceapijn&act=register_search";
  public static final String LIVE = "app=interfaceapijn&act=register_zhibo";
  public static final String VIDEO_LIST = "app=liveapi&act=videolist";
  public static final String GET_PUSH_INFO = "app=liveapi&act=get_pushurl";
  public static final String PLAT_VIEW = "app=liveapi&act=playview";
  public static final String GET_LIVE_MSG = "app=liveapi&act=getview_info";
  public static final String COMMENT = "app=liveapi&act=addim";
  public static final String COMMENT_LIST = "app=liveapi&act=imlist";
  /**
   * This constant and MY, SCHOOL, CIRCLE, BAND_WX and FOGET_PASS already include BASE_ADDRESS, so
   * they are used as they stand; prefixing them again would double the address.
   */
  public static final String ZFCG = BASE_ADDRESS + "app=online_order&act=index&type=accepted";
  public static final String MY = BASE_ADDRESS + "app=member" + "&bot=1";
  public static final String SCHOOL = BASE_ADDRESS + "app=xueyuan" + "&bot=1";
  public static final String CIRCLE = BASE_ADDRESS + "app=nongshi" + "&bot=1";
  public static final String BAND_WX = BASE_ADDRESS + "app=interfaceapijn&act=bd_wx";
  /**
   * model=5 is part of the fixed query; getUpdate appends version and, when a user is held,
   * user_id after it.
   */
  public static final String GET_UPDATE = "app=interfaceapijn&act=to_update&model=5";
  public static final String GET_VIDEOINFO = "app=interfaceapijn&act=to_updateLive";
  public static final String GET_TALK = "app=interfaceapijn&act=qiyukf_index";
  public static final String FOGET_PASS = BASE_ADDRESS + "app=find_password&act=mobile";
  public static final String GET_INDEXIMG = "app=boot_page_api&act=boot_ad&screen_index=5";
  /**
   * Holds only the app part; doLogin3 supplies act as a map entry, which NetHelper appends like
   * any other parameter.
   */
  public static final String LOGIN_3 = "app=interfaceapijn";
  /**
   * Ends with date= so getDataInfo completes the query by concatenating the date text directly.
   */
  public static final String GET_DATA_INFO = "http://www.sojson.com/open/api/lunar/json.shtml?date=";
  public static final String CITY_SELECT = "app=interfaceapijn&act=register_regs";
  public static final String CITY_LOCATION_UP = "app=interfaceapijn&act=register_baidu";
  public static final String CITY_SELECT_UP = "app=interfaceapijn&act=register_regsid";
  public static final String ATTENTION = "app=interfaceapijn&act=register_attention";
  /*
  用户是否被阻止
   */
  public static final String LIVE_CHECK = "app=interfaceapijn&act=register_judge";

  /**
   * 用户协同直播控制
   */
  public static final String LIVE_CONTORL = "app=liveapi&act=delimgag";

  /**
   * Sends a GET to a caller-supplied URL with only user_id attached when a user is held; the url
   * is not prefixed with BASE_ADDRESS, so callers pass a complete address such as MY.
   */
  public static Request callUrl(String url,BackerHandler<ResultBaseBean> backHandler){
    Map<String,String> params = getUidMap();
    return NetHelper.getHelper().sendRequestG(url,params,backHandler);
  }

  private static Map<String,String> getUidMap(){
    Map<String,String> params = new HashMap<>();
    // user_id is added only when the application holds user info, so calls made without a user go
    // out without it instead of failing. Each call returns a fresh HashMap, so callers can add
    // entries without touching other requests.
    if(BaseApplication.getApp().getUserInfo() != null)
      params.put("user_id",BaseApplication.getApp().getUserInfo().getUid());
    return(params);
  }


  /**
   * 获取首页滚动图片信息
   */
  public static Request getIndexImg(BackerHandler<IndexImgResult> backHandler){
    // Starts from an empty map, so this request carries no user_id even when a user is held; an
    // empty map adds nothing to the URL.
    Map<String,String> params = new HashMap<>();
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + GET_INDEXIMG, params, backHandler);
  }

  /**
   * 获取七鱼对话信息
   */
  public static Request getTalk(BackerHandler<TalkResult> backHandler){
    // user_id from getUidMap is the only parameter.
    Map<String,String> params = getUidMap();
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + GET_TALK, params, backHandler);
  }

  /**
   * 获取软件版本信息
   */
  public static Request getUpdate(String version,BackerHandler<CheckUpdateResult> backHandler){
    Map<String,String> params = getUidMap();
    // version joins the query after model=5; e.g. version 2.1 with uid 7 gives ...&model=5
    // followed by user_id=7 and version=2.1, in whatever order the HashMap iterates.
    params.put("version",version);
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + GET_UPDATE, params, backHandler);
  }

  /**
   * 获取视频软件版本信息
   */
  public static Request getVideoInfo(String version,BackerHandler<CheckUpdateResult> backHandler){
    Map<String,String> params = getUidMap();
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + GET_VIDEOINFO, params, backHandler);
  }

  /**
   * 微信绑定
   */
  public static Request bandWx(String openid,BackerHandler<ResultBaseBean> backHandler){
    Map<String,String> params = getUidMap();
    params.put("openid",openid);
    // BAND_WX already contains BASE_ADDRESS, so it is passed without prefixing.
    return NetHelper.getHelper().sendRequestG(BAND_WX, params, backHandler);
  }

  /*
  登录
   */
  public static Request doLogin(String name,String password,String pushMessage,BackerHandler<LoginResult> backHandler){
    // Starts from an empty map, so no user_id is sent even if user info is still held.
    Map<String,String> params = new HashMap<>();
    params.put("name",name);
    params.put("password",password);
    // pushid is optional; the three-argument overload passes null, so the entry is left out.
    if(pushMessage != null)
      params.put("pushid",pushMessage);
    //密码放在请求体中，不出现在地址里
    return NetHelper.getHelper().sendRequestPLongTime(BASE_ADDRESS + LOGIN, params, backHandler);
  }

  /*
  第三方登录
   */
  public static Request doLogin3(String type,String openid,String username,BackerHandler<LoginResult> backHandler){
    Map<String,String> params = new HashMap<>();
    params.put("openid",openid);
    params.put("username",username);
    // type "1" selects act=wechat and "2" act=qq; any other value, including null, adds no act,
    // leaving only app=interfaceapijn in the query. As a GET, openid and username travel in the
    // URL.
    if("1".equals(type)) {
      params.put("act", "wechat");
    }else if("2".equals(type)) {
      params.put("act", "qq");
    }
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + LOGIN_3, params, backHandler);
  }

  public static Request doLogin(String name,String password,BackerHandler<LoginResult> backHandler){
    // Delegates with a null push id, so no pushid parameter is sent.
    return(doLogin(name,password,null,backHandler));
  }

  public static Request doRegist(String user_name, String password,
                                 String phone_mob,String yzm,BackerHandler<LoginResult> backHandler){
    Map<String,String> params = new HashMap<>();
    params.put("user_name",user_name);
    params.put("password",password);
    params.put("phone_mob",phone_mob);
    params.put("yzm",yzm);
    // The long-timeout POST path hands these fields to the request as an encoded string instead of
    // appending them to the URL.
    return NetHelper.getHelper().sendRequestPLongTime(BASE_ADDRESS + REGIST, params, backHandler);
  }

  public static Request getMcode(String mobile,BackerHandler<ResultBaseBean> backHandler){
    Map<String,String> params = new HashMap<>();
    // The mobile number is the only parameter; no user_id is attached.
    params.put("mobile",mobile);
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + MCODE, params, backHandler);
  }

  public static Request getRegistTag(BackerHandler<RegistTagResult> backHandler){
    Map<String,String> params = getUidMap();
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + REGIST_TAG, params, backHandler);
  }

  public static Request getRegistArea(BackerHandler<RegisterRegionResult> backHandler){
    Map<String,String> params = getUidMap();
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + REGIST_REGION, params, backHandler);
  }


  public static Request getWeatherInfo(String city,BackerHandler<WeatherResult> backHandler){
    Map<String,String> params = new HashMap<>();
    // WEATHER is a full external URL, so it is used without BASE_ADDRESS and no user_id is
    // attached.
    params.put("location",city);
    return NetHelper.getHelper().sendRequestG(WEATHER, params, backHandler);
  }

  public static Request getHomeInfo(String regsnm,BackerHandler<HomeResult> backHandler){
    Map<String,String> params = getUidMap();
    // regsnm is optional; when it is null the request carries only user_id, if any.
    if(regsnm != null)
      params.put("regsnm",regsnm);
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + HOME, params, backHandler);
  }

  public static Request search(String keyword,BackerHandler<SearchResult> backHandler){
    Map<String,String> params = getUidMap();
    // keyword is put even when null; NetHelper percent-encodes the value before it joins the URL,
    // so spaces and non-ASCII text become escapes.
    params.put("keyword", keyword);
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + SEARCH, params, backHandler);
  }

  /**
   * 获取直播情况
   */
  public static Request getLiveInfo(String user_name,String password,BackerHandler<LiveHomeResult> backHandler){
    // Unlike the other live calls, this goes through the long-timeout POST path. user_name and
    // password are each omitted when null, and user_id comes from getUidMap.
    Map<String,String> params = getUidMap();
    if(user_name != null)
      params.put("user_name", user_name);
    if(password != null)
      params.put("password", password);
    return NetHelper.getHelper().sendRequestPLongTime(BASE_ADDRESS + LIVE, params, backHandler);
  }

  /**
   * 获取直播列表
   */
  public static Request getLiveList(BackerHandler<LiveResult> backHandler){
    Map<String,String> params = getUidMap();
    // Besides user_id, no filter or paging parameter is sent.
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + VIDEO_LIST, params, backHandler);
  }

  /**
   * 获取回放或者直播地址
   */
  public static Request getPlayView(String live_id,BackerHandler<PlayResult> backHandler){
    Map<String,String> params = getUidMap();
    // getPushViewInfo, doLiveComment and getLiveComments send live_id under this same key.
    params.put("live_id", live_id);
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + PLAT_VIEW, params, backHandler);
  }

  /**
   * 获取推送地址
   */
  public static Request getPushInfo(BackerHandler<PlayResult> backHandler){
    Map<String,String> params = getUidMap();
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + GET_PUSH_INFO, params, backHandler);
  }

  /**
   * 获取直播观看信息
   */
  public static Request getPushViewInfo(String live_id,BackerHandler<LiveViewResult> backHandler){
    Map<String,String> params = getUidMap();
    params.put("live_id", live_id);
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + GET_LIVE_MSG, params, backHandler);
  }

  /**
   * 直播评论
   */
  public static Request doLiveComment(String live_id,String text,BackerHandler<ResultBaseBean> backHandler){
    Map<String,String> params = getUidMap();
    params.put("live_id", live_id);
    // The comment text goes out in the GET query, percent-encoded by NetHelper.
    params.put("text", text);
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + COMMENT, params, backHandler);
  }
  /**
   * 直播评论list
   */
  public static Request getLiveComments(String live_id,BackerHandler<LiveCommentsResult> backHandler){
    Map<String,String> params = getUidMap();
    params.put("live_id", live_id);
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + COMMENT_LIST, params, backHandler);
  }

  /**
   * 获取城市信息
   */
  public static Request getCityList(BackerHandler<CityResult> backHandler){
    Map<String,String> params = getUidMap();
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + CITY_SELECT, params, backHandler);
  }

  //禁止用户直播
  public static Request liveControl(String live_id,String user_id,String type,BackerHandler<ResultBaseBean> backHandler){
    Map<String,String> params = getUidMap();
    params.put("live_id", live_id);
    // The method's user_id argument is sent as viewer_id because the map's user_id key already
    // holds the acting user from getUidMap; putting it under user_id would overwrite that value.
    params.put("viewer_id", user_id);
    /*禁止方式（1禁言2拉黑）*/
    params.put("type", type);
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + LIVE_CONTORL, params, backHandler);
  }

  //禁言
  public static Request liveControlNoTalk(String live_id,String user_id,BackerHandler<ResultBaseBean> backHandler){
    // Thin wrapper that fixes type to "1"; liveControl2Black below is the same call with "2".
    return liveControl(live_id,user_id,"1",backHandler);
  }

  //拉黑
  public static Request liveControl2Black(String live_id,String user_id,BackerHandler<ResultBaseBean> backHandler){
    return liveControl(live_id,user_id,"2",backHandler);
  }

  //上传选择的城市
  public static Request upSelectCity(String regs_id,BackerHandler<ResultBaseBean> backHandler){
    Map<String,String> params = getUidMap();
    // regs_id is omitted when null, leaving only user_id, if any, in the request.
    if(regs_id != null)
      params.put("regs_id",regs_id);
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + CITY_SELECT_UP, params, backHandler);
  }

  //上传定位城市
  public static Request upLocationCity(String regsnm,BackerHandler<ResultBaseBean> backHandler){
    Map<String,String> params = getUidMap();
    // With a null regsnm the server receives only user_id, or no parameters when no user is held.
    if(regsnm != null)
      params.put("regsnm",regsnm);
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + CITY_LOCATION_UP, params, backHandler);
  }

  /**
   * 关注
   */
  public static Request attention(String id,BackerHandler<ResultBaseBean> backHandler){
    Map<String,String> params = getUidMap();
    // id is sent only when non-null.
    if(id != null)
      params.put("id",id);
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + ATTENTION, params, backHandler);
  }

  /**
   * 获取用户视频权限
   */
  public static Request liveCheck(String judgeid,String kid,BackerHandler<LiveCheckResult> backHandler){
    Map<String,String> params = getUidMap();
    // judgeid and kid are each sent only when non-null; with both null the request carries just
    // user_id, or nothing when no user is held.
    if(judgeid != null)
      params.put("judgeid",judgeid);
    if(kid != null)
      params.put("kid",kid);
    return NetHelper.getHelper().sendRequestG(BASE_ADDRESS + LIVE_CHECK, params, backHandler);
  }

  /**
   * 获取日期
   */
  public static Request getDataInfo(String data,BackerHandler<DataResult> backHandler){
    // The date text is concatenated raw after date=, without encoding and without user_id. It is
    // then sent through the GET overload that takes no map, so nothing else is appended.
    String url = GET_DATA_INFO + data;
    return NetHelper.getHelper().sendRequestG(url,backHandler);
  }

  /**
   * 获取视频软件版本信息
   */
  public static Request getVideoInfo(BackerHandler<CheckUpdateResult> backHandler){
    Map<String,String> params = getUidMap();
    // Builds the same URL as the overload above, BASE_ADDRESS plus GET_VIDEOINFO, with only
    // user_id attached.
    String url = BASE_ADDRESS + GET_VIDEOINFO;
    return NetHelper.getHelper().sendRequestG(url,params,backHandler);
  }


}
