package oracle.jdevimpl.webapp.view.renderer;

/**
 * What paints the laid-out boxes of the page view.
 */
public interface Renderer
{
}
