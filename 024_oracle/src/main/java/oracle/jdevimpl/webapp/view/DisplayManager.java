// Plain stand-in for the page view's layout engine: the display a layout reports to (no display of its own).
package oracle.jdevimpl.webapp.view;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.UIManager;

import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.css.Fonts;
import oracle.jdevimpl.webapp.view.box.Box;

public class DisplayManager
{
  public boolean isDestroyed()
  {
    return _mDestroyed;
  }

  public boolean waitForImages()
  {
    return false;
  }

  public ImageHelper getImageHelper()
  {
    return _mImageHelper;
  }

  public Box getDisplayBox(EditPosition position, boolean create)
  {
    return null;
  }

  public boolean isContentFullySelected(Box box)
  {
    return false;
  }

  public Color getHighlightColor()
  {
    Color c = UIManager.getColor("textHighlight");
    return c != null ? c : Color.blue;
  }

  public Box getTopBox()
  {
    return null;
  }

  public Box findBox(ONode node)
  {
    return null;
  }

  public Box findGeneratedBox(ONode node, boolean before)
  {
    return null;
  }

  public boolean canSelectInsideGeneratedNode(ONode node)
  {
    return false;
  }

  public ONode getShownContent()
  {
    return null;
  }

  public Map getUsedMap(ONode node)
  {
    return null;
  }

  public Fonts getFonts()
  {
    return Fonts.getInstance();
  }

  public void layoutFinished()
  {
  }

  private boolean _mDestroyed;
  private final ImageHelper _mImageHelper = new ImageHelper();
}
