// Stand-in for the IDE host's colour choice control (oracle.ide.controls.CustomColorChoice): a drop-down of standard colours; a colour set on it selects the nearest of them.
package oracle.ide.controls;

import java.awt.Color;

import javax.swing.JComboBox;

public class CustomColorChoice extends JComboBox<Color>
{
  private static final Color[] COLORS =
  {
    Color.BLACK, Color.DARK_GRAY, Color.GRAY, Color.LIGHT_GRAY, Color.WHITE, Color.RED, Color.PINK,
    Color.ORANGE, Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.CYAN, Color.BLUE,
    new Color(128, 0, 0), new Color(0, 128, 0), new Color(0, 0, 128), new Color(128, 128, 0),
    new Color(128, 0, 128), new Color(0, 128, 128)
  };

  public CustomColorChoice()
  {
    super(COLORS);
  }

  /** Selects the offered colour nearest to color (by its red, green and blue). */
  public void setClosestSelectedColor(Color color)
  {
    Color best = COLORS[0];
    long bestDistance = Long.MAX_VALUE;
    for (Color c : COLORS)
    {
      long dr = c.getRed() - color.getRed(), dg = c.getGreen() - color.getGreen(), db = c.getBlue() - color.getBlue();
      long distance = dr * dr + dg * dg + db * db;
      if (distance < bestDistance)
      {
        bestDistance = distance;
        best = c;
      }
    }
    setSelectedItem(best);
  }

  public Color getSelectedColor()
  {
    return (Color) getSelectedItem();
  }

  // the palette behind the choice: its colors and the custom colors shared by every choice
  private static final oracle.bali.ewt.model.TwoDModel CUSTOM_PALETTE = new oracle.bali.ewt.model.TwoDModel()
  {
    private final Object[][] _data = new Object[2][8];

    public int getRowCount()
    {
      return _data.length;
    }

    public int getColumnCount()
    {
      return _data[0].length;
    }

    public Object getData(int row, int column)
    {
      return _data[row][column];
    }

    public void setData(int row, int column, Object data)
    {
      _data[row][column] = data;
    }
  };

  private boolean _editAllowed;

  /** The custom colors (two rows of eight, empty at first) shared by every choice. */
  protected static oracle.bali.ewt.model.TwoDModel getCustomPalette()
  {
    return CUSTOM_PALETTE;
  }

  /** Whether the user may add custom colors. */
  public void setEditAllowed(boolean editAllowed)
  {
    _editAllowed = editAllowed;
  }

  public boolean isEditAllowed()
  {
    return _editAllowed;
  }

  /** A palette of the choice's colors. */
  public oracle.bali.ewt.chooser.color.ColorPalettePane getColorPalettePane()
  {
    return new oracle.bali.ewt.chooser.color.ColorPalettePane(COLORS);
  }
}
