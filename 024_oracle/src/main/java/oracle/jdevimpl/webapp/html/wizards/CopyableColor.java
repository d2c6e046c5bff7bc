/*
 * Holds one color choice that can be copied onto another instance, or onto a new one when copyTo
 * receives null.
 */
package oracle.jdevimpl.webapp.html.wizards;

import java.awt.Color;

import oracle.javatools.util.Copyable;

/**
 *  Contains the color choice
 */
public class CopyableColor implements Copyable
{
  public CopyableColor()
  {
    super();
  }

  public Object copyTo(Object target)
  {
    CopyableColor _target = (target != null)
                      ? (CopyableColor)target
                      : new CopyableColor();

    copyToImpl(_target);

    return _target;
  }

  protected final void copyToImpl(CopyableColor target)
  {
    // Because equals is not overridden here, this is an identity check, so copying onto itself
    // does nothing.
    if (target.equals(this))
    {
      return; // self assignment
    }

    target.color  = this.color;
  }

  public void setColor(
    Color _color)
  {
    this.color = _color;
  }

  public Color getColor()
  {
    return color;
  }

  private Color color;
}
