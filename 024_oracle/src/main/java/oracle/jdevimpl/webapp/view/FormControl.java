// Plain stand-in for the page view's layout engine: a form control drawn in a box of the page view (the members the callers use).
package oracle.jdevimpl.webapp.view;

import java.awt.Component;
import java.awt.Insets;

import oracle.jdevimpl.webapp.view.box.Box;

public interface FormControl
{
  public Component getComponent();

  public void setDimension(int w, int h);

  public void dispose();

  public void visible(boolean visible);

  public int getWidth();

  public int getHeight();

  public Insets getInsets();

  public void setBox(Box box);

  public Box getBox();

  public void applyStyle();

  public void updateAttribute(String attrName);

  public void updateChildren();
}
