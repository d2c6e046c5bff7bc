/*
 * Carries the Brazilian Portuguese texts for the single sign-on server's pages, keyed identically
 * to the other language bundles. ResourceBundle.getBundle selects this class for a Portuguese
 * locale with country BR. It then sets GenericMsg_pt as its parent, so any key missing from this
 * table would come back in European Portuguese. Both getContents, used by ListResourceBundle, and
 * the static getMsgBundle return the same static array.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * The "_pt_BR" suffix ties this class to language "pt" plus country "BR"; a plain "pt" locale
 * skips it and uses GenericMsg_pt instead.
 */
public class GenericMsg_pt_BR extends ListResourceBundle
                            implements GenericMsgID {

   /**
    * ListResourceBundle reads this once and builds its lookup map from the rows; every key must be
    * a String and no value may be null, or that step throws.
    */
   public Object[][] getContents() {
      return m_contents;
   }
   /**
    * Gives callers the raw 27 rows without bundle lookup, and with no fallback to the parent
    * bundle.
    */
   public static Object[][] getMsgBundle() {
      return m_contents;
   }

   /**
    * Keys mirror GenericMsg_pt row for row, which is why no lookup for these messages falls
    * through to the parent; "login" and "logout" keep their English spellings as the displayed
    * text.
    */
   private static final Object[][] m_contents =
   {

      { "home", "Início" },
      { "login", "Login" },
      { "logout", "Logout" },
      { "home_title", "A Home Page do Servidor de Signon Único" },

      { "admin_title", "Administração do Servidor de Signon Único" },
      { "admin_title_desc", "Configure aplicações parceiras e externas para autenticação através do Servidor SSO e edite a configuração do Servidor SSO" },
      { "edit_server_cfg", "Editar Configuração do Servidor de Signon Único" },
      { "edit_server_cfg_desc", "Mantém as informações de configuração para o Servidor de Signon Único." },
      { "session_policy", "Política de Sessão de Signon Único" },
      { "session_policy_desc", "Informe a duração da sessão de Signon Único e indique se o Servidor de Signon Único deve fazer a verificação do endereço IP." },
      { "session_duration_lbl", "duração da sessão de Signon Único" },
      { "hour_lbl", "horas" },
      { "verify_ip", "Verificar endereços IP para solicitações feitas ao Servidor de Signon Único" },

      { "territory_sel", "Seleção de Território" },
      { "territory_sel_desc", "Selecione se os usuários poderão escolher sua localização geográfica (território) ao efetuar login. A escolha de um território determina definições de localização como data, moeda e formatos decimais. A lista de territórios oferecida aos usuários depende do idioma escolhido. Se você não permitir que os usuários escolham seu território, o valor default adotado será o mais comum para o idioma escolhido" },
      { "territory_sel_chk", "Permitir que os Usuários Escolham o Território" },

      { "lang_sel", "Seleção de Idioma" },
      { "lang_sel_desc", "Selecione se os usuários poderão escolher seu idioma ao efetuar login" },
      { "lang_sel_chk", "Permitir que Usuários Escolham Idioma" },

      { "papp_access", "Acessar Aplicações Parceiras" },
      { "papp_access_desc", "As seguintes aplicações parceiras delegaram autenticação ao Servidor SSO. Clique em um dos vínculos para acessar a aplicação correspondente" },
      { "admin_papp", "Administrar Aplicações Parceiras" },
      { "admin_papp_desc", "Crie ou edite informações de configuração para aplicações parceiras. Aplicações parceiras são aplicações que delegaram processamento de autenticação ao Servidor SSO." },
      { "papp_name", "Nome da Aplicação Parceira" },

      { "admin", "Administrador" },
      { "admin_ext_app", "Administrar Aplicações Externas" },
      { "admin_ext_app_desc", "Crie ou edite informações de configuração para aplicações externas. Aplicações externas são aplicações baseadas na web que efetuam a própria autenticação de nome de usuário/senha através de forms de login HTML. O Servidor SSO efetuará login nessas aplicações em nome do usuário." }
   };
}
