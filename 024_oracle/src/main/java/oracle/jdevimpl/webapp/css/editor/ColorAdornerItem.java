package oracle.jdevimpl.webapp.css.editor;

import java.awt.Color;

import javax.swing.Icon;

import oracle.bali.xml.util.AttributeValueItem;
import oracle.jdevimpl.webapp.model.css.CSSMetadata;

/**
 * A named color offered for a color property: one of the standard (HTML) colors or a system
 * color, shown with its color.
 */
public class ColorAdornerItem
  implements AttributeValueItem
{
  private final String name;
  private final boolean system;

  public ColorAdornerItem(String name, boolean system)
  {
    this.name = name;
    this.system = system;
  }

  /**
   * Whether the color is a standard color, not a system color.
   */
  public boolean isStandard()
  {
    return !system;
  }

  public String getDisplayText()
  {
    return name;
  }

  public String selectValue()
  {
    return name;
  }

  /**
   * The color of the name.
   */
  public Color getColor()
  {
    return CSSMetadata.getColor(name);
  }

  public Icon getIcon()
  {
    Color color = getColor();
    return color == null ? null : ModelFactory.GetColorIcon(color);
  }

  public String toString()
  {
    return name;
  }
}
