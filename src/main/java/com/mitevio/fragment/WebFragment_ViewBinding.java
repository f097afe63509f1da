/*
 * Binds the four view fields of WebFragment to views in the inflated layout, and clears them again
 * on unbind.
 */
package com.mitevio.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.mitevio.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  /**
   * Each lookup throws if its id is missing from the layout or names a different view type, so the
   * layout must contain all four views.
   */
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    target.web_body = Utils.findRequiredViewAsType(source, R.id.web_body, "field 'web_body'", RelativeLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", PullToRefreshWebView.class);
    target.w2login = Utils.findRequiredViewAsType(source, R.id.w2login, "field 'w2login'", RelativeLayout.class);
    target.w2login_txt = Utils.findRequiredViewAsType(source, R.id.w2login_txt, "field 'w2login_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    WebFragment target = this.target;
    // target is set to null right after this check, so only the first unbind call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_body = null;
    target.webview = null;
    target.w2login = null;
    target.w2login_txt = null;
  }
}
