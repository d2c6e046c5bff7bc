/*
 * Provides the Slovak message texts for the same tool as a table of key/text rows served through
 * java.util.ResourceBundle lookups by key. ListResourceBundle reads getContents lazily on the
 * first lookup and keeps its own map of the rows; keys absent here are resolved from the parent
 * bundle in the locale chain. It uses the same keys as the Romanian bundle, so both locales answer
 * the same lookups.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
 * The IMConfig user interface string resource bundle - Slovakian locale
 */
public class IMCStr_sk extends ListResourceBundle
{
//------------------------IMCONFIG USER INTERFACE STRINGS-------------------------------------------------

 public Object[][] getContents()
 {
   // Returns the shared static array directly, so callers get the live rows rather than a copy.
   // ResourceBundle needs every key and text to be non-null, otherwise building the lookup table
   // fails with NullPointerException.
   return contents;
 }

 static final Object[][] contents =
 {
  { "IMC_WELCOME_TITLE","Vitajte" },
  { "IMC_WELCOME_DESC","Víta vás konfiguračný nástroj Oracle Internet Directory IM Re-association Configuration Tool. Tento nástroj zjednodušuje proces opätovnej asociácie IM." },
  { "IMCONFIG_USAGE","použitie:IMCA -replicatype <Typ Hodnota> \n           -rconnectstr <PRIPOJOVACÍ_REŤAZEC> -rhost <NÁZOV_HOSTITEĽA> \n           -rport <PORT> -rsudn <ODLIŠUJÚCI_NÁZOV> -rsupwd <HESLO> \n           -mhost <HOSTITEĽ> -mport<PORT> -msudn <ODLIŠUJÚCI_NÁZOV> \n           -msupwd <HESLO> [-orahome <ORACLE_DOMOVSKÁ_STRÁNKA> -help] \n    -replicatype Typ konfigurácie replikácie IM: asr/ldapfanout \n    -rhost       názov hostiteľa repliky \n    -rport       port repliky \n    -rsudn       odlišujúci názov superpoužívateľa repliky \n    -rsupwd      heslo superpoužívateľa repliky \n    -rconnectstr pripájací reťazec repliky na pripojenie k databáze \n    -mhost       názov hostiteľa nadradenej/dodávateľskej repliky \n    -mport       port nadradenej/dodávateľskej repliky \n    -msudn       odlišujúci názov superpoužívateľa nadradenej/dodávateľskej repliky \n    -msupwd      heslo superpoužívateľa nadradenej/dodávateľskej repliky \n    -orahome     ORACLE_HOME \n    -help        zobrazenie možností použitia \n" },
  { "NO_ORAHOME"," * CHYBA * Premenná ORACLE_HOME nie je v prostredí nastavená" },

  { "IMC_INITLDAP_F"," * CHYBA * Inicializácia kontextu LDAPContext zlyhala. " },
  { "IMC_COPYREP_F"," * CHYBA * Kopírovanie dokladu repliky spotrebiteľa zlyhalo."},
  { "IMC_BACKUP_F1"," * CHYBA * Zálohovanie metadát spotrebiteľa zlyhalo. Nástroj remtool bol ukončený s chybou, detaily sú uvedené v protokole $ORACLE_HOME/ldap/log/remtool.log. výstupný kód=" },
  { "IMC_BACKUP_F2"," * CHYBA * Zálohovanie metadát spotrebiteľa zlyhalo." },
  { "IMC_PSADDNODE_F1"," * CHYBA * Nastavenie replikácie LDAP zlyhalo. Nástroj remtool bol ukončený s chybou, detaily sú uvedené v protokole $ORACLE_HOME/ldap/log/remtool.log. výstupný kód=" },
  { "IMC_PSADDNODE_F2"," * CHYBA * Nastavenie replikácie LDAP zlyhalo"},
  { "IMC_SVRMODE_F","* CHYBA * Aktualizácia režimu (rw) servera pre repliku spotrebiteľa zlyhalo."},
  { "IMC_BDASSSO_F"," * CHYBA * Zálohovanie bázy DasUrlBase a SSO...zlyhalo"},
  { "IMC_RDASSSO_F"," * CHYBA * Obnovenie bázy DasUrlBase a SSO...zlyhalo"},
  { "IMC_BOOTSTRAP_F1"," * CHYBA * Samozavedenie nebolo dokončené."},
  { "IMC_BOOTSTRAP_F2"," * CHYBA * Samozavedenie zlyhalo."},
  { "IMC_SSL_F"," * CHYBA * Viazanie SSL zlyhalo."},
  { "IMC_BOOTSTRAP_F3"," * CHYBA * Samozavedenie trvá príliš dlho"},
  { "IMC_DECRYPT_F"," * Upozornenie * Dešifrovanie zlyhalo, prijaté bolo nešifrované heslo."},
  { "IMC_NONSSL_F"," * Upozornenie * Viazanie iné než SSL zlyhalo."},
  { "IMC_BDAS_F"," * Upozornenie * Nepodarilo sa získať bázu orcldasurlbase."},
  { "IMC_BSSO_F"," * Upozornenie * Nepodarilo sa získať položku SSO."},
  { "IMC_RDAS_F"," * Upozornenie * Nepodarilo sa obnoviť bázu orcldasurlbase."},
  { "IMC_RSSO_F"," * Upozornenie * Nepodarilo sa obnoviť položku SSO."},

  { "IMC_START","\n\nNástroj IMConfig spustený...\n($ORACLE_HOME/ldap/log/imconfig.log)" },

  { "IMC_TYPE"," * INFORMÁCIA * Typ konfigurácie IM=" },

  { "IMC_INITLDAP"," * INFORMÁCIA * Inicializuje sa kontext LDAPContext pre " },
  { "IMC_INITLDAP_SUC"," * INFORMÁCIA * Kontext LDAPContext bol úspešne inicializovaný" },

  { "IMC_COPYREP"," * INFORMÁCIA * Prebieha kopírovanie dokladu repliky spotrebiteľa k dodávateľovi..." },
  { "IMC_COPYREP_SUC"," * INFORMÁCIA * Úspešne prebieha kopírovanie dokladu repliky spotrebiteľa k dodávateľovi" },

  { "IMC_BACKUP"," * INFORMÁCIA * Prebieha zálohovanie metadát spotrebiteľa pomocou nástroja remtool..." },
  { "IMC_BACKUP_SUC"," * INFORMÁCIA * Zálohovanie metadát spotrebiteľa bolo úspešne dokončené." },

  { "IMC_PSADDNODE"," * INFORMÁCIA * Prebieha nastavenie replikácie LDAP pomocou nástroja remtool..." },
  { "IMC_PSADDNODE_SUC"," * INFORMÁCIA * Nastavenie replikácie LDAP bolo úspešne dokončené." },

  { "IMC_SVRMODE","* INFORMÁCIA * Prebieha aktualizácia režimu (rw) servera pre repliku spotrebiteľa..."},
  { "IMC_SVRMODE_SUC","* INFORMÁCIA * Režim servera pre repliku spotrebiteľa bol úspešne aktualizovaný na čítanie a zapisovanie."},

  { "IMC_BDASSSO"," * INFORMÁCIA * Prebieha zálohovanie bázy DasUrlBase a SSO..."},
  { "IMC_RDASSSO"," * INFORMÁCIA * Prebieha obnovovanie bázy DasUrlBase a SSO..."},

  { "IMC_BOOTSTRAP"," * INFORMÁCIA * Spúšťa sa samozavádzanie..."},

  { "IMC_BOOTSTRAP_OC"," * INFORMÁCIA * Samozavádzanie \"cn=oraclecontext\" bolo dokončené" },
  { "IMC_BOOTSTRAP_IN"," * INFORMÁCIA * Prebieha samozavádzanie" },
  { "IMC_BOOTSTRAP_DONE"," * INFORMÁCIA * Samozavádzanie bolo dokončené" },
  { "IMC_BOOTSTRAP_INFO"," * INFORMÁCIA * Detaily samozavedenia obsahuje protokol replikačného servera $ORACLE_HOME/ldap/log/oidrepld<č.inšt>.log" },
  { "IMC_LDAP"," * INFORMÁCIA * Konfigurácia IM pre replikáciu na základe LDAP bola dokončená." },
  { "IMC_ASR"," * INFORMÁCIA * Konfigurácia IM pre replikáciu na základe ASR bola dokončená." },

  { "IMC_SSL"," * INFORMÁCIA * Prebieha pokus o viazanie SSL..." },

  { "IMC_RDAS_SUC"," * INFORMÁCIA * Báza DAS orcldasurlbase bola úspešne obnovená." },
  { "IMC_RSSO_SUC"," * INFORMÁCIA * Položka SSO bola úspešne obnovená." },

  { "IMC_RDAS_NF"," * INFORMÁCIA * Nenašla sa báza DAS orcldasurlbase na obnovu." },
  { "IMC_RSSO_NF"," * INFORMÁCIA * Nenašla sa položka SSO na obnovu." },

  { "IMC_RCONN"," * INFORMÁCIA * Pripojovací reťazec databázy pre repliku=" },

  { "IMC_PROCESS_START"," * INFORMÁCIA * Spúšťací proces pre" }
 };
}
