/*
 * Supplies the Finnish texts for the validator's message keys as a ListResourceBundle, so a
 * ResourceBundle lookup for a Finnish locale returns them by key. Each value is a pattern with
 * numbered {0} and {1} slots that the caller fills in when formatting.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

public class ValidatorBundle_fi extends ListResourceBundle
{
  /**
   * Returns the shared static table; ListResourceBundle turns it into its own key map at the first
   * lookup, so the array is read only once.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Slots are matched by number, not position: WARNING_ATTRIBUTE_TYPE_NULL shows {1} before {0},
   * yet the caller still passes the attribute as {0} and the element as {1}. ERROR_ELEMENT_MISSING
   * with "a" and "b" gives "Pakollinen alitaso a puuttuu elementistä b". No text holds a single
   * quote, so none needs MessageFormat escaping, but the literal ä and ö need a matching source
   * encoding.
   */
  static final Object[][] contents =
  {
    {"ERROR_TOO_FEW"                   ,"Elementin {0} on esiinnyttävä päätasossa ainakin {1} kertaa"},
    {"ERROR_ELEMENT_SIMPLE_TYPE_ANON"  ,"Elementin {0} arvon tyyppi on odottamaton"},
    {"ERROR_ELEMENT_UNKNOWN"           ,"Elementtiä {0} ei ole määritetty päätasossa {1}"},
    {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON","Määritteen {0} arvon tyyppi on odottamaton"},
    {"WARNING_GRAMMAR_UNAVAILABLE"     ,"Nimialueelle {0} ei ole käytettävissä kielioppia. Elementin {1} sisältöä ei voi tarkistaa"},
    {"ERROR_ATTRIBUTE_FIXED"           ,"Määritteen {0} arvon on oltava kiinteä: {1}"},
    {"ERROR_UNIQUE_IN_FILE"            ,"Tunnus \"{0}\" on jo olemassa. Arvon on oltava yksilöivä asiakirjan sisällä"},
    {"WARNING_ATTRIBUTE_TYPE_NULL"     ,"Elementin {1} määrite {0} on määritetty kieliopissa, mutta sen tyyppi on tyhjä"},
    {"WARNING_ELEMENT_TYPE_NULL"       ,"Elementti {0} on määritetty kieliopissa, mutta sen tyyppi on tyhjä"},
    {"ERROR_ELEMENT_FIXED"             ,"Elementin {0} arvon on oltava kiinteä: {1}"},
    {"ERROR_SEQUENCE"                  ,"Elementti {0} on sarjan ulkopuolella päätasossa {1}"},
    {"ERROR_ATTRIBUTE_MISSING"         ,"Pakollinen määrite {0} puuttuu elementistä {1}"},
    {"ERROR_ELEMENT_RESTRICTED"        ,"Elementti {0} ei ole sallittu päätasossa {1}"},
    {"ERROR_TOO_MANY"                  ,"Elementti {0} sallitaan päätasossa vain {1} kerran"},
    {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE","Poissaolevalla nimialueelle ei ole käytettävissä kielioppia. Elementin {1} sisältöä ei voi tarkistaa."},
    {"ERROR_ELEMENT_UNEXPECTED"        ,"Odottamaton elementti {0}"},
    {"WARNING_ATTRIBUTE_UNKNOWN"       ,"Määrittettä {0} ei ole määritetty elementissä {1}"},
    {"ERROR_CHARACTER_DATA_NOT_ALLOWED","Merkkitiedot eivät ole sallittuja elementissä {0}"},
    {"ERROR_ATTRIBUTE_SIMPLE_TYPE"     ,"Määritteen {0} arvon tyyppi ei ole {1}"},
    {"ERROR_ATTRIBUTE_UNKNOWN"         ,"Määrittettä {0} ei ole määritetty elementissä {1}"},
    {"ERROR_UNBOUND_IDREF"             ,"{0} ei ole sallittu viittaus asiakirjassa määritettyyn tunnukseen"},
    {"ERROR_ELEMENT_SIMPLE_TYPE"       ,"Elementin {0} arvon tyyppi ei ole {1}"},
    {"ERROR_ELEMENT_MISSING_UNSPECIFIED","Pakollinen alitaso puuttuu elementistä {0}"},
    {"ERROR_ELEMENT_MISSING"           ,"Pakollinen alitaso {0} puuttuu elementistä {1}"},
  };
}
