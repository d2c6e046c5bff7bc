/*
 * Supplies Hungarian texts for validator errors and warnings as key/value pairs, which
 * java.util.ResourceBundle serves when the requested locale matches the _hu suffix.
 * ListResourceBundle calls getContents to build its lookup table and answers each key from it.
 * Keys not listed here resolve through the parent bundle chain. Each value is a pattern whose {0}
 * and {1} placeholders the caller fills with names or values.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * Hungarian validator message bundle.
 */
public class ValidatorBundle_hu
    extends ListResourceBundle
{

  /**
   * Returns the same static array on every call rather than a copy. ListResourceBundle reads it
   * once, when it first builds its key map, so changing entries after that does not change
   * lookups.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  static final Object[][] contents = {
      {"ERROR_TOO_FEW", "A(z) {0} elem minim\u00E1lis el\u0151fordul\u00E1si sz\u00E1ma a sz\u00FCl\u0151ben {1}"},
      {"ERROR_ELEMENT_SIMPLE_TYPE_ANON", "A(z) {0} elem \u00E9rt\u00E9ke nem a v\u00E1rt t\u00EDpus\u00FA"},
      {"ERROR_ELEMENT_UNKNOWN", "A(z) {0} elem nem defini\u00E1lt a(z) {1} sz\u00FCl\u0151ben"},
      {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON", "A(z) {0} attrib\u00FAtum \u00E9rt\u00E9ke nem a v\u00E1rt t\u00EDpussal rendelkezik"},
      {"WARNING_GRAMMAR_UNAVAILABLE", "A(z) {0} n\u00E9vter\u00FClethez nincs el\u00E9rhet\u0151 nyelvi strukt\u00FAra, a(z) {1} elem tartalm\u00E1t nem lehet \u00E9rv\u00E9nyes\u00EDteni" },
      {"ERROR_ATTRIBUTE_FIXED", "A(z) {0} attrib\u00FAtumnak pontos \u00E9rt\u00E9kkel kell rendelkeznie: {1}"},
      {"ERROR_UNIQUE_IN_FILE", "T\u00F6bbsz\u00F6r\u00F6s azonos\u00EDt\u00F3: \"{0}\", a dokumentumon bel\u00FCl az \u00E9rt\u00E9knek egyedinek kell lennie"},
      {"WARNING_ATTRIBUTE_TYPE_NULL", "A(z) {1} elemen tal\u00E1lhat\u00F3 {0} attrib\u00FAtum defini\u00E1lva van a nyelvi strukt\u00FAr\u00E1ban, de null t\u00EDpussal rendelkezik"},
      {"WARNING_ELEMENT_TYPE_NULL", "A(z) {0} elem defini\u00E1lva van a nyelvi strukt\u00FAr\u00E1ban, de null t\u00EDpus\u00FA"},
      {"ERROR_ELEMENT_FIXED", "A(z) {0} elemnek pontos \u00E9rt\u00E9kkel kell rendelkeznie: {1}"},
      {"ERROR_SEQUENCE", "A(z) {0} elem nem megfelel\u0151 sorrendben van a(z) {1} sz\u00FCl\u0151ben"},
      {"ERROR_ATTRIBUTE_MISSING", "A sz\u00FCks\u00E9ges {0} attrib\u00FAtum hi\u00E1nyzik a(z) {1} elemb\u0151l"},
      {"ERROR_ELEMENT_RESTRICTED", "A(z) {0} elem nem enged\u00E9lyezett a(z) {1} sz\u00FCl\u0151ben"},
      {"ERROR_TOO_MANY", "A(z) {0} elem maxim\u00E1lis el\u0151fordul\u00E1si sz\u00E1ma a sz\u00FCl\u0151ben {1}"},
      {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE", "A hi\u00E1nyz\u00F3 n\u00E9vter\u00Fclethez nem \u00E1ll rendelkez\u00E9sre nyelvi strukt\u00FAra, a(z) {1}  elem tartalm\u00E1t nem lehet \u00E9rv\u00E9nyes\u00EDteni"},
      {"ERROR_ELEMENT_UNEXPECTED", "V\u00E1ratlan elem: {0}"},
      {"WARNING_ATTRIBUTE_UNKNOWN", "A(z) {0} attrib\u00FAtum nincs defini\u00E1lva a(z) {1} elemre vonatkoz\u00F3an"},
      {"ERROR_CHARACTER_DATA_NOT_ALLOWED", "A karakteradatok nem enged\u00E9lyezettek a(z) {0} elemben"},
      {"ERROR_ATTRIBUTE_SIMPLE_TYPE", "A(z) {0} attrib\u00FAtum \u00E9rt\u00E9ke nem {1} t\u00EDpus\u00FA"},
      {"ERROR_ATTRIBUTE_UNKNOWN", "A(z) {0} attrib\u00FAtum nincs defini\u00E1lva a(z) {1} elemre vonatkoz\u00F3an"},
      {"ERROR_UNBOUND_IDREF", "{0} nem \u00E9rv\u00E9nyes hivatkoz\u00E1s a dokumentumban defini\u00E1lt azonos\u00EDt\u00F3ra"},
      {"ERROR_ELEMENT_SIMPLE_TYPE", "A(z) {0} elem \u00E9rt\u00E9ke nem {1} t\u00EDpus\u00FA"},
      {"ERROR_ELEMENT_MISSING_UNSPECIFIED", "A k\u00F6telez\u0151 gyermek hi\u00E1nyzik a(z) {0} elemb\u0151l"},
      {"ERROR_ELEMENT_MISSING", "A k\u00F6telez\u0151 {0} gyermek hi\u00E1nyzik a(z) {1} elemb\u0151l"}
  };
  
}
