/*
 * Supplies the Danish text for the Single Sign-On server's labels, prompts and error messages in a
 * form java.util.ResourceBundle can load for a Danish Locale. A single static table of key/value
 * rows is the only state. getContents exposes that table to ListResourceBundle, which turns it
 * into a key map on first use, and getMsgBundle returns the same table to callers that read it
 * directly. Adding a message means adding a row here with a key that the other language bundles
 * also define, so lookups behave the same across locales.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * Danish message bundle for the Single Sign-On server.
 */
public class ServerMsg_da extends ListResourceBundle
    implements ServerMsgID
{
    /**
     * ListResourceBundle invokes this lazily, the first time any key is looked up on this bundle.
     * A null key, a null value or a non-String key in any row makes that first lookup fail instead
     * of being skipped.
     */
    public Object[][] getContents()
    {
        // Hands back the static array itself. Every instance of this bundle and every caller of
        // getMsgBundle see one shared table.
        return m_contents;
    }
    
    /**
     * Static function that contains all the messages for this
     * Server Messages.
     *
     * @return all Server messages, and their IDs.
     */
    public static Object[][] getMsgBundle()
    {
        // Static, so it works without going through ResourceBundle.getBundle or a Locale. Rows
        // keep their declared positions; for example, getMsgBundle()[5] is {"login", "Log på"},
        // and "sign_in" at index 18 maps to the same text, so the two keys share a translation but
        // remain separate entries.
        return m_contents;
    }


    static private final Object[][] m_contents =
    {
        {"sso", "Single Sign-On"},
        {"sso_server", "Single Sign-On-server"},
        {"try_again", "Prøv igen."},
        {"err_page_msg", "Der opstod en uventet fejl"},
        {"ok", "OK"},
        {"login", "Log på"},
        {"cancel", "Annullér"},
        {"remme", "Husk mig"},
        {"help", "Hjælp"},
        {"ctx_help", "Konteksthjælp"},
        {"error", "Fejl"},
        {"error_cap", "ERROR:"},
        {"warn", "Advarsel"},
        {"notice", "Besked"},
        {"hint", "Tip"},
        {"return", "Returnér"},
        {"copyright", "Copyright &copy; 1999-2003, Oracle Corporation. Alle rettigheder forbeholdes."},
        {"legale_notice", "Uautoriseret brug af dette websted er ikke tilladt og vil eventuelt blive retsforfulgt."},
        {"sign_in", "Log på"},
        {"sign_out", "Log af"},
        {"usrname", "Brugernavn"},
        {"passwd", "Adgangskode"},
        {"subscriber", "Abonnent"},
        {"company", "Firma"},
        {"enter_uname_pwd", "Indtast dit Single Sign-On-brugernavn og din adgangskode for at logge på"},
        {"sign_out_hint", "Log på som en anden bruger."},
        {"null_uname_pwd_err", "Du skal indtaste et gyldigt brugernavn"},
        {"null_company_err", "Du skal indtaste et gyldigt firmanavn"},
        {"null_password_err", "Du skal indtaste din logon-adgangskode"},
        {"invalid_user", "Du har indtastet et ugyldigt brugernavn. Prøv igen."},
        {"auth_fail_exception", "Autentificering fejlede. Prøv igen"},
        {"sso_cookie_expired_err", "Din Single Sign-On-session er udløbet af sikkerhedsårsager. Log på igen."},
        {"session_exp_err", "Din Single Sign-On-session er udløbet. Af sikkerhedsmæssige årsager udløber din session efter det angivne tidsrum. Log på igen."},
        {"gito_err", "Din Single Sign-On-session er udløbet. Af sikkerhedsmæssige årsager udløber din session efter en periode med ingen aktivitet. Log på igen."},
        {"sso_forced_auth", "Den applikation, som du forsøger at etablere adgang til, kræver, at du logger på igen, selvom du allerede har logget på."},
        {"acct_lock_err", "Din konto er låst. Kontakt systemadministratoren"},
        {"account_deactivated_err", "Din konto er deaktiveret. Kontakt systemadministratoren"},
        {"no_papp_err", "Partnerapplikationen kan ikke findes eller er udløbet. Kontakt systemadministratoren"},
        {"cookies_disabled_err", "Din browser accepterer ikke cookies. Aktivér alle cookies for din browser, og prøv igen"},
        {"ext_auth_unknown_err", "Der er en fejl i opsætningen af det katalog, der bruges til autentificering. Kontakt systemadministratoren"},
        {"unexpected_exception", "Der opstod en uventet fejl. Prøv igen"},
        {"value_error_exception", "Behandling af logon-anmodning fejlede. Kontakt systemadministratoren"},
        {"ext_not_supported_err", "Denne operation understøttes ikke af den aktuelle autentificeringsmekanisme"},
        {"no_direct_access", "Direkte adgang er ikke tilladt"},
        {"cert_auth_err", "Certifikatbaseret logon fejlede. Sørg for, at du har et gyldigt certifikat, eller kontakt administratoren."},
        {"userid_mismatch", "Det navn, der er sent til autentificering, matcher ikke det brugernavn, der findes i den eksisterende Single Sign-On-session."},   
        {"sso_chng_pwd_lbl", "Single Sign-On - ændr adgangskode"},
        {"chng_pwd_lbl", "Ændr adgangskode"},
        {"chng_exp_pwd_lbl", "Ændr udløbet adgangskode"},
        {"chng_exp_pwd_for_lbl", "Ændr adgangskode for "}, 
        {"chng_pwd_url", "Ændr adgangskode-URL"}, 
        {"old_pwd_lbl", "Gammel adgangskode"},
        {"new_pwd_lbl", "Ny adgangskode"},
        {"cnf_pwd_lbl", "Bekræft ny adgangskode"},
        {"newcnf_pwd_lbl", "Indtast din aktuelle adgangskode, en ny adgangskode og en ny adgangskodebekræftelse i felterne nedenfor"},
        {"oldcnf_pwd_lbl", "Indtast din gamle adgangskode og en ny adgangskode. Bekræft din nye adgangskode for at sikre, at du har indtastet den korrekt"},
        {"null_old_pwd_err", "Du skal indtaste en værdi for den gamle adgangskode"},
        {"null_new_pwd_err", "Du skal indtaste en værdi for den nye adgangskode"},
        {"no_password_error", "Du skal bekræfte din nye adgangskode"},
        {"confirm_pwd_fail_txt", "De nye adgangskoder, som du har indtastet, matchede ikke."},
        {"old_pwd_error", "Den gamle adgangskode, som du har indtastet, er ugyldig. Tjek din gamle adgangskode, og prøv igen"},
        {"pwd_usr_same_err", "Adgangskode kan ikke være identisk med brugernavn."},
        {"old_new_pwd_same_err", "Ny adgangskode kan ikke være identisk med gammel adgangskode"},
        {"pwd_numeric_err", "Adgangskode skal indeholde mindst én numerisk værdi."},
        {"pwd_char_err", "Adgangskode skal indeholde mindst ét tegn."},
        {"pwd_achar_err", "Den nye adgangskode skal indeholde et eller flere numeriske tegn."},
        {"pwd_minlength_err", "Adgangskode opfylder ikke minimumslængdekrav"},
        {"pwd_inhistory_err", "Den nye indtastede adgangskode er en del af adgangskodehistorikken "},
        {"pwd_illegal_value", "Din adgangskode indeholder en ulovlig værdi"},
        {"pwd_rule_err", "Du har indtastet en adgangskode, der ikke opfylder adgangskodereglerne."},
        {"pwd_update_err", "Den gamle adgangskode var forkert, eller brugeren har ikke privilegium til at udføre denne operation"},
        {"pwd_unexpected_err", "Der opstod en uventet fejl under opdatering af denne brugers adgangskode."},
        {"pwd_chng_exp_err", "Din adgangskode udløber snart. Ændr din adgangskode, og klik på 'OK', eller klik på 'Annullér' for at logge på."},
        {"pwd_hng_err", "Ændr adgangskode fejlede. Prøv igen"},
        {"pwd_exp_err", "Din adgangskode er udløbet. Kontakt administratoren for at nulstille den."},
    {"pwd_expiry_warn_err", "Din adgangskode udløber snart. Udskift den venligst"},
    {"pwd_expiry_lock_err", "Din adgangskode er udløbet. Underret administratoren"},
    {"pwd_force_change_err", "Du skal ændre din adgangskode, før du kan fortsætte"},
    {"pwd_grace_login_err", "Din adgangskode er udløbet. Du befinder dig nu i perioden med ekstra logon-forsøg. Ændr din adgangskode."},
        {"single_sign_off", "Single Sign-Off"},
        {"sign_off_lbl", "Du ser en markering ud for hver applikation for udført logout. Luk alle åbne browservinduer for at udføre logout, hvis du ser nogen beskadigede markeringer"},
        {"partner_app", "Navn på partnerapplikation"},
        {"logout_status", "Logout-status"},
        {"sub_not_found_err", "Abonnentadgang blev ikke fundet på OID-server"},
        {"user_not_found_err", "Brugeradgang blev ikke fundet på OID-server"},
        {"unexp_err", "Uventet fejl. Kontakt administratoren"},
        {"internal_server_err", "Intern serverfejl. Kontakt administratoren"},
        {"internal_server_try_later_err", "Intern serverfejl. Forsøg at udføre operationen senere"},
        {"internal_server_try_again_err", "Intern serverfejl. Forsøg at udføre operationen igen"}
    };

}
