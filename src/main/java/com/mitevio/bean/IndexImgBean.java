/*
 * Gson model of the splash data. BaseApplication.getIndexImages reads boot_link and boot_logo from
 * the first boot_ad entry only.
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndexImgBean extends BeanBase {

	
	@SerializedName("boot_ad")
	@Expose
	private List<IndexImgChildBean> boot_ad;

	public List<IndexImgChildBean> getBoot_ad() {
		return boot_ad;
	}

	public void setBoot_ad(List<IndexImgChildBean> boot_ad) {
		this.boot_ad = boot_ad;
	}
	
	
/**
 * Entry type: boot_logo is the image URL that gets downloaded, and boot_link is stored next to the
 * saved file.
 */
public class IndexImgChildBean extends BeanBase{

	@SerializedName("boot_link")
	@Expose
	private String boot_link;
	@SerializedName("boot_logo")
	@Expose
	private String boot_logo;
	
	public String getBoot_link() {
		return boot_link;
	}
	public void setBoot_link(String boot_link) {
		this.boot_link = boot_link;
	}
	public String getBoot_logo() {
		return boot_logo;
	}
	public void setBoot_logo(String boot_logo) {
		this.boot_logo = boot_logo;
	}
	
}

}
