// Stand-in for the IDE editor's highlight style: the colour a highlighted range is painted with.
package oracle.javatools.editor.highlight;

import java.awt.Color;

public class HighlightStyle
{
  private final Color background;

  public HighlightStyle(Color background)
  {
    this.background = background;
  }

  public Color getBackground()
  {
    return background;
  }

  private String name;

  /** A style registered under name. */
  public HighlightStyle(String name, Color foreground, Color background)
  {
    this(background);
    this.name = name;
  }

  public String getName()
  {
    return name;
  }
}
