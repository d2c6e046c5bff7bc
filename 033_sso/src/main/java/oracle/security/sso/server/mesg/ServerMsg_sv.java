/*
 * Holds the Swedish wording of the single sign-on server's messages as key and text pairs in one
 * static array. ListResourceBundle pulls that array through getContents to answer keyed lookups,
 * and getMsgBundle exposes the same array for direct reading. The keys line up with those of the
 * Slovak class, so switching between these two locales changes only the displayed text. The table
 * is fixed once the class is initialised, so the two methods can be called in any order.
 */
package oracle.security.sso.server.mesg;

/**
 * The class name is the ServerMsg base name plus the Swedish language code, which is how
 * ResourceBundle.getBundle finds this class when asked for a Swedish locale. It instantiates the
 * class reflectively, so the class must stay public with a public no-argument constructor, here
 * the implicit one. Keys not in the table are looked up in the parent bundle when one is linked.
 */
public class ServerMsg_sv
  extends java.util.ListResourceBundle 
  implements ServerMsgID {
  
  /**
   * return the mapping of the strings.
   */
  public java.lang.Object[][] getContents() {
    // ListResourceBundle invokes this lazily on the first lookup and loads each row into its
    // internal hash map, with the first element as key and the second as value. The resulting map
    // is kept, so later lookups on the same instance do not call this again. A duplicated key lets
    // the later row win, and a null entry makes loading fail with NullPointerException.
    return m_contents;
  }    
  
  /**
   * return the mapping of the strings.
   */
  public static java.lang.Object[][] getMsgBundle() {
    // Gives static callers the very array the bundle is built from, with no locale resolution and
    // no parent fallback. The result therefore reflects only the Swedish rows.
    return m_contents;
  }  

    
    static private final Object[][] m_contents ={
    {"sso", "Single Sign-On"},
    {"sso_server", "Server för Single Sign-On"},
    {"try_again", "Försök igen."},
    {"err_page_msg", "Ett oväntat fel har inträffat"},
    {"ok", "OK"},
    {"login", "Logga in"},
    {"cancel", "Avbryt"},
    {"remme", "Kom ihåg mig"},
    {"help", "Hjälp"},
    {"ctx_help", "Sammanhangsberoende hjälp"},
    {"error", "Fel"},
    {"error_cap", "ERROR:"},
    {"warn", "Varning"},
    {"notice", "Anmärkning"},
    {"hint", "Tips"},
    {"return", "Retur"},
    {"copyright", "Copyright &copy; 1999-2003, Oracle Corporation. Med ensamrätt."},
    {"legale_notice", "Unauthorized use of this site is prohibited and may subject you to civil and criminal prosecution."},
    {"sign_in", "Logga in"},
    {"sign_out", "Logga ut"},
    {"usrname", "Användarnamn"},
    {"passwd", "Lösenord"},
    {"subscriber", "Prenumerant"},
    {"company", "Företag"},
    {"enter_uname_pwd", "Ange ditt användarnamn och lösenord för Single Sign-On om du vill logga in"},
    {"sign_out_hint",  "Logga in som en annan användare."},
    {"null_uname_pwd_err", "Du måste ange ett giltigt användarnamn"},
    {"null_company_err", "Du måste ange ett giltigt företagsnamn"},
    {"null_password_err", "Du måste ange ditt lösenord för inloggning"},
    {"invalid_user", "Du har angett ett ogiltigt användarnamn. Försök igen."},
    {"auth_fail_exception", "Autentiseringen misslyckades. Försök igen"},  
    {"sso_cookie_expired_err", "Single Sign-On-sessionen har upphört av säkerhetsskäl. Logga in igen."},
    {"session_exp_err", "Inloggningssessionen har upphört. I säkerhetssyfte upphör sessionen efter angiven tidsgräns. Logga in igen."},      
    {"gito_err", "Inloggningssessionen har upphört. I säkerhetssyfte upphör sessionen efter en viss tids inaktivitet. Logga in igen."},
    {"sso_forced_auth", "Applikationen du försöker starta förutsätter att du loggar in igen, även om du redan har loggat in."},
    {"acct_lock_err", "Kontot är låst. Kontakta systemadministratören"},
    {"account_deactivated_err", "Kontot har avaktiverats. Kontakta systemadministratören"},
    {"no_papp_err", "Det går inte att hitta partnerapplikationen eller så har den upphört att gälla. Kontakta systemadministratören"},
    {"cookies_disabled_err", "Det går inte att använda cookies i din webbläsare. Aktivera alla cookies i din webbläsare och försök igen"},
    {"ext_auth_unknown_err", "Ett fel uppstod vid installationen av autentiseringskatalogen. Kontakta systemadministratören"},
    {"unexpected_exception", "Ett oväntat fel har inträffat. Försök igen"},
    {"value_error_exception", "Inloggningsbegäran misslyckades. Kontakta systemadministratören"},
    {"ext_not_supported_err", "Det finns inget stöd för åtgärden i den aktuella autentiseringsmekanismen"},
    {"no_direct_access", "Direktåtkomst är inte tillåten."},
    {"cert_auth_err", "Certifikatbaserad inloggning misslyckades. Kontrollera att du har ett giltigt certifikat eller kontakta administratören."},
    {"userid_mismatch", "Det angivna användarnamnet för autentisering överensstämmer inte med det användarnamn som finns i den befintliga Single Sign-On-sessionen."},
    {"sso_chng_pwd_lbl", "Ändra lösenord för Single Sign-On"},
    {"chng_pwd_lbl", "Ändra lösenord"},
    {"chng_exp_pwd_lbl", "Ändra utgånget lösenord"},
    {"chng_exp_pwd_for_lbl", "Ändra lösenord för "},
    {"chng_pwd_url", "URL för att ändra lösenord"},
    {"old_pwd_lbl", "Gammalt lösenord"},
    {"new_pwd_lbl", "Nytt lösenord"},
    {"cnf_pwd_lbl", "Bekräfta nytt lösenord"},
    {"newcnf_pwd_lbl", "Ange ditt nuvarande inloggningslösenord och ett nytt lösenord samt bekräfta det nya lösenordet i fälten nedan"},
    {"oldcnf_pwd_lbl", "Ange det gamla och det nya lösenordet. Bekräfta det nya lösenordet så att du är säker på att du har angett det rätt"},
    {"null_old_pwd_err", "Du måste ange ett värde för det gamla lösenordet"},
    {"null_new_pwd_err", "Du måste ange ett värde för det nya lösenordet"},
    {"no_password_error", "Du måste bekräfta det nya lösenordet"},       
    {"confirm_pwd_fail_txt", "De nya lösenorden som du angav överensstämde inte."},
    {"old_pwd_error", "Det gamla lösenord du har angett är ogiltigt. Kontrollera det gamla lösenordet och försök igen"},
    {"pwd_usr_same_err", "Lösenordet får inte vara identiskt med användarnamnet."},
    {"old_new_pwd_same_err", "Det nya lösenordet får inte vara samma som det gamla."},
    {"pwd_numeric_err", "Lösenord måste innehålla minst en siffra."},
    {"pwd_char_err", "Lösenord måste innehålla minst ett tecken."},
    {"pwd_achar_err", "Det nya lösenordet måste innehålla en eller flera siffror."},
    {"pwd_minlength_err", "Lösenordet är för kort"},
    {"pwd_inhistory_err", "Det angivna nya lösenordet finns redan i lösenordshistoriken "},
    {"pwd_illegal_value", "Lösenordet innehåller ett otillåtet värde"},
    {"pwd_rule_err", "Du har angett ett lösenord som inte uppfyller kraven i lösenordsreglerna."},
    {"pwd_update_err", "Det gamla lösenordet är felaktigt eller så har användaren inte behörighet att utföra den här åtgärden"},
    {"pwd_unexpected_err", "Ett oväntat fel uppstod när den här användarens lösenord uppdaterades."},
    {"pwd_chng_exp_err", "Lösenordet kommer att sluta gälla snart. Ändra lösenordet och klicka på OK eller Avbryt för att logga in."},
    {"pwd_hng_err", "Det gick inte att ändra lösenordet. Försök igen"},
    {"pwd_exp_err", "Ditt lösenord har upphört att gälla. Kontakta administratören om du vill återställa det."},
    {"pwd_expiry_warn_err", "Ditt lösenord kommer snart att sluta gälla. Ändra det"},
    {"pwd_expiry_lock_err", "Ditt lösenord har slutat gälla. Kontakta administratören"},    
    {"pwd_force_change_err", "Du måste ändra lösenordet innan du fortsätta"},
    {"pwd_grace_login_err", "Ditt lösenord har upphört att gälla. Du befinner dig nu i extrainloggningsperioden. Ändra ditt lösenord."},    
    {"single_sign_off", "Single Sign-Off"},
    {"sign_off_lbl", "En bock visas bredvid varje tillämpning du loggat ut från. Om du ser några brutna bildlänkar stänger du alla öppna webbläsarfönster så att utloggningen slutförs"},
    {"partner_app", "Namn på partnerapplikation"},
    {"logout_status", "Utloggningsstatus"},
    {"sub_not_found_err", "Kunde inte hitta prenumerantposten på OID-servern"},
    {"user_not_found_err", "Kunde inte hitta användarposten på OID-servern"},
    {"unexp_err", "Oväntat fel. Kontakta administratören."},
    {"internal_server_err", "Internt serverfel. Kontakta administratören."},
    {"internal_server_try_later_err", "Internt serverfel. Försök utföra operationen senare"},
    {"internal_server_try_again_err", "Internt serverfel. Försök utföra operationen igen"}

  };       
}
