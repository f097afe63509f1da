/*
 * Binds ten views from the registration layout into fields of a RegistActivity and later clears
 * them. The constructor looks each view up by id under a root view and casts it to the field's
 * type. unbind() releases the activity, so a binding can be cleared only once.
 */
package com.mitevio.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevio.R;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  /**
   * Uses the activity window's decor view as the root, so every id is looked up across the whole
   * window content.
   */
  public RegistActivity_ViewBinding(RegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at once if its id is missing or holds a view of another type; the quoted
   * field name is what identifies the failing field in that error.
   */
  public RegistActivity_ViewBinding(RegistActivity target, View source) {
    this.target = target;

    target.regist_name_edit = Utils.findRequiredViewAsType(source, R.id.regist_name_edit, "field 'regist_name_edit'", EditText.class);
    target.regist_name = Utils.findRequiredViewAsType(source, R.id.regist_name, "field 'regist_name'", RelativeLayout.class);
    target.regist_pwd_edit = Utils.findRequiredViewAsType(source, R.id.regist_pwd_edit, "field 'regist_pwd_edit'", EditText.class);
    target.regist_pwd = Utils.findRequiredViewAsType(source, R.id.regist_pwd, "field 'regist_pwd'", RelativeLayout.class);
    target.regist_mobile_edit = Utils.findRequiredViewAsType(source, R.id.regist_mobile_edit, "field 'regist_mobile_edit'", EditText.class);
    target.regist_mobile = Utils.findRequiredViewAsType(source, R.id.regist_mobile, "field 'regist_mobile'", RelativeLayout.class);
    target.regist_mcode_edit = Utils.findRequiredViewAsType(source, R.id.regist_mcode_edit, "field 'regist_mcode_edit'", EditText.class);
    target.get_mcode = Utils.findRequiredViewAsType(source, R.id.get_mcode, "field 'get_mcode'", TextView.class);
    target.regist_mcode = Utils.findRequiredViewAsType(source, R.id.regist_mcode, "field 'regist_mcode'", RelativeLayout.class);
    target.regist_comit = Utils.findRequiredViewAsType(source, R.id.regist_comit, "field 'regist_comit'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and then nulled before the fields are cleared, so a second unbind() call
    // hits the null check and throws instead of running twice.
    RegistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views, so they can be
    // released with the layout.
    target.regist_name_edit = null;
    target.regist_name = null;
    target.regist_pwd_edit = null;
    target.regist_pwd = null;
    target.regist_mobile_edit = null;
    target.regist_mobile = null;
    target.regist_mcode_edit = null;
    target.get_mcode = null;
    target.regist_mcode = null;
    target.regist_comit = null;
  }
}
