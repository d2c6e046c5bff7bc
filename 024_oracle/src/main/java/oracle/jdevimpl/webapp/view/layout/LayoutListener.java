package oracle.jdevimpl.webapp.view.layout;

/**
 * Told when the page view's layout starts and when it has finished.
 */
public interface LayoutListener
{
  public void layoutStarted();

  public void layoutFinished();
}
