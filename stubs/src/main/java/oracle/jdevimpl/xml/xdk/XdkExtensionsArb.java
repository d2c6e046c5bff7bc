// Stand-in for the XML tools' strings (XPath search 60-65, schema compilation error title 3); entries no file of the project reads are left empty.
package oracle.jdevimpl.xml.xdk;

import oracle.ide.util.ArrayResourceBundle;

public final class XdkExtensionsArb extends ArrayResourceBundle
{
  private static final XdkExtensionsArb instance = new XdkExtensionsArb();
  private static final Object[] contents = {
    "",
    "",
    "",
    "Schema Compilation Error",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "XPath Search...",
    "XPath Search: ",
    "XPath Search:",
    "expression {0} in {1}",
    "namespace {0} as prefix {1}",
    "{0} node(s) found in {1} ms"
  };

  protected Object[] getContents()
  {
    return contents;
  }

  public static String getString(int key)
  {
    return instance.getStringImpl(key);
  }
}
