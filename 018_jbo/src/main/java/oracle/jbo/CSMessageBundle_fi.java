package oracle.jbo;

/**
 * The class adds no fields or constructors of its own. Its whole contribution is overriding
 * getContents so that the superclass receives the Finnish table instead of whatever it would
 * otherwise provide. The code strings here must match the codes used elsewhere for the same
 * messages, or a lookup would miss the Finnish text.
 */
public class CSMessageBundle_fi extends CSMessageBundle
{
    /**
     * Each call builds nothing and allocates nothing; it returns the array held by the static
     * field. Because of that, every instance and every call shares one table, and the cost of
     * calling it repeatedly is just a field read.
     */
    public Object[][] getContents()
    {
        // The array is returned directly, not copied, so a caller that wrote into it would change
        // the texts seen by every later call in the same class loader. Callers should treat the
        // result as read-only.
        return sMessageStrings;
    }

    /**
     * Each inner array has exactly two elements: the code as a String, then the text as a String.
     * Rows are not sorted by code (25053 to 25060 sit between 25007 and 25008, and 01308 comes
     * before 01299), so nothing may assume an ordered or binary-searchable layout. Placeholders
     * such as {0}, {1}, {2} are positional argument slots: 25001 expects a type in {0} and a name
     * in {1}. A new entry needs a code string matching the one its callers use. Field is final
     * only as a reference; the rows themselves can still be changed.
     */
    private static final Object[][] sMessageStrings =
    {            
        { "01001", "ApplicationModule-m\u00E4\u00E4ritys" }, 
        { "01011", "Katso m\u00E4\u00E4ritys" }, 
        { "01012", "Katso linkin m\u00E4\u00E4ritys" }, 
        { "01021", "Kokonaisuuden m\u00E4\u00E4ritys" }, 
        { "01022", "Kokonaisuuden yhteyden m\u00E4\u00E4ritys" }, 
        { "01031", "M\u00E4\u00E4ritteen m\u00E4\u00E4ritys" }, 
        { "01041", "Toimialueen m\u00E4\u00E4ritys" }, 
        { "01051", "Paketin m\u00E4\u00E4ritys" }, 
        { "01101", "ApplicationModule" }, 
        { "01111", "N\u00E4kym\u00E4objekti" }, 
        { "01112", "N\u00E4kym\u00E4rivijoukko" }, 
        { "01113", "N\u00E4kym\u00E4rivijoukon iteroija" }, 
        { "01114", "N\u00E4kym\u00E4rivi" }, 
        { "01115", "N\u00E4kym\u00E4linkki" }, 
        { "01121", "Kokonaisuusobjekti" }, 
        { "01122", "Kokonaisuusrivijoukko" }, 
        { "01123", "Kokonaisuusrivijoukon iteroija" }, 
        { "01124", "Kokonaisuusrivi" }, 
        { "01125", "Kokonaisuusliitos" }, 
        { "01126", "Kokonaisuuden k\u00E4ytt\u00F6" }, 
        { "01131", "M\u00E4\u00E4rite" }, 
        { "01132", "Muuttuja" }, 
        { "01133", "Where-lauseen sidosmuuttuja" }, 
        { "01141", "Toimialue" }, 
        { "01151", "Paketti" }, 
        { "01161", "Tarkistustyyppi" }, 
        { "01162", "Tapahtuma" }, 
        { "01163", "M\u00E4\u00E4rit\u00E4 n\u00E4ytt\u00F6ehdot" }, 
        { "01221", "Lis\u00E4ys" }, 
        { "01222", "P\u00E4ivitys" }, 
        { "01223", "Poisto" }, 
        { "01224", "Peruutus" }, 
        { "01225", "Vahvistus" }, 
        { "01226", "Tallennuspiste" }, 
        { "01227", "Peruutus tallennuspisteeseen" }, 
        { "01228", "Tallennuspisteen vapautus" }, 
        { "01229", "BatchMode-kirjaus" }, 
        { "25000", "Tuntematon SQL-tyyppi: {0}" }, 
        { "25001", "Objektin tyypin {0} nimi {1} on jo olemassa" }, 
        {
            "25002",
            "Tyypin {0} m\u00E4\u00E4rityst\u00E4 {1} ei l\u00F6ydy"
        }, 
        {
            "25003",
            "Tyypin {0} objektia {1} ei l\u00F6ydy"
        }, 
        {
            "25004",
            "Tyypin {0} m\u00E4\u00E4rityksen nimi {1} on virheellinen"
        }, 
        {
            "25005",
            "Tyypin {0} objektin nimi {1} on virheellinen"
        }, 
        {
            "25006",
            "Virheellinen kohteen {1} parametrin arvo {2} v\u00E4litettiin menetelm\u00E4lle {0}.  Selitys: {3}"
        }, 
        {
            "25007",
            "Oletusiteraattorin tarkistusosoitinta ei voi nollata."
        }, 
        {
            "25053",
            "Kirjaamattomia rivej\u00E4 ei voi k\u00E4ytt\u00E4\u00E4 RangePaging RowSet -kohteen siirtymisess\u00E4."
        }, 
        {
            "25054",
            "M\u00E4\u00E4ritetty\u00E4 pinon otetta ei l\u00F6ydy, tunnus: {0}"
        }, 
        { "25055", "Ei voi poistaa viitattua vedosta: {0}" }, 
        {
            "25056",
            "Kohdetta removeFromCollection() tai removeAndRetain() ei voi kutsua kokonaisuusriviss\u00E4: Kokonaisuuden nimi {0}"
        }, 
        {
            "25057",
            "Kokonaisuusrivin p\u00E4ivitystoiminto ei l\u00F6yt\u00E4nyt vastaavaa rivi\u00E4: Kokonaisuuden nimi {0}, avain {1}"
        }, 
        {
            "25058",
            "M\u00E4\u00E4rityst\u00E4 {1}, tyyppi {0}, ei l\u00F6ydy kohteesta {2}"
        }, 
        {
            "25059",
            "N\u00E4kym\u00E4objektilla {0} on ManageRowsByKey k\u00E4yt\u00F6ss\u00E4, mutta avainm\u00E4\u00E4ritys on tyhj\u00E4"
        }, 
        {
            "25060",
            "Odottamaton virhe yritett\u00E4ess\u00E4 hakea ker\u00E4ilyn {0} seuraavaa JDBC ResultSet -rivi\u00E4"
        }, 
        {
            "25008",
            "{1} viittaa objektiin {0}. Ei voi poistaa"
        }, 
        {
            "25009",
            "Ei voi luoda objektia, tyyppi:{0}, arvo:{1}"
        }, 
        {
            "25010",
            "Tarkistusvirhe luotaessa kohde:{0}"
        }, 
        {
            "25011",
            "Rivijoukko {0} on vain eteenp\u00E4in suuntautuva."
        }, 
        {
            "25012",
            "N\u00E4kym\u00E4objektilla {0} ei ole kokonaisuutta {1} ensisijaisena kantaluokkana."
        }, 
        {
            "27022",
            "Indeksin {0} arvon lataus k\u00E4ytt\u00E4m\u00E4ll\u00E4 tyypin {1} java-objektia ep\u00E4onnistui, syy: {2}."
        }, 
        { "27023", "Toimen kaikkien rivien tarkistus ep\u00E4onnistui." }, 
        {
            "27024",
            "Rivin, jonka avain on {1} ja tyyppi on {0}, tarkistus ep\u00E4onnistui"
        }, 
        {
            "27025",
            "M\u00E4\u00E4ritteen {2} tarkistus arvolla {3} ep\u00E4onnistui"
        }, 
        {
            "27027",
            "Pakollisia m\u00E4\u00E4ritteit\u00E4 puuttuu rivilt\u00E4, jonka avain on {1} ja tyyppi {0}"
        }, 
        {
            "27028",
            ""
        }, 
        {
            "27021",
            "Indeksin {0} CustomDatum-arvon lataus k\u00E4ytt\u00E4m\u00E4ll\u00E4 tyypin {1} java-objektia ep\u00E4onnistui, syy: {2}."
        }, 
        {
            "25013",
            "Liian monta objektia vastaa perusavainta {0}."
        }, 
        {
            "25014",
            "Toinen k\u00E4ytt\u00E4j\u00E4 on muuttanut perusavainta {0} k\u00E4ytt\u00E4v\u00E4\u00E4 rivi\u00E4."
        }, 
        {
            "25015",
            "Yrit\u00E4 suorittaa kysely tai k\u00E4ytt\u00E4\u00E4 rivi\u00E4 suljetusta kyselykokoelmasta {0}"
        }, 
        {
            "25016",
            "N\u00E4kym\u00E4objektin {0} voi vain lukea."
        }, 
        {
            "25017",
            "Virhe kohteen {0} uuden kokonaisuusrivin luonnissa."
        }, 
        {
            "25018",
            "Virhe kohteen {0} uuden n\u00E4kym\u00E4rivin luonnissa."
        }, 
        {
            "25019",
            "Avaimen {1} kokonaisuusrivi\u00E4 ei l\u00F6ydy kohteesta {0}."
        }, 
        {
            "25020",
            "Avaimen {1} n\u00E4kym\u00E4rivi\u00E4 ei l\u00F6ydy kohteesta {0}."
        }, 
        {
            "25021",
            "Ei voi luoda objektia, jonka tyyppi on:{0}"
        }, 
        {
            "25028",
            "{0} Luontivirhe: {1}"
        }, 
        {
            "25029",
            "Tietoluokkaa (toimialue?) {0} ei l\u00F6ydy"
        }, 
        {
            "25022",
            "N\u00E4kym\u00E4linkki {0} on jo olemassa l\u00E4hden\u00E4kym\u00E4objektin {1} ja kohden\u00E4kym\u00E4objektin {2} v\u00E4lill\u00E4"
        }, 
        {
            "25023",
            "Virhe suoritettaessa toimea {0} toimialueen arvolle {1} luokassa {2}."
        }, 
        {
            "25024",
            "Kutsuttiin vanhentunutta menetelm\u00E4\u00E4 {0}"
        }, 
        {
            "25025",
            "Rivijoukko, XML-tunniste: {0} ep\u00E4onnistui."
        }, 
        {
            "25026",
            "Rivi: {1}, XML-tunniste: {0} ep\u00E4onnistui."
        }, 
        {
            "25027",
            "M\u00E4\u00E4rite: {1}, indeksi: {2}, XML-tunniste: {0} ep\u00E4onnistui."
        }, 
        {
            "27125",
            "Dynaamisen ViewObject-kyselyn kaikille sarakkeille ei l\u00F6ydy vastaavaa tyyppim\u00E4\u00E4rityssy\u00F6tett\u00E4"
        }, 
        {
            "25030",
            "Omistajakokonaisuutta ei l\u00F6ydy, tai sit\u00E4 ei voi mit\u00E4t\u00F6id\u00E4: alikokonaisuus {0}, riviavain {1}."
        }, 
        {
            "25031",
            "N\u00E4kym\u00E4objektin {0} n\u00E4kym\u00E4rivist\u00E4 puuttuu kohteen {1} kokonaisuusrivi."
        }, 
        {
            "25032",
            "Passivointi kohteeseen {1} ep\u00E4onnistui."
        }, 
        {
            "25033",
            "Tilan aktivointi kohteesta {1} tunnuksella {0} ep\u00E4onnistui."
        }, 
        {
            "25044",
            "Tila aktivoidaan sovelluksen m\u00E4\u00E4rityksen aiemmasta versiosta."
        }, 
        {
            "25052",
            "N\u00E4kym\u00E4objektia {0} ei voi aktivoida, koska siin\u00E4 ei ole avainm\u00E4\u00E4ritteit\u00E4."
        }, 
        {
            "25045",
            "Yritettiin synkronoida rivijoukon iteraoijasta {0} implisiittisesti havaittua iteroijaa."
        }, 
        {
            "25046",
            "Pyydetty rivi ei ole k\u00E4ytett\u00E4viss\u00E4 rivijoukon iteroijassa {0}."
        }, 
        {
            "25047",
            "Yritettiin kutsua havaittua sovellusmoduulin {0} palvelinta."
        }, 
        {
            "25048",
            "Toiminto {0} on virheellinen ty\u00F6joukko-objektissa."
        }, 
        {
            "25034",
            "Kahvan {1} rivi\u00E4 ei l\u00F6ydy kohteesta RowSet {0}."
        }, 
        {
            "25051",
            "Alueindeksin {1} rivi\u00E4 ei l\u00F6ydy n\u00E4kym\u00E4rivijoukon iteroijasta {0}."
        }, 
        {
            "25035",
            "M\u00E4\u00E4ritettiin virheellinen sovellusmoduulin passivointitallennus"
        }, 
        {
            "25036",
            "Tyypille {0} kutsuttiin virheellist\u00E4 objektitoimintoa, nimi {1}"
        }, 
        {
            "25037",
            "Alirivijoukosta {0} puuttuu p\u00E4\u00E4rivijoukon n\u00E4kym\u00E4linkin {1}, p\u00E4\u00E4n\u00E4kym\u00E4objektin {2} iteroija"
        }, 
        {
            "25038",
            "Virheellinen arvo {2} kohteelle {1} v\u00E4litettiin menetelm\u00E4lle {0}"
        }, 
        {
            "25039",
            "Ei nykyist\u00E4 rivi\u00E4 rivijoukon iteroijassa {0}"
        }, 
        {
            "25040",
            "Rivi on lukittava ennen m\u00E4\u00E4ritteen tulostevirran hakua."
        }, 
        {
            "25041",
            "TypeMapEntries ei osaa muuntaa tietoja muodosta {1} muotoon {0}, opId {2}."
        }, 
        {
            "25042",
            "Tapahtuman kirjauksen kuuntelijan kahvan {0} rivi\u00E4 ei l\u00F6ydy luettelosta."
        }, 
        {
            "25043",
            "Ulkoinen avain {0} indeksiss\u00E4 {1} (avain-arvo-taulukko) v\u00E4litettiin kohteelle findByKey n\u00E4kym\u00E4objektiin {2}."
        }, 
        {
            "25221",
            "Menetelm\u00E4\u00E4 {0} ei tueta"
        }, 
        {
            "25049",
            "Kokonaisuutta {0} ei voi asettaa er\u00E4tilaan, sill\u00E4 yhdess\u00E4 avainm\u00E4\u00E4ritteess\u00E4 on merkint\u00E4 Refresh-On-Insert tai Refresh-on-Update."
        }, 
        {
            "25050",
            "Er\u00E4tilan kirjaustoiminto ep\u00E4onnistui. Virhelista on poikkeuksen tiedoissa."
        }, 
        {
            "25301",
            "Sovellusmoduuli {0} ei ole ylin sovellusmoduuli, mutta sill\u00E4 ei ole p\u00E4\u00E4tasoa"
        }, 
        {
            "25302",
            "Komponenttiobjektilla {0} ei ole p\u00E4\u00E4tasoa"
        }, 
        {
            "25303",
            "Kokonaisuusv\u00E4limuistia {0} ei voi tyhjent\u00E4\u00E4, sill\u00E4 siin\u00E4 on muokattuja rivej\u00E4"
        }, 
        {
            "26000",
            "Yleinen poikkeus r\u00E4\u00E4t\u00E4l\u00F6intien latauksessa."
        }, 
        {
            "26049",
            "Virhe ladattaessa m\u00E4\u00E4rityst\u00E4 {0}."
        }, 
        {
            "26001",
            "XML-tiedostoa ei l\u00F6ydy s\u00E4ili\u00F6st\u00E4 {0}"
        }, 
        {
            "26002",
            "Virhe XML-tiedoston \"{0}\" j\u00E4sennyksess\u00E4."
        }, 
        {
            "26003",
            "Javassa esitellyt m\u00E4\u00E4riteindeksit ja kokonaisuuden {0} m\u00E4\u00E4rityksess\u00E4 esitellyt indeksit eiv\u00E4t vastaa toisiaan."
        }, 
        {
            "26004",
            "Rekursiivinen perusm\u00E4\u00E4ritys l\u00F6ytyi yritett\u00E4ess\u00E4 asettaa kohteen {0} perusm\u00E4\u00E4ritykseksi {1}"
        }, 
        {
            "26005",
            "FetchMode-arvon on oltava FETCH_AS_NEEDED, FETCH_ALL tai FETCH_DEFAULT."
        }, 
        {
            "26006",
            "FetchSize-arvon on oltava positiivinen kokonaisluku."
        }, 
        {
            "26007",
            "MaxFetchSize-arvon on oltava MAX_FETCH_UNLIMITED, MAX_FETCH_DEFAULT tai kokonaisluku."
        }, 
        {
            "26008",
            "Viittausta kohteeseen \"{0}\" ei voi selvitt\u00E4\u00E4."
        }, 
        {
            "26009",
            "Virheellinen sarjoitettu tiedosto \"{0}\".  Ylin objekti ei ole JBO-objekti."
        }, 
        {
            "26010",
            "Virheellinen kokonaisuusm\u00E4\u00E4ritteen nimi \"{1}\" m\u00E4\u00E4ritettiin n\u00E4kym\u00E4m\u00E4\u00E4ritteess\u00E4 \"{0}\""
        }, 
        {
            "26011",
            "SQLType ei ole m\u00E4\u00E4ritetty n\u00E4kym\u00E4m\u00E4\u00E4ritteess\u00E4 \"{0}\""
        }, 
        {
            "26012",
            "Virheellinen linkin m\u00E4\u00E4ritys \"{0}\". N\u00E4kym\u00E4linkill\u00E4 on oltava kaksi ViewLinkDefEnd-m\u00E4\u00E4rityst\u00E4."
        }, 
        {
            "26015",
            "N\u00E4kym\u00E4objektiin {0} ei sis\u00E4lly peruskokonaisuuden {2} erotinsaraketta {1}."
        }, 
        {
            "25305",
            "Tuntematon tiedostokoodaus {0}"
        }, 
        {
            "25306",
            "Tyypin {1} suunnitteluvaiheen m\u00E4\u00E4ritteest\u00E4 {0} ei voi tehd\u00E4 pysyv\u00E4\u00E4"
        }, 
        {
            "25307",
            "XML-tiedosto ei ole avoin"
        }, 
        {
            "25308",
            "Olemassa olevan kokonaisuuden bean-kohteen ensisijaista avainta ei voi muokata kokonaisuuden edustalle {0}."
        }, 
        {
            "25309",
            "Kokonaisuuden bean-kohteen ensisijainen avain ei saa olla tyhj\u00E4 kokonaisuuden edustassa {0}."
        }, 
        {
            "26028",
            "N\u00E4kym\u00E4objektiin {0} ei sis\u00E4lly peruskokonaisuuden {1} perusavainm\u00E4\u00E4ritett\u00E4 {2}."
        }, 
        {
            "26030",
            "Tietuetta ei voi lukita, lukitus on toisella k\u00E4ytt\u00E4j\u00E4ll\u00E4."
        }, 
        {
            "26031",
            "Liitoksen p\u00E4\u00E4 {0} liitoksessa {1} on virheellinen peruskokonaisuudessa {2} n\u00E4kym\u00E4objektissa {3}."
        }, 
        {
            "26032",
            "Toiminto {0} on virheellinen kohteessa ViewCriteria tai ViewCriteriaRow."
        }, 
        {
            "26033",
            "Ei l\u00F6ydy sovellustietomallia, jonka nimi on: {0}"
        }, 
        {
            "26034",
            "Ei l\u00F6ydy kokoonpanoa, jonka nimi on: {0}"
        }, 
        {
            "26035",
            "Toissijaisen kokonaisuuden k\u00E4yt\u00F6st\u00E4 {0} puuttuu liitoskuvauksen osia."
        }, 
        {
            "26036",
            "Rekursiivinen korvaus kohteessa {0}."
        }, 
        {
            "26037",
            "Vastaavaa EO-arvoa ei l\u00F6ydy erotinsarakkeista n\u00E4kym\u00E4objektissa {0}, peruskokonaisuus {1}, erottimen arvo {2}."
        }, 
        {
            "26038",
            "Kokonaisuuden {1} k\u00E4ytt\u00F6\u00E4 ei l\u00F6ydy n\u00E4kym\u00E4linkkim\u00E4\u00E4rityksest\u00E4 {0}, n\u00E4kym\u00E4linkin p\u00E4\u00E4 {2}."
        }, 
        {
            "26040",
            "Kokonaisuutta {1} ei voi kirjata tietokantaan toiminnon \"{0}\" aikana: SQL-lause \"{2}\"."
        }, 
        {
            "26041",
            "Tietojen kirjaus ep\u00E4onnistui toiminnon \"{0}\" aikana: SQL-lause \"{1}\"."
        }, 
        {
            "26042",
            "Kohteita REF ja OID ei voi luoda kokonaisuudelle {0}."
        }, 
        {
            "26043",
            "T\u00E4m\u00E4 SQLBuilder ei tue kohteita REF ja SQLBuilder kokonaisuudessa {0}."
        }, 
        {
            "26044",
            "Virhe haettaessa n\u00E4kym\u00E4objektin {0} arvioitua rivim\u00E4\u00E4r\u00E4\u00E4, lause {1}."
        }, 
        {
            "26045",
            "PK-Based REF -kohdetta ei voi luoda kokonaisuudelle {0}."
        }, 
        {
            "26046",
            "T\u00E4m\u00E4 SQLBuilder ei tue PK-Based REF -kohdetta kokonaisuudessa {0}."
        }, 
        {
            "26047",
            "LOCK_OPTUPDATE-tilan p\u00E4ivityksest\u00E4 puuttuu muutosilmaisimen arvo: Kokonaisuus {0}, avain {1}."
        }, 
        {
            "26048",
            "Rajoitteen \"{2}\" virhe kirjaustoiminnossa:\"{0}\" k\u00E4ytett\u00E4ess\u00E4 SQL-lausetta \"{1}\"."
        }, 
        {
            "26060",
            "Virhe JDBC-ohjaimen rekister\u00F6inniss\u00E4."
        }, 
        {
            "26061",
            "Virhe JDBC-yhteyden avaamisessa."
        }, 
        {
            "26062",
            "Virhe JDBC-yhteyden sulkemisessa."
        }, 
        {
            "26064",
            "Virhe JDBC-lauseen sulkemisessa."
        }, 
        {
            "26065",
            "Virhe vahvistuksessa."
        }, 
        {
            "26066",
            "Virhe peruutuksessa."
        }, 
        {
            "26070",
            "Sarakem\u00E4\u00E4rityksen haku kohteesta JDBC ep\u00E4onnistui n\u00E4kym\u00E4objektissa {0}."
        }, 
        {
            "26080",
            "Virhe kokonaisuuden valinnassa kohteelle {0}"
        }, 
        {
            "26081",
            "Virhe m\u00E4\u00E4ritteen {1} tiedon haussa kohteessa {0}"
        }, 
        {
            "26067",
            "Kohteen JDBC lis\u00E4ys yhteysvarantoon ep\u00E4onnistui, yhteysvaranto on t\u00E4ynn\u00E4."
        }, 
        {
            "26068",
            "JDBC-yhteyden palautus yhteysvarantoon ep\u00E4onnistui, yhteys ei kuulu varantoon."
        }, 
        {
            "26069",
            "Ty\u00F6aseman pyynn\u00F6n aikakatkaisu odotettaessa yhteyden palautusta yhteysvarantoon."
        }, 
        {
            "26100",
            "Virhe vahvistuksen j\u00E4lkeen."
        }, 
        {
            "26101",
            "Virhe kirjauksen j\u00E4lkeen."
        }, 
        {
            "26102",
            "Virhe peruutuksen j\u00E4lkeen."
        }, 
        {
            "25200",
            "Sovellusmoduulia ei ole kytketty tietokantaan"
        }, 
        {
            "25201",
            "Tietokantaan on jo yhteys."
        }, 
        {
            "25222",
            "Sovellusmoduulia ei voi luoda."
        }, 
        {
            "25223",
            "Useita ylimpi\u00E4 sovellusmoduuleja ei voi luoda."
        }, 
        {
            "25224",
            "Yhteytt\u00E4 ei voi katkaista ja sovellusmoduulin tilaa ei voi s\u00E4ilytt\u00E4\u00E4, sill\u00E4 nykyisell\u00E4 yhteydell\u00E4 on tietokannan tila."
        }, 
        {
            "25226",
            "Sovellusmoduulin m\u00E4\u00E4rityksess\u00E4 {0} on rekursiivinen AM-viite."
        }, 
        {
            "25227",
            "Rekursiivisia n\u00E4kym\u00E4linkkej\u00E4 on l\u00F6ytynyt.  P\u00E4\u00E4tietoketju: {0}."
        }, 
        {
            "26013",
            "Nime\u00E4mispoikkeus objektin \"{0}\" haussa."
        }, 
        {
            "26014",
            "Nime\u00E4mispoikkeus objektin \"{0}\" sidonnassa."
        }, 
        {
            "26016",
            "K\u00E4ytt\u00E4j\u00E4n kysely\u00E4 ei voi asettaa n\u00E4kym\u00E4\u00E4n \"{0}\", sill\u00E4 se on n\u00E4kym\u00E4linkin kohde"
        }, 
        {
            "26017",
            "Virheellinen EntityAssociation-m\u00E4\u00E4ritys \"{0}\". EntityAssociation-m\u00E4\u00E4rityksell\u00E4 on oltava m\u00E4\u00E4rite."
        }, 
        {
            "26018",
            "Uutta rivi\u00E4 ilman m\u00E4\u00E4ritejoukkoa ei voi lis\u00E4t\u00E4 kokonaisuuteen {0}"
        }, 
        {
            "25061",
            "Passivointia ei voi ottaa k\u00E4ytt\u00F6\u00F6n sis\u00E4isiss\u00E4 ViewObject-objekteissa ja rivijoukoissa."
        }, 
        {
            "25062",
            "Vastaavaa ViewObject-aliobjektia ei l\u00F6ydy. Linkin m\u00E4\u00E4ritys: {0}, p\u00E4\u00E4rivijoukon iteroija {1}."
        }, 
        {
            "25063",
            "Toimintoa {0} ei voi suorittaa, sill\u00E4 ty\u00F6joukko-objektia ei ole sidottu."
        }, 
        {
            "25064",
            "Rivijoukon {0} muuttuja {1} ei ole where-lauseen parametri. Sen tyyppi on {2}."
        }, 
        {
            "25065",
            "Nimetyn where-lauseen parametri {0} ei kuulu ViewObject-objektiin {1}.  Se kuuluu tyypin {2} objektiin."
        }, 
        {
            "25066",
            "N\u00E4kym\u00E4objekti {0} perustuu rivijoukosta muodostettuun kokonaisuuteen. QUERY_MODE_SCAN_DATABASE_TABLES ei voi sis\u00E4lty\u00E4 t\u00E4llaisen n\u00E4kym\u00E4objektin kyselytilaan."
        }, 
        {
            "25067",
            "Kokonaisuudella {0} on aliluokka EO {1} ilman erotinta.  Sen vuoksi t\u00E4t\u00E4 peruskokonaisuutta ei voi k\u00E4ytt\u00E4\u00E4 kokonaisuusrivin luontiin."
        }, 
        {
            "25068",
            "Kokonaisuudella {0} on perus-EO {1} ilman erotinta, mutta perus-EO:lla on rivej\u00E4 v\u00E4limuistissa.  Molempia v\u00E4limuisteja ei voi t\u00E4ytt\u00E4\u00E4."
        }, 
        {
            "25069",
            "Rivim\u00E4\u00E4rityksell\u00E4 {0} on rinnakkaisten aliluokkien m\u00E4\u00E4ritykset {1} ja {2}, mutta niit\u00E4 ei ole erotettu erottimella."
        }, 
        {
            "25070",
            "Where-lauseen parametrimuuttuja {0} tarvitsee ordinaalisen indeksitaulukon."
        }, 
        {
            "26019",
            "Yl\u00E4kokonaisuus yritet\u00E4\u00E4n poistaa poistamatta alikokonaisuuksia"
        }, 
        {
            "26020",
            "Rivi yritet\u00E4\u00E4n lis\u00E4t\u00E4 ilman vastaavaa perus-EO-arvoa"
        }, 
        {
            "26021",
            "NullPointerException j\u00E4sennett\u00E4ess\u00E4 XML-tiedostoa \"{0}\".  DTD-tiedosto saattaa puuttua."
        }, 
        {
            "26022",
            "R\u00E4\u00E4t\u00E4l\u00F6ity\u00E4 luokkaa {0} ei l\u00F6ydy eik\u00E4 voi ladata"
        }, 
        {
            "26023",
            "R\u00E4\u00E4t\u00E4l\u00F6ity\u00E4 luokkaa {0} ei voi m\u00E4\u00E4r\u00E4t\u00E4 kohteeseen {1}"
        }, 
        {
            "26029",
            "Tyyppim\u00E4\u00E4ritysluokkaa {0} ei l\u00F6ydy, eik\u00E4 sit\u00E4 voi ladata"
        }, 
        {
            "26024",
            "Virhe kohteen InitialContext luonnissa"
        }, 
        {
            "26025",
            "Virhe yritett\u00E4ess\u00E4 hakea j\u00E4rjestelm\u00E4n ominaisuuksia"
        }, 
        {
            "26026",
            "Virhe ladattaessa ominaisuuksia ominaisuustiedostosta {0}"
        }, 
        {
            "26027",
            "Resurssia ei l\u00F6ydy. {0}"
        }, 
        {
            "27001",
            "Kohteeseen {0} {1} sis\u00E4ltyv\u00E4\u00E4 liitosm\u00E4\u00E4ritett\u00E4 {2} ei  voi p\u00E4ivitt\u00E4\u00E4"
        }, 
        {
            "27002",
            "Kirjauksen tarkistus avaimella {1} ep\u00E4onnistui kokonaisuusobjektissa {0}"
        }, 
        {
            "27003",
            "N\u00E4kym\u00E4objektin {0} rivien tarkistus ep\u00E4onnistui"
        }, 
        {
            "27004",
            "Kokonaisuuden {1} kohteen {2} m\u00E4\u00E4ritteen asetus ep\u00E4onnistui"
        }, 
        {
            "27005",
            "Sovellusmoduulin {0} rivien tarkistus ep\u00E4onnistui"
        }, 
        {
            "27006",
            "Tarkistus ep\u00E4onnistui, sill\u00E4 m\u00E4\u00E4ritett\u00E4 {2} ei l\u00F6ydy kohteesta {0} {1}"
        }, 
        {
            "27007",
            "N\u00E4kym\u00E4objektin n\u00E4kym\u00E4rivin tarkistus {0} ep\u00E4onnistui"
        }, 
        {
            "27008",
            "N\u00E4kym\u00E4objektin {1} kohteen {2} m\u00E4\u00E4ritteen asetus ep\u00E4onnistui"
        }, 
        {
            "27009",
            "N\u00E4kym\u00E4objektin {1} m\u00E4\u00E4ritteiden er\u00E4asetus ep\u00E4onnistui"
        }, 
        {
            "27010",
            "Kohteessa {1} olevan kohteen {2} m\u00E4\u00E4ritteen asetuksen arvolla {3} on virheellinen tarkkuus/asteikko"
        }, 
        {
            "27011",
            "Kohteessa {1} olevan kohteen {2} m\u00E4\u00E4ritteen asetus arvoksi {3} ep\u00E4onnistui"
        }, 
        {
            "27012",
            "Rivintarkistusmenetelm\u00E4 {2} ep\u00E4onnistui riville, jonka avain on {1} kohteessa {0}"
        }, 
        {
            "27013",
            "M\u00E4\u00E4ritteen tarkistusmenetelm\u00E4n {4} asetus ep\u00E4onnistui m\u00E4\u00E4ritteelle {2} kohteessa {1}"
        }, 
        {
            "27014",
            "M\u00E4\u00E4rite {2} vaaditaan kohteessa {1}"
        }, 
        {
            "27015",
            "Sis\u00E4lt\u00E4\u00E4 yh\u00E4 {0} virheellist\u00E4 kokonaisuutta"
        }, 
        {
            "27016",
            "Sarakkeen {0} m\u00E4\u00E4ritetyyppi on virheellinen."
        }, 
        {
            "27017",
            "Kokonaisuuden {0} perusavainta ei voi m\u00E4\u00E4ritt\u00E4\u00E4."
        }, 
        {
            "27018",
            "Kohteessa {1} olevan kohteen {2} m\u00E4\u00E4ritteen asetus arvoksi {3} ep\u00E4onnistui, sill\u00E4 tyypit eiv\u00E4t vastaa toisiaan"
        }, 
        {
            "27019",
            "Kohteessa {1} olevan m\u00E4\u00E4ritteen \"{2}\" hakumenetelm\u00E4\u00E4 ei voi selvitt\u00E4\u00E4."
        }, 
        {
            "27020",
            "Kohteessa {1}  olevan m\u00E4\u00E4ritteen \"{2}\" asetusmenetelm\u00E4\u00E4 ei voi selvitt\u00E4\u00E4."
        }, 
        {
            "27026",
            "Asetusmenetelm\u00E4 aiheutti poikkeuksen, joka l\u00F6ytyy t\u00E4m\u00E4n poikkeuksen tiedoista."
        }, 
        {
            "27101",
            "{1}"
        }, 
        {
            "27102",
            "Yritettiin k\u00E4ytt\u00E4\u00E4 kuollutta n\u00E4kym\u00E4rivi\u00E4, jonka pysyv\u00E4 tunnus on {0}"
        }, 
        {
            "27120",
            "SQL-virhe kyselyn suorituksessa. Lause: {0}"
        }, 
        {
            "27121",
            "SQL-virhe lauseen suorituksessa. Lause: {0}"
        }, 
        {
            "27122",
            "SQL-virhe lauseen valmistelussa. Lause: {0}"
        }, 
        {
            "27123",
            "SQL-virhe kutsulauseen valmistelussa. Lause: {0}"
        }, 
        {
            "27124",
            "SQL-virhe tyhj\u00E4n lauseen luonnissa"
        }, 
        {
            "27126",
            "Pitk\u00E4\u00E4n k\u00E4ynniss\u00E4 ollut kysely peruutettiin.  Lause: {0}"
        }, 
        {
            "27200",
            "JNDI-virhe. Kohdetta {0} ei voi valita kontekstissa {1}"
        }, 
        {
            "27201",
            "Virhe nykyisen tapahtuman keskeytyksess\u00E4"
        }, 
        {
            "27202",
            "Virhe nykyisen tapahtuman jatkamisessa"
        }, 
        {
            "27203",
            "Kestolle ei voi k\u00E4ytt\u00E4\u00E4 oletusyhteytt\u00E4 yleisiss\u00E4 tapahtumissa."
        }, 
        {
            "28000",
            "PersistManager-luokkaa {0} ei l\u00F6ydy"
        }, 
        {
            "28001",
            "Tietokantaan ei voi muodostaa yhteytt\u00E4"
        }, 
        {
            "28002",
            "Keston ohjaustaulua {0} ei voi luoda"
        }, 
        {
            "28003",
            "Taulun {0} ohjaustaulun rivi\u00E4 ei voi poistaa"
        }, 
        {
            "28004",
            "Taulun {0} ohjaustaulun rivi\u00E4 ei voi lukita"
        }, 
        {
            "28005",
            "Taulun {0} ohjaustaulun rivi\u00E4 ei voi p\u00E4ivitt\u00E4\u00E4"
        }, 
        {
            "28006",
            "Kestotaulua {0} ei voi luoda"
        }, 
        {
            "28007",
            "Ei voi vahvistaa kestotaulun {0} k\u00E4sittelyn aikana"
        }, 
        {
            "28008",
            "Indeksi\u00E4 {0} ei voi luoda tauluun {1} pysyv\u00E4\u00E4 ker\u00E4ily\u00E4 varten"
        }, 
        {
            "28009",
            "Virhe nykyisen ajan haussa tietokannasta"
        }, 
        {
            "28010",
            "Virhe haettaessa kohteen {0} j\u00E4rjestyksess\u00E4 seuraavaa arvoa tietokannasta"
        }, 
        {
            "28011",
            "Virhe sarakkeen {1} seuraavan tunnuksen kyselyss\u00E4 taulussa {0}, ker\u00E4ilyn tunnus {2}"
        }, 
        {
            "28012",
            "Avainsaraketta {0} ei voi lis\u00E4t\u00E4 tauluun {1}"
        }, 
        {
            "28013",
            "Avaintietaulua {0} ei voi luoda"
        }, 
        {
            "28020",
            "Passivointivirhe ker\u00E4ilyss\u00E4 {0}, ker\u00E4ilyn tunnus {1}, pysyv\u00E4 tunnus {2}"
        }, 
        {
            "28021",
            "Aktivointivirhe ker\u00E4ilyss\u00E4 {0}, ker\u00E4ilyn tunnus {1}, pysyv\u00E4 tunnus {2}"
        }, 
        {
            "28030",
            "Rivi\u00E4 ei voi lis\u00E4t\u00E4 tauluun{0}, ker\u00E4ilyn tunnus {1}, pysyv\u00E4 tunnus {2}"
        }, 
        {
            "28031",
            "Rivi\u00E4 ei voi p\u00E4ivitt\u00E4\u00E4 tauluun {0}, ker\u00E4ilyn tunnus {1}, pysyv\u00E4 tunnus {2}"
        }, 
        {
            "28032",
            "Rivi\u00E4 ei voi poistaa taulusta {0}, ker\u00E4ilyn tunnus {1}, pysyv\u00E4 tunnus {2}"
        }, 
        {
            "28033",
            "Rivi\u00E4 ei voi hakea taulusta{0}, ker\u00E4ilyn tunnus {1}, pysyv\u00E4 tunnus {2}"
        }, 
        {
            "28034",
            "Hakua tunnuksen mukaan ei tueta ker\u00E4ilyss\u00E4 {0}, ker\u00E4ilyn tunnus {1}. Kutsu kohdetta enableAccessById()"
        }, 
        {
            "28035",
            "Pysyv\u00E4 tunnus {1} on virheellinen ker\u00E4ilyss\u00E4 {0}, ker\u00E4ilyn tunnus {1}. Sen on oltava suurempi kuin 0"
        }, 
        {
            "28036",
            "Objekti, jonka tunnus on {2}, on jo aktiivinen p\u00E4\u00E4objektissaan {3} pysyv\u00E4ss\u00E4 ker\u00E4ilyss\u00E4 {0}, ker\u00E4ilyn tunnus{1}"
        }, 
        {
            "28037",
            "Objektia, jonka tunnus on {2}, ei l\u00F6ydy sen p\u00E4\u00E4objektista {3} pysyv\u00E4ss\u00E4 ker\u00E4ilyss\u00E4 {0}, ker\u00E4ilyn tunnus {1}"
        }, 
        {
            "28038",
            "Tunnuksen {1} kokoelman kaikkia rivej\u00E4 ei voi poistaa taulusta {0}"
        }, 
        {
            "28039",
            "Ker\u00E4ilyn {0} juurisolmu on virheellinen, ker\u00E4ilyn tunnus {1}, pysyv\u00E4 tunnus {2}"
        }, 
        {
            "28040",
            "Ei voi hakea niiden rivien tunnuksia, joiden avaintunnus on {1} ja hajautus {2}, taulusta {0}"
        }, 
        {
            "28041",
            "P\u00E4ivitys l\u00F6ysi useita rivej\u00E4 tai ei yht\u00E4\u00E4n vastaavaa rivi\u00E4. Kestotaulu {0}, ker\u00E4ilyn tunnus {1}, pysyv\u00E4 tunnus {2}"
        }, 
        {
            "28100",
            "Resurssivaranto {0} ep\u00E4onnistui varantoresurssin instanssin luonnissa."
        }, 
        {
            "28101",
            "Sovellus yritti asettaa varantoon kuuluvan resurssin k\u00E4ytett\u00E4v\u00E4ksi, mutta resurssi saattaa olla k\u00E4ytt\u00F6ss\u00E4."
        }, 
        {
            "28102",
            "Pyynn\u00F6n aikakatkaisu odotettaessa resurssin palautusta resurssivarantoon {0}."
        }, 
        {
            "28103",
            "Varantotoiminto m\u00E4\u00E4ritettiin varantoresurssille, joka ei ole osa resurssivarantoa."
        }, 
        {
            "28200",
            "Tarkistuksen kynnysraja saavutettiin. Virheelliset kokonaisuudet ovat yh\u00E4 v\u00E4limuistissa"
        }, 
        {
            "28201",
            "Kirjauksen kynnysraja saavutettiin. Kokonaisuuksia j\u00E4i odottamaan kirjausta."
        }, 
        {
            "28202",
            "Kokonaisuuksia mit\u00E4t\u00F6itiin kohteessa beforeCommit(). On uudelleentarkistettava ja kirjattava."
        }, 
        {
            "29000",
            "{1}"
        }, 
        {
            "29001",
            "Tyypit eiv\u00E4t vastaa toisiaan. Odotettiin tyyppi\u00E4 {0}. Todellinen tyyppi {0}"
        }, 
        {
            "29002",
            "Toimintoa {0} ei tueta ymp\u00E4rist\u00F6ss\u00E4 {1}"
        }, 
        {
            "29003",
            "J\u00E4rjestelyvirhe. Objektia {0} ei ole"
        }, 
        {
            "29004",
            "Varannon luonnin palvelinpuolen kokoonpanoa ei ole m\u00E4\u00E4ritetty."
        }, 
        {
            "50001",
            "Virheellisesti suljettu merkkijono indeksiss\u00E4 {0}"
        }, 
        {
            "50002",
            "Virheellisesti suljettu tunnus indeksiss\u00E4 {0}"
        }, 
        {
            "50003",
            "Liikaa oikeita sulkumerkkej\u00E4"
        }, 
        {
            "50004",
            "Liikaa vasempia sulkumerkkej\u00E4"
        }, 
        {
            "55001",
            "Yritettiin asettaa arvo {1} arvoksi {0}."
        }, 
        {
            "55002",
            "Virheellinen muunnelman tyyppi: {0}"
        }, 
        {
            "55003",
            "Virheellinen muunnelman nimi: {0}"
        }, 
        {
            "01308",
            "."
        }, 
        {
            "01299",
            "Tarkistaa, vastaako m\u00E4\u00E4ritteen arvo m\u00E4\u00E4ritetty\u00E4 vakiolauseketta"
        }, 
        {
            "01300",
            "Tarkistaa, vastaako m\u00E4\u00E4ritteen arvon pituus m\u00E4\u00E4ritetty\u00E4 pituusarvoa"
        }, 
        {
            "01301",
            "Tarkistaa, onko m\u00E4\u00E4ritteen arvo annettujen v\u00E4himm\u00E4is- ja enimm\u00E4isarvojen rajoissa"
        }, 
        {
            "01302",
            "Tarkistaa, voidaanko m\u00E4\u00E4ritteen arvoa verrata annettuun vertailuarvoon"
        }, 
        {
            "01303",
            "Tarkistaa, onko m\u00E4\u00E4ritteen arvo jokin listan arvoista"
        }, 
        {
            "01304",
            "Tarkistaa m\u00E4\u00E4ritteen k\u00E4ynnist\u00E4m\u00E4ll\u00E4 arvon sis\u00E4lt\u00E4v\u00E4n kokonaisuuden annetun menetelm\u00E4n"
        }, 
        {
            "01305",
            "JBO-kohteen mukana toimitettu esimerkkitarkistusohjelma."
        }, 
        {
            "01306",
            "Tarkistaa, noudattaako m\u00E4\u00E4ritteen arvo tarkkuuden ja asteikon ominaisuuksia."
        }, 
        {
            "01307",
            "Tarkistaa kokonaisuuden kaikkien m\u00E4\u00E4ritteiden pakolliset m\u00E4\u00E4ritteen ominaisuudet."
        }, 
        {
            "01309",
            "Tietol\u00E4hde"
        }, 
        {
            "01310",
            "Tapahtumien hallintaohjelma"
        },
        { "10000", "Varantoresurssiluontien m\u00E4\u00E4r\u00E4" },
        { "10001", "Varantoresurssipoistojen m\u00E4\u00E4r\u00E4" },
        { "10002", "Varantoresurssin uloskuittausten m\u00E4\u00E4r\u00E4" },
        { "10003", "Varantoresurssin sis\u00E4\u00E4nkuittausten m\u00E4\u00E4r\u00E4" },
        { "10004", "Varannon resurssien kokonaism\u00E4\u00E4r\u00E4" },
        { "10005", "Varannon resurssien enimm\u00E4ism\u00E4\u00E4r\u00E4" },
        { "10006", "Varannon resurssien m\u00E4\u00E4r\u00E4n keskiarvo" },
        { "10007", "Varannon k\u00E4ytett\u00E4viss\u00E4 olevien resurssien kokonaism\u00E4\u00E4r\u00E4" },
        { "10008", "Varannon k\u00E4ytett\u00E4viss\u00E4 olevien resurssien m\u00E4\u00E4r\u00E4n keskiarvo" },
        { "10009", "Varannon k\u00E4ytt\u00E4m\u00E4tt\u00F6miss\u00E4 olevien resurssien m\u00E4\u00E4r\u00E4n keskiarvo" },
        { "10010", "Niiden resurssien m\u00E4\u00E4r\u00E4, jotka ovat olleet k\u00E4ytt\u00E4m\u00E4tt\u00F6min\u00E4 >{0} minuuttia" },
        { "10011", "Viimeisten {0} minuutin aikana k\u00E4ytettyjen resurssien m\u00E4\u00E4r\u00E4" },
        { "10012", "Resurssin elinajan tilastot" },
        { "10013", "Resurssivarannon k\u00E4ytt\u00F6tilastot" },
        { "10014", "Resurssitilastot" },
        { "10015", "Resurssin ik\u00E4tilastot" },
        { "10016", "Resurssin uloskuittausten m\u00E4\u00E4r\u00E4" },
        { "24000", "JAAS-kontekstia ei ole. Oikeustiedot eiv\u00E4t ole k\u00E4ytett\u00E4viss\u00E4." },
        { "24001", "Roolia {0} ei l\u00F6ydy." },
        { "24002", "K\u00E4ytt\u00E4j\u00E4\u00E4 {0} ei l\u00F6ydy." },
        { "24003", "Ei k\u00E4ytt\u00F6oikeutta kohteessa {2}, m\u00E4\u00E4ritteen asetus kokonaisuuteen {1} ep\u00E4onnistui" },
        { "28203", "P\u00E4ivitett\u00E4v\u00E4n rivin p\u00E4ivitys ep\u00E4onnistui. Perusavaimen tai yksil\u00F6iv\u00E4n avaimen arvoa ei m\u00E4\u00E4ritetty, tai tietokannan her\u00E4ttimet ovat muokanneet n\u00E4it\u00E4 avaimia." } 
    };
}
