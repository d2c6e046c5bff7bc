package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * The _no suffix ties this class to the language code "no" under the ServerMsg base name during
 * getBundle lookup. Keys missing here fall through to a parent bundle if the lookup chain has one.
 * Otherwise getString throws MissingResourceException. ServerMsgID is implemented but contributes
 * nothing in the code shown.
 */
public class ServerMsg_no extends ListResourceBundle implements ServerMsgID
{
    /**
     * This is the hook ListResourceBundle uses to fill its key map, called once per instance on
     * first lookup. Application code reads messages through getString instead. Because the array
     * is static, every instance of this bundle resolves keys against the same rows.
     */
    public Object[][] getContents() 
    {
        // The shared static table is handed back directly, so this path and getMsgBundle stay
        // consistent.
        return m_contents;
    }

    public static Object[][] getMsgBundle()
    {
        // This is the same object getContents returns.
        return m_contents;
    }

    /**
     * Each row is a key followed by its Norwegian text, and the keys match the ones in the other
     * language files. That lets one key pick the right language at run time. Lookup goes through a
     * hash map built from these rows, so order and grouping do not matter. A repeated key would
     * keep only its last row. A null in any row would make loading fail with NullPointerException.
     * Unicode escapes are resolved at compile time, so the stored strings contain the actual
     * Norwegian letters.
     */
    private static final Object[][] m_contents = 
    {
        /* 
        /*-------------------------------------------------------------------
        /* 
        /* General Elements - Layout, labels, Button text etc.
        /*
        /*-------------------------------------------------------------------
        */
        { "sso", "Engangsp\u00e5logging" },
        { "sso_server", "Tjener for engangsp\u00e5logging" },
        { "try_again", "Pr\u00f8v p\u00e5 nytt." },
        { "err_page_msg", "Det oppstod en uventet feil" },
        { "ok", "OK" },
        { "login", "Logg p\u00e5" },
        { "cancel", "Avbryt" },
        { "remme", "Husk meg" },
        { "help", "Hjelp" },
        { "ctx_help", "Konteksthjelp" },
        { "error", "Feil"},
        { "error_cap", "ERROR:"},
        { "warn", "Advarsel"},
        { "notice", "Varsel"},
        { "hint", "Tips"},
        { "return", "G\u00e5 tilbake"},
        { "copyright", "Copyright &copy; 1999-2003, Example Company. Med enerett."},
        { "legale_notice", "Uautorisert bruk av dette omr\u00e5det er forbudt og kan f\u00f8re til sivil og strafferettslig forf\u00f8lgelse."},

        /* Log on Labels */
        { "sign_in", "Logg p\u00e5" },
        { "sign_out", "Logg av"  },
        { "usrname", "Brukernavn" },
        { "passwd", "Passord" },
        { "subscriber", "Abonnent" },
        { "company", "Selskap" }, 

        /* Log on Messages */
        { "enter_uname_pwd", "Angi brukernavn og passord for engangsp\u00e5logging for \u00e5 logge deg p\u00e5"},
        { "sign_out_hint", "Logg deg p\u00e5 som en annen bruker." },
        { "null_uname_pwd_err", "Du m\u00e5 angi et gyldig brukernavn"},
        { "null_company_err", "Du m\u00e5 angi et gyldig selskapsnavn" },
        { "null_password_err", "Du m\u00e5 angi p\u00e5loggingspassordet"},
        { "invalid_user", "Du har angitt et ugyldig brukernavn. Pr\u00f8v p\u00e5 nytt." },
        { "auth_fail_exception", "Autentiseringen mislyktes. Pr\u00f8v p\u00e5 nytt" },
        { "sso_cookie_expired_err", "\u00d8kten for engangsp\u00e5logging er utl\u00f8pt av sikkerhetsgrunner. Pr\u00f8v \u00e5 logge deg p\u00e5 igjen p\u00e5 nytt." },
        { "session_exp_err", "\u00d8kten for engangsp\u00e5logging er utl\u00f8pt. Av sikkerhetsgrunner utl\u00f8per \u00f8kten etter en angitt tid. Logg deg p\u00e5 igjen p\u00e5 nytt." },
        { "gito_err", "\u00d8kten for engangsp\u00e5logging er utl\u00f8pt. Av sikkerhetsgrunner utl\u00f8per \u00f8kten etter en viss tids inaktivitet. Logg deg p\u00e5 igjen p\u00e5 nytt." },
        { "sso_forced_auth", "Applikasjonen du pr\u00f8ver \u00e5 f\u00e5 tilgang til, krever at du logger deg p\u00e5 igjen selv om du har logget p\u00e5 tidligere." },
        { "acct_lock_err", "Kontoen er l\u00e5st. Du m\u00e5 varsle administratoren" },
        { "account_deactivated_err", "Kontoen er deaktivert. Ta kontakt med systemansvarlig" },
        { "no_papp_err", "Finner ikke partnerapplikasjonen, eller den er utl\u00f8pt. Du m\u00e5 varsle systemansvarlig" },
        { "cookies_disabled_err", "Nettleseren st\u00f8tter ikke informasjonskapsler. Aktiver alle informasjonskapsler for nettleseren og pr\u00f8v p\u00e5 nytt" },
        { "ext_auth_unknown_err", "Det er en feil i oppsettet for katalogen som brukes til autentisering. Du m\u00e5 varsle systemansvarlig" },
        { "unexpected_exception", "Det oppstod en uventet feil. Pr\u00f8v p\u00e5 nytt" }, 
        { "value_error_exception", "Behandlingen av p\u00e5loggingsforesp\u00f8rselen mislyktes. Du m\u00e5 varsle systemansvarlig" },
        { "ext_not_supported_err", "Denne operasjonen st\u00f8ttes ikke av den gjeldende autentiseringsmekanismen" },
        { "no_direct_access", "Direkte tilgang er ikke tillatt" },
        { "cert_auth_err", "Den sertifikatbaserte p\u00e5loggingen mislyktes. Kontroller at du har et gyldig sertifikat, eller ta kontakt med administratoren." },
        { "userid_mismatch", "Brukernavnet som er sendt til godkjenning, samsvarer ikke med brukernavnet i den eksisterende engangsp\u00e5loggings\u00f8kten." },

        /*
        /*-------------------------------------------------------------------
        /* 
        /* Password Management
        /*  
        /*-------------------------------------------------------------------
        */
        { "sso_chng_pwd_lbl", "Endre passord for engangsp\u00e5logging"},
        { "chng_pwd_lbl", "Endre passord"},
        { "chng_exp_pwd_lbl", "Endre utl\u00f8pt passord" },
        { "chng_exp_pwd_for_lbl", "Endre passord for" }, 
        { "chng_pwd_url" , "Endre passord-URL" },
        { "old_pwd_lbl" , "Gammelt passord" }, 
        { "new_pwd_lbl", "Nytt passord" },
        { "cnf_pwd_lbl", "Bekreft nytt passord" }, 
        { "newcnf_pwd_lbl" , "Angi det gjeldende p\u00e5loggingspassordet, et nytt passord og en bekreftelse av det nye passordet i feltene nedenfor" },     
        { "oldcnf_pwd_lbl" , "Angi det gamle passordet og et nytt passord. Bekreft passordet for \u00e5 forsikre deg om at du har angitt det riktig" }, 
        { "null_old_pwd_err", "Du m\u00e5 angi en verdi for Gammelt passord" },
        { "null_new_pwd_err", "Du m\u00e5 angi en verdi for Nytt passord" },
        { "no_password_error", "Du m\u00e5 bekrefte det nye passordet" },
        { "confirm_pwd_fail_txt", "De nye passordene du skrev, er ikke like." },
        { "old_pwd_error", "Det gamle passordet du angav, er ugyldig. Kontroller det gamle passordet og pr\u00f8v p\u00e5 nytt" },
        { "pwd_usr_same_err", "Et passord kan ikke v\u00e6re likt brukernavnet." },  
        { "old_new_pwd_same_err", "Nytt passord kan ikke v\u00e6re det samme som Gammelt passord." },
        { "pwd_numeric_err", "Passordet m\u00e5 inneholde minst \u00e9n numerisk verdi." }, 
        { "pwd_char_err","Passordet m\u00e5 inneholde minst ett tegn." },
        { "pwd_achar_err", "Det nye passordet m\u00e5 inneholde numeriske tegn." },
        { "pwd_minlength_err","Passordet oppfyller ikke kravet til minimumslengde" },
        { "pwd_inhistory_err","Det nye passordet er en del av passordhistorikken" },
        { "pwd_illegal_value","Passordet inneholder en ulovlig verdi" },
        { "pwd_rule_err", "Du har angitt et passord som ikke oppfyller kravene i passordreglene." },
        { "pwd_update_err", "Det gamle passordet var feil, eller brukeren har ikke privilegier til \u00e5 utf\u00f8re denne operasjonen" },
        { "pwd_unexpected_err", "Det oppstod en uventet feil under oppdatering av brukerens passord." },
        { "pwd_chng_exp_err", "Passordet vil utl\u00f8pe snart. Endre passordet og klikk p\u00e5 OK eller p\u00e5 Avbryt for \u00e5 logge deg p\u00e5." },
        { "pwd_hng_err", "Endringen av passordet mislyktes. Pr\u00f8v p\u00e5 nytt" },
        { "pwd_exp_err", "Passordet er utl\u00f8pt. Ta kontakt med administratoren for \u00e5 angi det p\u00e5 nytt." }, 
        { "pwd_expiry_warn_err","Passordet er i ferd med \u00e5 utl\u00f8pe. Du m\u00e5 endre det"},
        { "pwd_expiry_lock_err","Passordet er utl\u00f8pt. Ta kontakt med administratoren"}, 
        { "pwd_force_change_err", "Du m\u00e5 endre passordet f\u00f8r du kan fortsette" }, 
        { "pwd_grace_login_err", "Passordet er utl\u00f8p. Du er n\u00e5 i ekstraperioden for p\u00e5logging. Du m\u00e5 endre passordet." },

        /* 
        /*------------------------------------------------------------------------
        /* Single Sign-Off labels and messages
        /*-----------------------------------------------------------------------
        */

        { "single_sign_off", "Engangsavlogging"},  
        { "sign_off_lbl", "Du vil se et merke ved siden av hver applikasjon for vellykket avlogging. Hvis du ser noen brutte bilder, m\u00e5 du lukke alle \u00e5pne nettleservinduer for \u00e5 fullf\u00f8re avloggingen" }, 
        { "partner_app", "Navn p\u00e5 partnerapplikasjon" }, 
        { "logout_status", "Avloggingsstatus" }, 


        /*
        /*------------------------------------------------------------------
        /* others
        /*------------------------------------------------------------------
        */ 

        { "sub_not_found_err", "Finner ikke abonnentoppf\u00f8ring i OID-tjeneren" },    
        { "user_not_found_err", "Finner ikke brukeroppf\u00f8ring i OID-tjeneren" },
        { "unexp_err", "Uventet feil. Ta kontakt med administratoren" },
        { "internal_server_err", "Intern tjenerfeil. Ta kontakt med administratoren" }, 
        { "internal_server_try_later_err", "Intern tjenerfeil. Pr\u00f8v operasjonen senere" }, 
        { "internal_server_try_again_err", "Intern tjenerfeil. Pr\u00f8v operasjonen p\u00e5 nytt" }
    };  
}
