/*
 * Supplies the Dutch text for the single sign-on server's screens and messages as a
 * java.util.ListResourceBundle. The text covers the login page, password changes and sign-off,
 * keyed by short identifiers. ResourceBundle.getBundle loads this class for a Dutch locale, calls
 * getContents, and builds its lookup table from the returned key and text pairs. getMsgBundle
 * exposes the same static pairs directly, without going through a bundle instance. Both methods
 * share one static array, so the bundle path and the static path always see identical entries.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * The _nl suffix is how ResourceBundle.getBundle matches this class to the language code "nl"
 * under the ServerMsg base name. Any key not found here is looked up in the parent bundle, if one
 * was loaded. If no bundle in the chain has the key, getString throws MissingResourceException.
 * ServerMsgID is implemented here but adds no members in this class body.
 */
public class ServerMsg_nl extends ListResourceBundle implements ServerMsgID
{
    /**
     * ListResourceBundle calls this itself the first time a key is looked up, and copies the pairs
     * into its own map for that instance. Callers normally use getString or getObject instead of
     * calling this directly. The method builds nothing, so each new bundle instance reads the same
     * static table.
     */
    public Object[][] getContents() 
    {
        // The static array is returned as is rather than rebuilt per call. This keeps both access
        // paths in step.
        return m_contents;
    }

    /**
     * Gives the raw pairs without a ResourceBundle instance or any locale fallback. A caller
     * iterating the rows sees only the Dutch entries defined here. For example, the row for
     * "try_again" yields "Probeer het nogmaals.", the same text getString would return for that
     * key from this bundle.
     */
    public static Object[][] getMsgBundle()
    {
        // This is the same reference getContents returns, so both paths read one table.
        return m_contents;
    }

    private static final Object[][] m_contents = 
    {
        /* 
        /*-------------------------------------------------------------------
        /* 
        /* General Elements - Layout, labels, Button text etc.
        /*
        /*-------------------------------------------------------------------
        */

        { "sso", "Single Sign-On" },
        { "sso_server", "SSO-server" },
        { "try_again", "Probeer het nogmaals." },
        { "err_page_msg", "Er heeft zich een onverwachte fout voorgedaan." },
        { "ok", "OK" },
        { "login", "Inloggen" },
        { "cancel", "Annuleren" },
        { "remme", "Onthoud mij" },
        { "help", "Help" },
        { "ctx_help", "Contextgevoelige Help" },
        { "error", "Fout"},
        { "error_cap", "ERROR:"},
        { "warn", "Waarschuwing"},
        { "notice", "Bericht"},
        { "hint", "Hint"},
        { "return", "Terug"},
        { "copyright", "Copyright &copy; 1999-2003, Example Company. Alle rechten voorbehouden."},
        { "legale_notice", "Onrechtmatig gebruik van deze site is verboden. Overtreders worden civiel- en strafrechtelijk vervolgd."},

        /* Log on Labels */
        { "sign_in", "Aanmelden" },
        { "sign_out", "Afmelden"  },
        { "usrname", "Gebruikersnaam" },
        { "passwd", "Wachtwoord" },
        { "subscriber", "Abonnee" },
        { "company", "Bedrijf" }, 

        /* Log on Messages */
        { "enter_uname_pwd", "Voer uw SSO-gebruikersnaam en -wachtwoord in om u aan te melden."},
        { "sign_out_hint", "Meld u aan als een andere gebruiker." },
        { "null_uname_pwd_err", "U moet een geldige gebruikersnaam invoeren."},
        { "null_company_err", "U moet een geldige bedrijfsnaam invoeren." },
        { "null_password_err", "U moet uw inlogwachtwoord invoeren."},
        { "invalid_user", "U hebt een ongeldige gebruikersnaam ingevoerd. Probeer het nogmaals." },
        { "auth_fail_exception", "De verificatie is mislukt. Probeer het nogmaals." },
        { "sso_cookie_expired_err", "Uw SSO-sessie is om beveiligingsredenen verlopen. Meld u opnieuw aan." },
        { "session_exp_err", "Uw SSO-sessie is verlopen. Om beveiligingsredenen verloopt de sessie na de opgegeven tijdperiode. Meld u opnieuw aan." },
        { "gito_err", "Uw SSO-sessie is verlopen. Om beveiligingsredenen verloopt de sessie na een bepaalde periode van inactiviteit. Meld u opnieuw aan." },
        { "sso_forced_auth", "Voor de applicatie die u probeert te starten, moet u zich eerst opnieuw aanmelden, ook als u zich al hebt aangemeld." },
        { "acct_lock_err", "Uw account is vergrendeld. Meld dit bij de systeembeheerder." },
        { "account_deactivated_err", "Uw account is gedeactiveerd. Neem contact op met de systeembeheerder." },
        { "no_papp_err", "De partnerapplicatie kan niet worden gevonden of is verlopen. Meld dit bij de systeembeheerder." },
        { "cookies_disabled_err", "Uw browser accepteert geen cookies. Activeer het accepteren van alle cookies voor uw browser en probeer het nogmaals." },
        { "ext_auth_unknown_err", "Er is een fout opgetreden bij het instellen van de directory die voor de verificatie wordt gebruikt. Meld dit bij de systeembeheerder." },
        { "unexpected_exception", "Er heeft zich een onverwachte fout voorgedaan. Probeer het nogmaals." },
        { "value_error_exception", "De verwerking van de aanmeldingsaanvraag is mislukt. Meld dit bij de systeembeheerder." },
        { "ext_not_supported_err", "Deze bewerking wordt niet ondersteund door het huidige verificatiemechanisme." },
        { "no_direct_access", "Rechtstreekse toegang is niet toegestaan." },
        { "cert_auth_err", "De aanmelding op basis van een certificaat is mislukt. Controleer of uw certificaat geldig is of neem contact op met de beheerder." },
        { "userid_mismatch", "De gebruikersnaam die voor verificatie is opgegeven komt niet overeen met de gebruikersnaam in de bestaande SSO-sessie." },

        /*
        /*-------------------------------------------------------------------
        /* 
        /* Password Management
        /*  
        /*-------------------------------------------------------------------
        */

        { "sso_chng_pwd_lbl", "Single Sign-On wachtwoord wijzigen"},
        { "chng_pwd_lbl", "Wachtwoord wijzigen"},
        { "chng_exp_pwd_lbl", "Verlopen wachtwoord wijzigen" },
        { "chng_exp_pwd_for_lbl", "Wachtwoord wijzigen voor" }, 
        { "chng_pwd_url" , "Wachtwoord-URL wijzigen" },
        { "old_pwd_lbl" , "Oud wachtwoord" }, 
        { "new_pwd_lbl", "Nieuw wachtwoord" },
        { "cnf_pwd_lbl", "Nieuw wachtwoord bevestigen" }, 
        { "newcnf_pwd_lbl" , "Voer in de onderstaande velden uw huidige inlogwachtwoord, een nieuwe wachtwoord en ter controle het nieuwe wachtwoord nogmaals in." },     
        { "oldcnf_pwd_lbl" , "Voer uw oude en nieuwe wachtwoord in. Controleer het nieuwe wachtwoord om er zeker van te zijn dat u dit goed hebt ingevoerd." },    
        { "null_old_pwd_err", "U moet een waarde voor het oude wachtwoord invoeren." },
        { "null_new_pwd_err", "U moet een waarde voor het nieuwe wachtwoord invoeren." },
        { "no_password_error", "U moet het nieuwe wachtwoord bevestigen." },
        { "confirm_pwd_fail_txt", "De ingevoerde wachtwoorden zijn niet gelijk." },
        { "old_pwd_error", "Het oude wachtwoord dat u hebt ingevoerd, is ongeldig. Controleer uw oude wachtwoord en probeer het nogmaals." },
        { "pwd_usr_same_err", "U mag de gebruikersnaam niet als wachtwoord gebruiken." },
        { "old_new_pwd_same_err", "Voor het nieuwe wachtwoord mag niet het oude wachtwoord worden gebruikt." },
        { "pwd_numeric_err", "Het wachtwoord moet minstens \u00e9\u00e9n numerieke waarde bevatten." },
        { "pwd_char_err","Het wachtwoord moet minstens \u00e9\u00e9n teken bevatten." },
        { "pwd_achar_err", "Het nieuwe wachtwoord moet een of meer cijfers bevatten." },
        { "pwd_minlength_err","Het wachtwoord is korter dan de vereiste minimumlengte."} ,
        { "pwd_inhistory_err","Het nieuwe wachtwoord dat is ingevoerd, komt voor in de wachtwoordhistorie." },
        { "pwd_illegal_value","Uw wachtwoord bevat een ongeldige waarde." },
        { "pwd_rule_err", "U hebt een wachtwoord ingevoerd dat niet voldoet aan de eisen die aan wachtwoorden worden gesteld." },
        { "pwd_update_err", "Het oude wachtwoord is onjuist of de gebruiker heeft niet het recht om deze bewerking uit te voeren." },
        { "pwd_unexpected_err", "Bij het bijwerken van het wachtwoord van deze gebruiker is een onverwachte fout opgetreden." },
        { "pwd_chng_exp_err", "Uw wachtwoord zal binnenkort verlopen. Wijzig uw wachtwoord en klik op 'OK' of klik op 'Annuleren' om in te loggen." },
        { "pwd_hng_err", "Het wijzigen van het wachtwoord is mislukt. Probeer het nogmaals." },
        { "pwd_exp_err", "Uw wachtwoord is verlopen. Laat de beheerder uw wachtwoord opnieuw instellen." }, 
        { "pwd_expiry_warn_err","Uw wachtwoord is bijna verlopen. Wijzig uw wachtwoord."},
        { "pwd_expiry_lock_err","Uw wachtwoord is verlopen. Meld dit aan de beheerder."}, 
        { "pwd_force_change_err", "U moet uw wachtwoord wijzigen voordat u verdergaat." }, 
        { "pwd_grace_login_err", "Uw wachtwoord is verlopen. U bent nu in de reserve-aanmeldingsperiode. Wijzig uw wachtwoord." },

        /* 
        /*------------------------------------------------------------------------
        /* Single Sign-Off labels and messages
        /*-----------------------------------------------------------------------
        */

        { "single_sign_off", "Single Sign-Off"},  
        { "sign_off_lbl", "Er staat een vinkje bij elke applicatie waarbij u bent uitgelogd. Als u gebroken afbeeldingen ziet, moet u alle browservensters sluiten en helemaal uitloggen." }, 
        { "partner_app", "Naam van partnerapplicatie" }, 
        { "logout_status", "Uitlogstatus" }, 

        /*
        /*------------------------------------------------------------------
        /* others
        /*------------------------------------------------------------------
        */ 

        { "sub_not_found_err", "Abonnee-ingang is niet gevonden in de OID-server" },    
        { "user_not_found_err", "Gebruikersingang is niet gevonden in de OID-server" },
        { "unexp_err", "Onverwachte fout. Neem contact op met de beheerder." },
        { "internal_server_err", "Interne serverfout. Neem contact op met de beheerder." }, 
        { "internal_server_try_later_err", "Interne serverfout. Probeer de bewerking later nog eens uit te voeren." }, 
        { "internal_server_try_again_err", "Interne serverfout. Voer de bewerking nog eens uit." }         
    };

}
