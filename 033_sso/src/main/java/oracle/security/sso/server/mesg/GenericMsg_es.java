/*
 * Supplies the Spanish text for the SSO server's generic user-interface messages as a
 * java.util.ListResourceBundle keyed by message ID. ResourceBundle.getBundle picks this class for
 * a Spanish locale and calls getContents once to fill its lookup table, so getString("hour_lbl")
 * answers "horas". The same static array of 27 key/value rows is also handed out directly by
 * getMsgBundle, for code that wants every row without locale resolution. Accented letters are
 * written as Java Unicode escapes, which become the real characters before the strings are built.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * Spanish generic messages.
 */
public class GenericMsg_es extends ListResourceBundle
                           implements GenericMsgID
{
  /**
   * ListResourceBundle calls this, not application code, on the first lookup or key listing, and
   * then copies the rows into its own map. A null key or value would fail with
   * NullPointerException at that moment rather than at class load. The array returned is the
   * shared static one, not a copy, so callers must leave its rows unchanged.
   */
  public Object[][] getContents() { return m_contents; }

  /**
   * Returns the same array but skips ResourceBundle, so there is no parent fallback and rows keep
   * their written order: getMsgBundle()[11] is the "hour_lbl" row and [11][1] is "horas". Any
   * change made through this reference also changes what getContents hands out to every bundle
   * instance.
   */
  public static Object[][] getMsgBundle() { return m_contents; }

  // Each row of the following 2D array:
  //   [a][0] is the Msg ID
  //   [a][1] is the corresponding translated Msg
  private static final Object[][] m_contents =
  {
    { "home", "Inicio" },
    { "login", "Conectar" },
    { "logout", "Desconectar" },
    { "home_title", "P\u00E1gina Inicial del Servidor de Conexi\u00F3n \u00DAnica" },
    { "admin_title", "Administraci\u00F3n del Servidor de Conexi\u00F3n \u00DAnica" },
    { "admin_title_desc", "Configure las aplicaciones asociadas y externas para su autenticaci\u00F3n con el servidor SSO y edite la configuraci\u00F3n del servidor SSO" },
    { "edit_server_cfg", "Editar Configuraci\u00F3n del Servidor de Conexi\u00F3n \u00DAnica" },
    { "edit_server_cfg_desc", "Mantenga la informaci\u00F3n de configuraci\u00F3n para el servidor de conexi\u00f3n \u00fanica." },
    { "session_policy", "Pol\u00EDtica de Sesi\u00F3n de Conexi\u00F3n \u00DAnica" },
    { "session_policy_desc", "Introduzca la duraci\u00F3n de la sesi\u00F3n de conexi\u00F3n \u00fanica e indique si el Servidor de Conexi\u00F3n \u00DAnica debe realizar una verificaci\u00F3n de la direcci\u00F3n IP. " },
    { "session_duration_lbl", "Duraci\u00F3n de la sesi\u00F3n de conexi\u00F3n \u00fanica" },
    { "hour_lbl", "horas" },
    { "verify_ip", "Verifique las direcciones IP para las solicitudes realizadas al Servidor de Conexi\u00F3n \u00DAnica." },
    { "territory_sel", "Selecci\u00F3n de Territorio" },
    { "territory_sel_desc", "Active esta casilla de control para permitir a los usuarios seleccionar su ubicaci\u00F3n geogr\u00E1fica (territorio) al conectarse. La selecci\u00F3n de un territorio determina los valores de ubicaci\u00F3n como fecha, divisa y formatos decimales. La lista de territorios que se proporciona a los usuarios depende del idioma que \u00E9stos seleccionen. Si no desea permitir a los usuarios que seleccionen su territorio, el territorio tendr\u00E1 como valor por defecto el idioma seleccionado m\u00E1s frecuentemente." },
    { "territory_sel_chk", "Permitir a los Usuarios Seleccionar el Territorio" },
    { "lang_sel", "Selecci\u00F3n de Idioma" },
    { "lang_sel_desc", "Active esta casilla de control para permitir a los usuarios seleccionar su idioma al conectarse" },
    { "lang_sel_chk", "Permitir a los Usuarios Seleccionar el Idioma" },
    { "papp_access", "Acceder a Aplicaciones Asociadas" },
    { "papp_access_desc", "Las siguientes aplicaciones asociadas han delegado la autenticaci\u00F3n al servidor SSO. Haga clic en uno de los enlaces para acceder a la aplicaci\u00F3n correspondiente" },
    { "admin_papp", "Administrar Aplicaciones Asociadas" },
    { "admin_papp_desc", "Cree o edite la informaci\u00F3n sobre la configuraci\u00F3n de las aplicaciones asociadas. Estas aplicaciones han delegado el proceso de autenticaci\u00F3n al servidor SSO." },
    { "papp_name", "Nombre de la Aplicaci\u00f3n Asociada" },
    { "admin", "Administrador" },
    { "admin_ext_app", "Administrar Aplicaciones Externas" },
    { "admin_ext_app_desc", "Cree o edite la informaci\u00F3n sobre la configuraci\u00F3n de las aplicaciones externas. Estas aplicaciones est\u00E1n basadas en la Web y realizan su propia autenticaci\u00F3n de nombre de usuario/contrase\u00F1a a trav\u00E9s de pantallas de conexi\u00F3n HTML. El servidor SSO se conecta a estas aplicaciones en nombre del usuario." },
  };
}
