/*
 * Supplies the Hungarian text for the IM re-association configuration tool as a
 * ListResourceBundle: a fixed table of string keys, such as IMC_BOOTSTRAP or NO_ORAHOME, each
 * paired with a Hungarian message. ResourceBundle.getBundle resolves a base name ending in IMCStr
 * plus a Hungarian locale to this class by its _hu suffix, creates it through the implicit public
 * no-argument constructor, then takes the table from getContents and answers getString lookups
 * from it. Most steps have a plain key that announces the step, a _SUC key for success and an _F,
 * _F1 or _F2 key for failure. The table is static and final, so every instance shares one array.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
  * Hungarian messages of the IM configuration tool
  **/

public class IMCStr_hu extends ListResourceBundle 
{
  /**
   * Hands ListResourceBundle the key/value table. The superclass reads it once to build its own
   * lookup map on first use and then serves getString, getObject and getKeys from that map, so
   * this method is not called for each lookup. Every inner array must be exactly a String key
   * followed by its message, and neither may be null, or building the map fails with a
   * NullPointerException. A key missing here is looked up in any parent bundle that getBundle
   * chained in. A key missing everywhere makes getString throw MissingResourceException.
   */
  public Object[][] getContents()
  {
    return contents;
  }


 /**  Resourcebundle Keys are
* all strings even if the real message is int
*/
  static final Object[][] contents =
 {
//---------  Welcome Message --------------------------------------
	{ "IMC_WELCOME_TITLE"
	  ,"\u00dcdv\u00f6z\u00f6lj\u00fck!"},

	{ "IMC_WELCOME_DESC"
	  ,"\u00dcdv\u00f6zli az Oracle Internet Directory IM Re-association Configuration Tool! Ez az eszk\u00f6z egyszer\u0171bb\u00e9 teszi az Instant Messenger \u00fajrat\u00e1rs\u00edt\u00e1si elj\u00e1r\u00e1s\u00e1t."},


         { "IMCONFIG_USAGE"
          ,"haszn\u00e1lat: IMCA -replicatype <t\u00edpus\u00e9rt\u00e9k> \n           -rconnectstr <KAPCSOL\u00d3D\u00c1SI_KARAKTERL\u00c1NC> -rhost <GAZDAN\u00c9V> \n           -rport <PORT> -rsudn <MEGK\u00dcL\u00d6NB\u00d6ZTET\u0150_N\u00c9V> -rsupwd <JELSZ\u00d3> \n           -mhost <GAZDAN\u00c9V> -mport<PORT> -msudn <MEGK\u00dcL\u00d6NB\u00d6ZTET\u0150_N\u00c9V> \n           -msupwd <JELSZ\u00d3> [-orahome <ORACLE_ALAPK\u00d6NYVT\u00c1R> -help] \n    -replicatype IM-replik\u00e1ci\u00f3 konfigur\u00e1ci\u00f3s t\u00edpusa: asr/ldapfanout \n    -rhost       replika gazdaneve \n    -rport       replikaport \n    -rsudn       replika kiemelt felhaszn\u00e1l\u00f3j\u00e1nak megk\u00fcl\u00f6nb\u00f6ztet\u0151 neve \n    -rsupwd      replika kiemelt felhaszn\u00e1l\u00f3j\u00e1nak jelszava \n    -rconnectstr replika-adatb\u00e1zis kapcsol\u00f3d\u00e1si karakterl\u00e1nca \n    -mhost       f\u0151 vagy sz\u00e1ll\u00edt\u00f3 replika gazdanave \n    -mport       f\u0151 vagy sz\u00e1ll\u00edt\u00f3 replika portja \n    -msudn       f\u0151 vagy sz\u00e1ll\u00edt\u00f3 replika kiemelt felhaszn\u00e1l\u00f3j\u00e1nak megk\u00fcl\u00f6nb\u00f6ztet\u0151 neve\n    -msupwd      f\u0151- vagy sz\u00e1ll\u00edt\u00f3 replika kiemelt felhaszn\u00e1l\u00f3j\u00e1nak jelszava  \n    -orahome     ORACLE_ALAPK\u00d6NYVT\u00c1R \n    -help        haszn\u00e1lat megjelen\u00edt\u00e9se\n"},



	{ "NO_ORAHOME"
	  ,	" * HIBA * Az ORACLE_HOME nincs be\u00e1ll\u00edtva a k\u00f6rnyezetben."},


      	{ "IMC_INITLDAP_F",
         	" * HIBA * Az LDAP k\u00f6rnyezet inicializ\u00e1l\u00e1sa nem siker\u00fclt. "},

        { "IMC_COPYREP_F",
         " * HIBA * A fogyaszt\u00f3 replika azonos\u00edt\u00f3 adatainak m\u00e1sol\u00e1sa nem siker\u00fclt."},

        { "IMC_BACKUP_F1",
         " * HIBA * A fogyaszt\u00f3 metaadatainak biztons\u00e1gi ment\u00e9se sikertelen. A remtool hib\u00e1val l\u00e9pett ki. Tov\u00e1bbi r\u00e9szletek: '$ORACLE_HOME/ldap/log/remtool.log'. Kil\u00e9p\u00e9si k\u00f3d="},

        { "IMC_BACKUP_F2",
         " * HIBA * A fogyaszt\u00f3 metaadatainak a biztons\u00e1gi ment\u00e9se sikertelen."},

        { "IMC_PSADDNODE_F1",
         " * HIBA * Az LDAP-replik\u00e1l\u00e1s be\u00e1ll\u00edt\u00e1sa nem siker\u00fclt. A remtool hib\u00e1val l\u00e9pett ki. Tov\u00e1bbi r\u00e9szletek: '$ORACLE_HOME/ldap/log/remtool.log'. Kil\u00e9p\u00e9si k\u00f3d="},

        { "IMC_PSADDNODE_F2",
         " * HIBA * Az LDAP-replik\u00e1l\u00e1s be\u00e1ll\u00edt\u00e1sa nem siker\u00fclt"},

         { "IMC_SVRMODE_F",
         "* HIBA * A fogyaszt\u00f3 replikakiszolg\u00e1l\u00f3 \u00fczemm\u00f3dj\u00e1nak (olvashat\u00f3/\u00edrhat\u00f3) m\u00f3dos\u00edt\u00e1sa sikertelen."},

		{ "IMC_BDASSSO_F",
         " * HIBA * A DasUrlBase \u00e9s az SSO... biztons\u00e1gi ment\u00e9se sikertelen"},

	   	{ "IMC_RDASSSO_F",
         " * HIBA * A DasUrlBase \u00e9s az SSO... vissza\u00e1ll\u00edt\u00e1sa sikertelen"},

		{ "IMC_BOOTSTRAP_F1",
         " * HIBA * A bet\u00f6lt\u00e9s nem fejez\u0151d\u00f6tt be."},

		{ "IMC_BOOTSTRAP_F2",
         " * HIBA * A bet\u00f6lt\u00e9s nem siker\u00fclt."},

		{ "IMC_SSL_F",
         " * HIBA * Az SSL-hozz\u00e1rendel\u00e9s nem siker\u00fclt."},

		{ "IMC_BOOTSTRAP_F3",
         " * HIBA * A bet\u00f6lt\u00e9s t\u00fal sok id\u0151t vesz ig\u00e9nybe"},

		{ "IMC_DECRYPT_F",
         " * Figyelmeztet\u00e9s * A visszafejt\u00e9s sikertelen, mert a m\u0171velet csak sz\u00f6veges jelsz\u00f3t felt\u00e9telez."},

		{ "IMC_NONSSL_F",
         " * Figyelmeztet\u00e9s * A nem SSL-hozz\u00e1rendel\u00e9s sikertelen."},

		{ "IMC_BDAS_F",
         " * Figyelmeztet\u00e9s * Az orcldasurlbase beolvas\u00e1sa sikertelen."},

		{ "IMC_BSSO_F",
         " * Figyelmeztet\u00e9s * Az SSO bejegyz\u00e9s beolvas\u00e1sa sikertelen."},

		{ "IMC_RDAS_F",
         " * Figyelmeztet\u00e9s * Az orcldasurlbase vissza\u00e1ll\u00edt\u00e1sa sikertelen."},

		{ "IMC_RSSO_F",
         " * Figyelmeztet\u00e9s * Az SSO bejegyz\u00e9s vissza\u00e1ll\u00edt\u00e1sa sikertelen."},

        { "IMC_START",
         "\n\nAz IMConfig elindult...\n($ORACLE_HOME/ldap/log/imconfig.log)"},

       { "IMC_TYPE",
           " * INFORM\u00c1CI\u00d3 * IM konfigur\u00e1ci\u00f3t\u00edpus="},

        { "IMC_INITLDAP",
         " * INFORM\u00c1CI\u00d3 * LDAP k\u00f6rnyezet inicializ\u00e1l\u00e1sa a k\u00f6vetkez\u0151h\u00f6z: "},

        { "IMC_INITLDAP_SUC",
         " * INFORM\u00c1CI\u00d3 * Az LDAP k\u00f6rnyezet inicializ\u00e1l\u00e1sa siker\u00fclt"},

        { "IMC_COPYREP",
         " * INFORM\u00c1CI\u00d3 * A fogyaszt\u00f3 replika azonos\u00edt\u00f3 adatainak m\u00e1sol\u00e1sa a sz\u00e1ll\u00edt\u00f3ra..."},

        { "IMC_COPYREP_SUC",
         " * INFORM\u00c1CI\u00d3 * A fogyaszt\u00f3 replika azonos\u00edt\u00f3 adatainak m\u00e1sol\u00e1sa a sz\u00e1ll\u00edt\u00f3ra siker\u00fclt"},

        { "IMC_BACKUP",
         " * INFORM\u00c1CI\u00d3 * A fogyaszt\u00f3 metaadatainak biztons\u00e1gi ment\u00e9se remtool haszn\u00e1lat\u00e1val..."},

        { "IMC_BACKUP_SUC",
         " * INFORM\u00c1CI\u00d3 * A fogyaszt\u00f3 metaadatainak biztons\u00e1gi ment\u00e9se siker\u00fclt."},

        { "IMC_PSADDNODE",
         " * INFORM\u00c1CI\u00d3 * Az LDAP-replik\u00e1l\u00e1s be\u00e1ll\u00edt\u00e1sa remtool haszn\u00e1lat\u00e1val..."},

        { "IMC_PSADDNODE_SUC",
         " * INFORM\u00c1CI\u00d3 * Az LDAP-replik\u00e1l\u00e1s be\u00e1ll\u00edt\u00e1sa siker\u00fclt."},

         { "IMC_SVRMODE",
         "* INFORM\u00c1CI\u00d3 * A fogyaszt\u00f3 replikakiszolg\u00e1l\u00f3 \u00fczemm\u00f3dj\u00e1nak (olvashat\u00f3/\u00edrhat\u00f3) \u00e1t\u00e1ll\u00edt\u00e1sa..."},

         { "IMC_SVRMODE_SUC",
         "* INFORM\u00c1CI\u00d3 * A fogyaszt\u00f3 replikakiszolg\u00e1l\u00f3 olvashat\u00f3-\u00edrhat\u00f3 \u00fczemm\u00f3dra val\u00f3 \u00e1t\u00e1ll\u00edt\u00e1sa siker\u00fclt."},

	   { "IMC_BDASSSO",
          " * INFORM\u00c1CI\u00d3 * A DasUrlBase \u00e9s az SSO biztons\u00e1gi ment\u00e9se..."},

	   { "IMC_RDASSSO",
         " * INFORM\u00c1CI\u00d3 * A DasUrlBase \u00e9s az SSO vissza\u00e1ll\u00edt\u00e1sa..."},

	   { "IMC_BOOTSTRAP",
         " * INFORM\u00c1CI\u00d3 * A bet\u00f6lt\u00e9s ind\u00edt\u00e1sa..."},

	   { "IMC_BOOTSTRAP_OC",
         " * INFORM\u00c1CI\u00d3 * A 'cn=oraclecontext' bet\u00f6lt\u00e9se befejez\u0151d\u00f6tt"},

	   { "IMC_BOOTSTRAP_IN",
         " * INFORM\u00c1CI\u00d3 * A bet\u00f6lt\u00e9s folyamatban"},

	   { "IMC_BOOTSTRAP_DONE",
         " * INFORM\u00c1CI\u00d3 * A bet\u00f6lt\u00e9s befejez\u0151d\u00f6tt"},

	   { "IMC_BOOTSTRAP_INFO",
         " * INFORM\u00c1CI\u00d3 * A bet\u00f6lt\u00e9ssel kapcsolatban tov\u00e1bbi inform\u00e1ci\u00f3kat tal\u00e1l a replik\u00e1l\u00e1si kiszolg\u00e1l\u00f3 napl\u00f3j\u00e1ban: $ORACLE_HOME/ldap/log/oidrepld<p\u00e9ld\u00e1nysz\u00e1m>.log"},

	   { "IMC_LDAP",
         " * INFORM\u00c1CI\u00d3 * Az IM konfigur\u00e1l\u00e1sa az LDAP alap\u00fa replik\u00e1ci\u00f3hoz befejez\u0151d\u00f6tt."},


	    { "IMC_ASR",
         " * INFORM\u00c1CI\u00d3 * Az IM konfigur\u00e1l\u00e1sa az ASR alap\u00fa replik\u00e1ci\u00f3hoz befejez\u0151d\u00f6tt."},


	   { "IMC_SSL",
         " * INFORM\u00c1CI\u00d3 * SSL-hozz\u00e1rendel\u00e9s megk\u00eds\u00e9rl\u00e9se..."},

	   { "IMC_RDAS_SUC",
         " * INFORM\u00c1CI\u00d3 * A DAS orcldasurlbase vissza\u00e1ll\u00edt\u00e1sa siker\u00fclt."},

	   { "IMC_RSSO_SUC",
         " * INFORM\u00c1CI\u00d3 * Az SSO bejegyz\u00e9s vissza\u00e1ll\u00edt\u00e1sa siker\u00fclt."},

	   { "IMC_RDAS_NF",
         " * INFORM\u00c1CI\u00d3 * Nincs vissza\u00e1ll\u00edthat\u00f3 DAS orcldasurlbase."},

	   { "IMC_RSSO_NF",
         " * INFORM\u00c1CI\u00d3 * Nincs vissza\u00e1ll\u00edthat\u00f3 SSO bejegyz\u00e9s."},

	   { "IMC_RCONN",
         " * INFORM\u00c1CI\u00d3 * A replika-adatb\u00e1zis kapcsol\u00f3d\u00e1si karakterl\u00e1nca="},

	   { "IMC_PROCESS_START",
         " * INFORM\u00c1CI\u00d3 * Processz ind\u00edt\u00e1sa a k\u00f6vetkez\u0151h\u00f6z:"},

};

}
