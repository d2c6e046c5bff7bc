/*
 * Supplies the European Portuguese text of the IMConfig tool's console messages: the welcome text,
 * a multi-line usage screen, and the error, warning and progress lines for the replica
 * re-association steps. The class holds one static table of key/value pairs and hands it to
 * ListResourceBundle through getContents. ResourceBundle.getBundle picks this class for a "pt"
 * locale by the _pt suffix of its name. Callers then fetch each string by its key. Nothing here
 * formats or prints anything; the table is only read.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

//
// Message bundle for the 'IMConfig'
//
public class IMCStr_pt extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when the first lookup on the bundle needs its map, and copies
   * every pair into its own hash map, so later lookups do not walk the array. Each inner array is
   * read as the key at index 0 and the value at index 1. A non-String key fails with
   * ClassCastException, and a null key or value fails with NullPointerException, at the moment
   * that map is built. If a key appeared twice, the later pair would replace the earlier one.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself rather than building a new one, so every call hands
    // out the same array and the text is fixed once the class is initialized.
    return contents;
  }

  /**
   * Keys are the identifiers that callers pass to getString. They are case-sensitive, and a key
   * absent here and in every parent bundle makes getString throw MissingResourceException. Keys
   * ending in _F hold ERRO or Aviso texts, _SUC keys report success, and _NF keys report that
   * there is nothing to restore. IMC_BACKUP_F1, IMC_PSADDNODE_F1, IMC_TYPE and IMC_RCONN end in
   * '=', and IMC_INITLDAP ends in a trailing space, so their text reads as a prefix for a value
   * placed after it. For example, IMC_TYPE followed by asr reads 'Tipo de configuração de IM=asr'.
   * IMCONFIG_USAGE embeds \n so that one string prints as a multi-line screen. The trailing comma
   * after the last pair is legal Java.
   */
  final static Object[][] contents =
  {
    // LOCALIZE THIS
    {"IMC_WELCOME_TITLE",
       "Bem-vindo"},
    {"IMC_WELCOME_DESC",
       "Bem-vindo ao Oracle Internet Directory IM Re-association "
       + "Configuration Tool. Esta ferramenta simplifica o "
       + "procedimento de Reassociação de IM."},
    {"IMCONFIG_USAGE",
       "utilização:IMCA -replicatype <Valor de Tipo> \n"
       + "           -rconnectstr <CADEIA_CARACTERES_LIGAÇÃO> -rhost <NOMEHOST> \n"
       + "           -rport <PORTA> -rsudn <DN> -rsupwd <SENHA> \n"
       + "           -mhost <HOST> -mport <PORTA> -msudn <DN> \n"
       + "           -msupwd <SENHA> [-orahome <ORACLE_HOME> -help] \n"
       + "    -replicatype tipo de configuração da replicação de IM: asr/ldapfanout \n"
       + "    -rhost       nome do host da réplica \n"
       + "    -rport       porta da réplica \n"
       + "    -rsudn       DN do super utilizador da réplica \n"
       + "    -rsupwd      senha do super utilizador da réplica \n"
       + "    -rconnectstr cadeia de caracteres de ligação à BD da réplica \n"
       + "    -mhost       nome do host da réplica mestre/fornecedor \n"
       + "    -mport       porta da réplica mestre/fornecedor \n"
       + "    -msudn       DN do super utilizador da réplica mestre/fornecedor \n"
       + "    -msupwd      senha do super utilizador da réplica mestre/fornecedor \n"
       + "    -orahome     ORACLE_HOME \n"
       + "    -help        apresentação da utilização \n"},
    {"NO_ORAHOME",
       " * ERRO * ORACLE_HOME não definido no Ambiente"},
    {"IMC_INITLDAP_F",
       " * ERRO * Falha na inicialização do LDAPContext. "},
    {"IMC_COPYREP_F",
       " * ERRO * Falha na cópia da credencial da Réplica do consumidor."},
    {"IMC_BACKUP_F1",
       " * ERRO * Falha ao efectuar a cópia de segurança dos metadados do "
       + "consumidor. Erro na saída do remtool. Consulte "
       + "'$ORACLE_HOME/ldap/log/remtool.log' para obter informações detalhadas. "
       + "código de saída="},
    {"IMC_BACKUP_F2",
       " * ERRO * Falha ao efectuar a cópia de segurança dos metadados do "
       + "consumidor."},
    {"IMC_PSADDNODE_F1",
       " * ERRO * Falha na configuração da replicação de LDAP. "
       + "Erro na saída do remtool. Consulte "
       + "'$ORACLE_HOME/ldap/log/remtool.log' para obter informações detalhadas. "
       + "código de saída="},
    {"IMC_PSADDNODE_F2",
       " * ERRO * Falha na configuração da replicação de LDAP"},
    {"IMC_SVRMODE_F",
       "* ERRO * Falha na actualização do modo (rw) do "
       + "Servidor da réplica do consumidor."},
    {"IMC_BDASSSO_F",
       " * ERRO * Falha ao efectuar a cópia de segurança de DasUrlBase e SSO."},
    {"IMC_RDASSSO_F",
       " * ERRO * Falha na reposição de DasUrlBase e SSO."},
    {"IMC_BOOTSTRAP_F1",
       " * ERRO * O arranque não foi concluído."},
    {"IMC_BOOTSTRAP_F2",
       " * ERRO * Falha no arranque."},
    {"IMC_SSL_F",
       " * ERRO * Falha na associação de SSL."},
    {"IMC_BOOTSTRAP_F3",
       " * ERRO * O arranque está a demorar demasiado tempo"},
    {"IMC_DECRYPT_F",
       " * Aviso * Falha na descodificação; será assumida "
       + "a senha de texto simples."},
    {"IMC_NONSSL_F",
       " * Aviso * Falha na associação Não SSL."},
    {"IMC_BDAS_F",
       " * Aviso * Falha na obtenção de orcldasurlbase."},
    {"IMC_BSSO_F",
       " * Aviso * Falha na obtenção da entrada de SSO."},
    {"IMC_RDAS_F",
       " * Aviso * Falha na reposição de orcldasurlbase."},
    {"IMC_RSSO_F",
       " * Aviso * Falha na reposição da entrada de SSO."},
    {"IMC_START",
       "\n\nIMConfig Iniciado...\n"
       + "($ORACLE_HOME/ldap/log/imconfig.log)"},
    {"IMC_TYPE",
       " * INFORMAÇÃO * Tipo de configuração de IM="},
    {"IMC_INITLDAP",
       " * INFORMAÇÃO * A inicializar o LDAPContext para "},
    {"IMC_INITLDAP_SUC",
       " * INFORMAÇÃO * O LDAPContext foi inicializado com êxito"},
    {"IMC_COPYREP",
       " * INFORMAÇÃO * A copiar a credencial da"
       + " Réplica do consumidor para o fornecedor..."},
    {"IMC_COPYREP_SUC",
       " * INFORMAÇÃO * A cópia da credencial da Réplica do consumidor para o "
       + "fornecedor foi concluída com êxito"},
    {"IMC_BACKUP",
       " * INFORMAÇÃO * A efectuar a cópia de segurança dos "
       + "metadados do consumidor através da utilização do remtool..."},
    {"IMC_BACKUP_SUC",
       " * INFORMAÇÃO * A cópia de segurança dos metadados do "
       + "consumidor foi concluída com êxito."},
    {"IMC_PSADDNODE",
       " * INFORMAÇÃO * A configurar a replicação de LDAP através "
       + "da utilização do remtool..."},
    {"IMC_PSADDNODE_SUC",
       " * INFORMAÇÃO * A configuração da replicação de LDAP foi "
       + "concluída com êxito."},
    {"IMC_SVRMODE",
       "* INFORMAÇÃO * A actualizar o modo (rw) do Servidor da "
       + "réplica do consumidor..."},
    {"IMC_SVRMODE_SUC",
       "* INFORMAÇÃO * O modo do Servidor da réplica do consumidor foi "
       + "actualizado com êxito para o modo de leitura/escrita."},
    {"IMC_BDASSSO",
       " * INFORMAÇÃO * A efectuar a cópia de segurança de DasUrlBase e SSO..."},
    {"IMC_RDASSSO",
       " * INFORMAÇÃO * A repor DasUrlBase e SSO..."},
    {"IMC_BOOTSTRAP",
       " * INFORMAÇÃO * A iniciar o arranque..."},
    {"IMC_BOOTSTRAP_OC",
       " * INFORMAÇÃO * O arranque de 'cn=oraclecontext' "
       + "foi concluído"},
    {"IMC_BOOTSTRAP_IN",
       " * INFORMAÇÃO * Arranque a decorrer"},
    {"IMC_BOOTSTRAP_DONE",
       " * INFORMAÇÃO * Arranque concluído"},
    {"IMC_BOOTSTRAP_INFO",
       " * INFORMAÇÃO * Para obter informações detalhadas sobre "
       + "o arranque, consulte o diário do servidor de replicação, "
       + "$ORACLE_HOME/ldap/log/oidrepld<inst#>.log"},
    {"IMC_LDAP",
       " * INFORMAÇÃO * A configuração do IM para a replicação baseada em LDAP foi "
       + "concluída."},
    {"IMC_ASR",
       " * INFORMAÇÃO * A configuração do IM para a replicação baseada em ASR foi "
       + "concluída."},
    {"IMC_SSL",
       " * INFORMAÇÃO * A tentar a associação de SSL..."},
    {"IMC_RDAS_SUC",
       " * INFORMAÇÃO * O orcldasurlbase do DAS foi reposto com êxito."},
    {"IMC_RSSO_SUC",
       " * INFORMAÇÃO * A entrada de SSO foi reposta com êxito."},
    {"IMC_RDAS_NF",
       " * INFORMAÇÃO * Não existe nenhum orcldasurlbase do DAS "
       + "para reposição."},
    {"IMC_RSSO_NF",
       " * INFORMAÇÃO * Não existe nenhuma entrada de SSO para reposição."},
    {"IMC_RCONN",
       " * INFORMAÇÃO * Cadeia de caracteres de ligação à "
       + "BD da Réplica="},
    {"IMC_PROCESS_START",
       " * INFORMAÇÃO * Iniciar Processo de"},
  };
}
