// Stand-in for the IDE host's model strings: the default names callers take by index (4 default package, 5 package-name seed, 7 default class name).
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ModelArb extends ArrayResourceBundle
{
  private static final Object[] contents = new Object[8];

  static
  {
    contents[4] = "project";
    contents[5] = "project";
    contents[7] = "Class";
  }

  private static final ModelArb instance = new ModelArb();

  protected Object[] getContents()
  {
    return contents;
  }

  public static String getString(int key)
  {
    return instance.getStringImpl(key);
  }
}
