package com.mitevio.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

/**
 * module_ten carries nothing the app shows.
 */
public class ModuleTen extends BeanBase {

}
