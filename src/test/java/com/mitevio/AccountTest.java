/*
 * Tests registration and login through the real activities, with the shared server from
 * AppTestBase answering their requests. The first test registers a number, submitting once with a
 * code that must be wrong and once with the code the server sent. It then logs in with a bad
 * password and a good one, and checks the started activity, the saved user and the recorded
 * requests. The second test presses submit with fields missing or malformed and checks the toast
 * for each.
 */
package com.mitevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mitevio.activity.LoginActivity;
import com.mitevio.activity.RegistActivity;
import com.mitevio.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registeredUserLogsIn() {
        // The controller is kept so the screen can be taken through pause, stop and destroy later.
        org.robolectric.android.controller.ActivityController<RegistActivity> registScreen = Robolectric.buildActivity(RegistActivity.class).setup();
        RegistActivity regist = registScreen.get();
        type(regist, R.id.regist_mobile_edit, "13912345678");
        regist.findViewById(R.id.get_mcode).performClick();
        // The server records a code for the number once the code request arrives, so this waits
        // for it.
        waitFor(() -> server.smsCode("13912345678") != null);
        // Of two fixed codes, this picks whichever differs from the one sent, so the first submit
        // is sure to be refused.
        type(regist, R.id.regist_mcode_edit, "000000".equals(server.smsCode("13912345678")) ? "111111" : "000000");
        type(regist, R.id.regist_pwd_edit, "secret1");
        type(regist, R.id.regist_name_edit, "王农");
        regist.findViewById(R.id.regist_comit).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(regist, R.id.regist_mcode_edit, server.smsCode("13912345678"));
        regist.findViewById(R.id.regist_comit).performClick();
        // Finishing the register screen is the sign that registration succeeded.
        waitFor(regist::isFinishing);
        // Leaving stops the code countdown for good.
        registScreen.pause().stop().destroy();
        TextView code = regist.findViewById(R.id.get_mcode);
        String label = code.getText().toString();
        // Three seconds of looper time would tick a running countdown, so an unchanged label shows
        // it has stopped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(label, code.getText().toString());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_mobile_edit, "13912345678");
        type(login, R.id.login_pwd_edit, "wrong");
        login.findViewById(R.id.login_comit).performClick();
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.login_pwd_edit, "secret1");
        login.findViewById(R.id.login_comit).performClick();
        waitFor(login::isFinishing);
        // getNextStartedActivity returns the intent that login started on success.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(BaseApplication.getApp().getUserInfo().getUid());
        assertEquals("王农", BaseApplication.getApp().getUserInfo().getName());
        // The password travels in request bodies, never in an address.
        assertTrue(server.requests.stream().noneMatch(r -> r.contains("secret1")));
    }

    @Test
    public void registerChecksEachField() {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        regist.findViewById(R.id.regist_comit).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.regist_mobile_edit, "12345");
        regist.findViewById(R.id.regist_comit).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.regist_mobile_edit, "13912345678");
        regist.findViewById(R.id.regist_comit).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The trailing & keeps actions whose names begin with register, such as register_index,
        // from matching.
        assertTrue(server.requests.stream().noneMatch(r -> r.contains("act=register&")));
    }
}
