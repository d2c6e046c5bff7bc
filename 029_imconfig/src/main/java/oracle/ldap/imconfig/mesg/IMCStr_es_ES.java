package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
 * Spanish (Spain) bundle. ResourceBundle.getBundle finds it by the "_es_ES" suffix on the base
 * name and creates it by reflection, so the class must stay public with its implicit public
 * no-argument constructor. A key not found here is looked up further along the parent chain: first
 * the "_es" bundle, then the base-name bundle.
 */
public class IMCStr_es_ES extends ListResourceBundle
{
                 
  /**
   * ListResourceBundle calls this to build its key-to-value map. Each inner array must be a pair:
   * a String key, then a non-null value. A null key or value throws NullPointerException when the
   * map is built, and a non-String key throws ClassCastException. If a key appears twice, the
   * later pair replaces the earlier one.
   */
  public Object[][] getContents()
  {
    // This returns the shared static array itself, not a copy. ListResourceBundle reads it once,
    // on the first lookup, and caches the result. Changes made to the array after that first
    // lookup are never seen through this bundle.
    return contents;                       
  }
  
  static final Object[][] contents = 
  {
    // LOCALIZE THE ITEM, DO NOT TRANSLATE THE KEY 
    /* Bienvenido */
        {"IMC_WELCOME_TITLE", "Bienvenido"},
    
    /* Bienvenido a la Herramienta de Configuraci\u00f3n de Nueva Asociaci\u00f3n de IM de Oracle Internet 
   * Directory. Esta herramienta simplifica el procedimiento de nueva asociaci\u00f3n de IM.
   */
        {"IMC_WELCOME_DESC", 
  "Bienvenido a la Herramienta de Configuraci\u00f3n de Nueva Asociaci\u00f3n " +
  "de IM de Oracle Internet Directory. Esta herramienta simplifica el " +
  "procedimiento de nueva asociaci\u00f3n de IM."},

    /* sintaxis: IMCA -replicatype <valor_tipo> \n
     *           -rconnectstr <cadena_conexi\u00f3n> -rhost <nombre_host> \n
     *           -rport <puerto> -rsudn <DN> -rsupwd <contrase\u00f1a> \n
     *           -mhost <host> -mport<puerto> -msudn <DN> \n
     *           -msupwd <contrase\u00f1a> [-orahome <directorio_ra\u00edz_oracle> -help] \n
     *    -replicatype tipo de configuraci\u00f3n de replicaci\u00f3n de IM: asr/ldapfanout \n
     *    -rhost       nombre del host de r\u00e9plica \n
     *    -rport       puerto de r\u00e9plica \n
     *    -rsudn       DN de superusuario de r\u00e9plica \n
     *    -rsupwd      contrase\u00f1a de superusuario de r\u00e9plica \n
     *    -rconnectstr cadena de conexi\u00f3n de base de datos de r\u00e9plica \n
     *    -mhost       nombre del host de r\u00e9plica maestra/de proveedor \n
     *    -mport       puerto de r\u00e9plica maestra/de proveedor \n
     *    -msudn       DN de superusuario de r\u00e9plica maestra/de proveedor \n
     *    -msupwd      contrase\u00f1a de superusuario de r\u00e9plica maestra/de proveedor \n
     *    -orahome     directorio_ra\u00edz_oracle \n
     *    -help        visualizaci\u00f3n de sintaxis \n
  */
        {"IMCONFIG_USAGE", 
  "sintaxis: IMCA -replicatype <valor_tipo> \n" +
  "           -rconnectstr <cadena_conexi\u00F3n> -rhost <nombre_host> \n" +
  "           -rport <puerto> -rsudn <DN> -rsupwd <contrase\u00F1a> \n" +
  "           -mhost <host> -mport<puerto> -msudn <DN> \n" +
  "           -msupwd <contrase\u00F1a> [-orahome <directorio_ra\u00EDz_oracle> -help] \n" +
  "    -replicatype tipo de configuraci\u00F3n de replicaci\u00F3n de IM: asr/ldapfanout \n" +
  "    -rhost       nombre del host de r\u00e9plica \n" +
  "    -rport       puerto de r\u00e9plica \n" +
  "    -rsudn       DN de superusuario de r\u00e9plica \n" +
  "    -rsupwd      contrase\u00F1a de superusuario de r\u00e9plica \n" +
  "    -rconnectstr cadena de conexi\u00f3n de base de datos de r\u00e9plica \n" +
  "    -mhost       nombre del host de r\u00e9plica maestra/de proveedor \n" +
  "    -mport       puerto de r\u00e9plica maestra/de proveedor \n" +
  "    -msudn       DN de superusuario de r\u00e9plica maestra/de proveedor \n" +
  "    -msupwd      contrase\u00F1a de superusuario de r\u00e9plica maestra/de proveedor \n" +
  "    -orahome     directorio_ra\u00EDz_oracle \n" +
  "    -help        visualizaci\u00F3n de sintaxis \n"},
   
    /* ERROR ORACLE_HOME no definido en entorno */
        {"NO_ORAHOME",
  " * ERROR * ORACLE_HOME no definido en entorno"},
   
    /* ERROR Fallo al  inicializar LDAPContext. */
        {"IMC_INITLDAP_F",
  " * ERROR * Fallo al  inicializar LDAPContext. "},

    /* ERROR Fallo al copiar la credencial de r\u00e9plica de consumidor */
        {"IMC_COPYREP_F",
  " * ERROR * Fallo al copiar la credencial de r\u00e9plica de consumidor."},

    /* ERROR Fallo al realizar una copia de seguridad de metadatos de consumidor. Salida con error */
        {"IMC_BACKUP_F1",
  " * ERROR * Fallo al realizar una copia de seguridad de metadatos de consumidor. Salida de remtool con error, consulte '$ORACLE_HOME/ldap/log/remtool.log' para obtener m\u00E1s informaci\u00F3n. C\u00F3digo de Salida="},

    /* ERROR Fallo al realizar una copia de seguridad de metadatos de consumidor */
        {"IMC_BACKUP_F2",
  " * ERROR * Fallo al realizar una copia de seguridad de metadatos de consumidor."},

    /* ERROR Fallo al configurar la replicaci\u00f3n LDAP. Salida con error */
        {"IMC_PSADDNODE_F1",
  " * ERROR * Fallo al configurar la replicaci\u00f3n LDAP. Salida de remtool con error, consulte '$ORACLE_HOME/ldap/log/remtool.log' para obtener m\u00E1s informaci\u00F3n. C\u00F3digo de Salida="},

    /* ERROR Fallo al configurar la replicaci\u00f3n LDAP */
        {"IMC_PSADDNODE_F2",
  " * ERROR * Fallo al configurar la replicaci\u00F3n LDAP"},

     /* ERROR Fallo al actualizar el modo de lectura/escritura del servidor de r\u00e9plica de consumidor. */
       {"IMC_SVRMODE_F",
  "* ERROR * Fallo al actualizar el modo (de lectura/escritura) del servidor de r\u00e9plica de consumidor."},

    /* ERROR Fallo al realizar una copia de seguridad de DasUrlBase y SSO... */
        {"IMC_BDASSSO_F",
  " * ERROR * Fallo al realizar una copia de seguridad de DasUrlBase y SSO..."},

    /* ERROR Fallo al restaurar DasUrlBase y SSO... */
        {"IMC_RDASSSO_F",
  " * ERROR * Fallo al restaurar DasUrlBase y SSO..."},
 
    /* ERROR La inicializaci\u00f3n no se ha terminado. */
        {"IMC_BOOTSTRAP_F1",
  " * ERROR * La inicializaci\u00f3n no se ha terminado."},

         /* ERROR Fallo de inicializaci\u00f3n. */
        {"IMC_BOOTSTRAP_F2",
  " * ERROR * Fallo de inicializaci\u00f3n."},

          /* ERROR Fallo de enlace SSL. */
        {"IMC_SSL_F",
  " * ERROR * Fallo de enlace SSL."},

        /* ERROR La inicializaci\u00f3n est\u00e1 tardando demasiado */
        {"IMC_BOOTSTRAP_F3",
  " * ERROR * La inicializaci\u00f3n est\u00e1 tardando demasiado"},

         /*  Warning Fallo de descifrado, se asume la contrase\u00f1a no cifrada. */
         {"IMC_DECRYPT_F",
  " * Advertencia * Fallo de descifrado, se asume la contrase\u00f1a no cifrada."},
 
          /* Warning Fallo de enlace no SSL. */
        {"IMC_NONSSL_F",
  " * Advertencia * Fallo de enlace no SSL."},

        /* Warning Fallo al obtener orcldasurlbase */
        {"IMC_BDAS_F",
  " * Advertencia * Fallo al obtener orcldasurlbase."},

        // IMC_BSSO_F   Warning Fallo al obtener la entrada de SSO. 
        {"IMC_BSSO_F",
  " * Advertencia * Fallo al obtener la entrada de SSO."},

    /* WARNING Fallo al restaurar orcldasurlbase */
    {"IMC_RDAS_F",
  " * Advertencia * Fallo al restaurar orcldasurlbase."},

    /* WARNING Fallo al restaurar la entrada de SSO*/
    {"IMC_RSSO_F",
  " * Advertencia * Fallo al restaurar la entrada de SSO."},

    /*  Se ha iniciado la configuraci\u00f3n de IM. */ 
    {"IMC_START",
  "\n\nSe ha iniciado la configuraci\u00f3n de IM...\n($ORACLE_HOME/ldap/log/imconfig.log)"},

    /* INFO Tipo de configuraci\u00f3n de IM= */
    {"IMC_TYPE",
  " * INFORMACI\u00D3N * Tipo de configuraci\u00F3n de IM="},

    /* INFO Inicializando contexto de LDAP para */
    {"IMC_INITLDAP",
  " * INFORMACI\u00D3N * Inicializando contexto de LDAP para "},
    
    /* INFO El contexto de LDAP se ha inicializado correctamente. */
    {"IMC_INITLDAP_SUC",
  " * INFORMACI\u00D3N * El contexto de LDAP se ha inicializado correctamente"},

    /* INFO Copiando credencial de r\u00e9plica de consumidor en proveedor... */
    {"IMC_COPYREP",
  " * INFORMACI\u00D3N * Copiando credencial de r\u00e9plica de consumidor en proveedor..."},
    
    /* INFO Copiando credencial de r\u00e9plica de consumidor en proveedor correctamente. */
    {"IMC_COPYREP_SUC",
  " * INFORMACI\u00D3N * Copiando credencial de r\u00e9plica de consumidor en proveedor correctamente"},

    /* INFO Realizando copia de seguridad de metadatos de consumidor mediante remtool... */
    {"IMC_BACKUP",
  " * INFORMACI\u00D3N * Realizando copia de seguridad de metadatos de consumidor mediante remtool..."},

    /* INFO La copia de seguridad de los metadatos de consumidor se ha realizado correctamente. */
    {"IMC_BACKUP_SUC",
  " * INFORMACI\u00D3N * La copia de seguridad de los metadatos de consumidor se ha realizado correctamente."},

    /* INFO Configurando replicaci\u00f3n LDAP mediante remtool... */
    {"IMC_PSADDNODE",
  " * INFORMACI\u00D3N * Configurando replicaci\u00f3n LDAP mediante remtool..."},

    /* INFO La configuraci\u00f3n de la replicaci\u00f3n LDAP se ha realizado correctamente. */
    {"IMC_PSADDNODE_SUC",
  " * INFORMACI\u00D3N * La configuraci\u00f3n de la replicaci\u00f3n LDAP se ha realizado correctamente."},

    
    /* * INFORMACI\u00D3N * Actualizando modo (de lectura/escritura) del servidor de r\u00e9plica de consumidor...*/
    {"IMC_SVRMODE",
  "* INFORMACI\u00D3N * Actualizando modo (de lectura/escritura) del servidor de r\u00e9plica de consumidor..."},

    /* * INFORMACI\u00D3N * El modo de servidor de r\u00e9plica de consumidor se ha actualizado correctamente como de lectura/escritura. */
    {"IMC_SVRMODE_SUC",
  "* INFORMACI\u00D3N * El modo de servidor de r\u00e9plica de consumidor se ha actualizado correctamente como de lectura/escritura."},

    /* INFO Realizando copia de seguridad de DasUrlBase y SSO... */
    {"IMC_BDASSSO",
  " * INFORMACI\u00D3N * Realizando copia de seguridad de DasUrlBase y SSO..."},

    /* INFO Restaurando DasUrlBase y SSO... */
    {"IMC_RDASSSO",
  " * INFORMACI\u00D3N * Restaurando DasUrlBase y SSO..."},

    /* INFO Iniciando la inicializaci\u00f3n... */
    {"IMC_BOOTSTRAP",
  " * INFORMACI\u00D3N * Iniciando la inicializaci\u00f3n..."},

         /* INFO Inicializaci\u00f3n de 'cn=oraclecontext' terminada */
        {"IMC_BOOTSTRAP_OC",
  " * INFORMACI\u00D3N * Inicializaci\u00f3n de 'cn=oraclecontext' terminada"},
 
    /* INFO Inicializaci\u00f3n en curso */
    {"IMC_BOOTSTRAP_IN",
  " * INFORMACI\u00D3N * Inicializaci\u00f3n en curso"},

    /* INFO Inicializaci\u00f3n terminada */
    {"IMC_BOOTSTRAP_DONE",
  " * INFORMACI\u00D3N * Inicializaci\u00f3n terminada"},

    /* INFO Para obtener m\u00e1s informaci\u00f3n sobre inicializaci\u00f3n, consulte el log del servidor */
    {"IMC_BOOTSTRAP_INFO",
  " * INFORMACI\u00D3N * Para obtener m\u00E1s informaci\u00F3n sobre inicializaci\u00F3n, consulte el log del servidor," +
  "$ORACLE_HOME/ldap/log/oidrepld<inst#>.log"},

   /* INFO Configuraci\u00f3n de IM para replicaci\u00f3n basada en LDAP terminada. */
   {"IMC_LDAP",
  " * INFORMACI\u00D3N * Configuraci\u00f3n de IM para replicaci\u00f3n basada en LDAP terminada."},

    /* INFO Configuraci\u00f3n de IM para replicaci\u00f3n basada en ASR terminada. */
    {"IMC_ASR",
  " * INFORMACI\u00D3N * Configuraci\u00f3n de IM para replicaci\u00f3n basada en ASR terminada."},

     /* INFO Probando enlace SSL... */
     {"IMC_SSL",
  " * INFORMACI\u00D3N * Probando enlace SSL..."},

     /* INFO DAS orcldasurlbase se ha restaurado correctamente. */
     {"IMC_RDAS_SUC",
  " * INFORMACI\u00D3N * DAS orcldasurlbase se ha restaurado correctamente."},

     /* INFO La entrada de SSO se ha restaurado correctamente. */
     {"IMC_RSSO_SUC",
  " * INFORMACI\u00D3N * La entrada de SSO se ha restaurado correctamente."},

    /* INFO NO hay DAS orcldasurlbase para restaurar. */
     {"IMC_RDAS_NF",
  " * INFORMACI\u00D3N * NO hay DAS orcldasurlbase para restaurar."},

  /* INFO NO hay entradas SSO para restaurar. */
     {"IMC_RSSO_NF",
  " * INFORMACI\u00D3N * NO hay entradas SSO para restaurar."},
 
 /* INFO Cadena de conexi\u00f3n de base de datos de r\u00e9plica= */
     {"IMC_RCONN",
  " * INFORMACI\u00D3N * Cadena de conexi\u00f3n de base de datos de r\u00e9plica="},
     
     {"IMC_PROCESS_START",
  " * INFORMACI\u00D3N * Iniciar proceso para"},
};
}
