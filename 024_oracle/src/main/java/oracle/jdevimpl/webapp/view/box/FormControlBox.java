// Plain stand-in for the page view's layout engine: the box of a form control (draws no content of its own).
package oracle.jdevimpl.webapp.view.box;

import java.awt.Graphics;

public class FormControlBox extends Box
{
  public void paintContentInner(Graphics g)
  {
  }
}
