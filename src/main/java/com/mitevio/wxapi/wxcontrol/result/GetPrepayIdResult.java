/*
 * Decodes the unified-order XML reply into a key/value map with PayPamarsHelper.decodeXml. It
 * never calls the listener and never reads errcode.
 */
package com.mitevio.wxapi.wxcontrol.result;

import com.mitevio.wxapi.wxcontrol.helper.PayPamarsHelper;
import com.mitevio.wxapi.wxcontrol.listener.BaseInterface;

import java.util.Map;

public class GetPrepayIdResult extends ResultBase {
	// 成功取返回
	public Map<String, String> resultunifiedorder;

	public GetPrepayIdResult(BaseInterface listner) {
		super(listner);
	}

	@Override
	public void parseFrom(String result) {
		super.parseFrom(result);
		resultunifiedorder = PayPamarsHelper.decodeXml(result);
	}

}
