// Stand-in for the IDE's XML add-in: the Check Syntax command; node types register the DTD their documents are checked against.
package oracle.bali.xml.addin;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class CheckSyntaxController
{
  private static final Map<Class, URL> dtds = new HashMap<Class, URL>();

  public static synchronized void registerForDTDValidation(Class nodeClass, URL dtd)
  {
    dtds.put(nodeClass, dtd);
  }

  /** The DTD documents of nodeClass are checked against, or null. */
  public static synchronized URL getDTD(Class nodeClass)
  {
    return dtds.get(nodeClass);
  }
}
