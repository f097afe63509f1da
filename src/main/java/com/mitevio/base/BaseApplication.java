/*
 * Process-wide Application that sets up the app's libraries once at startup and offers shared
 * helpers over the stored user and the splash image. onCreate publishes the instance through
 * AppHolder, so getApp and getAppContext only work after it has run. onCreate also creates the
 * single GetuiHandler; sendMessage posts to it and it writes the static cid. User data is read and
 * written through TokenHelper on each call rather than held in memory. getIndexImages fetches
 * splash data and hands the first entry to setImg2Local, which downloads the image into the cache
 * directory and records its file path and link once the file is written.
 */
package com.mitevio.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.multidex.MultiDex;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alivc.player.AliVcMediaPlayer;
import com.mitevio.bean.IndexImgResult;
import com.mitevio.bean.UserInfoBean;
import com.mitevio.helper.ImageHelper;
import com.mitevio.helper.NetDataHelper;
import com.mitevio.helper.NetHelper;
import com.mitevio.helper.UpdateHelper;
import com.mitevio.helper.login.TokenHelper;
import com.mitevio.helper.net.BackerHandler;
import com.mitevio.util.BitmapUtil;
import com.mitevio.util.IntentUtil;
import com.mitevio.util.SharedPreferencesHelper;
import com.mob.MobApplication;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.io.IOException;

public class BaseApplication extends MobApplication {

	/**
	 * Holder for the single instance. The field is set in onCreate and cleared by destory, so
	 * readers see null before the first and after the second.
	 */
	private  static class AppHolder{
		private static  BaseApplication app;
	}

	public static BaseApplication getApp(){
		return AppHolder.app;
	}

	/**
	 * Relies on onCreate having stored the instance; the returned application context lives as
	 * long as the process.
	 */
	public static Context getAppContext(){
		return AppHolder.app.getApplicationContext();
	}


	/**
	 * Created in onCreate. The setter lets other code replace it, and getUpdateHelper returns
	 * whatever was set last.
	 */
	private UpdateHelper updateHelper;

	public static void destory(){

		AppHolder.app=null;

	}

	// Push client id delivered through GetuiHandler
	public static String cid;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installs the secondary dex files right after the base context is attached, before
		// onCreate, so classes in them can load when onCreate runs.
		MultiDex.install(this);
	}


	/**
	 * Handles messages on the thread whose Looper it was created with; onCreate creates it, so
	 * that is the main thread.
	 */
	public static class GetuiHandler extends Handler {

		public void handleMessage(android.os.Message msg) {

			// what == 1 carries the push client id
			if (msg.what == 1) {
				cid = (String) msg.obj;
			}

		};
	}

	public void onCreate() {
		super.onCreate();
		QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
			@Override
			public void onCoreInitFinished() {

			}

			@Override
			public void onViewInitFinished(boolean b) {

			}
		});
		// Published before the helper init calls below, so any of them that read getApp or
		// getAppContext see this instance.
		AppHolder.app = this;
		String pid = this.getPackageName();
		// The package name is passed to the player as its id.
		AliVcMediaPlayer.init(getApplicationContext(), pid);

		ImageHelper.init(this);
		NetHelper.getHelper().initNetHelper(this);

		updateHelper = new UpdateHelper();
		// The static handler is created only when none exists yet.
		if (handler == null) {
			handler = new GetuiHandler();
		}
		SharedPreferencesHelper.init(getApplicationContext());		

	}
	/**
	 * Shared with sendMessage and null until onCreate has run.
	 */
	private static GetuiHandler handler = null;


	/**
	 * Builds a one-key share panel with a fixed title, text, image, links and comment, and shows
	 * it with the application context.
	 */
	public void showShare() {
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setTitle("\u6807\u9898");
		oks.setTitleUrl("http://web.agri-portal.example/");
		oks.setText("\u6211\u662f\u5206\u4eab\u6587\u672c");
		oks.setImageUrl("http://f1.sharesdk.cn/imgs/2014/02/26/owWpLZo_638x960.jpg");
		oks.setUrl("http://web.agri-portal.example/");
		oks.setComment("\u6211\u662f\u6d4b\u8bd5\u8bc4\u8bba\u6587\u672c");
		oks.setSite("ShareSDK");
		oks.setSiteUrl("http://web.agri-portal.example/");
		oks.show(this);
}

	/**
	 * Shares the plain strings "title" and "content" through IntentUtil using the given Activity,
	 * instead of the share panel.
	 */
	public void showShare(Activity context) {
		IntentUtil.share(context,"title","content");

	}

	/**
	 * Loads the stored user, changes only its name and stores it back; when no user is stored,
	 * nothing is written.
	 */
	public void setUserNikcName(String nickName) {
		UserInfoBean bean = getUserInfo();
		if (bean == null) {
			return;
		} else {
			bean.setName(nickName);
		}
		// setUser and setUserInfo2Local both save the same non-null bean through TokenHelper.
		setUser(bean);
		setUserInfo2Local(bean);
	}

	/**
	 * Builds a fresh TokenHelper on each call, so the result reflects what is stored at that
	 * moment.
	 */
	public UserInfoBean getUserInfo() {

		return new TokenHelper(BaseApplication.getAppContext()).getUser();

	}

	/**
	 * A null bean is saved as an empty UserInfoBean, so passing null replaces the stored user with
	 * a blank one.
	 */
	public void setUser(UserInfoBean bean) {

		if (bean != null) {
			setUserInfo2Local(bean);
		} else {
			setUserInfo2Local(new UserInfoBean());
		}

	}

	/**
	 * Writes the model through a new TokenHelper; null is replaced by an empty bean, as in
	 * setUser.
	 */
	public void setUserInfo2Local(UserInfoBean model) {
		if (model == null) {
			model = new UserInfoBean();
		}
		new TokenHelper(this).setUserIn(model);
	}

	public void destoryUpDialog(){

	}

	public UpdateHelper getUpdateHelper() {
		return updateHelper;
	}

	public void setUpdateHelper(UpdateHelper updateHelper) {
		this.updateHelper = updateHelper;
	}

	/**
	 * Requests the splash data. Only a successful response with at least one boot_ad entry leads
	 * to a download, and errors are ignored.
	 */
	public void getIndexImages(){
			NetDataHelper.getIndexImg(new BackerHandler<IndexImgResult>() {

			@Override
			public void nomalBack(IndexImgResult result) {

				// Stops when data or the boot_ad list is missing or the list is empty, so get(0)
				// below always has an element.
				if (result.getData() == null || result.getData().getBoot_ad() == null
						|| result.getData().getBoot_ad().isEmpty()) {
					return;
				}

				// Only the first entry is used; any further entries are ignored.
				String linkUrl = result.getData().getBoot_ad().get(0).getBoot_link();
				
				String logoUrl = result.getData().getBoot_ad().get(0).getBoot_logo();
						
					setImg2Local(linkUrl,logoUrl);
				
			}
			
			@Override
			public void errorBack(String erroMsg) {
				
			}
		});
		
	}       

	// Downloads the splash image into the cache dir and stores its path and link
	private void setImg2Local(final String linkUrl,final String logoUrl){
		// Only completion acts. A failed or cancelled load leaves the previously stored link and
		// path as they were.
		ImageHelper.downPath(logoUrl, new ImageLoadingListener() {
			
			@Override
			public void onLoadingStarted(String imageUri, View view) {

			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				File file=new File(getIndexPath(logoUrl));
				try {
					BitmapUtil.setBitmap2LocalFile(file, loadedImage);
					// The link and path are saved only once the bitmap is written.
					TokenHelper.setIndexLink(getApplicationContext(), linkUrl);
					TokenHelper.setIndexImgeFile(getApplicationContext(), file.getPath());
				} catch (IOException e) {
					// On a write failure the trace is printed and neither value is saved.
					e.printStackTrace();
				}
				
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				
			}
		});		
	}
	/**
	 * Maps a URL to a cache file named after its last path segment; for example "a/b.jpg" gives
	 * the cache dir plus "/b.jpg". With no slash, lastIndexOf is -1, so the whole URL becomes the
	 * name.
	 */
	private String getIndexPath(String url){
		String str=url.substring(url.lastIndexOf("/")+1);
		return getCacheDir().getPath()+"/"+str;
	}


	public static String getCid() {
		return cid;
	}

	public static void setCid(String cid) {
		BaseApplication.cid = cid;
	}

	/**
	 * Posts to the static handler made in onCreate, so it needs onCreate to have run. A message
	 * with what == 1 and a String obj updates cid.
	 */
	public static void sendMessage(Message msg) {

		handler.sendMessage(msg);

	}
}
