/*
 * Supplies Czech text for the same message keys as IMCStr, as a ListResourceBundle whose table
 * getContents returns. When ResourceBundle.getBundle is asked for the IMCStr base name with a
 * Czech locale, it picks this class and sets IMCStr as its parent. Lookups try this table first
 * and fall back to the parent for keys absent here, so IMC_PUSADDNODE, IMC_PUSADDNODE_F1,
 * IMC_PUSADDNODE_F2, IMC_PUSADDNODE_SUC and IMC_LOG_LOC appear in English. Only the values are
 * translated; keys and $ORACLE_HOME paths stay as in the base table.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
 * The _cs suffix is what lets getBundle's candidate search for a Czech locale find this class.
 * Renaming the class or moving its package would leave Czech users with the English base text.
 */
public class IMCStr_cs extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first builds its lookup for this bundle, so only keys
   * listed in contents are found here, and any other key is looked up in the parent. If the class
   * is created with new instead of through getBundle, no parent is set, and a missing key throws
   * MissingResourceException.
   */
  public Object[][] getContents()
  {
     // Hands back the shared static array on every call, not a copy.
     return contents;
  }

  /**
   * Rows are {key, Czech text}. Keys must match IMCStr exactly, including case, because getString
   * compares them as plain strings and a mismatch silently falls through to the English parent
   * value. The comma after the final row is allowed by Java array initializers and adds no
   * element. Values follow the same shapes as the base table: entries ending in '=' or 'pro ' act
   * as labels for a value printed after them, and IMCONFIG_USAGE is one concatenated string whose
   * \n sequences split the printed usage into lines.
   */
  static final Object[][] contents =
  {
  {  "IMC_WELCOME_TITLE",
     "Vítejte",
  },

  {  "IMC_WELCOME_DESC",
     "Vítá vás nástroj Oracle Internet Directory IM Re-association Configuration Tool. Tento nástroj slouží ke zjednodušení postupu opakovaného přidružení IM.",
  },

  {   "IMCONFIG_USAGE",
"použití:IMCA -replicatype <Hodnota typu> \n" +
"           -rconnectstr <CONNECT_STRING> -rhost <HOSTNAME> \n" +
"           -rport <PORT> -rsudn <DN> -rsupwd <PASSWD> \n" +
"           -mhost <HOST> -mport<PORT> -msudn <DN> \n" +
"           -msupwd <PASSWD> [-orahome <ORACLE_HOME> -help] \n" +
"    -replicatype Typ konfigurace replikace IM: asr/ldapfanout \n" +
"    -rhost       název hostitelského počítače repliky \n" +
"    -rport       port repliky \n" +
"    -rsudn       superuživatel repliky DN \n" +
"    -rsupwd      heslo superuživatele repliky \n" +
"    -rconnectstr připojovací řetězec  databáze repliky \n" +
"    -mhost       název hostitelského počítače hlavní repliky/repliky dodavatele \n" +
"    -mport       port hlavní repliky/repliky dodavatele \n" +
"    -msudn       DN superuživatele hlavní repliky/repliky dodavatele \n" +
"    -msupwd      heslo superuživatele hlavní repliky/repliky dodavatele \n" +
"    -orahome     ORACLE_HOME \n" +
"    -help        zobrazení nápovědy \n"
  },
  {   "NO_ORAHOME",
    " * CHYBA * V prostředí není nastaven adresář ORACLE_HOME",
  },

  /* these are error msg */
  {  "IMC_INITLDAP_F",
    " * CHYBA * Selhala inicializace kontextu LDAPContext. ",
  },

  {  "IMC_COPYREP_F",
     " * CHYBA * Selhalo kopírování pověření repliky spotřebitele.",
  },
  {  "IMC_BACKUP_F1",
    " * CHYBA * Selhalo zálohování metadat spotřebitele. Nástroj remtool byl ukončen s chybou, podrobnosti získáte v souboru '$ORACLE_HOME/ldap/log/remtool.log'. kód ukončení=",
  },

  {  "IMC_BACKUP_F2",
     " * CHYBA * Selhalo zálohování metadat spotřebitele.",
  },
  {  "IMC_PSADDNODE_F1",
    " * CHYBA * Selhalo nastavení replikace LDAP. Nástroj remtool byl ukončen s chybou, podrobnosti získáte v souboru '$ORACLE_HOME/ldap/log/remtool.log'. kód ukončení=",
  },

  {  "IMC_PSADDNODE_F2",
     " * CHYBA * Selhalo nastavení replikace LDAP",
  },
  {  "IMC_SVRMODE_F",
     "* CHYBA * Selhala aktualizace režimu serveru(rw) repliky.",
  },
  {  "IMC_BDASSSO_F",
     " * CHYBA * Selhalo zálohování DasUrlBase a SSO...",
  },
  {  "IMC_RDASSSO_F",
     " * CHYBA * Selhalo obnovení DasUrlBase a SSO...",
  },
  {  "IMC_BOOTSTRAP_F1",
     " * CHYBA * Samozaváděcí program není ukončen.",
  },
  {  "IMC_BOOTSTRAP_F2",
     " * CHYBA * Selhal samozaváděcí program.",
  },

  {  "IMC_SSL_F",
    " * CHYBA * Selhala vazba SSL.",
  },
  {  "IMC_BOOTSTRAP_F3",
     " * CHYBA * Samozaváděcí program trvá příliš dlouho",
  },

  {  "IMC_DECRYPT_F",
    " * Varování * Dekódování selhalo, bylo očekáváno heslo ve formátu prostého textu.",
  },

  {  "IMC_NONSSL_F",
      " * Varování * Selhala vazba NonSSL.",
  },
  {  "IMC_BDAS_F",
     " * Varování * Selhalo načítání orcldasurlbase.",
  },
  {  "IMC_BSSO_F",
     " * Varování * Selhalo získání položky SSO.",
  },
  {  "IMC_RDAS_F",
     " * Varování * Selhalo obnovení orcldasurlbase.",
  },
  {  "IMC_RSSO_F",
     " * Varování * Selhalo obnovení záznamu SSO.",
  },
  {  "IMC_START",
     "\n\nSpuštěno IMConfig...\n($ORACLE_HOME/ldap/log/imconfig.log)",
  },

  /* info */
  {  "IMC_TYPE",
     " * INFO * Typ konfigurace IM=",
  },
  {  "IMC_INITLDAP",
     " * INFO * Inicializace kontextu LDAPContext pro ",
  },
  {  "IMC_INITLDAP_SUC",
     " * INFO * Úspěšná inicializace kontextu LDAPContext",
  },
  {  "IMC_COPYREP",
     " * INFO * Kopírování pověření repliky spotřebitele pro dodavatele...",
  },
  {  "IMC_COPYREP_SUC",
     " * INFO * Úspěšné kopírování pověření repliky spotřebitele pro dodavatele",
  },
  {  "IMC_BACKUP",
     " * INFO * Zálohování metadat spotřebitele pomocí nástroje remtool...",
  },
  {  "IMC_BACKUP_SUC",
     " * INFO * Zálohování metadat spotřebitele bylo úspěšně dokončeno.",
  },
  {  "IMC_PSADDNODE",
     " * INFO * Nastavení replikace LDAP pomocí nástroje remtool...",
  },
  {  "IMC_PSADDNODE_SUC",
     " * INFO * Nastavení replikace LDAP bylo úspěšně dokončeno.",
  },

  {  "IMC_SVRMODE",
     "* INFO * Aktualizace režimu serveru(rw) repliky spotřebitele...",
  },
  {  "IMC_SVRMODE_SUC",
     "* INFO * Režim serveru repliky spotřebitele byl úspěšně aktualizován pro čtení a zápis.",
  },
  {  "IMC_BDASSSO",
     " * INFO * Probíhá zálohování DasUrlBase a SSO...",
  },
  {  "IMC_RDASSSO",
     " * INFO * Probíhá obnovení DasUrlBase a SSO...",
  },
  {  "IMC_BOOTSTRAP",
     " * INFO * Probíhá spouštění samozaváděcího programu...",
  },
  {  "IMC_BOOTSTRAP_OC",
     " * INFO * Samozaváděcí program 'cn=oraclecontext' dokončen",
  },

  {  "IMC_BOOTSTRAP_IN",
     " * INFO * Samozaváděcí program probíhá",
  },
  {  "IMC_BOOTSTRAP_DONE",
     " * INFO * Samozaváděcí program dokončen",
  },

  {  "IMC_BOOTSTRAP_INFO",
     " * INFO * Podrobnosti o samozaváděcím programu získáte v protokolu replikačního serveru,$ORACLE_HOME/ldap/log/oidrepld<inst#>.log",
  },


  {  "IMC_LDAP",
     " * INFO * Konfigurace IM pro replikaci založenou na protokolu LDAP byla dokončena.",
  },
  {  "IMC_ASR",
     " * INFO * Konfigurace IM pro replikaci založenou na ASR byla dokončena.",
  },
  {  "IMC_SSL",
    " * INFO * Pokus o vazbu SSL...",
  },
  {  "IMC_RDAS_SUC",
     " * INFO * Úspěšné obnovení DAS orcldasurlbase.",
  },
  {  "IMC_RSSO_SUC",
     " * INFO * Úspěšné obnovení položky SSO.",
  },
  {  "IMC_RDAS_NF",
     " * INFO * Žádné DAS orcldasurlbase k obnovení.",
  },
  {  "IMC_RSSO_NF",
     " * INFO * Žádná položka SSO k obnovení.",
  },
  {  "IMC_RCONN",
     " * INFO * Připojovací řetězec databáze repliky=",
  },
  {  "IMC_PROCESS_START",
     " * INFO * Spustit proces pro",
  },

  };

}
