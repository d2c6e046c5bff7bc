// Stand-in for the IDE's icon overlay tracker: works out the overlays of the elements it controls (a status shown on their icons) and keeps them in the overlay cache.
package oracle.ide.explorer;

import oracle.ide.model.Element;

public abstract class IconOverlayTracker
{
  private final String infoTypeId;
  private final IconOverlayCache cache;

  protected IconOverlayTracker(String infoTypeId, IconOverlayCache cache, int batchSize)
  {
    this.infoTypeId = infoTypeId;
    this.cache = cache;
  }

  /** Whether the tracker works out overlays for e. */
  protected abstract boolean isControlled(Element e);

  /** The overlays of the elements (null where an element has none), in order. */
  protected abstract IconOverlay[] getOverlays(Element[] elements);

  /** Works out e's overlay again now. */
  public void validateOverlay(Element e)
  {
    if (isControlled(e))
      cache.put(e, infoTypeId, getOverlays(new Element[] { e })[0]);
  }

  /** The overlay kept for e, or null. */
  public IconOverlay getOverlay(Element e)
  {
    return cache.get(e, infoTypeId);
  }

  /** Has the windows showing the elements paint their icons again. */
  public void repaintOverlays()
  {
    if (oracle.ide.Ide.getMainWindow() != null)
      oracle.ide.Ide.getMainWindow().repaint();
  }
}
