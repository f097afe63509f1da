/*
 * Callbacks that LoginHelper uses to report login progress and outcome.
 */
package com.mitevio.helper.login;

public interface LoginListener {
    void login2Net();
    void loginSuccess(String url);
    void loginError();
    void autoLoginError();
}
