// Stand-in for the graph extension's common strings: the display names of the beans.
package oracle.dss.addins.common.resource;

import java.util.ListResourceBundle;

public class CommonBundle extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return new Object[][] { { "Graph", "Graph" } };
  }
}
