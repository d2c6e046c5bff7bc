package oracle.jdevimpl.webapp.view.renderer;

/**
 * Told of the page view's painting: started, in progress (with a status text) and finished
 * (with a status).
 */
public interface RendererListener
{
  public void renderingStarted();

  public void renderingInProgress(String status);

  public void renderingFinished(int status);
}
