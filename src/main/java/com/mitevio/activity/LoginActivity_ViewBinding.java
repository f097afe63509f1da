/*
 * Connects LoginActivity's four view fields (mobile input, password input, submit text and
 * forgot-password row) to their layout ids, and clears them on unbind. The one-argument
 * constructor looks the views up in the activity window's decor view, and findRequiredViewAsType
 * expects each id to be present with the stated type. unbind sets target to null before clearing
 * the fields, so a second call finds null and throws IllegalStateException.
 */
package com.mitevio.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.login_mobile_edit = Utils.findRequiredViewAsType(source, R.id.login_mobile_edit, "field 'login_mobile_edit'", EditText.class);
    target.login_pwd_edit = Utils.findRequiredViewAsType(source, R.id.login_pwd_edit, "field 'login_pwd_edit'", EditText.class);
    target.login_comit = Utils.findRequiredViewAsType(source, R.id.login_comit, "field 'login_comit'", TextView.class);
    target.login_2forget = Utils.findRequiredViewAsType(source, R.id.login_2forget, "field 'login_2forget'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_mobile_edit = null;
    target.login_pwd_edit = null;
    target.login_comit = null;
    target.login_2forget = null;
  }
}
