/*
 * Callbacks for one location request: doing, scuess with the fix, and error.
 */
package com.mitevio.helper.location;

public interface LocationStateListener {

    public void doing();

    public void scuess(LocationBean locationBean);

    public void error();
}
