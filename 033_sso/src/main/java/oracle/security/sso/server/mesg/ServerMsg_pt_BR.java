/*
 * Holds the Brazilian Portuguese wording for the single sign-on server's login, password-change,
 * sign-off and error pages as a java.util.ListResourceBundle. ResourceBundle.getBundle picks this
 * class for locale pt_BR by adding the "_pt_BR" suffix to the base name ServerMsg in this package,
 * and creates it by reflection. Both the instance method getContents and the static getMsgBundle
 * return the one static table m_contents. ListResourceBundle reads that table once, at the first
 * lookup, into its own map. A key missing here is searched for in the "pt" bundle and then the
 * base bundle, where such classes exist; if none has it, the lookup throws
 * MissingResourceException.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * Must stay public with a public no-argument constructor, which here is the implicit one, because
 * getBundle instantiates it by reflection. Declaring only a constructor with parameters, or
 * narrowing the class's access, makes that step fail. getBundle then drops this candidate and
 * returns the pt or base bundle if one exists, or throws MissingResourceException, so the
 * Portuguese texts stop appearing without any visible error.
 */
public class ServerMsg_pt_BR extends ListResourceBundle implements ServerMsgID {
  /**
   * Called by ListResourceBundle, not by application code. The superclass calls it lazily, on the
   * first getObject, getString or getKeys of an instance, and copies the rows into a HashMap;
   * changes made to the array after that point are not seen by that instance. The same array
   * object is returned each time, not a copy. Example: getBundle on the base name with new
   * Locale("pt", "BR"), then getString("cancel"), loads the table once and returns "Cancelar".
   */
  public Object[][] getContents() {
    return m_contents;
  }

  /**
   * Exposes the raw table without building a bundle, so no locale resolution, parent fallback or
   * duplicate-key merging happens. A key written twice appears twice, in array order, and a key
   * absent here is simply absent. Being static, it works before any getBundle call. It returns the
   * very array that getContents returns, so a row replaced through it is seen by any bundle of
   * this class that has not yet done its first lookup.
   */
  public static Object[][] getMsgBundle() {
    return m_contents;
  }

  /**
   * Each row is {key, text}. Keys must be non-null Strings and texts must be non-null, or the
   * first lookup throws. If a key appears twice, the later row wins. Keys must be spelled as in
   * the other locale files, or that message will not be found for this locale. Trailing spaces
   * inside a text are part of the value. "&copy;" shows as the symbol only where the text is
   * written into HTML without escaping.
   */
  private static final Object m_contents[][] = {
    { "sso", "Signon Único" },
    { "sso_server", "Servidor de Signon Único" },
    { "try_again", "Tente novamente." },
    { "err_page_msg", "Ocorreu um erro inesperado" },
    { "ok", "OK" },
    { "login", "Login" },
    { "cancel", "Cancelar" },
    { "remme", "Lembrar" },
    { "help", "Ajuda" },
    { "ctx_help", "Ajuda Contextual" },
    { "error", "Erro" },
    { "error_cap", "ERROR:" },
    { "warn", "Advertência" },
    { "notice", "Aviso" },
    { "hint", "Dica" },
    { "return", "Retornar" },
    { "copyright", "Copyright &copy; 1999-2003, Example Software Ltd. Todos os Direitos Reservados." },
    { "legale_notice", "O uso não autorizado deste site é proibido e pode resultar em processo civil e criminal." },
    { "sign_in", "Sign-in" },
    { "sign_out", "Signout" },
    { "usrname", "Nome do Usuário" },
    { "passwd", "Senha" },
    { "subscriber", "Assinante" },
    { "company", "Empresa" },
    { "enter_uname_pwd", "Informe seu nome de usuário de Signon Único e a senha para efetuar sign-in." },
    { "sign_out_hint", "Efetue sign-in como outro usuário." },
    { "null_uname_pwd_err", "Informe um nome de usuário válido" },
    { "null_company_err", "Informe um nome de empresa válido" },
    { "null_password_err", "Você deve digitar sua senha de login" },
    { "invalid_user", "Você digitou um nome de usuário inválido. Tente novamente." },
    { "auth_fail_exception", "Autenticação falhou. Tente novamente" },
    { "sso_cookie_expired_err", "Sua sessão de Signon Único expirou por motivos de segurança. Efetue sign-in novamente." },
    { "session_exp_err", "Sua sessão de Signon Único expirou. Por motivos de segurança, sua sessão expira após o tempo especificado. Efetue sign-in novamente." },
    { "gito_err", "Sua sessão de Signon Único expirou. Por motivos de segurança, sua sessão expira após um determinado período de inatividade. Efetue sign-in novamente." },
    { "sso_forced_auth", "A aplicação que você está tentando acessar requer sign-in novamente mesmo se você tiver efetuado sign-in anteriormente." },
    { "acct_lock_err", "Sua conta está bloqueada. Notifique o administrador do sistema" },
    { "account_deactivated_err", "Sua conta foi desativada. Entre em contato com o administrador do sistema" },
    { "no_papp_err", "A aplicação parceira não foi encontrada ou expirou. Notifique o administrador do sistema " },
    { "cookies_disabled_err", "Seu browser não está aceitando cookies. Ative todos os cookies para seu browser e tente novamente" },
    { "ext_auth_unknown_err", "Há um erro na configuração do diretório usado para autenticação. Notifique o administrador do sistema" },
    { "unexpected_exception", "Ocorreu um erro inesperado. Tente novamente" },
    { "value_error_exception", "Falha no processamento de solicitação de sign-in. Notifique o administrador do sistema" },
    { "ext_not_supported_err", "Esta operação não é suportada pelo mecanismo de autenticação atual" },
    { "no_direct_access", "Acesso direto não permitido" },
    { "cert_auth_err", "Falha no sign-in baseado em certificado. Certifique-se de que seu certificado seja válido ou entre em contato com o administrador." },
    { "userid_mismatch", "O nome de usuário submetido para autenticação não corresponde ao nome de usuário presente na sessão de Signon Único existente." },
    { "sso_chng_pwd_lbl", "Alteração de Senha de Signon Único" },
    { "chng_pwd_lbl", "Alterar Senha" },
    { "chng_exp_pwd_lbl", "Alterar Senha Expirada" },
    { "chng_exp_pwd_for_lbl", "Alterar Senha para" },
    { "chng_pwd_url", "Alterar URL para Senha" },
    { "old_pwd_lbl", "Antiga Senha" },
    { "new_pwd_lbl", "Nova Senha" },
    { "cnf_pwd_lbl", "Confirmar Nova Senha" },
    { "newcnf_pwd_lbl", "Digite sua senha de login atual, uma nova senha e a respectiva confirmação nos campos a seguir" },
    { "oldcnf_pwd_lbl", "Digite sua senha antiga e uma nova senha. Confirme sua nova senha para certificar-se de que a digitou corretamente" },
    { "null_old_pwd_err", "Você deve informar um valor para a Senha Antiga" },
    { "null_new_pwd_err", "Você deve informar um valor para a Nova Senha" },
    { "no_password_error", "Você deve confirmar sua nova Senha" },
    { "confirm_pwd_fail_txt", "As novas senhas que você digitou não correspondem." },
    { "old_pwd_error", "A Senha Antiga que você informou é inválida. Verifique sua senha antiga e tente novamente" },
    { "pwd_usr_same_err", "A senha não pode ser idêntica ao Nome do usuário." },
    { "old_new_pwd_same_err", "A Nova Senha não pode ser idêntica à Senha Antiga." },
    { "pwd_numeric_err", "A senha deve conter pelo menos um valor numérico." },
    { "pwd_char_err", "A senha deve conter pelo menos um caractere." },
    { "pwd_achar_err", "A nova senha deverá conter caracteres numéricos." },
    { "pwd_minlength_err", "A senha não atende ao requisito de tamanho mínimo" },
    { "pwd_inhistory_err", "A nova senha digitada é parte do histórico da senha" },
    { "pwd_illegal_value", "Sua senha contém um valor inválido" },
    { "pwd_rule_err", "Você digitou uma senha que não atende aos requisitos de regra de senha." },
    { "pwd_update_err", "A senha antiga estava incorreta ou o usuário não tem o privilégio para efetuar esta operação" },
    { "pwd_unexpected_err", "Ocorreu um erro inesperado durante a atualização da senha deste usuário." },
    { "pwd_chng_exp_err", "Sua senha vai expirar logo. Altere sua senha e clique em 'OK' ou clique em 'Cancelar' para efetuar login." },
    { "pwd_hng_err", "Falha na Alteração de Senha. Tente novamente" },
    { "pwd_exp_err", "Sua senha expirou. Entre em contato com o administrador para redefini-la." },
    { "pwd_expiry_warn_err", "Sua senha está prestes a expirar. Altere-a" },
    { "pwd_expiry_lock_err", "Sua senha expirou. Notifique o administrador" },
    { "pwd_force_change_err", "Você deve alterar sua senha antes de continuar" },
    { "pwd_grace_login_err", "Sua senha expirou. Você está agora no período de login permitido. Altere sua senha." },
    { "single_sign_off", "Signoff Único" },
    { "sign_off_lbl", "Você verá uma imagem de marca de seleção junto a cada aplicação para um logout bem-sucedido. Caso veja qualquer imagem imperfeita, feche todas as janelas do browser que estiverem abertas para concluir o logout" },
    { "partner_app", "Nome da Aplicação Parceira" },
    { "logout_status", "Status de Logout" },
    { "sub_not_found_err", "Entrada de Assinante não encontrada em Servidor OID" },
    { "user_not_found_err", "Entrada de Assinante não encontrada em Servidor OID" },
    { "unexp_err", "Erro inesperado. Entre em contato com o Administrador" },
    { "internal_server_err", "Erro Interno do Servidor. Entre em contato com o Administrador" },
    { "internal_server_try_later_err", "Erro Interno do Servidor. Tente a operação mais tarde" },
    { "internal_server_try_again_err", "Erro Interno do Servidor. Tente a operação novamente" }
  };
}
