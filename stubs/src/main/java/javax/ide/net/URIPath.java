// Stand-in for the JSR-198 extension API's URI path (javax.ide.net.URIPath): an ordered list of URIs, as a source or class path.
package javax.ide.net;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class URIPath
{
  private final List<URI> entries = new ArrayList<URI>();

  public URIPath()
  {
  }

  public URIPath(URI[] uris)
  {
    for (URI uri : uris)
      add(uri);
  }

  /** Appends uri unless the path holds it already. */
  public void add(URI uri)
  {
    if (uri != null && !entries.contains(uri))
      entries.add(uri);
  }

  public URI[] getEntries()
  {
    return entries.toArray(new URI[entries.size()]);
  }
}
