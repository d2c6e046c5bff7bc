package oracle.jdeveloper.vcs.spi;

import java.net.URL;
import java.util.Observable;

import oracle.ide.explorer.IconOverlay;

/**
 * A class designed to produce a set of overlay items for a set of
 * <code>URL</code>s, with which components that display a file icon may
 * annotate file icons with <code>IconOverlay</code> instances representing
 * the version control status of a file.  Statuses are obtained from the
 * status cache passed into the constructor, which also serves as the
 * <code>Observable</code> for change notification.
 */

public class VCSOverlayItemProducer
{
  private final VCSStatusCache _statusCache;

  /**
   * Constructs an instance.
   * @param cache Non-<code>null</code> instance which will resolve the VCS
   * status of a given URL.
   */

  public VCSOverlayItemProducer( VCSStatusCache cache )
  {
    // No null check is made here; a null cache fails at the first getOverlayItems call.
    _statusCache = cache;
  }

  /**
   * Acquire status cache passed into constructor.
   * @return See {@link #VCSOverlayItemProducer(VCSStatusCache)}.
   */

  public VCSStatusCache getStatusCache()
  {
    return( _statusCache );
  }

  /**
   * Acquire the <code>Observable</code> which may notify listeners when
   * the result of future calls to {@link #getOverlayItems(URL[])}
   * would be different.
   * @return The status cache.
   */

  public Observable getObservable()
  {
    // Returns the same object as getStatusCache, so listeners are notified through the status
    // cache itself.
    return( _statusCache );
  }

  /**
   * The method which actually produces the overlay items, using the statuses
   * from {@link #getStatusCache()} and {@link #produceOverlay(URL, VCSStatus)}.
   * @param urls Non-null array of URLs to provide overlays for.
   * @return Non-null array of overlay items, exactly the same length as the
   * given <code>urls</code> input array, in the same order.
   * @throws Exception Underlying status retrieval or interpretation failed.
   */

  public VCSOverlayItem[] getOverlayItems( URL[] urls ) throws Exception
  {
    // A single cache call covers the whole array. The result is read by index, so it must hold at
    // least one status per URL, in the same order.
    VCSStatus[] statiiOfUrls = _statusCache.get( urls );
    VCSOverlayItem[] overlayItems = new VCSOverlayItem[ urls.length ];
    for( int i = 0; i < urls.length; i++ )
    {
      // Each item pairs the status at index i with the overlay for the URL at index i. The base
      // produceOverlay dereferences the status, so a null status from the cache throws a
      // NullPointerException.
      overlayItems[ i ] = new VCSOverlayItem( statiiOfUrls[ i ], produceOverlay( urls[ i ], statiiOfUrls[ i ] ) );
    }
    return( overlayItems );
  }

  /**
   * Called to ask for an overlay icon for a URL, based on its status.  The
   * base implementation returns <code>status.getOverlay()</code>.
   * @param mainURL The file whose icon has the overlay.
   * @param status The VCS status of the file, non-<code>null</code>.
   * @return The overlay to use for the file.
   * @throws Exception Overlay production failed.
   */
  protected IconOverlay produceOverlay( URL mainURL, VCSStatus status ) throws Exception
  {
    return( status.getOverlay() );
  }
}
