package com.mitevio.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

/**
 * Bell: news is "1" when there is unread news, news_url the page to open.
 */
public class ModuleEleven extends BeanBase {

	@Expose
	@SerializedName("news")
	private String news;

	@Expose
	@SerializedName("news_url")
	private String news_url;

	public String getNews() {
		return news;
	}

	public void setNews(String news) {
		this.news = news;
	}

	public String getNews_url() {
		return news_url;
	}

	public void setNews_url(String news_url) {
		this.news_url = news_url;
	}

}
