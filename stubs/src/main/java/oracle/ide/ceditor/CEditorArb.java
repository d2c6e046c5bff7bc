// Stand-in for the IDE host's code-editor strings and icons: callers hand it on as the bundle of a registration; it holds no entries here.
package oracle.ide.ceditor;

import oracle.ide.util.ArrayResourceBundle;

public final class CEditorArb extends ArrayResourceBundle
{
  private static final CEditorArb instance = new CEditorArb();

  protected Object[] getContents()
  {
    return new Object[0];
  }

  public static CEditorArb getInstance()
  {
    return instance;
  }
}
