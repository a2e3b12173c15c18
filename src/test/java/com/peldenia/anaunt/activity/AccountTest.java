/*
 * Covers login, registration, password recovery and the personal centre by driving the real
 * activities against the test backend. Helpers reach the login or personal-centre screen from the
 * main window, fill the login form, capture the toast a click shows at once, and read the
 * verification code the backend stored for a number. The login state is read from the
 * application's "is_login" flag, and logIn() sets up a logged-in account where a test needs one.
 */
package com.peldenia.anaunt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.peldenia.anaunt.AppTestCase;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.utils.Code;
import com.peldenia.anaunt.utils.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

public class AccountTest extends AppTestCase {

    /** 我的 → 个人中心 of the main window: LoginActivity when logged out, else PersonalCenterActivity. */
    private static <T extends Activity> T fromMine(Class<T> type) {
        // Which class opens depends on the login state, so a caller must pass the type matching
        // whether logIn() ran first.
        MainActivity main = MainActivityTest.start();
        tap(main, R.id.layout_helper);
        tap(main, R.id.rl_user_detail);
        return opened(main, type);
    }

    private static void fillLogin(Activity login, String phone, String password, String captcha) {
        type(login, R.id.et_phoneNum, phone);
        type(login, R.id.et_password, password);
        type(login, R.id.et_verify, captcha);
    }

    /** Clicks and returns the toast the click shows at once. */
    private static String clickToast(Activity a, int id) {
        // Resetting first means a click that shows no toast returns null rather than an earlier
        // toast.
        ShadowToast.reset();
        tap(a, id);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The code the backend sent to mobile with sendVerificationCode (what the SMS would bring). */
    private String sentCode(String mobile) throws Exception {
        // Reads the backend's private "codes" map by reflection. The result is null when no code
        // was sent to that number, which registerChecksNumberAndShowsAgreement relies on.
        Field codes = backend.getClass().getDeclaredField("codes");
        codes.setAccessible(true);
        return (String) ((Map<?, ?>) codes.get(backend)).get(mobile);
    }

    private static boolean loggedIn() {
        return MyApplication.getInstance().getBoolValue("is_login");
    }

    @Test
    public void logInFromMine() throws Exception {
        LoginActivity login = fromMine(LoginActivity.class);
        // "?" can never match the generated captcha, so the first attempt must fail before any
        // request is made.
        fillLogin(login, "13800138000", "123456", "?");
        assertEquals("验证码不正确", clickToast(login, R.id.tv_login));
        type(login, R.id.et_verify, Code.getInstance().getCode());
        awaitToast(login, R.id.tv_login, "登录成功");
        assertTrue(loggedIn());
        // Account 13800138000 maps to member id "1" in the test backend, the same id used as
        // userid in the booking tests.
        assertEquals("1", MyApplication.getInstance().getUserBean().getMemberid());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginFormChecksAndCaptcha() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ImageView img = (ImageView) login.findViewById(R.id.img_code);
        String old = Code.getInstance().getCode();
        Bitmap oldImage = ((BitmapDrawable) img.getDrawable()).getBitmap();
        // Tapping the captcha image regenerates it. The bitmap is compared by identity because a
        // fresh image object must appear.
        click(img);
        assertTrue(oldImage != ((BitmapDrawable) img.getDrawable()).getBitmap());
        assertFalse(old.equals(Code.getInstance().getCode()));
        // The code shown before the refresh is now stale and must be refused.
        fillLogin(login, "13800138000", "123456", old);
        assertEquals("验证码不正确", clickToast(login, R.id.tv_login));
        String code = Code.getInstance().getCode();
        // Ten digits is one short of a mobile number, so the phone check fires even though the
        // captcha is right.
        fillLogin(login, "1380013800", "123456", code);
        assertEquals("请输入正确的手机号码", clickToast(login, R.id.tv_login));
        fillLogin(login, "13800138000", "", code);
        assertEquals("请输入密码", clickToast(login, R.id.tv_login));
        // An empty captcha gives its own prompt rather than the mismatch message.
        fillLogin(login, "13800138000", "123456", "");
        assertEquals("请输入验证码", clickToast(login, R.id.tv_login));
        assertFalse(loggedIn());

        // show/hide password and the clear buttons
        assertEquals(View.VISIBLE, login.findViewById(R.id.img_del_dispaly).getVisibility());
        // Showing the password swaps in HideReturnsTransformationMethod, which displays the text
        // plainly.
        tap(login, R.id.img_dispaly);
        assertTrue(((EditText) login.findViewById(R.id.et_password)).getTransformationMethod()
                instanceof HideReturnsTransformationMethod);
        // Clearing the phone field also hides its clear button.
        tap(login, R.id.img_del);
        assertEquals("", text(login, R.id.et_phoneNum));
        assertEquals(View.GONE, login.findViewById(R.id.img_del).getVisibility());
    }

    @Test
    public void loginAnswersWrongPasswordAndUnknownUser() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Correct captcha, known number, wrong password: the server's answer comes back as a
        // toast.
        fillLogin(login, "13800138000", "654321", Code.getInstance().getCode());
        awaitToast(login, R.id.tv_login, "密码错误");
        // A number with no account gives the unknown-user answer. Neither failure logs in or
        // closes the screen.
        fillLogin(login, "13912345678", "123456", Code.getInstance().getCode());
        awaitToast(login, R.id.tv_login, "用户不存在");
        assertFalse(loggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerFromLogin() throws Exception {
        LoginActivity login = fromMine(LoginActivity.class);
        tap(login, R.id.tv_register);
        RegisterActivity reg = opened(login, RegisterActivity.class);
        // Login closes itself when it hands over to registration.
        assertTrue(login.isFinishing());

        type(reg, R.id.et_phoneNum, "13912345678");
        awaitToast(reg, R.id.tv_gain_verify, "验证码已发送");
        // After sending, the button shows a resend countdown and ignores taps until it ends.
        assertTrue(text(reg, R.id.tv_gain_verify).startsWith("重新发送("));
        assertFalse(reg.findViewById(R.id.tv_gain_verify).isClickable());
        type(reg, R.id.et_password, "abc123");
        // Prefixing "x" guarantees a wrong code while keeping the real one in the backend.
        type(reg, R.id.et_verify, "x" + sentCode("13912345678"));
        awaitToast(reg, R.id.tv_register, "验证码输入错误");
        // the code goes by SMS only, and the backend checks it
        assertFalse(post("/yoohoo/data/sendVerificationCode", "mobile=13912345678").contains("\"code\""));
        // Registering without the right code must fail at the backend too, not only in the app.
        assertFalse(post("/yoohoo/data/register", "username=13912345678&password=1").contains("\"rescode\":0"));
        assertFalse(loggedIn());
        // With the real code, registration logs the new user in and opens the main window.
        type(reg, R.id.et_verify, sentCode("13912345678"));
        awaitToast(reg, R.id.tv_register, "注册成功");
        assertTrue(loggedIn());
        assertEquals("13912345678", MyApplication.getInstance().getUserBean().getMobile());
        opened(reg, MainActivity.class);
        assertTrue(reg.isFinishing());
    }

    @Test
    public void registerChecksNumberAndShowsAgreement() throws Exception {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // An empty number is refused locally before any request.
        assertEquals("请输入手机号码", clickToast(reg, R.id.tv_gain_verify));
        type(reg, R.id.et_phoneNum, "13800138000");
        // An already-registered number is refused by the server. The button keeps its label and no
        // code is stored.
        awaitToast(reg, R.id.tv_gain_verify, "该手机号已经注册");
        assertEquals("获取验证码", text(reg, R.id.tv_gain_verify));
        assertNull(sentCode("13800138000"));

        tap(reg, R.id.tv_user_protocol);
        ProtecolActivity protocol = opened(reg, ProtecolActivity.class);
        assertEquals("用户协议", text(protocol, R.id.title));
    }

    @Test
    public void findPasswordThenLogInWithIt() throws Exception {
        LoginActivity login = fromMine(LoginActivity.class);
        tap(login, R.id.tv_find_password);
        FindPasswordActivity find = opened(login, FindPasswordActivity.class);

        type(find, R.id.et_phoneNum, "13800138000");
        awaitToast(find, R.id.tv_gain_verify, "验证码已发送");
        type(find, R.id.et_password, "654321");
        type(find, R.id.et_verify, "x" + sentCode("13800138000"));
        awaitToast(find, R.id.tv_find_password, "验证码输入错误");
        // A password change without the code is refused at the backend.
        assertFalse(post("/yoohoo/data/updatePassword", "username=13800138000&password=1").contains("\"rescode\":0"));
        type(find, R.id.et_verify, sentCode("13800138000"));
        awaitToast(find, R.id.tv_find_password, "密码修改成功");
        assertTrue(find.isFinishing());

        // Recovery finishes by opening the login screen, where only the new password works.
        LoginActivity again = opened(find, LoginActivity.class);
        fillLogin(again, "13800138000", "123456", Code.getInstance().getCode());
        awaitToast(again, R.id.tv_login, "密码错误");
        fillLogin(again, "13800138000", "654321", Code.getInstance().getCode());
        awaitToast(again, R.id.tv_login, "登录成功");
    }

    @Test
    public void personalCentreShowsUserAndLogsOut() {
        // Logs in first, so the 我的 entry leads to the personal centre instead of login.
        logIn();
        PersonalCenterActivity pc = fromMine(PersonalCenterActivity.class);
        // Both the phone and name fields show the mobile number for this account.
        assertEquals("13800138000", text(pc, R.id.et_tel));
        assertEquals("13800138000", text(pc, R.id.et_name));
        assertNotNull(((ImageView) pc.findViewById(R.id.img_qr)).getDrawable());

        // The first tap switches the name field to editing, with plain-text input and a save
        // label. The second tap switches it back.
        tap(pc, R.id.tv_modify_name);
        assertEquals("保存", text(pc, R.id.tv_modify_name));
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) pc.findViewById(R.id.et_name)).getInputType());
        tap(pc, R.id.tv_modify_name);
        assertEquals("修改", text(pc, R.id.tv_modify_name));
        ImageView msg = (ImageView) pc.findViewById(R.id.iv_recommend_msg);
        click(msg);
        // Tapping the recommend-message icon swaps it to the close icon resource.
        assertEquals(R.drawable.icon_close, shadowOf(msg.getDrawable()).getCreatedFromResId());

        tap(pc, R.id.tv_loginout);
        // Cancelling the logout dialog leaves the user logged in.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        assertTrue(loggedIn());
        // Confirming clears both the login flag and the stored user, then sends the user to login.
        confirm(pc, R.id.tv_loginout);
        assertFalse(loggedIn());
        assertNull(MyApplication.getInstance().getUserBean());
        opened(pc, LoginActivity.class);
        assertTrue(pc.isFinishing());
    }
}
