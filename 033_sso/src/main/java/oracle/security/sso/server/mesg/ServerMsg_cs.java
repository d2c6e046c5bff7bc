/*
 * Supplies the Czech-language text for the Single Sign-On server's page labels, prompts and error
 * messages as a java.util.ListResourceBundle. Each row of the static two-column table pairs a
 * string key with its display text. On the first key lookup, ResourceBundle calls getContents and
 * builds its key map from those rows; after that, getString or getObject answer from the map.
 * getMsgBundle hands out the same table directly, for code that wants every key and message at
 * once instead of one lookup per key. A key missing here is sought in the parent bundle if one is
 * set; otherwise the lookup throws MissingResourceException.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a Czech Locale by the "_cs" suffix on the base
 * name, so renaming the class or moving its package breaks that match.
 */
public class ServerMsg_cs extends ListResourceBundle
    implements ServerMsgID
{
    /**
     * ListResourceBundle calls this itself, once, when the first key is requested, and copies the
     * rows into a hash map. Element 0 of each row must be a non-null String and element 1 a
     * non-null value, or building the map throws. If a key appeared twice, the later row's value
     * would overwrite the earlier one.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy. The lookup map is built from it only
        // once, so writing into the array after the first lookup does not change what getString
        // returns.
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
        // Gives the same array as getContents without needing a Locale or a bundle instance. For
        // example, getMsgBundle()[2] is the row {"try_again", "Opakujte pokus."}, so index [2][1]
        // is the Czech retry prompt. Row positions therefore matter to callers that index the
        // array, even though they do not matter to key lookup.
        return m_contents;
    }


    static private final Object[][] m_contents =
    {
        {"sso", "Přihlášení typu Single Sign-On"},
        {"sso_server", "Server Single Sign-On"},
        {"try_again", "Opakujte pokus."},
        {"err_page_msg", "Nastala neočekávaná chyba"},
        {"ok", "OK"},
        {"login", "Přihlásit"},
        {"cancel", "Zrušit"},
        {"remme", "Zapamatovat si mě"},
        {"help", "Nápověda"},
        {"ctx_help", "Kontextová nápověda"},
        {"error", "Chyba"},
        {"error_cap", "ERROR:"},
        {"warn", "Varování"},
        {"notice", "Poznámka"},
        {"hint", "Tip"},
        {"return", "Návrat"},
        {"copyright", "Copyright &copy; 1999-2003, Oracle Corporation. Všechna práva vyhrazena."},
        {"legale_notice", "Neoprávněné používání tohoto serveru je trestné podle občanského a trestního práva."},
        {"sign_in", "Přihlásit"},
        {"sign_out", "Odhlásit"},
        {"usrname", "Uživatelské jméno"},
        {"passwd", "Heslo"},
        {"subscriber", "Účastník"},
        {"company", "Společnost"},
        {"enter_uname_pwd", "Chcete-li se přihlásit, zadejte své uživatelské jméno a heslo pro přihlášení typu Single Sign-On"},
        {"sign_out_hint", "Přihlaste se jako jiný uživatel."},
        {"null_uname_pwd_err", "Musíte zadat platné uživatelské jméno"},
        {"null_company_err", "Musíte zadat platný název společnosti"},
        {"null_password_err", "Musíte zadat heslo pro přihlášení"},
        {"invalid_user", "Bylo zadáno neplatné uživatelské jméno. Opakujte pokus."},
        {"auth_fail_exception", "Ověření selhalo. Opakujte pokus"},
        {"sso_cookie_expired_err", "Platnost relace Single Sign-On vypršela z důvodu zabezpečení. Přihlaste se znovu."},
        {"session_exp_err", "Platnost relace přihlášení typu Single Sign-On skončila. Z důvodu zabezpečení platnost relace po určité době skončí. Přihlaste se znovu."},
        {"gito_err", "Platnost relace přihlášení typu Single Sign-On skončila. Z důvodu zabezpečení platnost relace skončí po určité době nečinnosti. Přihlaste se znovu."},
        {"sso_forced_auth", "Aplikace, se kterou chcete pracovat, vyžaduje nové přihlášení, i když jste se již dříve přihlásili."},
        {"acct_lock_err", "Váš účet je uzamčen. Oznamte to správci systému"},
        {"account_deactivated_err", "Váš účet byl deaktivován. Obraťte se na správce systému"},
        {"no_papp_err", "Partnerská aplikace nebyla nalezena nebo skončila její platnost. Oznamte to správci systému"},
        {"cookies_disabled_err", "Prohlížeč neakceptuje položky cookie. Aktivujte používání všech položek cookie v prohlížeči a opakujte pokus"},
        {"ext_auth_unknown_err", "V nastavení adresáře používaného pro ověřování je chyba. Oznamte to správci systému"},
        {"unexpected_exception", "Vyskytla se neočekávaná chyba. Opakujte pokus"},
        {"value_error_exception", "Zpracování požadavku na přihlášení selhalo. Oznamte to správci systému"},
        {"ext_not_supported_err", "Aktuální ověřovací mechanismus tuto operaci nepodporuje"},
        {"no_direct_access", "Přímý přístup není povolen"},
        {"cert_auth_err", "Přihlášení na základě certifikátu selhalo. Zkontrolujte, zda máte platný certifikát, nebo se obraťte na správce."},
        {"userid_mismatch", "Uživatelské jméno odeslané k ověření neodpovídá uživatelskému jménu uvedenému ve stávající relaci přihlášení typu Single Sign-On."},   
        {"sso_chng_pwd_lbl", "Změna hesla Single Sign-On"},
        {"chng_pwd_lbl", "Změnit heslo"},
        {"chng_exp_pwd_lbl", "Změnit heslo, kterému skončila platnost"},
        {"chng_exp_pwd_for_lbl", "Změnit heslo pro"}, 
        {"chng_pwd_url", "Adresa URL pro změnu hesla"}, 
        {"old_pwd_lbl", "Staré heslo"},
        {"new_pwd_lbl", "Nové heslo"},
        {"cnf_pwd_lbl", "Potvrdit nové heslo"},
	    {"newcnf_pwd_lbl", "Do políček dole zadejte své aktuální heslo, nové heslo a potvrzení nového hesla pro přihlášení"},
	    {"oldcnf_pwd_lbl", "Zadejte své staré a nové heslo. Potvrďte své nové heslo, aby bylo jisté, že bylo zadáno správně"},

        {"null_old_pwd_err", "Musíte zadat hodnotu pro staré heslo"},
        {"null_new_pwd_err", "Musíte zadat hodnotu pro nové heslo"},
        {"no_password_error", "Musíte potvrdit nové heslo"},
        {"confirm_pwd_fail_txt", "Nová hesla, která jste zadali, nesouhlasí."},
        {"old_pwd_error", "Staré heslo, které jste zadali, je neplatné. Zkontrolujte své staré heslo a opakujte pokus"},
        {"pwd_usr_same_err", "Heslo nemůže být stejné jako uživatelské jméno."},
        {"old_new_pwd_same_err", "Nové heslo nemůže být stejné jako staré heslo."},
        {"pwd_numeric_err", "Heslo musí obsahovat alespoň jednu numerickou hodnotu."},
        {"pwd_char_err", "Heslo musí obsahovat alespoň jeden znak."},
        {"pwd_achar_err", "Nové heslo by mělo obsahovat numerické znaky."},
        {"pwd_minlength_err", "Heslo nesplňuje požadavek na minimální délku"},
        {"pwd_inhistory_err", "Nové zadané heslo je obsaženo v historii hesel"},
        {"pwd_illegal_value", "Heslo obsahuje neplatnou hodnotu"},
        {"pwd_rule_err", "Zadali jste heslo, které neodpovídá požadavkům pravidel pro zadávání hesel."},
        {"pwd_update_err", "Staré heslo nebylo správné nebo uživatel nemá oprávnění provádět tuto operaci"},
        {"pwd_unexpected_err", "Při aktualizaci hesla tohoto uživatele se vyskytla neočekávaná chyba."},
        {"pwd_chng_exp_err", "Platnost vašeho hesla brzy skončí. Změňte heslo a klepněte na tlačítko 'OK' nebo se přihlaste klepnutím na tlačítko 'Zrušit'."},
        {"pwd_hng_err", "Selhala změna hesla. Opakujte pokus"},
        {"pwd_exp_err", "Vašemu heslu vypršela platnost. Obraťte se na administrátora za účelem nového nastavení hesla."},
        {"pwd_expiry_warn_err", "Platnost vašeho hesla brzy skončí. Změňte heslo"},
        {"pwd_expiry_lock_err", "Platnost vašeho hesla skončila. Uvědomte administrátora"},
        {"pwd_force_change_err", "Před pokračováním musíte změnit své heslo"},
        {"pwd_grace_login_err", "Vašemu heslu vypršela platnost. Nacházíte se nyní v období podmíněného přihlášení. Změňte své heslo."},
        {"single_sign_off", "Odhlášení typu Single Sign-Off"},
        {"sign_off_lbl", "Vedle každé aplikace se objeví obrázek zaškrtnutí pro úspěšné odhlášení. Pokud uvidíte jakékoli poškozené obrázky, zavřete všechna otevřená okna prohlížeče, aby mohlo být odhlášení dokončeno"},
        {"partner_app", "Název partnerské aplikace"},
        {"logout_status", "Stav odhlášení"},
        {"sub_not_found_err", "Položka účastníka nebyla na serveru OID nalezena"},
        {"user_not_found_err", "Položka uživatele nebyla na serveru OID nalezena"},
        {"unexp_err", "Neočekávaná chyba. Obraťte se na administrátora"},
        {"internal_server_err", "Vnitřní chyba serveru. Obraťte se na administrátora"},
        {"internal_server_try_later_err", "Vnitřní chyba serveru. Zkuste provést operaci později"},
        {"internal_server_try_again_err", "Vnitřní chyba serveru. Zkuste provést operaci znovu"}
    };

}
