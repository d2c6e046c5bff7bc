/*
 * Holds the URL data-control wizard's messages and labels in one fixed array indexed by number,
 * filled once when the class loads. getString reads an index through a single shared instance. The
 * tests look messages up by these same numbers.
 */
package oracle.adfdtinternal.model.adapter.url.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * The strings of the URL data-control wizard, by index. Only the entries the wizard uses hold
 * text.
 */
public class URLDtRes extends ArrayResourceBundle
{
  /**
   * Valid indexes are 0 to 134; any slot the static block does not set stays null.
   */
  private static final Object[] contents = new Object[135];

  /**
   * Runs at class load, before the shared instance below is built.
   */
  static
  {
    contents[18] = "The data control name must be a valid Java identifier.";
    contents[19] = "Data Control Name";
    contents[20] = "A data control with this name already exists.";
    contents[25] = "The XML data could not be parsed or is not valid against the XML schema.";
    contents[26] = "XML Validation";
    contents[37] = "Basic";
    contents[38] = "Digest";
    contents[41] = "New Connection";
    contents[42] = "Enter a connection name.";
    contents[43] = "Connection Name";
    contents[44] = "Enter the URL end point.";
    contents[45] = "URL End Point";
    contents[46] = "Connection Test Failed";
    contents[48] = "A connection with this name already exists.";
    contents[49] = "Connection Name";
    contents[53] = "The URL requires authentication (401 Unauthorized): check the user name, password and realm.";
    contents[54] = "The URL was not found (404 Not Found).";
    contents[60] = "Parameters";
    contents[61] = "Enter a value for every parameter.";
    contents[116] = "Enter the location of the XML schema.";
    contents[117] = "XML Schema";
    contents[118] = "The XML schema could not be read.";
    contents[119] = "XML Schema";
    contents[132] = "Data control name:";
    contents[133] = "Source:";
    contents[134] = "Data format:";
  }

  /**
   * The one instance that getString reads through.
   */
  private static final URLDtRes resources = new URLDtRes();

  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * key is an index into contents; for example, 20 gives the message for a taken data-control
   * name.
   */
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }
}
