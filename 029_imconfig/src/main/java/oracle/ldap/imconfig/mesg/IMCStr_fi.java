package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
 * Finnish bundle, chosen through the "_fi" suffix. A request for a Finnish locale with a country,
 * such as fi_FI, first tries a "_fi_FI" bundle and then falls back to this one. Keys missing here
 * continue to the base-name bundle. The class must stay public with a public no-argument
 * constructor, because getBundle creates it by reflection.
 */
public class IMCStr_fi extends ListResourceBundle
{
 
  /**
   * ListResourceBundle turns the returned pairs into its lookup map. A null key or value makes
   * that step throw NullPointerException, and a repeated key keeps only its last value.
   */
  public Object[][] getContents()
  {
    // This hands back the static array without copying it. ListResourceBundle loads it on the
    // first lookup and keeps its own map from then on.
    return contents;
  }
 
  static final Object[][] contents =
  {
    // LOCALIZE THE ITEM, DO NOT TRANSLATE THE KEY 
    /* Tervetuloa */
        {"IMC_WELCOME_TITLE", "Tervetuloa"},
 
    /* Tervetuloa käyttämään Oracle Internet Directory IM Re-association Configuration Tool -ohjelmaa. Tämä 
   * työkalu yksinkertaistaa IM-kohteen uudelleenliittämisproseduuria.
   */
        {"IMC_WELCOME_DESC", 
  "Tervetuloa käyttämään Oracle Internet Directory IM Re-association " +
  "Configuration Tool -ohjelmaa. Tämä työkalu yksinkertaistaa " +
  "IM-kohteen uudelleenliittämisproseduuria."},
 
    /* käyttö:IMCA -replicatype <tyypin arvo> \n
     *           -rconnectstr <CONNECT_STRING> -rhost <HOSTNAME> \n
     *           -rport <PORT> -rsudn <DN> -rsupwd <PASSWD> \n
     *           -mhost <HOST> -mport<PORT> -msudn <DN> \n
     *           -msupwd <PASSWD> [-orahome <ORACLE_HOME> -help] \n
     *    -replicatype IM-replikoinnin kokoonpanotyyppi: asr/ldapfanout \n
     *    -rhost       replikan pääkone \n
     *    -rport       replikan portti \n
     *    -rsudn       replikan pääkäyttäjän DN \n
     *    -rsupwd      replikan pääkäyttäjän salasana \n
     *    -rconnectstr replikan tietokannan yhteysmerkkijono \n
     *    -mhost       pää-/toimittajareplikan pääkone \n
     *    -mport       pää-/toimittajareplikan portti \n
     *    -msudn       pää-/toimittajareplikan pääkäyttäjän DN \n
     *    -msupwd      pää-/toimittajareplikan pääkäyttäjän salasana \n
     *    -orahome     ORACLE_HOME \n
     *    -help        käytön näyttö\n
  */
        {"IMCONFIG_USAGE", 
  "käyttö:IMCA -replicatype <tyypin arvo> \n" +
  "           -rconnectstr <CONNECT_STRING> -rhost <HOSTNAME> \n" +
  "           -rport <PORT> -rsudn <DN> -rsupwd <PASSWD> \n" +
  "           -mhost <HOST> -mport<PORT> -msudn <DN> \n" +
  "           -msupwd <PASSWD> [-orahome <ORACLE_HOME> -help] \n" +
  "    -replicatype IM-replikoinnin kokoonpanotyyppi: asr/ldapfanout \n" +
  "    -rhost       replikan pääkone \n" +
  "    -rport       replikan portti \n" +
  "    -rsudn       replikan pääkäyttäjän DN \n" +
  "    -rsupwd      replikan pääkäyttäjän salasana \n" +
  "    -rconnectstr replikan tietokannan yhteysmerkkijono \n" +
  "    -mhost       pää-/toimittajareplikan pääkone \n" +
  "    -mport       pää-/toimittajareplikan portti \n" +
  "    -msudn       pää-/toimittajareplikan pääkäyttäjän DN \n" +
  "    -msupwd      pää-/toimittajareplikan pääkäyttäjän salasana \n" +
  "    -orahome     ORACLE_HOME \n" +
  "    -help        käytön näyttö\n"},
 
    /* ERROR ORACLE_HOME-arvoa ei ole määritetty käyttöympäristössä */
        {"NO_ORAHOME",
  " * VIRHE * ORACLE_HOME-arvoa ei ole määritetty käyttöympäristössä"},
 
    /* ERROR LDAPContext-alustus epäonnistui. */
        {"IMC_INITLDAP_F",
  " * VIRHE * LDAPContext-alustus epäonnistui. "},
 
    /* ERROR Asiakkaan replikan oikeuden kopiointi epäonnistui */
        {"IMC_COPYREP_F",
  " * VIRHE * Asiakkaan replikan oikeuden kopiointi epäonnistui."},
 
    /* ERROR Asiakkaan metatietojen varmuuskopion luonti epäonnistui. Remtool-ohjelman suoritus päättyi virheeseen */
        {"IMC_BACKUP_F1",
  " * VIRHE * Asiakkaan metatietojen varmuuskopion luonti epäonnistui. Remtool-ohjelman suoritus päättyi virheeseen, tarkista tiedot lokista '$ORACLE_HOME/ldap/log/remtool.log'. lopetuskoodi="},
 
    /* ERROR Asiakkaan metatietojen varmuuskopion luonti epäonnistui */
        {"IMC_BACKUP_F2",
  " * VIRHE * Asiakkaan metatietojen varmuuskopion luonti epäonnistui."},
 
    /* ERROR LDAP-replikoinnin määritys epäonnistui. Remtool-ohjelman suoritus päättyi virheeseen */
        {"IMC_PSADDNODE_F1",
  " * VIRHE * LDAP-replikoinnin määritys epäonnistui. Remtool-ohjelman suoritus päättyi virheeseen, tarkista lisätiedot lokista '$ORACLE_HOME/ldap/log/remtool.log'. lopetuskoodi="},
 
    /* ERROR LDAP-replikoinnin määritys epäonnistui */
        {"IMC_PSADDNODE_F2",
  " * VIRHE * LDAP-replikoinnin määritys epäonnistui"},
 
     /* ERROR Käyttäjän replikan palvelintilan (rw) päivitys epäonnistui. */
       {"IMC_SVRMODE_F",
  "* VIRHE * Käyttäjän replikan palvelintilan (rw) päivitys epäonnistui."},
 
    /* ERROR Kohteiden DasUrlBase ja SSO varmuuskopion luonti epäonnistui */
        {"IMC_BDASSSO_F",
  " * VIRHE * Kohteiden DasUrlBase ja SSO varmuuskopion luonti epäonnistui"},
 
    /* ERROR Kohteiden DasUrlBase ja SSO palautus epäonnistui */
        {"IMC_RDASSSO_F",
  " * VIRHE * Kohteiden DasUrlBase ja SSO palautus epäonnistui"},
 
    /* ERROR Alkulatausta ei suoritettu loppuun. */
        {"IMC_BOOTSTRAP_F1",
  " * VIRHE * Alkulatausta ei suoritettu loppuun."},
 
         /* ERROR Alkulataus epäonnistui. */
        {"IMC_BOOTSTRAP_F2",
  " * VIRHE * Alkulataus epäonnistui."},
 
          /* ERROR SSL-sidos epäonnistui. */
        {"IMC_SSL_F",
  " * VIRHE * SSL-sidos epäonnistui."},
 
        /* ERROR Alkulataus kestää liian kauan */
        {"IMC_BOOTSTRAP_F3",
  " * VIRHE * Alkulataus kestää liian kauan"},
 
         /*  Warning Salauksen purku epäonnistui, salasanan oletetaan olevan pelkkää tekstiä. */
         {"IMC_DECRYPT_F",
  " * Varoitus * Salauksen purku epäonnistui, salasanan oletetaan olevan pelkkää tekstiä."},
 
          /* Warning NonSSL-sidos epäonnistui. */
        {"IMC_NONSSL_F",
  " * Varoitus * NonSSL-sidos epäonnistui."},
 
        /* Warning Kohteen orcldasurlbase haku epäonnistui */
        {"IMC_BDAS_F",
  " * Varoitus * Kohteen orcldasurlbase haku epäonnistui."},
 
        // IMC_BSSO_F   Warning SSO-kirjauksen haku epäonnistui. 
        {"IMC_BSSO_F",
  " * Varoitus * SSO-kirjauksen haku epäonnistui."},
 
    /* WARNING Kohteen orcldasurlbase palautus epäonnistui */
    {"IMC_RDAS_F",
  " * Varoitus * Kohteen orcldasurlbase palautus epäonnistui."},
 
    /* WARNING SSO-kirjauksen palautus epäonnistui*/
    {"IMC_RSSO_F",
  " * Varoitus * SSO-kirjauksen palautus epäonnistui."},
 
    /* IMConfig on käynnistetty...*/
    {"IMC_START",
  "\n\nIMConfig on käynnistetty...\n($ORACLE_HOME/ldap/log/imconfig.log)"},
 
    /* INFO IM-kokoonpanotyyppi= */
    {"IMC_TYPE",
  " * INFO * IM-kokoonpanotyyppi="},
 
    /* INFO Alustetaan LDAPContext kohteelle */
    {"IMC_INITLDAP",
  " * INFO * Alustetaan LDAPContext kohteelle "},
   
    /* INFO LDAPContext-alustus onnistui */
    {"IMC_INITLDAP_SUC",
  " * INFO * LDAPContext-alustus onnistui"},
 
    /* INFO Asiakkaan replikan oikeutta kopioidaan toimittajalle... */
    {"IMC_COPYREP",
  " * INFO * Asiakkaan replikan oikeutta kopioidaan toimittajalle..."},
   
    /* INFO Asiakkaan replikan oikeuden kopiointi toimittajalle onnistui */
    {"IMC_COPYREP_SUC",
  " * INFO * Asiakkaan replikan oikeuden kopiointi toimittajalle onnistui"},
 
    /* INFO Luodaan asiakkaan metatietojen varmuuskopio käyttämällä remtool-työkalua... */
    {"IMC_BACKUP",
  " * INFO * Luodaan asiakkaan metatietojen varmuuskopio käyttämällä remtool-työkalua..."},
 
    /* INFO Asiakkaan metatietojen varmuuskopion luonti onnistui. */
    {"IMC_BACKUP_SUC",
  " * INFO * Asiakkaan metatietojen varmuuskopion luonti onnistui."},
 
    /* INFO Määritetään LDAP-replikointi käyttämällä remtool-työkalua... */
    {"IMC_PSADDNODE",
  " * INFO * Määritetään LDAP-replikointi käyttämällä remtool-työkalua..."},
 
    /* INFO LDAP-replikoinnin määritys onnistui. */
    {"IMC_PSADDNODE_SUC",
  " * INFO * LDAP-replikoinnin määritys onnistui."},
 
   
    /* * INFO Päivitetään asiakkaan replikan palvelintila (rw)...*/
    {"IMC_SVRMODE",
  "* INFO * Päivitetään asiakkaan replikan palvelintila (rw)..."},
 
    /* * INFO Asiakkaan replikan palvelintilan tilan päivitys luku- ja kirjoitustilaksi onnistui. */
    {"IMC_SVRMODE_SUC",
  "* INFO * Asiakkaan replikan palvelintilan tilan päivitys luku- ja kirjoitustilaksi onnistui."},
 
    /* INFO Luodaan varmuuskopiota kohteista DasUrlBase ja SSO... */
    {"IMC_BDASSSO",
  " * INFO * Luodaan varmuuskopiota kohteista DasUrlBase ja SSO..."},
 
    /* INFO DasUrlBase ja SSO palautetaan... */
    {"IMC_RDASSSO",
  " * INFO * DasUrlBase ja SSO palautetaan..."},
 
    /* INFO Alkulatausta käynnistetään... */
    {"IMC_BOOTSTRAP",
  " * INFO * Alkulatausta käynnistetään..."},
 
         /* INFO Kohteen 'cn=oraclecontext' alkulataus on valmis */
        {"IMC_BOOTSTRAP_OC",
  " * INFO * Kohteen 'cn=oraclecontext' alkulataus on valmis"},
  
    /* INFO Alkulataus on käynnissä */
    {"IMC_BOOTSTRAP_IN",
  " * INFO * Alkulataus on käynnissä"},
 
    /* INFO Alkulataus on valmis */
    {"IMC_BOOTSTRAP_DONE",
  " * INFO * Alkulataus on valmis"},
 
    /* INFO Tarkista alkulatauksen tiedot replikointipalvelimen lokista */
    {"IMC_BOOTSTRAP_INFO",
  " * INFO * Tarkista alkulatauksen tiedot replikointipalvelimen lokista, " +
  "$ORACLE_HOME/ldap/log/oidrepld<inst#>.log"},
 
   /* INFO LDAP-replikoinnin IM-kokoonpano on valmis. */
   { "IMC_LDAP",
  " * INFO * LDAP-replikoinnin IM-kokoonpano on valmis."},
 
    /* INFO ASR-replikoinnin IM-kokoonpano on valmis. */
    {"IMC_ASR",
  " * INFO * ASR-replikoinnin IM-kokoonpano on valmis."},
 
     /* INFO Yritetään SSL-sidosta... */
     {"IMC_SSL",
  " * INFO * Yritetään SSL-sidosta..."},
 
     /* INFO DAS orcldasurlbase -palautus onnistui. */
     {"IMC_RDAS_SUC",
  " * INFO * DAS orcldasurlbase -palautus onnistui."},
 
     /* INFO SSO-kirjauksen palautus onnistui. */
     {"IMC_RSSO_SUC",
  " * INFO * SSO-kirjauksen palautus onnistui."},
 
    /* INFO Palautettavaa DAS orcldasurlbase -kohdetta EI ole. */
     {"IMC_RDAS_NF",
  " * INFO * Palautettavaa DAS orcldasurlbase -kohdetta EI ole."},
 
  /* INFO Palautettavaa SSO-kirjausta EI ole. */
     {"IMC_RSSO_NF",
  " * INFO * Palautettavaa SSO-kirjausta EI ole."},
 
 /* INFO Replikan tietokannan yhteysmerkkijono= */
     {"IMC_RCONN",
  " * INFO * Replikan tietokannan yhteysmerkkijono="},
    
     {"IMC_PROCESS_START",
  " * INFO * Käynnistä prosessi kohteessa"},
};
}
