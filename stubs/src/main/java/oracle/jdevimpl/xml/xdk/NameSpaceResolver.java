// Stand-in for the XML tools' namespace resolver: the prefixes the user gives an XPath search, mapped to their namespace URIs.
package oracle.jdevimpl.xml.xdk;

import java.util.HashMap;
import java.util.Map;

import oracle.xml.parser.v2.NSResolver;

public class NameSpaceResolver implements NSResolver
{
  private final Map<String, String> uris = new HashMap<String, String>();

  /** Maps prefixes[i] to uris[i]; pairs with a blank URI are skipped. */
  public void addNamespacePrefix(String[] prefixes, String[] uris)
  {
    for (int i = 0; i < uris.length && i < prefixes.length; i++)
      if (uris[i] != null && uris[i].trim().length() > 0)
        this.uris.put(prefixes[i].trim(), uris[i].trim());
  }

  public String resolveNamespacePrefix(String prefix)
  {
    return uris.get(prefix);
  }
}
