// Stand-in for the IDE's colour property editor: writes a colour as the Java expression that makes it.
package oracle.jdevimpl.propertyeditor;

import java.awt.Color;
import java.beans.PropertyEditorSupport;

public class ColorEditor extends PropertyEditorSupport
{
  /** "new java.awt.Color(r, g, b)" (with alpha when not opaque), or "null". */
  public String getJavaInitializationString()
  {
    Object value = getValue();
    if (!(value instanceof Color))
      return "null";
    Color c = (Color) value;
    return "new java.awt.Color(" + c.getRed() + ", " + c.getGreen() + ", " + c.getBlue()
           + (c.getAlpha() == 255 ? "" : ", " + c.getAlpha()) + ")";
  }
}
