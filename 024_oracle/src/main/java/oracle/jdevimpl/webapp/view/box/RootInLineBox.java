// Plain stand-in for the page view's layout engine: the line box that aligns its boxes (no alignment of its own).
package oracle.jdevimpl.webapp.view.box;

public class RootInLineBox extends Box
{
  public void addBoxWithVATopBottom(Box box)
  {
  }
}
