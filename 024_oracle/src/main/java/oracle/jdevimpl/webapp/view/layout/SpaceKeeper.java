// Plain stand-in for the page view's layout engine: keeps a layout's floated boxes (none without the engine).
package oracle.jdevimpl.webapp.view.layout;

public class SpaceKeeper
{
  public Object getFloatedBoxHolder()
  {
    return null;
  }

  public int getAvailableWidth()
  {
    return 0;
  }
}
