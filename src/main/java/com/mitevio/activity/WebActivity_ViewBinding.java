/*
 * Connects a WebActivity to its layout views: the constructors look up the body container and the
 * pull-to-refresh web view by resource ID and store them in the activity's fields. unbind clears
 * both fields and drops the held activity.
 */
package com.mitevio.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.mitevio.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.web_body = Utils.findRequiredViewAsType(source, R.id.web_body, "field 'web_body'", RelativeLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", PullToRefreshWebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_body = null;
    target.webview = null;
  }
}
