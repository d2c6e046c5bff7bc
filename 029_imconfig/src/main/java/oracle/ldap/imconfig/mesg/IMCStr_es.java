/*
 * Provides the Spanish messages for the IM configuration tool as a list-backed resource bundle.
 * ResourceBundle.getBundle picks this class for a Spanish locale and then resolves keys against
 * the two-column table that getContents returns. The rows cover welcome texts, a fully translated
 * usage summary, ERROR and Advertencia lines, and progress lines tagged INFORMACIÓN. Accented
 * letters, ñ and the uppercase Ó in INFORMACIÓN are written as Unicode escapes, which keeps the
 * file ASCII-only while the runtime strings carry the real characters.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
 * The _es suffix binds this bundle to Spanish locales under the shared base name. Because lookup
 * is by key, its rows must use exactly the same key strings as the Danish and German bundles. For
 * example, a caller asking for IMC_RCONN gets this file's connect-string text; a key that is
 * absent here is answered by a parent bundle.
 */
public class IMCStr_es extends ListResourceBundle
{

  /**
   * Returns the class-level table itself, unchanged and uncopied, on every call.
   * ListResourceBundle turns these rows into its key-to-value lookup. It requires each key to be a
   * String, and each value here is a String, so getString succeeds for all listed keys.
   */
  public Object[][] getContents()
  {  return contents;  }

 /**
  * The welcome description spans a single concatenation-free literal, while the usage text is
  * concatenated from one literal per line. Its placeholders are translated as well, such as
  * <cadena_conexión> and <directorio_raíz_oracle>, but the option flags keep their original
  * spelling because they must match what is typed. The failure texts for backup and LDAP
  * replication setup end in 'Código de Salida=', ready for the exit code to follow. IMC_TYPE and
  * IMC_RCONN also end in '=', while IMC_INITLDAP ends in a space and IMC_PROCESS_START ends
  * directly after 'para'. The last row's trailing comma is allowed by Java array initializers.
  */
 static final Object[][] contents = {
   {"IMC_WELCOME_TITLE", "Bienvenido"},
   {"IMC_WELCOME_DESC",
			"Bienvenido a la Herramienta de Configuraci\u00F3n de Nueva Asociaci\u00F3n de IM de Oracle Internet Directory. Esta herramienta simplifica el procedimiento de nueva asociaci\u00F3n de IM."},
   {"IMCONFIG_USAGE",
     "sintaxis: IMCA -replicatype <valor_tipo> \n"+
     "           -rconnectstr <cadena_conexi\u00F3n> -rhost <nombre_host> \n"+
     "           -rport <puerto> -rsudn <DN> -rsupwd <contrase\u00F1a> \n"+
     "           -mhost <host> -mport<puerto> -msudn <DN> \n"+
     "           -msupwd <contrase\u00F1a> [-orahome <directorio_ra\u00EDz_oracle> -help] \n"+
     "    -replicatype tipo de configuraci\u00F3n de replicaci\u00F3n de IM: asr/ldapfanout \n"+
     "    -rhost       nombre del host de r\u00E9plica \n"+
     "    -rport       puerto de r\u00E9plica \n"+
     "    -rsudn       DN de superusuario de r\u00E9plica \n"+
     "    -rsupwd      contrase\u00F1a de superusuario de r\u00E9plica \n"+
     "    -rconnectstr cadena de conexi\u00F3n de base de datos de r\u00E9plica \n"+
     "    -mhost       nombre del host de r\u00E9plica maestra/de proveedor \n"+
     "    -mport       puerto de r\u00E9plica maestra/de proveedor \n"+
     "    -msudn       DN de superusuario de r\u00E9plica maestra/de proveedor \n"+
     "    -msupwd      contrase\u00F1a de superusuario de r\u00E9plica maestra/de proveedor \n"+
     "    -orahome     directorio_ra\u00EDz_oracle \n"+
     "    -help        visualizaci\u00F3n de sintaxis \n"
   },

   {"NO_ORAHOME",  " * ERROR * ORACLE_HOME no definido en entorno"},
   {"IMC_INITLDAP_F",  " * ERROR * Fallo al  inicializar LDAPContext. "},
   {"IMC_COPYREP_F", " * ERROR * Fallo al copiar la credencial de r\u00E9plica de consumidor."},
   {"IMC_BACKUP_F1", " * ERROR * Fallo al realizar una copia de seguridad de metadatos de consumidor. Salida de remtool con error, consulte '$ORACLE_HOME/ldap/log/remtool.log' para obtener m\u00E1s informaci\u00F3n. C\u00F3digo de Salida="},
   {"IMC_BACKUP_F2", " * ERROR * Fallo al realizar una copia de seguridad de metadatos de consumidor."},
   {"IMC_PSADDNODE_F1",  " * ERROR * Fallo al configurar la replicaci\u00F3n LDAP. Salida de remtool con error, consulte '$ORACLE_HOME/ldap/log/remtool.log' para obtener m\u00E1s informaci\u00F3n. C\u00F3digo de Salida="},
   {"IMC_PSADDNODE_F2",  " * ERROR * Fallo al configurar la replicaci\u00F3n LDAP"},
   {"IMC_SVRMODE_F", "* ERROR * Fallo al actualizar el modo (de lectura/escritura) del servidor de r\u00E9plica de consumidor."},
   {"IMC_BDASSSO_F",  " * ERROR * Fallo al realizar una copia de seguridad de DasUrlBase y SSO..."},
   {"IMC_RDASSSO_F",   " * ERROR * Fallo al restaurar DasUrlBase y SSO..."},
   {"IMC_BOOTSTRAP_F1", " * ERROR * La inicializaci\u00F3n no se ha terminado."},
   {"IMC_BOOTSTRAP_F2", " * ERROR * Fallo de inicializaci\u00F3n."},
   {"IMC_SSL_F",   " * ERROR * Fallo de enlace SSL."},
   {"IMC_BOOTSTRAP_F3",   " * ERROR * La inicializaci\u00F3n est\u00E1 tardando demasiado"},

   {"IMC_DECRYPT_F",   " * Advertencia * Fallo de descifrado, se asume la contrase\u00F1a no cifrada."},
   {"IMC_NONSSL_F",   " * Advertencia * Fallo de enlace no SSL."},
   {"IMC_BDAS_F",  " * Advertencia * Fallo al obtener orcldasurlbase."},
   {"IMC_BSSO_F",     " * Advertencia * Fallo al obtener la entrada de SSO."},
   {"IMC_RDAS_F",  " * Advertencia * Fallo al restaurar orcldasurlbase."},
   {"IMC_RSSO_F",  " * Advertencia * Fallo al restaurar la entrada de SSO."},

   {"IMC_START",   "\n\nSe ha iniciado la configuraci\u00F3n de IM...\n($ORACLE_HOME/ldap/log/imconfig.log)"},
   {"IMC_TYPE"," * INFORMACI\u00D3N * Tipo de configuraci\u00F3n de IM="},
   {"IMC_INITLDAP",  " * INFORMACI\u00D3N * Inicializando contexto de LDAP para "},
   {"IMC_INITLDAP_SUC",  " * INFORMACI\u00D3N * El contexto de LDAP se ha inicializado correctamente"},
   {"IMC_COPYREP",  " * INFORMACI\u00D3N * Copiando credencial de r\u00E9plica de consumidor en proveedor..."},
   {"IMC_COPYREP_SUC",  " * INFORMACI\u00D3N * Copiando credencial de r\u00E9plica de consumidor en proveedor correctamente"},
   {"IMC_BACKUP",  " * INFORMACI\u00D3N * Realizando copia de seguridad de metadatos de consumidor mediante remtool..."},
   {"IMC_BACKUP_SUC",  " * INFORMACI\u00D3N * La copia de seguridad de los metadatos de consumidor se ha realizado correctamente."},
   {"IMC_PSADDNODE",  " * INFORMACI\u00D3N * Configurando replicaci\u00F3n LDAP mediante remtool..."},
   {"IMC_PSADDNODE_SUC",  " * INFORMACI\u00D3N * La configuraci\u00F3n de la replicaci\u00F3n LDAP se ha realizado correctamente."},
   {"IMC_SVRMODE", "* INFORMACI\u00D3N * Actualizando modo (de lectura/escritura) del servidor de r\u00E9plica de consumidor..."},
   {"IMC_SVRMODE_SUC", "* INFORMACI\u00D3N * El modo de servidor de r\u00E9plica de consumidor se ha actualizado correctamente como de lectura/escritura."},
   {"IMC_BDASSSO",  " * INFORMACI\u00D3N * Realizando copia de seguridad de DasUrlBase y SSO..."},
   {"IMC_RDASSSO",  " * INFORMACI\u00D3N * Restaurando DasUrlBase y SSO..."},
   {"IMC_BOOTSTRAP",  " * INFORMACI\u00D3N * Iniciando la inicializaci\u00F3n..."},
   {"IMC_BOOTSTRAP_OC",  " * INFORMACI\u00D3N * Inicializaci\u00F3n de 'cn=oraclecontext' terminada"},
   {"IMC_BOOTSTRAP_IN",  " * INFORMACI\u00D3N * Inicializaci\u00F3n en curso"},
   {"IMC_BOOTSTRAP_DONE", " * INFORMACI\u00D3N * Inicializaci\u00F3n terminada"},
   {"IMC_BOOTSTRAP_INFO", " * INFORMACI\u00D3N * Para obtener m\u00E1s informaci\u00F3n sobre inicializaci\u00F3n, consulte el log del servidor,$ORACLE_HOME/ldap/log/oidrepld<inst#>.log"},
   {"IMC_LDAP",  " * INFORMACI\u00D3N * Configuraci\u00F3n de IM para replicaci\u00F3n basada en LDAP terminada."},
   {"IMC_ASR",  " * INFORMACI\u00D3N * Configuraci\u00F3n de IM para replicaci\u00F3n basada en ASR terminada."},
   {"IMC_SSL",  " * INFORMACI\u00D3N * Probando enlace SSL..."},
   {"IMC_RDAS_SUC",  " * INFORMACI\u00D3N * DAS orcldasurlbase se ha restaurado correctamente."},
   {"IMC_RSSO_SUC",  " * INFORMACI\u00D3N * La entrada de SSO se ha restaurado correctamente."},
   {"IMC_RDAS_NF",  " * INFORMACI\u00D3N * NO hay DAS orcldasurlbase para restaurar."},
   {"IMC_RSSO_NF",  " * INFORMACI\u00D3N * NO hay entradas SSO para restaurar."},
   {"IMC_RCONN",  " * INFORMACI\u00D3N * Cadena de conexi\u00F3n de base de datos de r\u00E9plica="},
   {"IMC_PROCESS_START",  " * INFORMACI\u00D3N * Iniciar proceso para"},
 };
}
