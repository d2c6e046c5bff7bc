/*
 * Supplies the zh_CN text for the server's message keys as a Java resource bundle.
 * ResourceBundle.getBundle picks this class when the resolved locale is zh_CN, and it then answers
 * getString and getObject calls from the key/value rows that getContents hands to
 * ListResourceBundle. The static getMsgBundle exposes the same rows directly, so a caller can read
 * them without any locale resolution. All state is one static array, built when the class is
 * initialized and shared by every instance and every caller of either method.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * The _zh_CN suffix is what getBundle matches against the requested locale, so the class name and
 * package must stay in step with the base name callers ask for, or zh_CN requests will silently
 * skip this class. A key missing here is looked up in the parent bundles that getBundle chains
 * behind this one. A key found in none of them makes getString throw MissingResourceException. The
 * class adds no members of its own for ServerMsgID, so it takes on only what that interface
 * declares.
 */
public class ServerMsg_zh_CN extends ListResourceBundle 
                                       implements ServerMsgID  
{
    /**
     * ListResourceBundle calls this the first time an instance needs a key, not at construction.
     * It copies each row's first element as the key and second as the value into its own lookup
     * table, and does not call this method again for that instance. Each row must therefore be a
     * String key followed by a non-null value. A non-String key fails with ClassCastException
     * during that load, and a null key or value with NullPointerException. If a key appears twice,
     * the later row overwrites the earlier one.
     */
    public Object[][] getContents() 
    {
        // Returns the shared static array itself rather than building a new one, so every instance
        // of this bundle loads its table from the same rows.
        return m_contents;
    }

    /**
     * Gives callers the raw key/value rows without going through ResourceBundle.getBundle. No
     * locale fallback applies here, so a caller scanning these rows sees only the keys defined in
     * this class and none inherited from a parent bundle. Because the method is static, it needs
     * no bundle instance and does not trigger the lazy table load that getContents feeds.
     */
    public static Object[][] getMsgBundle()
    {
        // Returns the same array object as getContents, so lookups through the bundle and direct
        // reads through this method always see identical entries.
        return m_contents;
    }
    
    static private final Object[][] m_contents= 
    {
    {
        "sso",	
        "\u4e00\u6b21\u767b\u5165"
    },	
    {
        "sso_server",	
        "\u4e00\u6b21\u767b\u5165\u670d\u52a1\u5668"
    },	
    {
        "try_again",	
        "\u8bf7\u518d\u6b21\u4e00\u6b21\u3002"
    },	
    {
        "err_page_msg",	
        "\u51fa\u73b0\u610f\u5916\u7684\u9519\u8bef"
    },
    {
        "ok",	
        "\u786e\u5b9a"
    },
    {
        "login",	
        "\u767b\u5f55"
    },	
    {
        "cancel",	
        "\u53d6\u6d88"
    },	
    {
        "remme",	
        "\u8bb0\u4f4f\u6211"
    },
    {
        "help",	
        "\u5e2e\u52a9"
    },
    {
        "ctx_help", 
        "\u4e0a\u4e0b\u6587\u5e2e\u52a9"
    },
    {
        "error",	
        "\u9519\u8bef"
    },	
    {
        "error_cap",	
        "ERROR:"
    },	
    {
        "warn",
        "\u8b66\u544a"
    },	
    {
        "notice",
        "\u901a\u77e5"
    },	
    {
        "hint",	
        "\u63d0\u793a"
    },	
    {	
        "return",	
        "\u8fd4\u56de"
    },	
    {	
        "copyright",	
        "\u7248\u6743\u6240\u6709 (c) 1999-2003, Example Vendor Ltd\u3002\u4fdd\u7559\u6240\u6709\u6743\u5229\u3002"
    },	
    {	
        "legale_notice",	
        "\u4e25\u7981\u672a\u7ecf\u6388\u6743\u4f7f\u7528\u6b64\u7ad9\u70b9, \u5426\u5219\u53ef\u80fd\u4f1a\u9762\u4e34\u6c11\u4e8b\u548c\u5211\u4e8b\u8d77\u8bc9"
    },	
    {	
        "sign_in",	
        "\u6ce8\u518c"
    },	
    {	
        "sign_out",	
        "\u6ce8\u9500"
    },	
    {	
        "usrname",	
        "\u7528\u6237\u540d"
    },	
    {	
        "passwd",	
        "\u53e3\u4ee4"
    },	
    {	
        "subscriber",	
        "\u8ba2\u6237"
    },	
    {	
        "company",	
        "\u516c\u53f8"
    },	
    {	
        "enter_uname_pwd",	
        "\u8f93\u5165\u6ce8\u518c\u7528\u7684\u4e00\u6b21\u767b\u5165\u7528\u6237\u540d\u548c\u53e3\u4ee4"
    },	
    {	
        "sign_out_hint",
        "\u4f5c\u4e3a\u5176\u4ed6\u7528\u6237\u6ce8\u518c\u3002"
    },
    {	
        "null_uname_pwd_err", 	
        "\u5fc5\u987b\u8f93\u5165\u6709\u6548\u7684\u7528\u6237\u540d"
    },	
    {	
        "null_company_err",	
        "\u5fc5\u987b\u8f93\u5165\u6709\u6548\u7684\u516c\u53f8\u540d"
    },	
    {	
        "null_password_err",	
        "\u5fc5\u987b\u8f93\u5165\u767b\u5f55\u53e3\u4ee4"
    },	
    {	
        "invalid_user",
        "\u60a8\u8f93\u5165\u7684\u7528\u6237\u540d\u65e0\u6548\u3002\u8bf7\u91cd\u8bd5\u3002"
    },	
    {	
        "auth_fail_exception" ,
        "\u8eab\u4efd\u9a8c\u8bc1\u5931\u8d25\u3002\u8bf7\u91cd\u8bd5\u3002"
    },
    {	
        "sso_cookie_expired_err",
        "\u4e3a\u4e86\u5b89\u5168\u8d77\u89c1, \u60a8\u7684\u4e00\u6b21\u767b\u5165\u4f1a\u8bdd\u5df2\u5931\u6548\u3002\u8bf7\u91cd\u65b0\u6ce8\u518c\u3002"
    },	
    {	
        "session_exp_err",
        "\u60a8\u7684\u4e00\u6b21\u767b\u5165\u4f1a\u8bdd\u5df2\u5931\u6548\u3002\u4e3a\u4e86\u5b89\u5168\u8d77\u89c1, \u60a8\u7684\u4f1a\u8bdd\u5c06\u5728\u6307\u5b9a\u7684\u65f6\u95f4\u8fc7\u540e\u5931\u6548\u3002\u8bf7\u91cd\u65b0\u6ce8\u518c\u3002"
    },	
    {	
        "gito_err",
        "\u60a8\u7684\u4e00\u6b21\u767b\u5165\u4f1a\u8bdd\u5df2\u5931\u6548\u3002\u4e3a\u4e86\u5b89\u5168\u8d77\u89c1, \u60a8\u7684\u4f1a\u8bdd\u5c06\u5728\u4e00\u5b9a\u957f\u5ea6\u7684\u4e0d\u6d3b\u52a8\u6301\u7eed\u65f6\u95f4\u8fc7\u540e\u5931\u6548\u3002\u8bf7\u91cd\u65b0\u6ce8\u518c\u3002"
    },	 
    {	
        "sso_forced_auth",
        "\u5373\u4f7f\u60a8\u4ee5\u524d\u66fe\u7ecf\u6ce8\u518c\u8fc7, \u60a8\u4e5f\u9700\u8981\u91cd\u65b0\u6ce8\u518c\u60a8\u6b63\u5c1d\u8bd5\u8bbf\u95ee\u7684\u5e94\u7528\u7a0b\u5e8f\u3002"
    },	
    {	
        "acct_lock_err",	
        "\u60a8\u7684\u5e10\u6237\u5df2\u9501\u5b9a\u3002\u8bf7\u901a\u77e5\u7cfb\u7edf\u7ba1\u7406\u5458"
    },	
    {	
        "account_deactivated_err",	
        "\u60a8\u7684\u5e10\u6237\u5df2\u7981\u7528\u3002\u8bf7\u4e0e\u7cfb\u7edf\u7ba1\u7406\u5458\u8054\u7cfb"
    },	
    {
        "no_papp_err",	
        "\u627e\u4e0d\u5230\u5408\u4f5c\u4f19\u4f34\u5e94\u7528\u7a0b\u5e8f\u6216\u8005\u5b83\u5df2\u5931\u6548\u3002\u8bf7\u901a\u77e5\u7cfb\u7edf\u7ba1\u7406\u5458"
    },	
    {	
        "cookies_disabled_err",	
        "\u60a8\u7684\u6d4f\u89c8\u5668\u4e0d\u63a5\u53d7 cookie\u3002\u8bf7\u542f\u7528\u6d4f\u89c8\u5668\u7684\u6240\u6709 cookie, \u7136\u540e\u91cd\u8bd5"
    },	
    {	 
        "ext_auth_unknown_err",
        "\u8bbe\u7f6e\u9a8c\u8bc1\u6240\u4f7f\u7528\u7684\u76ee\u5f55\u65f6\u51fa\u9519\u3002\u8bf7\u901a\u77e5\u7cfb\u7edf\u7ba1\u7406\u5458"
    },	
    {	
        "unexpected_exception" ,
        "\u51fa\u73b0\u610f\u5916\u7684\u9519\u8bef\u3002\u8bf7\u91cd\u8bd5"
    },	
    {
        "value_error_exception",
        "\u5904\u7406\u6ce8\u518c\u8bf7\u6c42\u5931\u8d25\u3002\u8bf7\u901a\u77e5\u7cfb\u7edf\u7ba1\u7406\u5458"
    },	
    {	
        "ext_not_supported_err", 	
        "\u5f53\u524d\u7684\u9a8c\u8bc1\u673a\u5236\u4e0d\u652f\u6301\u6b64\u64cd\u4f5c"
    },	
    {	
        "no_direct_access", 	
        "\u4e0d\u5141\u8bb8\u76f4\u63a5\u8bbf\u95ee"
    },	
    {	
        "cert_auth_err",	
        "\u57fa\u4e8e\u8bc1\u4e66\u7684\u6ce8\u518c\u5931\u8d25\u3002\u8bf7\u786e\u4fdd\u62e5\u6709\u6709\u6548\u7684\u8bc1\u4e66\u6216\u4e0e\u7ba1\u7406\u5458\u8054\u7cfb\u3002"
    },	
    {	
        "userid_mismatch",
        "\u63d0\u4ea4\u8fdb\u884c\u9a8c\u8bc1\u7684\u7528\u6237\u540d\u4e0e\u73b0\u6709\u4e00\u6b21\u767b\u5165\u4f1a\u8bdd\u4e2d\u63d0\u4f9b\u7684\u7528\u6237\u540d\u4e0d\u5339\u914d\u3002"
    },	
    {	
        "sso_chng_pwd_lbl", 	
        "\u4e00\u6b21\u767b\u5165\u66f4\u6539\u53e3\u4ee4"
    },	
    {	
        "chng_pwd_lbl",	
        "\u66f4\u6539\u53e3\u4ee4"
    },	
    {	
        "chng_exp_pwd_lbl", 	
        "\u66f4\u6539\u5931\u6548\u53e3\u4ee4"
    },	
    {	
        "chng_exp_pwd_for_lbl", 	
        "\u66f4\u6539\u53e3\u4ee4"
    },	
    { 	
        "chng_pwd_url",	
        "\u66f4\u6539\u53e3\u4ee4 URL"
    },	
    { 	
        "old_pwd_lbl", 	
        "\u65e7\u53e3\u4ee4"
    },	
    { 	
        "new_pwd_lbl", 	
        "\u65b0\u53e3\u4ee4"
    },	
    { 	
        "cnf_pwd_lbl",	
        "\u786e\u8ba4\u65b0\u53e3\u4ee4"
    },	
    { 	
        "newcnf_pwd_lbl",
        "\u5728\u4e0b\u9762\u7684\u5404\u4e2a\u5b57\u6bb5\u4e2d\u8f93\u5165\u5f53\u524d\u7684\u767b\u5f55\u53e3\u4ee4, \u65b0\u53e3\u4ee4\u548c\u786e\u8ba4\u7684\u65b0\u53e3\u4ee4"
    },	
    { 	
        "oldcnf_pwd_lbl",
        "\u8f93\u5165\u65e7\u53e3\u4ee4\u548c\u65b0\u53e3\u4ee4\u3002\u8bf7\u786e\u8ba4\u65b0\u53e3\u4ee4\u4ee5\u786e\u4fdd\u8f93\u5165\u7684\u65b0\u53e3\u4ee4\u662f\u6b63\u786e\u7684"
    },	
    { 	
        "null_old_pwd_err", 	
        "\u5fc5\u987b\u8f93\u5165\u65e7\u53e3\u4ee4\u7684\u503c"
    },	
    { 	
        "null_new_pwd_err",	
        "\u5fc5\u987b\u8f93\u5165\u65b0\u53e3\u4ee4\u7684\u503c"
    },	
    { 	
        "no_password_error",	
        "\u5fc5\u987b\u786e\u8ba4\u65b0\u53e3\u4ee4"
    },	
    {	
        "confirm_pwd_fail_txt",
        "\u60a8\u952e\u5165\u7684\u65b0\u53e3\u4ee4\u4e0d\u4e00\u81f4\u3002"
    },	
    { 	
        "old_pwd_error",
        "\u60a8\u8f93\u5165\u7684\u65e7\u53e3\u4ee4\u65e0\u6548\u3002\u8bf7\u68c0\u67e5\u65e7\u53e3\u4ee4\u5e76\u91cd\u8bd5"
    },	
    { 	
        "pwd_usr_same_err", 	
        "\u53e3\u4ee4\u4e0d\u80fd\u4e0e\u7528\u6237\u540d\u76f8\u540c\u3002"
    },	
    { 	
        "old_new_pwd_same_err",
        "\u65b0\u53e3\u4ee4\u4e0d\u80fd\u4e0e\u65e7\u53e3\u4ee4\u76f8\u540c\u3002"
    },	
    { 	
        "pwd_numeric_err",
        "\u53e3\u4ee4\u5fc5\u987b\u81f3\u5c11\u5305\u542b\u4e00\u4e2a\u6570\u5b57\u503c\u3002"
    },	 
    { 	
        "pwd_char_err",
        "\u53e3\u4ee4\u5fc5\u987b\u81f3\u5c11\u5305\u542b\u4e00\u4e2a\u5b57\u7b26\u3002"
    }, 
    { 	
        "pwd_achar_err",
        "\u65b0\u53e3\u4ee4\u5e94\u8be5\u5305\u542b\u6570\u5b57\u5b57\u7b26\u3002"
    },	 
    { 	
        "pwd_minlength_err", 	
        "\u53e3\u4ee4\u4e0d\u7b26\u5408\u6700\u77ed\u957f\u5ea6\u8981\u6c42"
    },	
    { 	
        "pwd_inhistory_err", 	
        "\u8f93\u5165\u7684\u65b0\u53e3\u4ee4\u5728\u53e3\u4ee4\u5386\u53f2\u8bb0\u5f55\u4e2d\u5df2\u5b58\u5728"
    },	
    { 	
        "pwd_illegal_value", 	
        "\u60a8\u7684\u53e3\u4ee4\u5305\u542b\u975e\u6cd5\u503c"
    },	
    { 	
        "pwd_rule_err",
        "\u8f93\u5165\u7684\u53e3\u4ee4\u4e0d\u7b26\u5408\u53e3\u4ee4\u89c4\u5219\u8981\u6c42\u3002"
    },	
    { 	
        "pwd_update_err",
        "\u65e7\u53e3\u4ee4\u4e0d\u6b63\u786e\u6216\u7528\u6237\u6ca1\u6709\u6267\u884c\u6b64\u64cd\u4f5c\u7684\u6743\u9650"
    },	
    { 	
        "pwd_unexpected_err", 	
        "\u66f4\u65b0\u6b64\u7528\u6237\u7684\u53e3\u4ee4\u65f6\u51fa\u73b0\u610f\u5916\u9519\u8bef\u3002"
    },	
    { 	
        "pwd_chng_exp_err",
        "\u60a8\u7684\u53e3\u4ee4\u5373\u5c06\u5931\u6548\u3002\u8bf7\u66f4\u6539\u53e3\u4ee4\u5e76\u5355\u51fb '\u786e\u5b9a' \u6216\u5355\u51fb '\u53d6\u6d88' \u767b\u5f55\u3002"
    },	
    { 	
        "pwd_hng_err", 	
        "\u66f4\u6539\u53e3\u4ee4\u5931\u8d25\u3002\u8bf7\u91cd\u8bd5"
    },	
    { 	
        "pwd_exp_err",	
        "\u60a8\u7684\u53e3\u4ee4\u5df2\u5931\u6548\u3002\u8981\u91cd\u8bbe\u53e3\u4ee4, \u8bf7\u4e0e\u7ba1\u7406\u5458\u8054\u7cfb\u3002"
    },
    {
        "pwd_expiry_warn_err", 	
        "\u60a8\u7684\u53e3\u4ee4\u5373\u5c06\u5931\u6548\u3002\u8bf7\u66f4\u6539\u5b83"
    },	
    {	
        "pwd_expiry_lock_err", 	
        "\u60a8\u7684\u53e3\u4ee4\u5df2\u5931\u6548\u3002\u8bf7\u901a\u77e5\u7ba1\u7406\u5458"
    },	
    {	
        "pwd_force_change_err",
        "\u53ea\u6709\u66f4\u6539\u53e3\u4ee4\u540e\u624d\u80fd\u7ee7\u7eed\u64cd\u4f5c"
    },	
    {	
        "pwd_grace_login_err", 
        "\u60a8\u7684\u53e3\u4ee4\u5df2\u5931\u6548\u3002\u7531\u4e8e\u6b63\u5904\u4e8e\u767b\u5f55\u5bbd\u9650\u671f, \u60a8\u53ef\u4ee5\u66f4\u6539\u53e3\u4ee4\u3002"
    },	
    {	
        "single_sign_off",	
        "\u4e00\u6b21\u6ce8\u9500"
    },	
    {	
        "sign_off_lbl",
        "\u60a8\u5c06\u770b\u5230\u6210\u529f\u6ce8\u9500\u7684\u6bcf\u4e2a\u5e94\u7528\u7a0b\u5e8f\u65c1\u8fb9\u90fd\u6709\u4e00\u4e2a\u590d\u9009\u6807\u8bb0\u56fe\u50cf\u3002\u5982\u679c\u770b\u5230\u4efb\u4f55\u635f\u574f\u7684\u56fe\u50cf, \u8bf7\u5173\u95ed\u6240\u6709\u6253\u5f00\u7684\u6d4f\u89c8\u5668\u7a97\u53e3\u4ee5\u5b8c\u6210\u6ce8\u9500"
    },	
    {	
        "partner_app", 	
        "\u5408\u4f5c\u4f19\u4f34\u5e94\u7528\u7a0b\u5e8f\u540d"
    },	
    {	
        "logout_status", 	
        "\u6ce8\u9500\u72b6\u6001"
    },	
    {	
        "sub_not_found_err", 	
        "\u5728 OID Server \u4e2d\u672a\u627e\u5230\u8ba2\u6237\u6761\u76ee"
    },	
    {	
        "user_not_found_err" , 	
        "\u5728 OID Server \u4e2d\u672a\u627e\u5230\u7528\u6237\u6761\u76ee"
    },	
    { 	
        "unexp_err" ,	
        "\u610f\u5916\u9519\u8bef\u3002\u8bf7\u4e0e\u7ba1\u7406\u5458\u8054\u7cfb"
    },	
    {	
        "internal_server_err",
        "\u5185\u90e8\u670d\u52a1\u5668\u9519\u8bef\u3002\u8bf7\u4e0e\u7ba1\u7406\u5458\u8054\u7cfb"
    },	
    {	
        "internal_server_try_later_err",
        "\u5185\u90e8\u670d\u52a1\u5668\u9519\u8bef\u3002\u8bf7\u7a0d\u540e\u91cd\u8bd5\u64cd\u4f5c"
    },	
    {	
        "internal_server_try_again_err",
        "\u5185\u90e8\u670d\u52a1\u5668\u9519\u8bef\u3002\u8bf7\u91cd\u8bd5\u64cd\u4f5c"
    }	
    };
}
