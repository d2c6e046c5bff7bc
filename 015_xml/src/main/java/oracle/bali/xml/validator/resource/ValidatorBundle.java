/*
 * Holds the default English message templates for the validator, keyed by the names under which it
 * reports errors and warnings. ListResourceBundle reads the rows returned by getContents into its
 * own lookup table the first time a key is requested. ResourceBundle.getBundle falls back to this
 * class whenever a locale-specific variant, such as ValidatorBundle_da, has no entry for a key.
 * Numbered placeholders such as {0} and {1} are filled in by whoever formats the message.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * A ResourceBundle for validator UI messages.
 */
public class ValidatorBundle extends ListResourceBundle
{
  /**
   * Every key here should appear, spelled exactly the same, in each locale variant so that
   * translations are found; a null key or value stops ListResourceBundle from building its table.
   * For example, if the caller substitutes "item" for {0} and 2 for {1} in ERROR_TOO_FEW, the
   * result is "Element item must occur in parent at least 2 times".
   * WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE refers only to {1}, so the element name goes in the
   * second argument.
   */
  static final Object[][] contents =
  { 
    { "ERROR_TOO_FEW", "Element {0} must occur in parent at least {1} times" }, 
    { "ERROR_ELEMENT_SIMPLE_TYPE_ANON", "Value of element {0} not of expected type" }, 
    { "ERROR_ELEMENT_UNKNOWN", "Element {0} not defined in parent {1}" }, 
    { "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON", "Value of attribute {0} not of expected type" }, 
    { "WARNING_GRAMMAR_UNAVAILABLE", "No grammar available for namespace {0}, contents of element {1} cannot be validated" }, 
    { "ERROR_ATTRIBUTE_FIXED", "Attribute {0} must have fixed value: {1}" },
    { "ERROR_UNIQUE_IN_FILE", "Duplicate id \"{0}\", value must be unique within the document" }, 
    { "WARNING_ATTRIBUTE_TYPE_NULL", "Attribute {0} on element {1} defined in grammar but has null type" }, 
    { "WARNING_ELEMENT_TYPE_NULL", "Element {0} defined in grammar but has null type" }, 
    { "ERROR_ELEMENT_FIXED", "Element {0} must have fixed value: {1}" }, 
    { "ERROR_SEQUENCE", "Element {0} out of sequence in parent {1}" }, 
    { "ERROR_ATTRIBUTE_MISSING", "Required attribute {0} missing from element {1}" }, 
    { "ERROR_ELEMENT_RESTRICTED", "Element {0} not allowed in parent {1}" }, 
    { "ERROR_TOO_MANY", "Element {0} not allowed in parent more than {1} times" }, 
    { "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE", "No grammar available for the absent namespace, contents of element {1} cannot be validated" }, 
    { "ERROR_ELEMENT_UNEXPECTED", "Element {0} not expected" }, 
    { "WARNING_ATTRIBUTE_UNKNOWN", "Attribute {0} not defined on element {1}" }, 
    { "ERROR_CHARACTER_DATA_NOT_ALLOWED", "Character data not allowed in element {0}" }, 
    { "ERROR_ATTRIBUTE_SIMPLE_TYPE", "Value of attribute {0} not of {1} type" }, 
    { "ERROR_ATTRIBUTE_UNKNOWN", "Attribute {0} not defined on element {1}" }, 
    { "ERROR_UNBOUND_IDREF", "{0} is not a valid reference to an id defined in the document" }, 
    { "ERROR_ELEMENT_SIMPLE_TYPE", "Value of element {0} not of {1} type" }, 
    { "ERROR_ELEMENT_MISSING_UNSPECIFIED", "Required child missing from element {0}" }, 
    { "ERROR_ELEMENT_MISSING", "Required child {0} missing from element {1}" }
  };


   //=---------------------------------------------------=
   // Implementation of ListResourceBundle abstract methods
   //=---------------------------------------------------=

  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so the rows declared above are
    // exactly what the bundle serves.
    return contents;
  }
}
