package oracle.jdevimpl.webapp.view.layout;

/**
 * The layout of the page view's boxes (ContinousLayout is the page editor's).
 */
public interface Layout
{
  public void addLayoutListener(LayoutListener listener);

  public void removeLayoutListener(LayoutListener listener);
}
