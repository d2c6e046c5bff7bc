package oracle.jdevimpl.webdav.nav;

import oracle.ide.explorer.IconOverlay;

/**
 * The lock state of one WebDAV resource and the overlay its navigator icon gets for it.
 */
public class WebDAVOverlayItem
{
  private final Boolean m_locked;
  private final IconOverlay m_overlay;

  public WebDAVOverlayItem(Boolean locked, IconOverlay overlay)
  {
    m_locked = locked;
    m_overlay = overlay;
  }

  public Boolean isLocked()
  {
    return m_locked;
  }

  public IconOverlay getOverlay()
  {
    return m_overlay;
  }
}
