/*
 * Holds the Italian wording for the Single Sign-On server's pages in a ListResourceBundle.
 * ResourceBundle.getBundle chooses it for the "it" language because of the "_it" suffix on the
 * class name. On the first lookup, the bundle calls getContents to get the key/value table.
 * getMsgBundle gives static access to the same array. Both methods return one static final array,
 * so the class keeps no other state, and calls may come in any order.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * Uses the same keys as the Hungarian and Hebrew classes, so a page asking for "lang_sel_chk" gets
 * the text in whichever of these languages was resolved. Keys not listed here are looked up in the
 * parent bundle before getString gives up with MissingResourceException.
 */
public class GenericMsg_it extends ListResourceBundle implements GenericMsgID {
    /**
     * The bundle builds its map from this array lazily and only once, so later calls to getObject
     * read the map rather than calling this method again.
     */
    public Object[][] getContents() {
        return m_contents;
    }

    /**
     * Lets callers read the raw pairs without a Locale lookup. It hands out the same array
     * reference that backs the bundle, with 27 rows.
     */
    public static Object[][] getMsgBundle() {
        return m_contents;
    }

    /**
     * Each value is plain text with no {0}-style placeholders, so it can be shown without
     * formatting. The apostrophes, as in "l'autenticazione", are stored as ordinary characters.
     * Every row keeps the key first and the text second, which is the order ListResourceBundle
     * expects.
     */
    private static final Object[][] m_contents = {
      { "home",            "Home"},
      { "login",           "Login"},
      { "logout",          "Logout"},
      { "home_title",        "La home page del server Single Sign-On"},
      { "admin_title",       "Amministrazione server Single Sign-On"},
      { "admin_title_desc",  "Consente di configurare le applicazioni partner ed esterne per l'autenticazione tramite il server SSO e di modificare la configurazione del server SSO."},
      { "edit_server_cfg",   "Modifica configurazione server Single Sign-On"},
        { "edit_server_cfg_desc", "Consente di gestire le informazioni di configurazione del server Single Sign-On."},
        { "session_policy",    "Criterio sessione Single Sign-On"},
        { "session_policy_desc", "Consente di immettere la durata della sessione Single Sign-On e di indicare se il server Single Sign-On deve eseguire la verifica degli indirizzi IP. "},
        { "session_duration_lbl","Durata sessione Single Sign-On"},
        { "hour_lbl",          "ore"},
        { "verify_ip",         "Verifica gli indirizzi IP per le richieste inviate al server Single Sign-On"},
        { "territory_sel",     "Selezione territorio"},
        { "territory_sel_desc","Consente di specificare se agli utenti è possibile scegliere la posizione geografica (territorio) quando si collegano. La scelta di un territorio determina le impostazioni di localizzazione come i formati per la data, la valuta e i numeri decimali. La lista dei territori offerti agli utenti dipende dalla lingua scelta. Se gli utenti non vengono abilitati alla scelta del territorio, il territorio verrà impostato automaticamente sul più comune per la lingua scelta."},
        { "territory_sel_chk", "Abilita gli utenti alla scelta del territorio"},
        { "lang_sel",          "Selezione lingua"},
        { "lang_sel_desc",     "Consente di specificare se gli utenti possono scegliere una lingua quando si collegano."},
        { "lang_sel_chk",      "Abilita gli utenti alla scelta della lingua"},
        { "papp_access",       "Accedi ad applicazioni partner"},
        { "papp_access_desc",  "Le seguenti applicazioni partner hanno delegato l'autenticazione al server SSO. Fare clic su uno dei collegamenti per accedere all'applicazione corrispondente."},
        { "admin_papp",        "Amministra applicazioni partner"},
        { "admin_papp_desc",   "Consente di creare o modificare le informazioni di configurazione per le applicazioni partner. Le applicazioni partner sono applicazioni che hanno delegato l'elaborazione dell'autenticazione al server SSO."},
        { "papp_name",         "Nome applicazione partner"},
        { "admin",             "Amministratore"},
        { "admin_ext_app",     "Amministra applicazioni esterne"},
        { "admin_ext_app_desc","Consente di creare o modificare le informazioni di configurazione per le applicazioni esterne. Le applicazioni esterne sono applicazioni basate sul Web che eseguono la propria autenticazione di nome utente/password tramite form di login HTML. Il server SSO eseguirà il login a queste applicazioni per conto dell'utente."},
    };
}
