/*
 * Local status cache whose values are read from a global cache. attachGlobalCache registers it as
 * an observer of the global cache. On each notification it clears its own entries for the notified
 * URLs, so their next lookup goes back to the global cache.
 */
package oracle.jdeveloper.vcs.changelist;

import java.net.URL;
import java.util.Observable;
import java.util.Observer;

import oracle.jdeveloper.vcs.spi.VCSURLBasedCache;

public class MultiChangeListLocalStatusCache
  extends VCSURLBasedCache
  implements Observer
{
  private VCSURLBasedCache _globalCache;

  public MultiChangeListLocalStatusCache(VCSURLBasedCache globalCache)
  {
    super();
    _globalCache = globalCache;
  }

  void attachGlobalCache()
  {
    _globalCache.addObserver(this);
  }

  void detachGlobalCache()
  {
    _globalCache.deleteObserver(this);
  }

  public VCSURLBasedCache getGlobalCache()
  {
    return _globalCache;
  }

  protected void getValuesImpl( URL[] urls, Object[] values ) throws Exception
  {
    Object[] globalCacheValues = _globalCache.getValuesImpl(urls);
    // Copies values.length entries, so the global result must be at least that long or arraycopy
    // throws.
    System.arraycopy(globalCacheValues, 0, values, 0, values.length);
  }

  public void update(Observable o, Object arg)
  {
    // The notification argument must be a URL array; any other type throws ClassCastException.
    URL[] urls = (URL[]) arg;

    // The null puts and clearValues run under one lock on this cache, so the entries for these
    // URLs are reset together.
    synchronized (this)
    {
      for (int i=0;i<urls.length;i++)
      {
        _cache.put(urls[i], null);
      }

      clearValues(urls);
    }
  }
}
