package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Weather service answer (now.json): results[0].now holds the temperature and the weather code,
 * last_update an ISO time such as 2026-02-21T10:05:00+08:00.
 */
public class WeatherResult extends BeanBase {

	@Expose
	@SerializedName("results")
	private List<Result> results;

	public List<Result> getResults() {
		return results;
	}

	public static class Result extends BeanBase {

		@Expose
		@SerializedName("now")
		private Now now;

		@Expose
		@SerializedName("last_update")
		private String last_update;

		public Now getNow() {
			return now;
		}

		public String getLast_update() {
			return last_update;
		}
	}

	public static class Now extends BeanBase {

		@Expose
		@SerializedName("code")
		private String code;

		@Expose
		@SerializedName("temperature")
		private String temperature;

		public String getCode() {
			return code;
		}

		public String getTemperature() {
			return temperature;
		}
	}
}
