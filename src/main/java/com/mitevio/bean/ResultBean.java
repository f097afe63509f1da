package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Status-only parent of the update-check answer.
 */
public class ResultBean extends ResultBaseBean {

}
