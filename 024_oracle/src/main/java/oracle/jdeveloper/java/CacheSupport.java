package oracle.jdeveloper.java;

/**
 * The hold on a project's Java model: between beginCacheUse and endCacheUse (always paired) a
 * caller works on the model while its files change; the uses nest and count.
 */
public class CacheSupport
{
  private int _uses;

  public synchronized void beginCacheUse()
  {
    _uses++;
  }

  public synchronized void endCacheUse()
  {
    if (_uses > 0)
      _uses--;
  }

  // drops what the Java model has cached (the stand-in model keeps no cache: nothing to drop)
  public void flushCache()
  {
  }
}
