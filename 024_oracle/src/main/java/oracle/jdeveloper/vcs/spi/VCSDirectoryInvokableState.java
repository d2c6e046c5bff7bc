package oracle.jdeveloper.vcs.spi;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import oracle.ide.net.URLFileSystem;

/**
 * The URLs a VCSDirectoryInvokable runs its command on, handed out in batches: the URLs of one
 * parent directory together (in the order the directories first appear), at most maxArgs URLs a
 * batch. It records the URLs of the batches processed and completed.
 */
public class VCSDirectoryInvokableState
{
  private final URL[] _urls;
  private final List _batches = new ArrayList();
  private int _next;
  private final Collection _processed = new LinkedHashSet();
  private final Collection _completed = new LinkedHashSet();

  public VCSDirectoryInvokableState( URL[] urls )
  {
    _urls = urls;
    initialize( Integer.MAX_VALUE );
  }

  /**
   * Splits the URLs into batches of at most maxArgs (a value below 1 counts as 1) and starts
   * handing them out from the first.
   */
  public void initialize( int maxArgs )
  {
    int max = Math.max( 1, maxArgs );
    Map byParent = new LinkedHashMap();
    for( int i = 0; i < _urls.length; i++ )
    {
      URL parent = URLFileSystem.getParent( _urls[ i ] );
      String key = parent != null ? parent.toString() : "";
      List list = (List)byParent.get( key );
      if( list == null )
      {
        byParent.put( key, list = new ArrayList() );
      }
      list.add( _urls[ i ] );
    }
    _batches.clear();
    for( java.util.Iterator it = byParent.values().iterator(); it.hasNext(); )
    {
      List list = (List)it.next();
      for( int from = 0; from < list.size(); from += max )
      {
        List part = list.subList( from, Math.min( list.size(), from + max ) );
        _batches.add( part.toArray( new URL[ part.size() ] ) );
      }
    }
    _next = 0;
  }

  /** The number of URLs. */
  public int getN()
  {
    return _urls.length;
  }

  /** The next batch, or null when all have been handed out. */
  public URL[] nextURLs()
  {
    return _next < _batches.size() ? (URL[])_batches.get( _next++ ) : null;
  }

  public int getBatchCount()
  {
    return _batches.size();
  }

  /** The batches not yet handed out, counting the one handed out last. */
  public int getBatchesRemainingCount()
  {
    return _batches.size() - _next + 1;
  }

  public void notifyProcessed( URL[] urls )
  {
    Collections.addAll( _processed, urls );
  }

  public void notifyCompleted( URL[] urls )
  {
    Collections.addAll( _completed, urls );
  }

  /** The URLs of the batches processed so far, in order. */
  public Collection getProcessedURLs()
  {
    return new ArrayList( _processed );
  }
}
