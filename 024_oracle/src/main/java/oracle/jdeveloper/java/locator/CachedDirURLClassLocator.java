package oracle.jdeveloper.java.locator;

import java.net.URL;

/**
 * A directory locator whose index is kept by a virtual file system cache. This IDE has no such
 * cache, so no URL supports it and the plain directory locator is used.
 */
public class CachedDirURLClassLocator extends DirURLClassLocator
{
  public CachedDirURLClassLocator(URL rootURL, int matchesMask)
  {
    super(rootURL, matchesMask);
  }

  public static boolean supportsCache(URL rootURL)
  {
    return false;
  }
}
