/*
 * Volley success listener that parses a string response as a JSON object, has Gson map it onto the
 * handler's classObject type, and passes the bean to nomalBack. Empty bodies, null beans and each
 * caught parse or cast failure go to errorBack instead.
 */
package com.mitevio.helper.net;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.mitevio.util.StringCheck;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 请求返回的处理中心
 */
public class NetSucceedBacker<T> implements Response.Listener<String>
{
	/** 请求的url */
	private String url;

	/** 请求错误处理类 */
	private BackerHandler<T> backerHandler;

	public NetSucceedBacker(BackerHandler<T> backerClass,String url)
	{
		super();
		setBackerHandler(backerClass);
		this.url = url;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResponse(String response)
	{
		// Without a handler there is nowhere to report, so the response is ignored.
		if ( getBackerHandler() == null )
		{
			return;
		}
		if ( StringCheck.isEmptyString(response) )
		{
			getBackerHandler().errorBack(ErrorStringConfig.NOPOINT);
			return;
		}
		JSONTokener jsonParser = new JSONTokener(response.trim());
		

		try
		{
			// A body whose top-level value is not an object, such as a JSON array, fails this cast
			// and ends in the ClassCastException branch.
			JSONObject json = (JSONObject) jsonParser.nextValue();
			if ( json == null || json.toString() == null )
			{
				getBackerHandler().errorBack(ErrorStringConfig.NOPOINT);
				return;
			}
			
			// Only fields marked with Gson's @Expose annotation are filled, and all others keep
			// their defaults.
			Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
			T bean = gson.fromJson(json.toString(), getBackerHandler().classObject);
			if ( bean == null )
			{

				getBackerHandler().errorBack(ErrorStringConfig.NOPOINT);
			} else
			{
				getBackerHandler().nomalBack(bean);
				
			}

		} catch (JsonSyntaxException e)
		{
			//JSON格式错误
			
			e.printStackTrace();
			// Parse failures report the generic server text, not NOPOINT.
			getBackerHandler().errorBack(ErrorStringConfig.ServerError);
		
			return ;
		} catch (IllegalStateException e)
		{
			e.printStackTrace();
			getBackerHandler().errorBack(ErrorStringConfig.ServerError);
			return;
		} catch (ClassCastException e)
		{
			//类型转换错误
			
			e.printStackTrace();
			getBackerHandler().errorBack(ErrorStringConfig.ServerError);
			
			return ;
		} catch (JSONException e) {
			//字符串转化错误
			e.printStackTrace();
			getBackerHandler().errorBack(ErrorStringConfig.ServerError);
			
			return;
		}
		catch (IllegalArgumentException e) {
			e.printStackTrace();
			getBackerHandler().errorBack(ErrorStringConfig.ServerError);
			
			return;
		}
		

	}

	public BackerHandler<T> getBackerHandler()
	{
		return backerHandler;
	}

	public void setBackerHandler(BackerHandler<T> backerHandler)
	{
		this.backerHandler = backerHandler;
	}

}
