// Stand-in for the IDE host's document-extension strings: the label of the File Types preferences page.
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class DocExtArb extends ArrayResourceBundle
{
  private static final DocExtArb instance = new DocExtArb();
  private static final Object[] contents = { "", "", "File Types" };

  protected Object[] getContents()
  {
    return contents;
  }

  public static String getString(int key)
  {
    return instance.getStringImpl(key);
  }
}
