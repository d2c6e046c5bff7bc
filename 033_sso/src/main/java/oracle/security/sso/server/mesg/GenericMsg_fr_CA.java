/*
 * Supplies the generic SSO user-interface messages for Canadian French as a
 * java.util.ListResourceBundle keyed by message ID. All 27 of its rows match GenericMsg_fr
 * exactly, so an fr_CA lookup gives the same text as a plain French one. When
 * ResourceBundle.getBundle resolves fr_CA, it sets GenericMsg_fr as this bundle's parent, and the
 * parent is used only for keys not found here. getMsgBundle hands out the same static rows for
 * code that reads them without locale lookup.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * French (Canadian) generic messages.
 */
public class GenericMsg_fr_CA extends ListResourceBundle
                           implements GenericMsgID
{
  /**
   * Invoked by ListResourceBundle on the first getString, getObject or getKeys call, after which
   * the rows live in its internal map. A null key or value would fail there with
   * NullPointerException. The static array is returned as is, not copied, so it must be treated as
   * read-only by every caller.
   */
  public Object[][] getContents() { return m_contents; }

  /**
   * Gives the raw rows without going through ResourceBundle, so there is no fallback to
   * GenericMsg_fr and row order is kept: getMsgBundle()[11] is {"hour_lbl", "heures"}. Changing an
   * element here would also change what getContents returns.
   */
  public static Object[][] getMsgBundle() { return m_contents; }

  // Each row of the following 2D array:
  //   [a][0] is the Msg ID
  //   [a][1] is the corresponding translated Msg
  private static final Object[][] m_contents =
  {
    { "home", "Page d'accueil" },
    { "login", "Connexion" },
    { "logout", "D\u00E9connexion" },
    { "home_title", "Page d'accueil du serveur SSO" },
    { "admin_title", "Administration du serveur SSO" },
    { "admin_title_desc", "Configurez les applications externes et partenaires de sorte qu'elles soient authentifi\u00E9es via le serveur SSO (acc\u00E8s avec connexion unique), et modifiez la configuration du serveur SSO" },
    { "edit_server_cfg", "Modifier la configuration du serveur SSO" },
    { "edit_server_cfg_desc", "G\u00E9rez les informations de configuration du serveur SSO (acc\u00E8s avec connexion unique)." },
    { "session_policy", "R\u00E8gles applicables \u00E0 la session SSO" },
    { "session_policy_desc", "Entrez la dur\u00E9e de la session SSO (acc\u00E8s avec connexion unique) et indiquez si le serveur SSO doit proc\u00E9der \u00E0 une v\u00E9rification d'adresse IP. " },
    { "session_duration_lbl", "Dur\u00E9e de la session SSO" },
    { "hour_lbl", "heures" },
    { "verify_ip", "V\u00E9rifier les adresses IP pour les demandes envoy\u00E9es au serveur SSO" },
    { "territory_sel", "S\u00E9lection d'un territoire" },
    { "territory_sel_desc", "Indiquez si les utilisateurs peuvent choisir la situation g\u00E9ographique (territoire) lors de la connexion. Le choix d'un territoire d\u00E9termine des param\u00E8tres de localisation comme la date, la devise et les formats d\u00E9cimaux. La liste des territoires propos\u00E9s aux utilisateurs d\u00E9pend de la langue choisie. Si vous ne permettez pas aux utilisateurs de choisir leur territoire, le territoire par d\u00E9faut est le territoire standard pour la langue choisie" },
    { "territory_sel_chk", "Permettre aux utilisateurs de choisir un territoire" },
    { "lang_sel", "S\u00E9lection de la langue" },
    { "lang_sel_desc", "Indiquez si les utilisateurs peuvent choisir leur langue lors de la connexion" },
    { "lang_sel_chk", "Permettre aux utilisateurs de choisir une langue" },
    { "papp_access", "Acc\u00E9der aux applications partenaires" },
    { "papp_access_desc", "Les applications partenaires suivantes ont d\u00E9l\u00E9gu\u00E9 le processus d'authentification au serveur SSO (acc\u00E8s avec connexion unique). Cliquez sur un des liens pour acc\u00E9der \u00E0 l'application correspondante" },
    { "admin_papp", "Administrer les applications partenaires" },
    { "admin_papp_desc", "Cr\u00E9ez ou modifiez les informations de configuration pour les applications partenaires. Les applications partenaires sont des applications qui ont d\u00E9l\u00E9gu\u00E9 le processus d'authentification au serveur SSO (acc\u00E8s avec connexion unique)." },
    { "papp_name", "Nom de l'application partenaire" },
    { "admin", "Administrateur" },
    { "admin_ext_app", "Administrer les applications externes" },
    { "admin_ext_app_desc", "Cr\u00E9ez ou modifiez des informations de configuration pour des applications externes. Il s'agit d'applications Web utilisant leur propre syst\u00E8me d'authentification (nom utilisateur/mot de passe) gr\u00E2ce \u00E0 des formulaires de connexion HTML. Le serveur SSO (acc\u00E8s avec connexion unique) se connecte \u00E0 ces applications au nom de l'utilisateur." },
  };
}
