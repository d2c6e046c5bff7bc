/*
 * Supplies the French text for the single sign-on server's pages, such as login prompts, login and
 * password-change error messages, logout status labels and shared captions, as one table of key
 * and text pairs. The standard ResourceBundle lookup calls getContents and builds its key map from
 * that table. The static getMsgBundle method hands out the very same table for callers that want
 * the raw pairs without going through a bundle. Both paths therefore read one shared array, and
 * nothing in this class changes it after class initialization.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so ResourceBundle.getBundle can pick this class for the French
 * locale by its "_fr" name suffix. It also implements ServerMsgID, but every key below is written
 * as a string literal rather than taken from that type. A lookup such as getString("ok") ends in
 * this class's table and yields "OK". A key absent here falls through to the parent bundle, and if
 * no bundle in the chain has it, MissingResourceException is thrown.
 */
public class ServerMsg_fr extends ListResourceBundle implements ServerMsgID
{
	/**
	 * ListResourceBundle calls this on the first lookup and copies each pair into its own hash
	 * map, keyed by column 0 with column 1 as the value. Later lookups use that map, so the array
	 * is read once per bundle instance. Every key and value must be non-null, or building the map
	 * fails with a NullPointerException.
	 */
	public Object[][] getContents()
	{
        // Returns the static table itself, not a copy, so this bundle and getMsgBundle hand out
        // the same array object.
        return m_contents;
	}

	// Message Resources
   public static Object[][] getMsgBundle()
   {
       // Gives static access to the same pairs without building a bundle. A caller gets the raw
       // Object[][] in declaration order, where each row is {key, text}. This is the identical
       // reference that getContents returns, so any change a caller makes to a row is seen by both
       // paths. A bundle whose map is already built keeps its copied values, though.
       return m_contents;
   }	
   
   
	private static final Object[][] m_contents =
   	{


      { "sso", "Acc\u00e8s avec connexion unique (SSO)" },
      { "sso_server", "Serveur SSO (acc\u00e8s avec connexion unique)" },
      
      
      // common tags
      { "try_again", "R\u00e9essayez." },
      { "err_page_msg", "Une erreur inattendue s'est produite" },
      { "ok", "OK" },
      { "login", "Connexion" },
      { "cancel", "Annuler" },
      { "remme", "M\u00e9moriser" },
      { "help", "Aide" },
      { "ctx_help", "Aide contextuelle" },
      { "error", "Erreur" },
      { "error_cap", "ERROR:" },
      { "warn", "Avertissement" },
      { "notice", "Avis" },
      { "hint", "Conseil" },
      { "return", "Retour" },
      { "copyright", "Copyright &copy; 1999-2003, Acme Software. Tous droits r\u00e9serv\u00e9s." },
      { "legale_notice", "L'utilisation non autoris\u00e9e de ce site est interdite et peut faire l'objet de poursuites judiciaires." },

      { "sign_in", "S'inscrire" },
      { "sign_out", "Se d\u00e9connecter" },
      { "usrname", "Nom utilisateur" },
      { "passwd", "Mot de passe" },
      { "subscriber", "Abonn\u00e9" },
      { "company", "Soci\u00e9t\u00e9" },
      { "enter_uname_pwd", "Entrez votre nom utilisateur et votre mot de passe Single Sign-On pour vous connecter" },
      { "sign_out_hint", "Se connecter sous un autre nom utilisateur." },
      
      // login messages
      { "null_uname_pwd_err", "Vous devez saisir un nom utilisateur valide" },
      { "null_company_err", "Vous devez entrer un nom de soci\u00e9t\u00e9 valide" },
      { "null_password_err", "Vous devez saisir votre mot de passe de connexion" },
      { "invalid_user", "Vous avez saisi un nom utilisateur non valide. R\u00e9essayez." },
      { "auth_fail_exception", "Echec de l'authentification. Veuillez r\u00e9essayer." },
      { "sso_cookie_expired_err", "Par mesure de s\u00e9curit\u00e9, votre session Single Sign-On (SSO) a expir\u00e9. Reconnectez-vous." },
      { "session_exp_err", "Votre session Single Sign-On est arriv\u00e9e \u00e0 expiration. Pour des raisons de s\u00e9curit\u00e9, la session arrive \u00e0 expiration une fois la dur\u00e9e indiqu\u00e9e \u00e9coul\u00e9e. Reconnectez-vous." },
      { "gito_err", "Votre session Single Sign-On (SSO) est arriv\u00e9e \u00e0 expiration. Pour des raisons de s\u00e9curit\u00e9, votre session arrive \u00e0 expiration au bout d'une certaine p\u00e9riode d'inactivit\u00e9. Reconnectez-vous." },
      { "sso_forced_auth", "L'application \u00e0 laquelle vous tentez d'acc\u00e9der requiert que vous vous reconnectiez, m\u00eame si vous vous \u00eates d\u00e9j\u00e0 connect\u00e9 pr\u00e9c\u00e9demment." },
      { "acct_lock_err", "Votre compte est verrouill\u00e9. Pr\u00e9venez l'administrateur syst\u00e8me" },
      { "account_deactivated_err", "Votre compte a \u00e9t\u00e9 d\u00e9sactiv\u00e9. Contactez l'administrateur syst\u00e8me" },
	  { "no_papp_err", "L'application partenaire est introuvable ou est arriv\u00e9e \u00e0 expiration. Pr\u00e9venez l'administrateur syst\u00e8me" },
      { "cookies_disabled_err", "Votre navigateur n'accepte pas les cookies. Autorisez les cookies dans votre navigateur et r\u00e9essayez" },
      { "ext_auth_unknown_err", "Une erreur s'est produite lors de la configuration de l'annuaire utilis\u00e9 pour l'authentification. Pr\u00e9venez l'administrateur syst\u00e8me" },
      { "unexpected_exception", "Une erreur inattendue s'est produite. R\u00e9essayez"},
      { "value_error_exception", "Echec du traitement de la demande de connexion. Pr\u00e9venez l'administrateur syst\u00e8me"},
      { "ext_not_supported_err", "Cette op\u00e9ration n'est pas prise en charge par le m\u00e9canisme d'authentification en cours"},
      { "no_direct_access", "Acc\u00e8s direct non autoris\u00e9" },
      { "cert_auth_err", "La connexion bas\u00e9e sur un certificat a \u00e9chou\u00e9. V\u00e9rifiez que vous disposez d'un certificat valide ou contactez l'administrateur."},
      { "userid_mismatch","Le nom utilisateur soumis pour authentification ne correspond pas au nom utilisateur figurant dans la session Single Sign-On existante."},
      
      // change password messages
      { "sso_chng_pwd_lbl", "Modifier le mot de passe SSO (acc\u00e8s avec connexion unique)" },
      { "chng_pwd_lbl", "Modifier le mot de passe" },
      { "chng_exp_pwd_lbl", "Modifier le mot de passe arriv\u00e9 \u00e0 expiration" },
      { "chng_exp_pwd_for_lbl", "Modifier le mot de passe pour" },
      { "chng_pwd_url", "Modifier l'URL du mot de passe" },
      { "old_pwd_lbl", "Ancien mot de passe" },
      { "new_pwd_lbl", "Nouveau mot de passe" },
      { "cnf_pwd_lbl", "Confirmer le nouveau mot de passe" },
      { "newcnf_pwd_lbl", "Dans les champs ci-dessous, entrez votre mot de passe de connexion en cours, votre nouveau mot de passe et la confirmation de ce dernier" },
      { "oldcnf_pwd_lbl", "Entrez l'ancien et le nouveau mot de passe. Confirmez votre nouveau mot de passe pour v\u00e9rifier que l'avez saisi correctement " },

      { "null_old_pwd_err", "Vous devez entrer une valeur pour l'ancien mot de passe" },
      { "null_new_pwd_err", "Vous devez entrer une valeur pour le nouveau mot de passe" },
      { "no_password_error", "Vous devez confirmer votre nouveau mot de passe" },
      { "confirm_pwd_fail_txt", "Les nouveaux mots de passe saisis ne concordent pas." },
      { "old_pwd_error", "L'ancien mot de passe saisi n'est pas valide. V\u00e9rifiez votre ancien mot de passe et r\u00e9essayez" },
      { "pwd_usr_same_err", "Le mot de passe ne peut pas \u00eatre identique au nom utilisateur." },
      { "old_new_pwd_same_err", "Le nouveau mot de passe ne peut pas \u00eatre identique \u00e0 l'ancien." },
      { "pwd_numeric_err", "Le mot de passe doit contenir au moins une valeur num\u00e9rique." },
      { "pwd_char_err", "Le mot de passe doit contenir au moins un caract\u00e8re." },
      { "pwd_achar_err", "Le nouveau mot de passe doit contenir des caract\u00e8res num\u00e9riques." },
      { "pwd_minlength_err", "La longueur du mot de passe est inf\u00e9rieure \u00e0 la limite minimale autoris\u00e9e"},
      { "pwd_inhistory_err", "Le nouveau mot de passe saisi figure dans l'historique des mots de passe" },
      { "pwd_illegal_value", "Votre mot de passe contient une valeur non autoris\u00e9e" },
      { "pwd_rule_err", "Vous avez saisi un mot de passe qui ne r\u00e9pond pas aux exigences de la r\u00e8gle de mot de passe." },
      { "pwd_update_err", "L'ancien mot de passe est incorrect ou l'utilisateur ne dispose pas des privil\u00e8ges permettant d'ex\u00e9cuter cette op\u00e9ration." },
      { "pwd_unexpected_err", "Une erreur inattendue s'est produite lors de la mise \u00e0 jour du mot de passe de cet utilisateur." },
      { "pwd_chng_exp_err", "Votre mot de passe va bient\u00f4t arriver \u00e0 expiration. Changez-en et cliquez sur OK, ou cliquez sur Annuler pour vous connecter." },
      { "pwd_hng_err", "Echec de la modification du mot de passe. R\u00e9essayez" },
      { "pwd_exp_err", "Votre mot de passe est arriv\u00e9 \u00e0 expiration. Contactez l'administrateur afin qu'il le r\u00e9initialise." },
      { "pwd_expiry_warn_err", "Votre mot de passe est sur le point d'arriver \u00e0 expiration. Modifiez-le" },
      { "pwd_expiry_lock_err", "Votre mot de passe est arriv\u00e9 \u00e0 expiration. Pr\u00e9venez l'administrateur" },
      { "pwd_force_change_err", "Pour pouvoir continuer, vous devez changer de mot de passe" },
      { "pwd_grace_login_err", "Votre mot de passe est arriv\u00e9 \u00e0 expiration (la p\u00e9riode de connexion est prolong\u00e9e \u00e0 titre temporaire). Changez de mot de passe." },

      // logout messages
  	  { "single_sign_off", "SSO (acc\u00e8s avec connexion unique)"},
	  { "sign_off_lbl", "Une coche appara\u00eet en regard des applications pour lesquelles la d\u00e9connexion a r\u00e9ussi. Si le symbole est bris\u00e9, fermez toutes les fen\u00eatres de navigateur Web pour terminer la proc\u00e9dure de d\u00e9connexion."},
	  { "partner_app", "Nom de l'application partenaire"}, 
	  { "logout_status", "Statut de la d\u00e9connexion"}, 
      
       { "sub_not_found_err", "Entr\u00e9e abonn\u00e9 introuvable sur le serveur OID"},
       { "user_not_found_err", "Entr\u00e9e utilisateur introuvable sur le serveur OID"},

       { "unexp_err", "Erreur inattendue. Contactez l'administrateur"},
       { "internal_server_err", "Erreur de serveur interne. Contactez l'administrateur"},
       { "internal_server_try_later_err", "Erreur de serveur interne. Retentez l'op\u00e9ration ult\u00e9rieurement"},
       { "internal_server_try_again_err", "Erreur de serveur interne. Retentez l'op\u00e9ration"},
      
  
    
	};
}
