// Stand-in for the IDE's color chooser: the base of a panel that edits one color, told of the color set and telling its listeners (property "color") of the color chosen.
package oracle.bali.ewt.chooser.color;

import java.awt.Color;

import javax.swing.JPanel;

public abstract class BaseColorEditor extends JPanel
{
  private Color color;

  public Color getColor()
  {
    return color;
  }

  /** Sets the color shown (colorChanged shows it). */
  public void setColor(Color color)
  {
    this.color = color;
    colorChanged(color);
  }

  /** Shows color. */
  protected abstract void colorChanged(Color color);

  /** Keeps the color the user chose and tells the listeners. */
  protected void storeColor(Color color)
  {
    Color old = this.color;
    this.color = color;
    fireColorPropertyChange(old, color);
  }

  protected void fireColorPropertyChange(Color oldColor, Color newColor)
  {
    if (newColor != null)
      color = newColor;
    firePropertyChange("color", oldColor, newColor);
  }
}
