package oracle.jdevimpl.webapp.view.renderer;

import java.awt.Graphics;

/**
 * What paints the laid-out boxes of the page view.
 */
public interface Renderer
{
  public void addRendererListener(RendererListener listener);

  public void removeRendererListener(RendererListener listener);

  /**
   * The graphics the view is painted with.
   */
  public Graphics getGraphics();
}
