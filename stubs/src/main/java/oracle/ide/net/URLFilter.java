// Stand-in for the IDE host's URL filter: picks URLs.
package oracle.ide.net;

import java.net.URL;

public interface URLFilter
{
  boolean accept(URL url);
}
