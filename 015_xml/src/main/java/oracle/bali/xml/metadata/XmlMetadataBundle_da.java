/*
 * Supplies Danish texts for the XML metadata toolkit as key/value rows, which
 * java.util.ResourceBundle serves for Danish locales; any key missing here is looked up in the
 * parent bundle instead.
 */
package oracle.bali.xml.metadata;

import java.util.ListResourceBundle;

/**
 * A ResourceBundle for metadata toolkit UI messages.
 */
public class XmlMetadataBundle_da extends ListResourceBundle
{
  /**
   * Each row pairs a lookup key with its Danish text, and the comma after the last row is legal in
   * a Java array initializer.
   */
  static final Object[][] contents =
  { 
    { "DISPLAY_NAME", "Oracle XML-metadata" },
    { "GRAMMAR_METADATA_DESC", "Et element, der indeholder metadata om den omsluttende grammatik (skema)" }, 
    { "ELEMENT_METADATA_DESC", "Et element, der indeholder metadata om det omsluttende element" }, 
    { "ATTRIBUTE_METADATA_DESC", "Et element, der indeholder metadata om det omsluttende attribute" },
    { "GENERAL", "Generelt" }, 
  };


   //=---------------------------------------------------=
   // Implementation of ListResourceBundle abstract methods
   //=---------------------------------------------------=

  public Object[][] getContents()
  {
    return contents;
  }
}
