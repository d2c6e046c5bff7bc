/*
 * Provides the European Portuguese texts for the single sign-on server's home page, login links,
 * session policy settings and partner or external application administration screens.
 * ResourceBundle.getBundle picks this class for a "pt" locale and builds its lookup table from
 * getContents on first use. For a Brazilian locale getBundle loads GenericMsg_pt_BR first and
 * links this class as its parent. Because that bundle defines the same 27 keys, those requests
 * never fall through to the texts here. getMsgBundle exposes the same static array to code that
 * reads the pairs directly.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * Found by ResourceBundle through the "_pt" suffix; it also acts as the parent of GenericMsg_pt_BR
 * when both are loaded through getBundle.
 */
public class GenericMsg_pt extends ListResourceBundle
                            implements GenericMsgID {

   /**
    * Called by ListResourceBundle when it first needs a value; each row is copied into a map, and
    * a null key or value makes that copy throw.
    */
   public Object[][] getContents() {
      return m_contents;
   }
   /**
    * Returns the shared static array itself rather than a bundle, so no locale resolution or
    * parent fallback applies to what callers read.
    */
   public static Object[][] getMsgBundle() {
      return m_contents;
   }

   /**
    * One {key, text} row per message; lookups match keys exactly, so "login" finds "Entrar em
    * Sessão" while "Login" finds nothing in this table.
    */
   private static final Object[][] m_contents =
   {

      { "home", "Página Principal" },
      { "login", "Entrar em Sessão" },
      { "logout", "Sair de Sessão" },
      { "home_title", "Página Principal do Servidor de Acesso Único" },

      { "admin_title", "Administração do Servidor de Acesso Único" },
      { "admin_title_desc", "Configure aplicações associadas e externas para autenticação através do Servidor de SSO e edite a configuração do Servidor de SSO" },
      { "edit_server_cfg", "Editar Configuração do Servidor de Acesso Único" },
      { "edit_server_cfg_desc", "Efectue a manutenção das informações de configuração do Servidor de Acesso Único." },
      { "session_policy", "Perfil da Sessão de Acesso Único" },
      { "session_policy_desc", "Introduza a duração da sessão de Acesso Único e indique se o Servidor de Acesso Único deve efectuar a verificação do endereço IP. " },
      { "session_duration_lbl", "Duração da sessão de Acesso Único" },
      { "hour_lbl", "horas" },
      { "verify_ip", "Verificar endereços IP dos pedidos efectuados ao Servidor de Acesso Único" },

      { "territory_sel", "Selecção do Território" },
      { "territory_sel_desc", "Seleccione se será possível aos utilizadores escolher a respectiva localização geográfica (território) quando entram em sessão. A escolha do território determina as definições de localização como, por exemplo, data, moeda e formatos decimais. A lista de territórios à disposição dos utilizadores depende da língua escolhida. Se não for permitido aos utilizadores escolher o território, é assumido por omissão o território mais comum da língua escolhida" },
      { "territory_sel_chk", "Permitir aos Utilizadores Escolher o Território" },

      { "lang_sel", "Selecção da Língua" },
      { "lang_sel_desc", "Seleccione se será possível aos utilizadores escolher a respectiva língua quando entram em sessão" },
      { "lang_sel_chk", "Permitir aos Utilizadores Escolher a Língua" },

      { "papp_access", "Acesso às Aplicações Associadas" },
      { "papp_access_desc", "As seguintes aplicações associadas delegaram a autenticação no Servidor de SSO. Seleccione uma das referências para ter acesso à aplicação correspondente" },
      { "admin_papp", "Administrar Aplicações Associadas" },
      { "admin_papp_desc", "Crie ou edite informações de configuração de aplicações associadas. As aplicações associadas são aplicações que delegaram o processamento da autenticação no Servidor de SSO." },
      { "papp_name", "Nome da Aplicação Associada" },

      { "admin", "Administrador" },
      { "admin_ext_app", "Administrar Aplicações Externas" },
      { "admin_ext_app_desc", "Crie ou edite informações de configuração de aplicações externas. As aplicações externas são aplicações baseadas na Web que efectuam a autenticação de nome de utilizador/senha através de fichas de entrada em sessão em HTML. O Servidor de SSO efectuará a entrada em sessão nas aplicações em nome do utilizador." }
   };
}
