/*
 * Supplies the Turkish text for the single sign-on server's labels, prompts and error messages as
 * a ListResourceBundle. All the data lives in one static table of key/value rows. getContents
 * hands that table to the ResourceBundle machinery, which builds its own key lookup from it the
 * first time a key is asked for. getMsgBundle gives code direct access to the same rows without a
 * locale lookup. ResourceBundle.getBundle finds this class through its _tr suffix when Turkish is
 * requested, so the class name must keep that form.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**

The message bundle for the SSO server. 

 */
public class ServerMsg_tr extends ListResourceBundle implements ServerMsgID {

    /**
     * ListResourceBundle calls this method and reads each row as a key in column 0 and its value
     * in column 1. It copies them into a hash map once, on the first getObject or getString call,
     * and answers later calls from that map. If a key is not in this table, getString looks in the
     * parent bundle chain and, if the key is not found there either, throws
     * MissingResourceException.
     */
    public Object[][] getContents() {
        // Returns the shared static table, not a per-instance copy, so every instance of this
        // bundle reads the same rows. The field is declared further down, but as a static field it
        // is filled when the class is initialized, before any instance can exist, so this never
        // returns null.
        return m_contents;
    }

    /**
     * Gives static access to the whole table, for example to list every key with its Turkish text,
     * without creating a bundle instance or choosing a locale.
     */
    public static Object[][] getMsgBundle() {
        // Hands back the live array rather than a copy, so callers must only read it. The final
        // modifier fixes the reference but not the rows. ListResourceBundle caches its map after
        // the first lookup, so a row changed afterwards would show up here but not necessarily
        // through getString.
        return m_contents;
    }

    private static final Object[][] m_contents = 
    {
        // Generic strings
        {"sso", "Tek Ad\u0131ml\u0131 Oturum A\u00e7ma"},
        {"sso_server", "Tek Ad\u0131ml\u0131 Oturum A\u00e7ma Sunucusu"},
        {"try_again", "L\u00fctfen yeniden deneyin."},
        {"err_page_msg", "Beklenmeyen bir hata olu\u015ftu"},
    
        // UI strings
        {"ok", "Tamam"},
        {"login", "Oturum A\u00e7"},
        {"cancel", "\u0130ptal"},
        {"remme", "Beni Hat\u0131rla"},
        {"help", "Yard\u0131m"},
        {"ctx_help", "\u0130\u00e7erik Yard\u0131m\u0131"},
        {"error", "Hata"},
        {"error_cap", "ERROR:"},
        {"warn", "Uyar\u0131 "},
        {"notice", "Not"},
        {"hint", "\u0130pucu"},
        {"return", "D\u00f6n\u00fc\u015f"},
        {"copyright", "Telif Hakk\u0131 &copy; 1999-2003, Sample Vendor Ltd. T\u00fcm Haklar\u0131 Sakl\u0131d\u0131r."},
        {"legale_notice", "Bu sitenin yetkisiz olarak kullan\u0131lmas\u0131 yasakt\u0131r ve hukuki davalara konu olabilir."},
        {"sign_in", "Oturum A\u00e7"},
        {"sign_out", "Oturumu Kapat"},
        {"usrname", "Kullan\u0131c\u0131 Ad\u0131"},
        {"passwd", "Parola"},
        {"subscriber", "Abone"},
        {"company", "\u015eirket"},
        {"enter_uname_pwd", "Oturum a\u00e7mak i\u00e7in Tek Ad\u0131ml\u0131 Oturum kullan\u0131c\u0131 ad\u0131n\u0131z\u0131 ve parolan\u0131z\u0131 girin"},
        {"sign_out_hint", "Farkl\u0131 bir kullan\u0131c\u0131 olarak oturum a\u00e7\u0131n."},
    
        // authentication errors
        {"null_uname_pwd_err", "Ge\u00e7erli bir kullan\u0131c\u0131 ad\u0131 girmelisiniz"},
        {"null_company_err", "Ge\u00e7erli bir \u015firket ad\u0131 girmelisiniz"},
        {"null_password_err", "Oturum a\u00e7ma parolan\u0131z\u0131 girmelisiniz"},
        {"invalid_user", "Ge\u00e7ersiz bir kullan\u0131c\u0131 ad\u0131 girdiniz. L\u00fctfen yeniden deneyin."},
        {"auth_fail_exception", "Yetki do\u011frulama ba\u015far\u0131s\u0131z oldu. L\u00fctfen tekrar deneyin."},
        {"sso_cookie_expired_err", "Tek Ad\u0131ml\u0131 Oturumunuzun s\u00fcresi g\u00fcvenli\u011finiz i\u00e7in doldu. L\u00fctfen yeniden oturum a\u00e7\u0131n."},
        {"session_exp_err", "Tek Ad\u0131ml\u0131 Oturumunuzun s\u00fcresi doldu. G\u00fcvenli\u011finiz bak\u0131m\u0131ndan oturumunuzun s\u00fcresi belirlenen bir zamandan sonra dolar. L\u00fctfen yeniden oturum a\u00e7\u0131n."},
        {"gito_err", "Tek Ad\u0131ml\u0131 Oturumunuzun s\u00fcresi doldu. G\u00fcvenli\u011finiz bak\u0131m\u0131ndan, belirli bir s\u00fcre i\u015flem yap\u0131lmad\u0131\u011f\u0131nda oturumunuzun s\u00fcresi dolar. L\u00fctfen yeniden oturum a\u00e7\u0131n."},
        {"sso_forced_auth", "Eri\u015fmeye \u00e7al\u0131\u015ft\u0131\u011f\u0131n\u0131z uygulama, daha \u00f6nceden oturum a\u00e7t\u0131ysan\u0131z bile tekrar oturum a\u00e7man\u0131z\u0131 gerektirir."},
        {"acct_lock_err", "Hesab\u0131n\u0131z kilitli. L\u00fctfen sistem y\u00f6neticisine bildirin"},
        {"account_deactivated_err", "Hesab\u0131n\u0131z devre d\u0131\u015f\u0131 b\u0131rak\u0131ld\u0131. L\u00fctfen sistem y\u00f6neticinize ba\u015fvurun"},
        {"no_papp_err", "Ortak uygulamas\u0131 bulunamad\u0131 veya s\u00fcresi doldu. L\u00fctfen sistem y\u00f6neticisine bildirin"},
        {"cookies_disabled_err", "G\u00f6zat\u0131c\u0131n\u0131z tan\u0131mlama bilgilerini kabul etmiyor. L\u00fctfen g\u00f6zat\u0131c\u0131n\u0131za ait t\u00fcm tan\u0131mlama bilgilerini etkinle\u015ftirip tekrar deneyin."},
        {"ext_auth_unknown_err", "Kimlik do\u011frulamas\u0131 i\u00e7in kullan\u0131lan dizinin ayarlar\u0131nda hata var. L\u00fctfen sistem y\u00f6neticisine bildirin"},
        {"unexpected_exception", "Beklenmeyen bir hata olu\u015ftu. L\u00fctfen yeniden deneyin"},
        {"value_error_exception", "Oturum a\u00e7ma iste\u011fi i\u015flenemedi. L\u00fctfen sistem y\u00f6neticinize bildirin"},
        {"ext_not_supported_err", "Bu i\u015flem ge\u00e7erli yetki do\u011frulama mekanizmas\u0131 taraf\u0131ndan desteklenmiyor"},
        {"no_direct_access", "Do\u011frudan eri\u015fime izin verilmiyor"},
        {"cert_auth_err", "Sertifika tabanl\u0131 oturum a\u00e7ma yap\u0131lamad\u0131. L\u00fctfen ge\u00e7erli bir sertifikaya sahip oldu\u011funuzdan emin olun veya y\u00f6neticinize ba\u015fvurun."},
        {"userid_mismatch", "Yetki do\u011frulamas\u0131 i\u00e7in g\u00f6nderilen kullan\u0131c\u0131 ad\u0131, mevcut Tek Ad\u0131ml\u0131 Oturum''daki kullan\u0131c\u0131 ad\u0131yla e\u015fle\u015fmiyor."},
    
        // change password strings
        {"sso_chng_pwd_lbl", "Tek Ad\u0131ml\u0131 Oturum A\u00e7ma - Parola De\u011fi\u015ftir"},
        {"chng_pwd_lbl", "Parolay\u0131 De\u011fi\u015ftir"},
        {"chng_exp_pwd_lbl", "Sona Eren Parolay\u0131 De\u011fi\u015ftir"},
        {"chng_exp_pwd_for_lbl", "Parolay\u0131 De\u011fi\u015ftir"},
        {"chng_pwd_url", "Parola URL\'sini De\u011fi\u015ftir"},
        {"old_pwd_lbl", "Eski Parola"},
        {"new_pwd_lbl", "Yeni Parola"},
        {"cnf_pwd_lbl", "Yeni Parolay\u0131 Onayla"},
        {"newcnf_pwd_lbl", "A\u015fa\u011f\u0131daki alanlara ge\u00e7erli oturum a\u00e7ma parolan\u0131z\u0131, yeni parolay\u0131 ve yeni parola onay\u0131n\u0131 girin."},
        {"oldcnf_pwd_lbl", "Eski parolan\u0131z\u0131 ve yeni parolan\u0131z\u0131 girin. Do\u011fru girdi\u011finizden emin olmak i\u00e7in parolan\u0131z\u0131 onaylay\u0131n."},
        {"null_old_pwd_err", "Eski Parola i\u00e7in bir de\u011fer girmelisiniz."},
        {"null_new_pwd_err", "Yeni Parola i\u00e7in bir de\u011fer girmelisiniz."},
        {"no_password_error", "Yeni Parolan\u0131z\u0131 onaylamal\u0131s\u0131n\u0131z."},
        {"confirm_pwd_fail_txt", "Yazd\u0131\u011f\u0131n\u0131z yeni parolalar e\u015fle\u015fmiyor."},
        {"old_pwd_error", "Girdi\u011finiz eski parola ge\u00e7ersiz. L\u00fctfen eski parolan\u0131z\u0131 denetleyin ve yeniden deneyin."},
    
        // errors for user entered new password complexity
        {"pwd_usr_same_err", "Parola, Kullan\u0131c\u0131 Ad\u0131 ile ayn\u0131 olamaz."},
        {"old_new_pwd_same_err", "Yeni Parola, Eski Parola ile ayn\u0131 olamaz."},
        {"pwd_numeric_err", "Parolan\u0131n en az bir say\u0131sal de\u011fer i\u00e7ermesi gerekir."},
        {"pwd_char_err", "Parolan\u0131n en az bir karakter i\u00e7ermesi gerekir."},
        {"pwd_achar_err", "Yeni parola say\u0131sal karakterler i\u00e7ermeli."},
        {"pwd_minlength_err", "Parola, minimum geni\u015flik gereksinimini kar\u015f\u0131lam\u0131yor"},
        {"pwd_inhistory_err", "Girilen yeni parola, parola ge\u00e7mi\u015finde yer al\u0131yor"},
        {"pwd_illegal_value", "Parolan\u0131z ge\u00e7ersiz bir de\u011fer i\u00e7eriyor "},
        {"pwd_rule_err", "Parola kural\u0131 gereklerine uymayan bir parola girdiniz."},
        {"pwd_update_err", "Eski parola yanl\u0131\u015f veya kullan\u0131c\u0131n\u0131n bu i\u015flemi ger\u00e7ekle\u015ftirme yetkisi yok."},
        {"pwd_unexpected_err", "Bu kullan\u0131c\u0131n\u0131n parolas\u0131 g\u00fcncellenirken beklenmeyen bir hata olu\u015ftu."},
        {"pwd_chng_exp_err", "Parolan\u0131z\u0131n s\u00fcresi yak\u0131nda dolacak. L\u00fctfen parolan\u0131z\u0131 de\u011fi\u015ftirin ve oturum a\u00e7mak i\u00e7in \'Tamam\' veya \'\u0130ptal\' d\u00fc\u011fmesini t\u0131klat\u0131n."},
        {"pwd_hng_err", "Parolay\u0131 de\u011fi\u015ftirme ba\u015far\u0131s\u0131z oldu. L\u00fctfen yeniden deneyin"},
        {"pwd_exp_err", "Parolan\u0131z\u0131n s\u00fcresi doldu. S\u0131f\u0131rlamak i\u00e7in l\u00fctfen y\u00f6neticiye ba\u015fvurun."},
        {"pwd_expiry_warn_err", "Parolan\u0131z\u0131n s\u00fcresi dolmak \u00fczere. L\u00fctfen de\u011fi\u015ftirin"},
        {"pwd_expiry_lock_err", "Parolan\u0131z\u0131n s\u00fcresi doldu. L\u00fctfen y\u00f6neticiye bildirin"},
        {"pwd_force_change_err", "Devam edebilmeniz i\u00e7in \u00f6nce parolan\u0131z\u0131 de\u011fi\u015ftirmelisiniz"},
        {"pwd_grace_login_err", "Parolan\u0131z\u0131n s\u00fcresi doldu. \u015eu an yetkisiz oturum a\u00e7ma d\u00f6nemindesiniz. L\u00fctfen parolan\u0131z\u0131 de\u011fi\u015ftirin."},
    
        // Single sign off strings
        {"single_sign_off", "Tek Ad\u0131ml\u0131 Oturum Kapatma"},
        {"sign_off_lbl", "Ba\u015far\u0131l\u0131 oturum kapatmada, her uygulaman\u0131n yan\u0131nda bir onay i\u015fareti resmi g\u00f6receksiniz. Bozulmu\u015f herhangi bir resim g\u00f6r\u00fcrseniz, l\u00fctfen oturum kapatma i\u015flemini tamamlamak \u00fczere a\u00e7\u0131k olan t\u00fcm g\u00f6zat\u0131c\u0131 pencerelerini kapat\u0131n."},
        {"partner_app", "Ortak Uygulama Ad\u0131"},
        {"logout_status", "Oturum Kapatma Stat\u00fcs\u00fc"},
    
        // OID integration strings
        { "sub_not_found_err", "Abone Giri\u015fi OID Sunucusunda bulunamad\u0131" },
        { "user_not_found_err", "Kullan\u0131c\u0131 Giri\u015fi OID Sunucusunda bulunamad\u0131" },
        { "unexp_err", "Beklenmeyen Hata. L\u00fctfen Y\u00f6neticiye ba\u015fvurun" },
        { "internal_server_err", "Dahili Sunucu Hatas\u0131. L\u00fctfen Y\u00f6neticiye ba\u015fvurun" },
        { "internal_server_try_later_err", "Dahili Sunucu Hatas\u0131. L\u00fctfen i\u015flemi daha sonra deneyin" },
        { "internal_server_try_again_err", "Dahili Sunucu Hatas\u0131. L\u00fctfen i\u015flemi yeniden deneyin" }

    };
}
