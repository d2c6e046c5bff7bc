package oracle.jdeveloper.vcs.spi;

import java.net.URL;

import oracle.ide.explorer.IconOverlay;
import oracle.ide.explorer.IconOverlayCache;
import oracle.ide.explorer.IconOverlayTracker;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.net.URLFilter;

/**
 * The icon overlay tracker of a version control extension: the overlays its producer makes from
 * the file statuses of the elements whose URLs the filter accepts, worked out in batches of up to
 * batchSize elements.
 */
public class VCSNodeOverlayTracker extends IconOverlayTracker
{
  private final VCSOverlayItemProducer _producer;
  private final URLFilter _filter;

  public VCSNodeOverlayTracker( int batchSize, VCSOverlayItemProducer producer, URLFilter filter )
  {
    super( VCSNodeOverlayTracker.class.getName(), IconOverlayCache.getInstance(), batchSize );
    _producer = producer;
    _filter = filter;
  }

  protected boolean isControlled( Element e )
  {
    URL url = e instanceof Locatable ? ( (Locatable)e ).getURL() : null;
    return url != null && ( _filter == null || _filter.accept( url ) );
  }

  protected IconOverlay[] getOverlays( Element[] elements )
  {
    URL[] urls = new URL[ elements.length ];
    for( int i = 0; i < elements.length; i++ )
    {
      urls[ i ] = ( (Locatable)elements[ i ] ).getURL();
    }
    IconOverlay[] overlays = new IconOverlay[ elements.length ];
    try
    {
      VCSOverlayItem[] items = _producer.getOverlayItems( urls );
      for( int i = 0; i < items.length; i++ )
      {
        overlays[ i ] = items[ i ].getOverlay();
      }
    }
    catch( Exception e )
    {
      // no status, no overlays
    }
    return overlays;
  }
}
