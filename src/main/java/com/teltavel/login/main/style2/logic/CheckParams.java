/*
 * Validates login-form input before a request is sent. A builder collects phone, passwords, code,
 * invite, sign and nickname. build() copies them into a CheckParams, and pass(type) runs only the
 * checks for that form type. Checks run in a fixed order and stop at the first failure, which
 * shows a toast with the reason and returns false. The private helpers use the opposite sense and
 * return true when input is bad; invite is copied but no check reads it.
 */
package com.teltavel.login.main.style2.logic;

import com.teltavel.login.util.IRegex;
import com.teltavel.login.util.Tools;

public class CheckParams {
    /**
     * Form types accepted by pass(int); PHONE_LOGIN, SMS_LOGIN, FORGET_PWD and any unlisted value
     * are routed on to showTips.
     */
    public static final int CHECK_ALL = 0;
    public static final int CHECK_VERIFY = 1;
    public static final int CHECK_PHONE_LOGIN = 2;
    public static final int CHECK_SMS_LOGIN = 3;
    public static final int CHECK_FORGET_PWD = 4;
    public static final int CHECK_MODIFY_PWD = 5;
    public static final int CHECK_SIGN = 6;
    public static final int CHECK_NICK_NAME = 7;
    public static final int CHECK_REG = 8;

    private String phone;//手机号
    private String password;//密码
    private String code;//验证码（注册时为再次输入的密码）
    private String invite;//邀请码
    /**
     * Read only by the CHECK_MODIFY_PWD branch.
     */
    private String old_password;
    public String sign;//签名
    public String nickname;//昵称

    /**
     * Private, so instances come only from CheckParamsBuilder.build(); the fields are copied, so
     * changing the builder afterwards does not alter an instance already built.
     */
    private CheckParams(CheckParamsBuilder builder) {
        this.phone = builder.phone;
        this.password = builder.password;
        this.code = builder.code;
        this.invite = builder.invite;
        this.old_password = builder.old_password;
        this.sign = builder.sign;
        this.nickname = builder.nickname;
    }

    /**
     * Nickname and sign only need to be non-empty, and CHECK_VERIFY checks just the phone.
     * CHECK_MODIFY_PWD needs old and new passwords non-empty, with no format rule. CHECK_REG
     * checks the phone, both password entries non-empty, then that they match. All other types are
     * delegated to showTips.
     */
    public boolean pass(int type) {
        //1.昵称
        if (type == CHECK_NICK_NAME) {
            if (Tools.isEmpty(nickname)) {
                Tools.showToast("昵称能不为空");
                return false;
            }
        }
        //2.签名
        else if (type == CHECK_SIGN) {
            if (Tools.isEmpty(sign)) {
                Tools.showToast("签名不能为空");
                return false;
            }
        } else if (type == CHECK_ALL) {
            // showTips(CHECK_ALL) reaches its default branch, which checks phone, then verification
            // code, then password.
            return showTips(CHECK_ALL);
        } else if (type == CHECK_VERIFY) {
            // phoneCheck returns true for bad input, so true here means the check failed.
            if (phoneCheck()) {
                return false;
            }
        } else if (type == CHECK_MODIFY_PWD) {
            if (Tools.isEmpty(old_password)) {
                Tools.showToast("旧密码不能为空");
                return false;
            }
            if (Tools.isEmpty(password)) {
                Tools.showToast("新密码不能为空");
                return false;
            }
        } else if (type == CHECK_REG) {
            if (phoneCheck()) {
                return false;
            }
            if (Tools.isEmpty(password)) {
                Tools.showToast("密码不能为空");
                return false;
            }

            if (Tools.isEmpty(code)) {
                Tools.showToast("再次输入密码不能为空");
                return false;
            }

            // Compares the password with the re-entered copy held in code, after both emptiness
            // checks passed; "abc123" against "abc124" fails with the mismatch toast. Registration
            // applies no length or letter-digit rule here.
            if (!password.equals(code)) {
                Tools.showToast("两次输入密码不一致");
                return false;
            }
        } else {
            return showTips(type);
        }


        // Reached only by the explicitly handled types whose checks all passed.
        return true;
    }


    /**
     * Every type first needs a valid phone. Phone login then needs a password passing
     * IRegex.pwdCheck; SMS login needs only a valid code; forget password needs a code, then a
     * password. Any other type, CHECK_ALL included, needs code then password.
     */
    public boolean showTips(int type) {
        if (phoneCheck()) return false;

        switch (type) {
            case CHECK_PHONE_LOGIN:
                if (pwdCheckII()) return false;
                break;
            // SMS login falls through into the forget-password case to share the code check; the
            // type test below adds the password check for forget password only.
            case CHECK_SMS_LOGIN:
            case CHECK_FORGET_PWD:
                if (verifyCodeCheck()) return false;
                if (CHECK_FORGET_PWD == type) {
                    if (pwdCheck()) return false;
                }
                break;
            default:
                if (verifyCodeCheck()) return false;
                if (pwdCheck()) return false;
                break;

        }
        return true;
    }

    /**
     * 6-16，字母+数字
     */
    private boolean pwdCheckII() {
        if (Tools.isEmpty(password)) {
            Tools.showToast("密码不能为空");
            return true;
        } else if (!IRegex.pwdCheck(password)) {
            Tools.showToast("密码输入错误" + "(6-16位,字母+数字)");
            return true;
        }
        return false;
    }

    /**
     * Returns true after a toast when the password is empty or fails IRegex.pwdCheck; used by
     * forget password and the default path.
     */
    private boolean pwdCheck() {
        if (Tools.isEmpty(password)) {
            Tools.showToast("密码不能为空");
            return true;
        } else if (!IRegex.pwdCheck(password)) {
            Tools.showToast("密码规则6-16位数字和字母");
            return true;
        }
        return false;
    }

    /**
     * Returns true after a toast when phone is empty or is not 11 characters starting with "1".
     * "12345678901" passes, "22345678901" fails on the first character and "1234567890" fails on
     * length.
     */
    public boolean phoneCheck() {
        if (Tools.isEmpty(phone)) {
            Tools.showToast("手机号不能为空");
            return true;
        } else if (!phone.startsWith("1") || phone.length() != 11) {
            Tools.showToast("手机号格式错误");
            return true;
        }
        return false;
    }

    /**
     * Returns true after a toast when code is empty or fails IRegex.isAuthCode; the toast asks for
     * a 4-6 place code.
     */
    public boolean verifyCodeCheck() {
        if (Tools.isEmpty(code)) {
            Tools.showToast("验证码不能为空");
            return true;
        } else if (!IRegex.isAuthCode(code)) {
            Tools.showToast("请输入4-6位验证码");
            return true;
        }
        return false;
    }

    /**
     * Equivalent to pass(CHECK_ALL).
     */
    public boolean pass() {
        return pass(CHECK_ALL);
    }


    /**
     * Mutable collector of form fields: constructors preset common combinations and each setter
     * returns this for chaining. For example, new CheckParamsBuilder(phone).password(pwd).build()
     * prepares a phone-login check.
     */
    public static class CheckParamsBuilder {
        public String phone;
        public String password;
        public String code;
        public String invite;
        public String old_password;
        public String sign;
        public String nickname;

        public CheckParamsBuilder(String phone, String password, String code, String invite) {
            this.phone = phone;
            this.password = password;
            this.code = code;
            this.invite = invite;
        }

        public CheckParamsBuilder(String phone) {
            this.phone = phone;
        }

        public CheckParamsBuilder(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }

        public CheckParamsBuilder() {
        }

        public CheckParamsBuilder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public CheckParamsBuilder sign(String sign) {
            this.sign = sign;
            return this;
        }

        public CheckParamsBuilder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public CheckParamsBuilder oldPassword(String old) {
            this.old_password = old;
            return this;
        }

        public CheckParamsBuilder password(String password) {
            this.password = password;
            return this;
        }

        public CheckParamsBuilder code(String code) {
            this.code = code;
            return this;
        }

        public CheckParamsBuilder invite(String invite) {
            this.invite = invite;
            return this;
        }


        /**
         * Creates a new CheckParams on each call, so one builder can produce several checkers.
         */
        public CheckParams build() {
            return new CheckParams(this);
        }


    }

}
