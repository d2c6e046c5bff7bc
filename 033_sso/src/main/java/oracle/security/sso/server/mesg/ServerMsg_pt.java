/*
 * Supplies the Portuguese-language texts for the single sign-on server's login, session, account,
 * password-change and sign-off pages, as a ListResourceBundle that maps message keys to display
 * strings. All data sits in one static table, m_contents, created at class initialisation and
 * shared by every instance. ResourceBundle reaches the table through getContents when it resolves
 * a Portuguese locale, and getMsgBundle exposes the same rows to callers that read them directly.
 * Both methods only return the table, so no call order is needed.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * The _pt suffix is the language part that ResourceBundle.getBundle matches. For a pt_BR locale
 * with no pt_BR class present, the candidate list runs pt_BR, then pt, then the base name, so this
 * class answers for it. Keys absent here fall back to the parent bundle of the family. If no
 * bundle has the key, getString throws MissingResourceException.
 */
public class ServerMsg_pt extends ListResourceBundle implements ServerMsgID
{
    /**
     * ListResourceBundle invokes this lazily, on the first key lookup, and loads the rows into a
     * hash map keyed by column 0. From then on, lookups use that map. A repeated key keeps only
     * its last row, and a null in any row makes the loading lookup throw NullPointerException.
     */
    public Object[][] getContents()
    {
        // Returns the static array directly, so every instance and every call yield the same
        // object.
        return m_contents;  
    } 

    /**
     * Static route to the rows for code that has no bundle instance. It skips locale resolution
     * and parent fallback, so the caller searches the rows itself. For example, "cancel" sits at
     * row index 6, after sso, sso_server, try_again, err_page_msg, ok and login, and its text is
     * in column 1.
     */
    public static Object[][] getMsgBundle()
    {
      // Returns the same array as getContents, so the raw table and the bundle view stay identical
      // in content and order.
      return m_contents;
    }

    private static final Object[][] m_contents = {

      { "sso",                        "Acesso \u00danico"},
      { "sso_server",                 "Servidor de Acesso \u00danico"},
      { "try_again",                  "Tente novamente."},
      { "err_page_msg",               "Ocorr\u00eancia de erro inesperado"},
      { "ok",                         "OK"},
      { "login",                      "Entrar em Sess\u00e3o"},
      { "cancel",                     "Cancelar"},
      { "remme",                      "Memorizar Identidade"},
      { "help",                       "Aux\u00edlio"},
      { "ctx_help",                   "Aux\u00edlio Sens\u00edvel ao Contexto"}, 
      { "error",                      "Erro"},
      { "error_cap",                  "ERROR:"},
      { "warn",                       "Aviso"},
      { "notice",                     "Aviso"},
      { "hint",                       "Descri\u00e7\u00e3o de Rodap\u00e9"},
      { "return",                     "Regressar"},
      { "copyright",                  "Copyright &copy; 1999-2003, Acme Software Inc. Todos os Direitos Reservados."},
      { "legale_notice",              "A utiliza\u00e7\u00e3o n\u00e3o autorizada deste local \u00e9 proibida e pode estar sujeita a processos civis e criminais."},

      { "sign_in",                    "Entrar em Sess\u00e3o"},
      { "sign_out",                   "Sair de Sess\u00e3o"},
      { "usrname",                    "Nome de Utilizador"},
      { "passwd",                     "Senha"},
      { "subscriber",                 "Subscritor"},
      { "company",                    "Empresa"},
      { "enter_uname_pwd",            "Introduza o nome de utilizador e a senha de Acesso \u00danico para entrar em sess\u00e3o"},
      {"sign_out_hint",  		      "Entre em sess\u00e3o como um utilizador diferente."},
      {"null_uname_pwd_err",          "\u00c9 necess\u00e1rio introduzir um nome de utilizador v\u00e1lido"},
      {"null_company_err",            "\u00c9 necess\u00e1rio introduzir um nome de empresa v\u00e1lido"},
      {"null_password_err",           "\u00c9 necess\u00e1rio introduzir a senha de entrada em sess\u00e3o"},
      {"invalid_user",                "Foi introduzido um nome de utilizador inv\u00e1lido. Tente novamente."},
      {"auth_fail_exception",         "Falha na autentica\u00e7\u00e3o. Tente novamente"},
      {"sso_cookie_expired_err",      "A sess\u00e3o de Acesso \u00danico expirou por motivos de seguran\u00e7a. Entre novamente em sess\u00e3o."},
      {"session_exp_err",            "A sess\u00e3o de Acesso \u00danico expirou. Por motivos de seguran\u00e7a, a sess\u00e3o expira ap\u00f3s o per\u00edodo de tempo especificado. Entre novamente em sess\u00e3o."},
      {"gito_err",              "A sess\u00e3o de Acesso \u00danico expirou. Por motivos de seguran\u00e7a, a sess\u00e3o expira ap\u00f3s um determinado per\u00edodo de inactividade. Entre novamente em sess\u00e3o."},
      {"sso_forced_auth",             "A aplica\u00e7\u00e3o a que est\u00e1 a tentar ter acesso requer que entre novamente em sess\u00e3o, mesmo que tenha entrado em sess\u00e3o anteriormente."},
      {"acct_lock_err",               "A conta est\u00e1 bloqueada. Notifique o administrador do sistema"},
      {"account_deactivated_err",     "A conta foi desactivada. Contacte o administrador do sistema"},
      {"no_papp_err",                 "A aplica\u00e7\u00e3o associada n\u00e3o foi encontrada ou expirou. Notifique o administrador do sistema"},
      {"cookies_disabled_err",        "O navegador n\u00e3o est\u00e1 a aceitar cookies. Active a aceita\u00e7\u00e3o de todos os cookies no navegador e tente novamente"},
      {"ext_auth_unknown_err",        "Existe um erro na configura\u00e7\u00e3o do direct\u00f3rio utilizado para autentica\u00e7\u00e3o. Notifique o administrador do sistema"},
      {"unexpected_exception",        "Ocorr\u00eancia de erro inesperado. Tente novamente"},
      {"value_error_exception",       "Falha no processamento do pedido de entrada em sess\u00e3o. Notifique o administrador do sistema"},
      {"ext_not_supported_err",       "Esta opera\u00e7\u00e3o n\u00e3o \u00e9 suportada pelo mecanismo de autentica\u00e7\u00e3o actual"},
      {"no_direct_access",            "O acesso directo n\u00e3o \u00e9 permitido"},
      {"cert_auth_err",               "Falha na entrada em sess\u00e3o baseada no certificado. Assegure-se de que tem um certificado v\u00e1lido ou contacte o administrador."},
      {"userid_mismatch",             "O nome de utilizador apresentado para autentica\u00e7\u00e3o n\u00e3o corresponde ao nome de utilizador da sess\u00e3o de Acesso \u00danico existente."},

      { "sso_chng_pwd_lbl",           "Alterar Senha de Acesso \u00danico"},
      { "chng_pwd_lbl",               "Alterar Senha"},
      { "chng_exp_pwd_lbl",           "Alterar Senha Expirada"},
      { "chng_exp_pwd_for_lbl",       "Alterar Senha de "},
      { "chng_pwd_url",               "Alterar URL da Senha"},
      { "old_pwd_lbl",                "Senha Antiga"},
      { "new_pwd_lbl",                "Senha Nova"},
      { "cnf_pwd_lbl",                "Confirmar Senha Nova"},
      {"newcnf_pwd_lbl",              "Introduza a senha de entrada em sess\u00e3o actual, a senha nova e a confirma\u00e7\u00e3o da senha nova nos campos abaixo apresentados"},
      {"oldcnf_pwd_lbl",              "Introduza a senha antiga e a senha nova. Confirme a senha nova para se certificar de que a introduziu correctamente"},
      {"null_old_pwd_err",            "\u00c9 necess\u00e1rio introduzir o valor da Senha Antiga"},
      {"null_new_pwd_err",            "\u00c9 necess\u00e1rio introduzir o valor da Senha Nova"},
      {"no_password_error",           "\u00c9 necess\u00e1rio confirmar a Senha Nova"},
      {"confirm_pwd_fail_txt",        "As senhas novas introduzidas n\u00e3o correspondem."},
      {"old_pwd_error",               "A Senha Antiga introduzida \u00e9 inv\u00e1lida. Verifique a senha antiga e tente novamente"},
      {"pwd_usr_same_err",            "N\u00e3o \u00e9 poss\u00edvel que a senha seja id\u00eantica ao Nome de Utilizador."},
      {"old_new_pwd_same_err",        "N\u00e3o \u00e9 poss\u00edvel que a Senha Nova seja id\u00eantica \u00e0 Senha Antiga."},
      {"pwd_numeric_err",             "\u00c9 necess\u00e1rio que a senha contenha, pelo menos, um valor num\u00e9rico."},
      {"pwd_char_err",                "\u00c9 necess\u00e1rio que a senha contenha, pelo menos, um car\u00e1cter."},
      {"pwd_achar_err",               "A nova senha deve conter um ou v\u00e1rios caracteres num\u00e9ricos."},
      {"pwd_minlength_err",           "A senha n\u00e3o obedece ao requisito de comprimento m\u00ednimo"},
      {"pwd_inhistory_err",           "A senha nova introduzida pertence ao hist\u00f3rico de senhas "},
      {"pwd_illegal_value",           "A senha cont\u00e9m um valor ilegal"},
      {"pwd_rule_err",                "A senha introduzida n\u00e3o obedece aos requisitos das regras das senhas."},
      {"pwd_update_err",              "A senha antiga estava incorrecta ou o utilizador n\u00e3o tem o privil\u00e9gio para efectuar esta opera\u00e7\u00e3o"},
      {"pwd_unexpected_err",          "Ocorr\u00eancia de erro inesperado durante a actualiza\u00e7\u00e3o da senha deste utilizador."},
      {"pwd_chng_exp_err",            "A senha expirar\u00e1 em breve. Altere a senha e seleccione 'OK' ou seleccione 'Cancelar' para entrar em sess\u00e3o."},
      {"pwd_hng_err",                 "Falha na altera\u00e7\u00e3o da senha. Tente novamente"},
      {"pwd_exp_err",                 "A senha expirou. Contacte o administrador para a redefinir."},
      {"pwd_expiry_warn_err",         "A senha est\u00e1 prestes a expirar. Altere-a"},
      {"pwd_expiry_lock_err",         "A senha expirou. Notifique o administrador"},
      {"pwd_force_change_err",        "\u00c9 necess\u00e1rio alterar a senha antes de ser poss\u00edvel continuar"},
      {"pwd_grace_login_err",         "A senha expirou. Est\u00e1, agora, no per\u00edodo de entrada em sess\u00e3o normal. Altere a senha."},

      { "single_sign_off",            "Sa\u00edda de Sess\u00e3o \u00danica"},
      { "sign_off_lbl",               "Ser\u00e1 apresentada a imagem de uma marca de selec\u00e7\u00e3o junto a cada aplica\u00e7\u00e3o cuja sa\u00edda de sess\u00e3o tenha sido efectuada com \u00eaxito. Se aparecerem imagens quebradas, feche todas as janelas do navegador abertas para concluir a sa\u00edda de sess\u00e3o"},
      { "partner_app",                "Nome da Aplica\u00e7\u00e3o Associada"},
      { "logout_status",              "Estado da Sa\u00edda de Sess\u00e3o"},
      {"sub_not_found_err",           "A Entrada do Subscritor n\u00e3o foi encontrada no Servidor de OID"},
      {"user_not_found_err",          "A Entrada do Utilizador n\u00e3o foi encontrada no Servidor de OID"},
      {"unexp_err",                   "Erro Inesperado. Contacte o Administrador"},
      {"internal_server_err",         "Erro Interno do Servidor. Contacte o Administrador"},
      {"internal_server_try_later_err", "Erro Interno do Servidor. Tente efectuar a opera\u00e7\u00e3o mais tarde"},
      {"internal_server_try_again_err", "Erro Interno do Servidor. Repita a opera\u00e7\u00e3o"}

    };
}
