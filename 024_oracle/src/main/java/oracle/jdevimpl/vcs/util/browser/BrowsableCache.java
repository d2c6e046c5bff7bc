package oracle.jdevimpl.vcs.util.browser;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * The browsable nodes being viewed, by the temporary file their contents were written to.
 */
final class BrowsableCache
{
  private static final Map CACHE = new HashMap();

  private BrowsableCache()
  {
  }

  static synchronized void cache(URL tempUrl, Browsable browsable)
  {
    CACHE.put(tempUrl, browsable);
  }

  static synchronized void uncache(URL tempUrl)
  {
    CACHE.remove(tempUrl);
  }
}
