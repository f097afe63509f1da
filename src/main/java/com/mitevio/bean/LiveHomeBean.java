/*
 * Gson model for the live page's "data" object, with four module lists and a moreapk list. It
 * extends ResultBaseBean rather than BeanBase, so it also carries that class's fields when the
 * same keys appear inside "data". module_one reuses the home screen's ModuleOne type, while
 * modules two to four use the live package's L types.
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.home.ModuleOne;
import com.mitevio.bean.live.ModuleFourL;
import com.mitevio.bean.live.ModuleThreeL;
import com.mitevio.bean.live.ModuleTwoL;
import com.mitevio.bean.live.Moreapk;

import java.util.List;

public class LiveHomeBean extends ResultBaseBean {

	/**
	 * Any list whose key is missing stays null.
	 */
	@SerializedName("module_one")
	@Expose
	private List<ModuleOne> module_one;
	@SerializedName("module_two")
	@Expose
	private List<ModuleTwoL> module_two;
	@SerializedName("module_three")
	@Expose
	private List<ModuleThreeL> module_three;
	@SerializedName("module_four")
	@Expose
	private List<ModuleFourL> module_four;
	/**
	 * Filled from the "moreapk" array of Moreapk elements.
	 */
	@SerializedName("moreapk")
	@Expose
	private List<Moreapk> moreapk;

	public List<ModuleOne> getModule_one() {
		return module_one;
	}

	public void setModule_one(List<ModuleOne> module_one) {
		this.module_one = module_one;
	}

	public List<ModuleTwoL> getModule_two() {
		return module_two;
	}

	public void setModule_two(List<ModuleTwoL> module_two) {
		this.module_two = module_two;
	}

	public List<ModuleThreeL> getModule_three() {
		return module_three;
	}

	public void setModule_three(List<ModuleThreeL> module_three) {
		this.module_three = module_three;
	}

	public List<ModuleFourL> getModule_four() {
		return module_four;
	}

	public void setModule_four(List<ModuleFourL> module_four) {
		this.module_four = module_four;
	}

	public List<Moreapk> getMoreapk() {
		return moreapk;
	}

	public void setMoreapk(List<Moreapk> moreapk) {
		this.moreapk = moreapk;
	}


}
