// Plain stand-in for the page view's layout engine: the page's image loading (no image is loaded: all are done).
package oracle.jdevimpl.webapp.view;

public class ImageHelper
{
  public boolean allImagesLoaded()
  {
    return true;
  }

  public boolean checkingForImagesDone()
  {
    return true;
  }

  public void informOnImagesDone()
  {
  }

  public boolean didStartRefresh()
  {
    return false;
  }
}
