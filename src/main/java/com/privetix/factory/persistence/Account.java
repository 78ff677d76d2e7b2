/*
 * Keeps the logged-in session in static fields and mirrors them in the private "Account"
 * SharedPreferences file. Account name, uid, token and encrypted password sit under their own
 * keys, while the User profile is stored separately as encrypted Gson JSON under KEY_USER. The
 * fields start empty in a new process, so load() must run before getToken, getUid, getAccount or
 * isLogin reflect saved data. The login overloads set fields and then call save, and the profile
 * setters edit the User and rewrite its blob.
 */
package com.privetix.factory.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.privetix.common.utils.EncryptUtil;
import com.privetix.factory.Factory;
import com.privetix.factory.data.User;

/**
 * description:用户信息的持久化
 */
public class Account {

    private static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    private static final String KEY_USER_ID = "KEY_USER_ID";
    private static final String KEY_PS = "KEY_PS";
    private static final String KEY_USER ="KEY_USER";
    private static final String KEY_TOKEN ="KEY_TOKEN";
    private static final String KEY_U_ID ="KEY_U_ID";
    private static String account;
    private static String password;
    private static String token;
    private static int mUid;
    private static User user;

    /**
     * Writes all four session keys from the current static values on every call, so a field this
     * process never set is written as whatever it holds. apply() commits asynchronously.
     */
    private static void save() {
        getAccountSp().edit()
                .putString(KEY_ACCOUNT, account)
                .putInt(KEY_U_ID,mUid)
                .putString(KEY_TOKEN,token)
                .putString(KEY_PS,EncryptUtil.encrypt(password))
                .apply();
    }

    private static SharedPreferences getAccountSp() {
        return Factory.app().getSharedPreferences("Account", Context.MODE_PRIVATE);
    }


    /**
     * Never returns null, so callers get "" when logged out.
     */
    public static String getToken() {
        return TextUtils.isEmpty(token)?"":token;
    }

    public static int getUid() {
        return mUid;
    }
    public static void setUid(int mUid) {
        Account.mUid = mUid;
    }
    /**
     * A loaded User is not stored back into the field, so each call re-reads and decrypts until
     * login(User) sets it. Returns null when nothing has been saved.
     */
    public static User getUser() {
        if (user==null){
            return loadUser();
        }
        return user;
    }
    private static User loadUser(){
        String userJson = getAccountSp().getString(KEY_USER, "");
        if (TextUtils.isEmpty(userJson)) return null;
        String userStr = EncryptUtil.decrypt(userJson);
        return Factory.getGson().fromJson(userStr,User.class);
    }

    /**
     * Caches the user and copies uid, phone and real password from it. The token is left
     * unchanged, and the profile blob is written before the session keys.
     */
    public static void login(User user) {
        Account.user = user;
        Account.mUid = user.getUid();
        Account.account =user.getPhone();
        Account.password = user.getRealPass();
        saveUser(user);
        save();
    }

    public static void login(String account,String token,int uid) {
        Account.account =account;
        Account.token = token;
        Account.mUid = uid;
        save();
    }

    /**
     * Leaves mUid as it was, unlike the three-argument form.
     */
    public static void login(String account,String token) {
        Account.account =account;
        Account.token = token;
        save();
    }

    private static void saveUser(User user) {
        String userJson = Factory.getGson().toJson(user);
        String userStr = EncryptUtil.encrypt(userJson);
        getAccountSp().edit()
                .putString(KEY_USER,userStr)
                .apply();
    }

    /**
     * Every setter below needs a saved or cached User, because getUser may return null. Edits made
     * to a freshly loaded copy still persist through saveUser. This one also updates the
     * separately encrypted password key.
     */
    public static void setPassword(String password) {
        User user = getUser();
        user.setPassword(password);
        Account.password = password;
        saveUser(user);
        save();
    }
    public static void setNickName(String nickName) {
        User user = getUser();
        user.setNickname(nickName);
        saveUser(user);
    }
    public static void setPhoto(String photo) {
        User user = getUser();
        user.setImage(photo);
        saveUser(user);
    }
    /**
     * Also changes the account name, so it needs both saveUser and save.
     */
    public static void setPhone(String phone) {
        User user = getUser();
        Account.account = phone;
        user.setPhone(phone);
        saveUser(user);
        save();
    }
    public static void setGender(int gender) {
        User user = getUser();
        user.setGender(gender);
        saveUser(user);
    }
    public static void setEmail(String email) {
        User user = getUser();
        user.setUseremail(email);
        saveUser(user);
    }

    /**
     * Missing keys give a null token and account and a uid of 0. decrypt receives null when no
     * password was saved.
     */
    public static void load(){
        SharedPreferences sharedPreferences = getAccountSp();
        token= sharedPreferences.getString(KEY_TOKEN, null);
        mUid = sharedPreferences.getInt(KEY_U_ID,0);
        account = sharedPreferences.getString(KEY_ACCOUNT, null);
        password = EncryptUtil.decrypt(sharedPreferences.getString(KEY_PS, null));
    }
    public static String getAccount() {
        return account;
    }
    public static String getPassword() {
        return password;
    }

    public static boolean isLogin(){
        return !TextUtils.isEmpty(token);
    }

    /**
     * Clears only the token and uid. The account, password and profile blob stay stored, so
     * isLogin becomes false while getUser still returns the saved profile.
     */
    public static void setLogout() {
        token = null;
        mUid = 0;
        save();
    }
}
