/*
 * Supplies the Slovak text for the single sign-on server's user-facing messages as a table of key
 * and text pairs. The table is one static array of two-element rows. The ResourceBundle machinery
 * reads it through getContents and builds its own lookup from it, while getMsgBundle hands the
 * same array to code that wants the raw pairs without a bundle lookup. The keys are the same ones
 * the Swedish class uses, so only the second element of each row differs between the two
 * languages. Nothing here changes after the class is initialised, so the methods need no
 * particular call order.
 */
package oracle.security.sso.server.mesg;

/**
 * It extends ListResourceBundle, and its name adds the Slovak language code to the ServerMsg base
 * name. That lets ResourceBundle.getBundle create it by reflection when a Slovak locale is
 * requested, which requires the public class and its implicit public no-argument constructor. A
 * key missing from this table is resolved in the parent bundle if getBundle linked one. Otherwise
 * the lookup throws MissingResourceException.
 */
public class ServerMsg_sk
  extends java.util.ListResourceBundle 
  implements ServerMsgID {
  
  /**
   * return the mapping of the strings.
   */
  public java.lang.Object[][] getContents() {
    // ListResourceBundle calls this the first time a key is looked up on this instance. The base
    // class copies the rows into a hash map keyed by the first element, so a repeated key would
    // keep the later row's text. A null key or value would make that loading throw
    // NullPointerException. The same static array is returned on every call.
    return m_contents;
  }    
  
  /**
   * return the mapping of the strings.
   */
  public static java.lang.Object[][] getMsgBundle() {
    // Gives static access to the identical array for callers that iterate over the pairs directly
    // instead of asking a ResourceBundle for one key. It needs no instance and bypasses locale
    // fallback, so a key absent here is simply absent from what the caller sees.
    return m_contents;
  }  

    
    static private final Object[][] m_contents ={
    {"sso", "Prihlásenie jedným vstupom"},
    {"sso_server", "Server prihlásenia jedným vstupom"},
    {"try_again", "Skúste znova."},
    {"err_page_msg", "Vyskytla sa neočakávaná chyba"},
    {"ok", "OK"},
    {"login", "Prihlásenie"},
    {"cancel", "Zrušiť"},
    {"remme", "Zapamätať"},
    {"help", "Pomoc"},
    {"ctx_help", "Kontextová pomoc"},
    {"error", "Chyba"},
    {"error_cap", "ERROR:"},
    {"warn", "Upozornenie"},
    {"notice", "Upovedomenie"},
    {"hint", "Pomôcka"},
    {"return", "Návrat"},
    {"copyright", "Copyright &copy; 1999-2003, Oracle Corporation. Všetky práva vyhradené."},
    {"legale_notice", "Neoprávnené používanie tejto lokality je zakázané a môže byť predmetom občianskeho a trestného stíhania."},
    {"sign_in", "Prihlásiť sa"},
    {"sign_out", "Odhlásiť sa"},
    {"usrname", "Meno používateľa"},
    {"passwd", "Heslo"},
    {"subscriber", "Účastník"},
    {"company", "Spoločnosť"},
    {"enter_uname_pwd", "Zadajte svoje používateľské meno a heslo na prihlásenie jedným vstupom"},
    {"sign_out_hint",  "Prihláste sa ako iný používateľ."},
    {"null_uname_pwd_err", "Zadajte platné meno používateľa"},
    {"null_company_err", "Zadajte platný názov spoločnosti"},
    {"null_password_err", "Treba zadať prihlasovacie heslo"},
    {"invalid_user", "Zadali ste neplatné meno používateľa. Skúste znova."},
    {"auth_fail_exception", "Autentifikácia zlyhala. Skúste znova"},  
    {"sso_cookie_expired_err", "V záujme vašej bezpečnosti platnosť relácie prihlásenia jedným vstupom uplynula. Prihláste sa znova."},
    {"session_exp_err", "Platnosť relácie prihlásenia jedným vstupom uplynula. V záujme vašej bezpečnosti platnosť relácie uplynie po špecifikovanom čase. Prihláste sa znova."},      
    {"gito_err", "Platnosť relácie prihlásenia jedným vstupom uplynula. V záujme vašej bezpečnosti platnosť relácie uplynie po istom období nečinnosti. Prihláste sa znova."},
    {"sso_forced_auth", "Aplikácia, ku ktorej sa pokúšate získať prístup, vyžaduje opätovné prihlásenie aj v prípade, že ste sa už predtým prihlásili."},
    {"acct_lock_err", "Vaše konto je zamknuté. Upozornite systémového administrátora"},
    {"account_deactivated_err", "Vaše konto bolo deaktivované. Spojte sa so systémovým administrátorom"},
    {"no_papp_err", "Partnerskú aplikáciu nemožno nájsť, alebo uplynula jej platnosť. Upozornite systémového administrátora"},
    {"cookies_disabled_err", "Váš prehľadávač neakceptuje cookies. Aktivujte všetky cookies pre prehľadávač a skúste znova"},
    {"ext_auth_unknown_err", "V nastavení adresára používaného na autentifikáciu je chyba. Upozornite systémového administrátora"},
    {"unexpected_exception", "Vyskytla sa neočakávaná chyba. Skúste znova"},
    {"value_error_exception", "Spracovanie požiadavky na prihlásenie zlyhalo. Upozornite systémového administrátora"},
    {"ext_not_supported_err", "Táto operácia nie je podporovaná aktuálnym autentifikačným mechanizmom"},
    {"no_direct_access", "Priamy prístup nepovolený"},
    {"cert_auth_err", "Prihlásenie na základe certifikátu zlyhalo. Uistite sa, že máte platný certifikát, alebo sa spojte s administrátorom."},
    {"userid_mismatch", "Meno používateľa predložené na autentifikáciu sa nezhoduje s menom používateľa v existujúcej relácii prihlásenia jedným vstupom."},
    {"sso_chng_pwd_lbl", "Zmena hesla prihlásenia jedným vstupom"},
    {"chng_pwd_lbl", "Zmeniť heslo"},
    {"chng_exp_pwd_lbl", "Zmeniť heslo s uplynutou platnosťou"},
    {"chng_exp_pwd_for_lbl", "Zmeniť heslo pre "},
    {"chng_pwd_url", "URL zmeny hesla"},
    {"old_pwd_lbl", "Staré heslo"},
    {"new_pwd_lbl", "Nové heslo"},
    {"cnf_pwd_lbl", "Potvrďte nové heslo"},
    {"newcnf_pwd_lbl", "Zadajte svoje aktuálne prihlasovacie heslo, nové heslo a potvrdenie nového hesla do nižšie uvedených polí"},
    {"oldcnf_pwd_lbl", "Zadajte staré heslo a nové heslo. Potvrďte nové heslo, aby bola istota, že ste ho zadali správne"},
    {"null_old_pwd_err", "Treba zadať hodnotu pre staré heslo"},
    {"null_new_pwd_err", "Treba zadať hodnotu pre nové heslo"},
    {"no_password_error", "Nové heslo treba potvrdiť"},       
    {"confirm_pwd_fail_txt", "Nové heslá, ktoré ste zadali, sa nezhodujú."},
    {"old_pwd_error", "Staré heslo, ktoré ste zadali, je neplatné. Skontrolujte staré heslo a skúste znova"},
    {"pwd_usr_same_err", "Heslo nemôže byť totožné s menom používateľa."},
    {"old_new_pwd_same_err", "Nové heslo nemôže byť totožné so starým heslom."},
    {"pwd_numeric_err", "Heslo musí obsahovať aspoň jednu numerickú hodnotu."},
    {"pwd_char_err", "Heslo musí obsahovať aspoň jeden znak."},
    {"pwd_achar_err", "Nové heslo by malo obsahovať numerické znaky."},
    {"pwd_minlength_err", "Heslo nevyhovuje požiadavke minimálnej dĺžky"},
    {"pwd_inhistory_err", "Zadané nové heslo je súčasťou histórie hesla "},
    {"pwd_illegal_value", "Vaše heslo obsahuje neprípustnú hodnotu"},
    {"pwd_rule_err", "Zadali ste heslo, ktoré nevyhovuje požiadavkám pravidiel pre heslá."},
    {"pwd_update_err", "Staré heslo bolo nesprávne, alebo používateľ nemá privilégium na vykonanie tejto operácie."},
    {"pwd_unexpected_err", "Počas aktualizácie hesla tohto používateľa nastala neočakávaná chyba."},
    {"pwd_chng_exp_err", "Platnosť vášho hesla čoskoro uplynie. Zmeňte si heslo a kliknite \"OK\", alebo kliknite \"Zrušiť\" a prihláste sa."},
    {"pwd_hng_err", "Zmena hesla zlyhala. Skúste znova"},
    {"pwd_exp_err", "Platnosť vášho hesla uplynula. Obráťte sa na administrátora, aby vám ho znovu nastavil."},
    {"pwd_expiry_warn_err", "Platnosť vášho hesla čoskoro uplynie. Zmeňte si ho"},
    {"pwd_expiry_lock_err", "Platnosť vášho hesla uplynula. Upozornite administrátora"},    
    {"pwd_force_change_err", "Aby ste mohli pokračovať, musíte si zmeniť heslo"},
    {"pwd_grace_login_err", "Platnosť vášho hesla uplynula. Ste teraz v období tolerančného prihlasovania. Zmeňte si heslo."},    
    {"single_sign_off", "Odhlásenie jedným výstupom"},
    {"sign_off_lbl", "Pri úspešnom odhlásení uvidíte obraz začiarkavacej značky vedľa každej aplikácie. Ak uvidíte akékoľvek prerušené obrazy, dokončite odhlásenie zatvorením všetkých otvorených okien prehľadávača"},
    {"partner_app", "Názov partnerskej aplikácie"},
    {"logout_status", "Stav odhlásenia"},
    {"sub_not_found_err", "Na OID serveri sa nenašla položka účastníka"},
    {"user_not_found_err", "Na OID serveri sa nenašla položka používateľa"},
    {"unexp_err", "Neočakávaná chyba. Spojte sa s administrátorom"},
    {"internal_server_err", "Interná chyba servera. Spojte sa s administrátorom"},
    {"internal_server_try_later_err", "Interná chyba servera. Skúste operáciu zopakovať neskôr"},
    {"internal_server_try_again_err", "Interná chyba servera. Skúste operáciu zopakovať"}

  };       
}
