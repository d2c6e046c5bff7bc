package oracle.jdeveloper.vcs.spi;

import oracle.ide.explorer.IconOverlayTracker;
import oracle.ide.net.URLFilter;

/**
 * The icon overlay tracker of a version control extension: the IDE asks it, in batches of up to
 * batchSize nodes, for the overlays its producer makes from the file statuses of the nodes whose
 * URLs the filter accepts.
 */
public class VCSNodeOverlayTracker implements IconOverlayTracker
{
  private final int _batchSize;
  private final VCSOverlayItemProducer _producer;
  private final URLFilter _filter;

  public VCSNodeOverlayTracker( int batchSize, VCSOverlayItemProducer producer, URLFilter filter )
  {
    _batchSize = batchSize;
    _producer = producer;
    _filter = filter;
  }
}
