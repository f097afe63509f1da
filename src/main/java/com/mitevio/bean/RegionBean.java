package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Top level of the region tree; citys is null if the server omits it.
 */
public class RegionBean extends BeanBase {

	@Expose
	@SerializedName("region_id")
	private String region_id;

	@Expose
	@SerializedName("region_name")
	private String region_name;

	@Expose
	@SerializedName("citys")
	private List<CitysBean> citys;

	public String getRegion_id() {
		return region_id;
	}

	public void setRegion_id(String region_id) {
		this.region_id = region_id;
	}

	public String getRegion_name() {
		return region_name;
	}

	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}

	public List<CitysBean> getCitys() {
		return citys;
	}

	public void setCitys(List<CitysBean> citys) {
		this.citys = citys;
	}

}
