/*
 * Czech counterpart of the validator message bundle, which ResourceBundle.getBundle selects for
 * Czech locales. A key missing here is looked up in the default ValidatorBundle instead. Each row
 * pairs one of the validator's message keys with its Czech template. ListResourceBundle reads
 * those rows into its lookup table on first use, so a key's text comes only from this array.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * A ResourceBundle for validator UI messages.
 */
public class ValidatorBundle_cs extends ListResourceBundle
{
  /**
   * The keys and placeholder numbers must match the default bundle, because callers pass their
   * arguments by position. For example, ERROR_TOO_FEW with "item" for {0} and 2 for {1} gives
   * "Prvek item se musí v nadřízeném objektu objevovat alespoň ve 2 výskytech".
   * ERROR_ATTRIBUTE_UNKNOWN and WARNING_ATTRIBUTE_UNKNOWN carry identical text, so the message
   * alone does not show which of the two was reported. WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE uses
   * only {1}.
   */
  static final Object[][] contents =
  { 
    { "ERROR_TOO_FEW", "Prvek {0} se musí v nadřízeném objektu objevovat alespoň ve {1} výskytech" }, 
    { "ERROR_ELEMENT_SIMPLE_TYPE_ANON", "Hodnota prvku {0} není očekávaného typu" }, 
    { "ERROR_ELEMENT_UNKNOWN", "Prvek {0} není definován v nadřízeném objektu {1}" }, 
    { "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON", "Hodnota atributu {0} není očekávaného typu" }, 
    { "WARNING_GRAMMAR_UNAVAILABLE", "Není k dispozici žádná gramatika pro prostor názvů {0}, nelze ověřit platnost obsahu prvku {1}" }, 
    { "ERROR_ATTRIBUTE_FIXED", "Atribut {0} musí mít pevnou hodnotu: {1}" },
    { "ERROR_UNIQUE_IN_FILE", "Duplicitní id \"{0}\", hodnota musí být v dokumentu jedinečná" }, 
    { "WARNING_ATTRIBUTE_TYPE_NULL", "Atribut {0} prvku {1} je definován v gramatice, má však typ null" }, 
    { "WARNING_ELEMENT_TYPE_NULL", "Prvek {0} je definován v gramatice, má však typ null" }, 
    { "ERROR_ELEMENT_FIXED", "Prvek {0} musí mít pevnou hodnotu: {1}" }, 
    { "ERROR_SEQUENCE", "Prvek {0} je mimo sekvenci v nadřízeném objektu {1}" }, 
    { "ERROR_ATTRIBUTE_MISSING", "Chybí požadovaný atribut {0} v prvku {1}" }, 
    { "ERROR_ELEMENT_RESTRICTED", "Prvek {0} není povolen v nadřízeném objektu {1}" }, 
    { "ERROR_TOO_MANY", "Prvek {0} není v nadřízeném objektu povolen ve více než {1} výskytech" }, 
    { "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE", "Není k dispozici žádná gramatika pro chybějící prostor názvů, nelze ověřit platnost obsahu prvku {1}" }, 
    { "ERROR_ELEMENT_UNEXPECTED", "Prvek {0} nebyl očekáván" }, 
    { "WARNING_ATTRIBUTE_UNKNOWN", "Atribute {0} nebyl definován pro prvek {1}" }, 
    { "ERROR_CHARACTER_DATA_NOT_ALLOWED", "Znaková data nejsou povolena v prvku {0}" }, 
    { "ERROR_ATTRIBUTE_SIMPLE_TYPE", "Hodnota atributu {0} není typu {1}" }, 
    { "ERROR_ATTRIBUTE_UNKNOWN", "Atribute {0} nebyl definován pro prvek {1}" }, 
    { "ERROR_UNBOUND_IDREF", "{0} není platný odkaz na id definované v dokumentu" }, 
    { "ERROR_ELEMENT_SIMPLE_TYPE", "Hodnota prvku {0} není typu {1}" }, 
    { "ERROR_ELEMENT_MISSING_UNSPECIFIED", "Chybí požadovaný podřízený objekt v prvku {0}" }, 
    { "ERROR_ELEMENT_MISSING", "Chybí požadovaný podřízený objekt {0} v prvku {1}" }
  };


   //=---------------------------------------------------=
   // Implementation of ListResourceBundle abstract methods
   //=---------------------------------------------------=

  public Object[][] getContents()
  {
    // Returns the field itself, so adding or changing a translated message means editing the rows
    // above.
    return contents;
  }
}
