/*
 * Volley error listener that maps each failed request to one of the ErrorStringConfig texts and
 * hands it to the stored BackerHandler's errorBack. The handler is set in the constructor and can
 * be replaced through the setter.
 */
package com.mitevio.helper.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * 网络请求的错误返回处理。
 */
public class NetErrorBacker implements Response.ErrorListener
{

	/** 请求错误处理类 */
	private BackerHandler backerHandler;

	public NetErrorBacker(BackerHandler backerHandler)
	{
		super();
		setBackerHandler(backerHandler);
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		// Errors of any type not listed below (parse or other network errors) report ServerError.
		if ( error instanceof NoConnectionError )
		{
			errorControl(ErrorStringConfig.NoConnectionError);

		} else if ( error instanceof ServerError )
		{
			errorControl(ErrorStringConfig.ServerError);

		} else if ( error instanceof AuthFailureError )
		{
			// Authentication failures show a generic network message, not a text of their own.
			errorControl(ErrorStringConfig.AuthFailureError);

		}
		else if ( error instanceof TimeoutError )
		{
			errorControl(ErrorStringConfig.TimeoutError);
		} else {
			errorControl(ErrorStringConfig.ServerError);
		}
		
			
	}

	private void errorControl(String errorString)
	{
		// With no handler the error is dropped and no callback fires.
		if ( getBackerHandler() != null )
		{
			getBackerHandler().errorBack(errorString);
		}
	}

	public BackerHandler getBackerHandler()
	{
		return backerHandler;
	}

	public void setBackerHandler(BackerHandler backerHandler)
	{
		this.backerHandler = backerHandler;
	}
}
