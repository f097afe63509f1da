/*
 * Gson model of the home screen's "data" object, as carried by HomeResult. Each field is a list
 * filled from the JSON array whose key is given in its SerializedName. A missing key leaves that
 * list null rather than empty, so readers must check before iterating. The order in which fields
 * are declared has no effect on parsing, because Gson matches by key. Getters and setters pass the
 * list reference straight through without copying.
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.home.Articlebqgd;
import com.mitevio.bean.home.ModuleEight;
import com.mitevio.bean.home.ModuleEleven;
import com.mitevio.bean.home.ModuleFive;
import com.mitevio.bean.home.ModuleFour;
import com.mitevio.bean.home.ModuleFourteen;
import com.mitevio.bean.home.ModuleNine;
import com.mitevio.bean.home.ModuleOne;
import com.mitevio.bean.home.ModuleSeven;
import com.mitevio.bean.home.ModuleSix;
import com.mitevio.bean.home.ModuleTen;
import com.mitevio.bean.home.ModuleThirteen;
import com.mitevio.bean.home.ModuleThree;
import com.mitevio.bean.home.ModuleTwelve;
import com.mitevio.bean.home.ModuleTwo;

import java.util.List;

/**
 * Extends BeanBase, so it is Serializable and the whole module set can be passed on as one object.
 */
public class HomeBean extends BeanBase {

	@SerializedName("articlebqgd")
	@Expose
	private List<Articlebqgd> articlebqgd;
	/**
	 * The fourteenth and thirteenth modules are declared first, but their keys map the same way as
	 * the rest.
	 */
	@SerializedName("module_fourteen")
	@Expose
	private List<ModuleFourteen> module_fourteen;
	@SerializedName("module_thirteen")
	@Expose
	private List<ModuleThirteen> module_thirteen;
	/**
	 * module_one through module_twelve each map the key of the same name to a list of the matching
	 * Module type.
	 */
	@SerializedName("module_one")
	@Expose
	private List<ModuleOne> module_one;
	@SerializedName("module_two")
	@Expose
	private List<ModuleTwo> module_two;
	@SerializedName("module_three")
	@Expose
	private List<ModuleThree> module_three;
	@SerializedName("module_four")
	@Expose
	private List<ModuleFour> module_four;
	@SerializedName("module_five")
	@Expose
	private List<ModuleFive> module_five;
	@SerializedName("module_six")
	@Expose
	private List<ModuleSix> module_six;
	@SerializedName("module_seven")
	@Expose
	private List<ModuleSeven> module_seven;
	@SerializedName("module_eight")
	@Expose
	private List<ModuleEight> module_eight;
	@SerializedName("module_nine")
	@Expose
	private List<ModuleNine> module_nine;
	@SerializedName("module_ten")
	@Expose
	private List<ModuleTen> module_ten;
	@SerializedName("module_eleven")
	@Expose
	private List<ModuleEleven> module_eleven;
	@SerializedName("module_twelve")
	@Expose
	private List<ModuleTwelve> module_twelve;


	/**
	 * Returns the parsed list as stored, which may be null.
	 */
	public List<Articlebqgd> getArticlebqgd() {
		return articlebqgd;
	}

	/**
	 * Setters replace the whole list, and passing null clears that section.
	 */
	public void setArticlebqgd(List<Articlebqgd> articlebqgd) {
		this.articlebqgd = articlebqgd;
	}

	/**
	 * The accessors follow the field order, with fourteen and thirteen before one to twelve.
	 */
	public List<ModuleFourteen> getModule_fourteen() {
		return module_fourteen;
	}

	public void setModule_fourteen(List<ModuleFourteen> module_fourteen) {
		this.module_fourteen = module_fourteen;
	}

	public List<ModuleThirteen> getModule_thirteen() {
		return module_thirteen;
	}

	public void setModule_thirteen(List<ModuleThirteen> module_thirteen) {
		this.module_thirteen = module_thirteen;
	}

	public List<ModuleOne> getModule_one() {
		return module_one;
	}

	public void setModule_one(List<ModuleOne> module_one) {
		this.module_one = module_one;
	}

	public List<ModuleTwo> getModule_two() {
		return module_two;
	}

	public void setModule_two(List<ModuleTwo> module_two) {
		this.module_two = module_two;
	}

	public List<ModuleThree> getModule_three() {
		return module_three;
	}

	public void setModule_three(List<ModuleThree> module_three) {
		this.module_three = module_three;
	}

	public List<ModuleFour> getModule_four() {
		return module_four;
	}

	public void setModule_four(List<ModuleFour> module_four) {
		this.module_four = module_four;
	}

	public List<ModuleFive> getModule_five() {
		return module_five;
	}

	public void setModule_five(List<ModuleFive> module_five) {
		this.module_five = module_five;
	}

	public List<ModuleSix> getModule_six() {
		return module_six;
	}

	public void setModule_six(List<ModuleSix> module_six) {
		this.module_six = module_six;
	}

	public List<ModuleSeven> getModule_seven() {
		return module_seven;
	}

	public void setModule_seven(List<ModuleSeven> module_seven) {
		this.module_seven = module_seven;
	}

	public List<ModuleEight> getModule_eight() {
		return module_eight;
	}

	public void setModule_eight(List<ModuleEight> module_eight) {
		this.module_eight = module_eight;
	}

	public List<ModuleNine> getModule_nine() {
		return module_nine;
	}

	public void setModule_nine(List<ModuleNine> module_nine) {
		this.module_nine = module_nine;
	}

	public List<ModuleTen> getModule_ten() {
		return module_ten;
	}

	public void setModule_ten(List<ModuleTen> module_ten) {
		this.module_ten = module_ten;
	}

	public List<ModuleEleven> getModule_eleven() {
		return module_eleven;
	}

	public void setModule_eleven(List<ModuleEleven> module_eleven) {
		this.module_eleven = module_eleven;
	}

	public List<ModuleTwelve> getModule_twelve() {
		return module_twelve;
	}

	public void setModule_twelve(List<ModuleTwelve> module_twelve) {
		this.module_twelve = module_twelve;
	}


}
