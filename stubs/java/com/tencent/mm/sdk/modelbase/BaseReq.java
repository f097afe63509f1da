/* Stand-in for the old WeChat SDK (not served by any registry). */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
