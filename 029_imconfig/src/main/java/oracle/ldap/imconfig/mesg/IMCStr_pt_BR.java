/*
 * Supplies the Brazilian Portuguese text for the same IMConfig console messages, keyed by the same
 * identifiers as the pt table. ResourceBundle.getBundle chooses this class for a pt_BR locale and
 * treats the "pt" bundle as its parent. Because every key in that parent also appears here, a
 * Brazilian lookup of any of these keys is answered from this table and never falls through to the
 * parent. getContents hands ListResourceBundle one static table of key/value pairs, which
 * ListResourceBundle reads once into a map.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

//
// Message bundle for the 'IMConfig'
//
public class IMCStr_pt_BR extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle when the first lookup on this bundle needs its map. Pairs are
   * read as the key at index 0 and the value at index 1, and a null entry fails with
   * NullPointerException at that point. Lookups that miss this map go on to the parent bundle
   * chosen by getBundle.
   */
  public Object[][] getContents()
  {
    // Hands back the one static table shared by every instance. Nothing is built per call, so the
    // table is fully set once the class is initialized.
    return contents;
  }

  /**
   * Entries follow the key order of the pt table, though ListResourceBundle ignores order. Here
   * the level prefixes are ' * ERRO * ', ' * Advertência * ' and ' * INFO * '. Keys ending in '=',
   * such as IMC_TYPE and IMC_RCONN, and IMC_INITLDAP with its trailing space, read as prefixes.
   * For example, IMC_RCONN followed by a connect string reads 'String de conexão de BD da
   * réplica=' and then that string. Unlike the pt table, this literal has no trailing comma after
   * its last pair. Java accepts either form, but adding a pair at the end needs a comma after the
   * current last pair.
   */
  final static Object[][] contents =
  {
    // LOCALIZE THIS
    {"IMC_WELCOME_TITLE",
       "Bem-vindo"},
    {"IMC_WELCOME_DESC",
       "Bem-vindo à Ferramenta de Configuração de Reassociação IM "
       + "do Oracle Internet Directory. Essa ferramenta simplifica o "
       + "procedimento de Reassociação IM."},
    {"IMCONFIG_USAGE",
       "uso:IMCA -replicatype <Valor de Tipo> \n"
       + "           -rconnectstr <CONNECT_STRING> -rhost <NOME DO HOST> \n"
       + "           -rport <PORT> -rsudn <DN> -rsupwd <PASSWD> \n"
       + "           -mhost <HOST> -mport<PORT> -msudn <DN> \n"
       + "           -msupwd <PASSWD> [-orahome <ORACLE_HOME> -help] \n"
       + "    -replicatype tipo de configuração de replicação IM: asr/ldapfanout \n"
       + "    -rhost       nome de host da réplica \n"
       + "    -rport       porta da réplica \n"
       + "    -rsudn       DN de superusuário da réplica \n"
       + "    -rsupwd      senha de superusuário da réplica \n"
       + "    -rconnectstr string de conexão de BD da réplica \n"
       + "    -mhost       nome de host da réplica mestre/fornecedor \n"
       + "    -mport       porta da réplica mestre/fornecedor \n"
       + "    -msudn       DN de superusuário da réplica mestre/fornecedor \n"
       + "    -msupwd      senha de superusuário da réplica mestre/fornecedor \n"
       + "    -orahome     ORACLE_HOME \n"
       + "    -help        exibição de uso \n"},
    {"NO_ORAHOME",
       " * ERRO * ORACLE_HOME não definido em Ambiente"},
    {"IMC_INITLDAP_F",
       " * ERRO * Falha na inicialização de LDAPContext. "},
    {"IMC_COPYREP_F",
       " * ERRO * Falha na cópia de credencial de Réplica de consumidor."},
    {"IMC_BACKUP_F1",
       " * ERRO * Falha no backup de metadados de consumidor. Saída Remtool "
       + "com erro. Verifique '$ORACLE_HOME/ldap/log/remtool.log' para "
       + "obter detalhes. código de saída="},
    {"IMC_BACKUP_F2",
       " * ERRO * Falha no backup de metadados de consumidor."},
    {"IMC_PSADDNODE_F1",
       " * ERRO * Falha na configuração de replicação LDAP. "
       + "Saída Remtool com erro. Verifique '$ORACLE_HOME/ldap/log/remtool.log' "
       + "para obter detalhes. código de saída="},
    {"IMC_PSADDNODE_F2",
       " * ERRO * Falha na configuração de replicação LDAP"},
    {"IMC_SVRMODE_F",
       "* ERRO * Falha na atualização de modo(rw) de Servidor de réplica de consumidor."},
    {"IMC_BDASSSO_F",
       " * ERRO * Falha no backup de DasUrlBase e SSO..."},
    {"IMC_RDASSSO_F",
       " * ERRO * Falha na restauração de DasUrlBase e SSO..."},
    {"IMC_BOOTSTRAP_F1",
       " * ERRO * Bootstrap não concluído."},
    {"IMC_BOOTSTRAP_F2",
       " * ERRO * Falha de bootstrap."},
    {"IMC_SSL_F",
       " * ERRO * Falha de bind SSL."},
    {"IMC_BOOTSTRAP_F3",
       " * ERRO * Bootstrap está demorando"},
    {"IMC_DECRYPT_F",
       " * Advertência * Falha de decriptografia. Senha de texto "
       + "não criptografado presumida."},
    {"IMC_NONSSL_F",
       " * Advertência * Falha de bind NonSSL."},
    {"IMC_BDAS_F",
       " * Advertência * Falha ao obter orcldasurlbase."},
    {"IMC_BSSO_F",
       " * Advertência * Falha ao obter entrada SSO."},
    {"IMC_RDAS_F",
       " * Advertência * Falha ao restaurar orcldasurlbase."},
    {"IMC_RSSO_F",
       " * Advertência * Falha ao restaurar entrada SSO."},
    {"IMC_START",
       "\n\nIMConfig Started...\n($ORACLE_HOME/ldap/log/imconfig.log)"},
    {"IMC_TYPE",
       " * INFO * Tipo de configuração IM="},
    {"IMC_INITLDAP",
       " * INFO * Inicializando LDAPContext para "},
    {"IMC_INITLDAP_SUC",
       " * INFO * LDAPContext inicializado com sucesso"},
    {"IMC_COPYREP",
       " * INFO * Copiando credencial de Réplica de consumidor para fornecedor..."},
    {"IMC_COPYREP_SUC",
       " * INFO * Copiando credencial de Réplica de consumidor com sucesso "
       + "para fornecedor"},
    {"IMC_BACKUP",
       " * INFO * Fazendo backup de metadados de consumidor usando remtool..."},
    {"IMC_BACKUP_SUC",
       " * INFO * Backup de metadados de consumidor concluído com sucesso."},
    {"IMC_PSADDNODE",
       " * INFO * Configurando replicação LDAP usando remtool..."},
    {"IMC_PSADDNODE_SUC",
       " * INFO * Configuração de replicação LDAP concluída com sucesso."},
    {"IMC_SVRMODE",
       "* INFO * Atualizando modo(rw) de Servidor de réplica de consumidor..."},
    {"IMC_SVRMODE_SUC",
       "* INFO * Modo de Servidor de réplica de consumidor atualizado para "
       + "leitura/gravação com sucesso."},
    {"IMC_BDASSSO",
       " * INFO * Fazendo backup de DasUrlBase e SSO..."},
    {"IMC_RDASSSO",
       " * INFO * Restaurando DasUrlBase e SSO..."},
    {"IMC_BOOTSTRAP",
       " * INFO * Iniciando bootstrap..."},
    {"IMC_BOOTSTRAP_OC",
       " * INFO * Bootstrap de 'cn=oraclecontext' concluído"},
    {"IMC_BOOTSTRAP_IN",
       " * INFO * Bootstrap em andamento"},
    {"IMC_BOOTSTRAP_DONE",
       " * INFO * Boodstrap concluído"},
    {"IMC_BOOTSTRAP_INFO",
       " * INFO * Para obter detalhes de Bootstrap, verifique o log do servidor "
       + "de replicação,"
       + "$ORACLE_HOME/ldap/log/oidrepld<inst#>.log"},
    {"IMC_LDAP",
       " * INFO * Configuração IM para replicação baseada em LDAP concluída."},
    {"IMC_ASR",
       " * INFO * Configuração IM para replicação baseada em ASR concluída."},
    {"IMC_SSL",
       " * INFO * Tentando efetuar bind de SSL..."},
    {"IMC_RDAS_SUC",
       " * INFO * DAS orcldasurlbase restaurado com sucesso."},
    {"IMC_RSSO_SUC",
       " * INFO * Entrada SSO restaurada com sucesso."},
    {"IMC_RDAS_NF",
       " * INFO * NO DAS orcldasurlbase a ser restaurado."},
    {"IMC_RSSO_NF",
       " * INFO * Entrada NO SSO a ser restaurada."},
    {"IMC_RCONN",
       " * INFO * String de conexão de BD da réplica="},
    {"IMC_PROCESS_START",
       " * INFO * Iniciar Processo para"}
  };
}
