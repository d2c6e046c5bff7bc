// Stand-in for the EWT widget library's color palette: a grid of color swatches (with an optional row of custom colors) whose selected color is a bound property "selectedColor".
package oracle.bali.ewt.chooser.color;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

import oracle.bali.ewt.model.TwoDModel;

public class ColorPalettePane extends JPanel
{
  private final Color[] _colors;
  private TwoDModel _customPalette;
  private boolean _customColorsVisible;
  private Color _selectedColor;

  /** A palette of the colors given. */
  public ColorPalettePane(Color[] colors)
  {
    _colors = colors.clone();
    rebuild();
  }

  public Color getSelectedColor()
  {
    return _selectedColor;
  }

  /** Selects a color of the palette (or of its visible custom colors); another color is refused. */
  public void setSelectedColor(Color color)
  {
    setSelectedColor(color, false);
  }

  /**
   * Selects color; when the palette does not hold it and addToCustom is set, it takes the first
   * empty place of the custom colors (refused when there is none).
   */
  public void setSelectedColor(Color color, boolean addToCustom)
  {
    if (color != null && !allColors().contains(color))
    {
      if (!addToCustom || !addCustomColor(color))
        throw new IllegalArgumentException("Color not in the palette: " + color);
      rebuild();
    }
    Color old = _selectedColor;
    _selectedColor = color;
    firePropertyChange("selectedColor", old, color);
  }

  public void setCustomColorsVisible(boolean visible)
  {
    _customColorsVisible = visible;
    rebuild();
  }

  public void setCustomColorPalette(TwoDModel palette)
  {
    _customPalette = palette;
    rebuild();
  }

  private boolean addCustomColor(Color color)
  {
    if (!_customColorsVisible || _customPalette == null)
      return false;
    for (int r = 0; r < _customPalette.getRowCount(); r++)
      for (int c = 0; c < _customPalette.getColumnCount(); c++)
        if (_customPalette.getData(r, c) == null)
        {
          _customPalette.setData(r, c, color);
          return true;
        }
    return false;
  }

  private List<Color> allColors()
  {
    List<Color> all = new ArrayList<Color>(List.of(_colors));
    if (_customColorsVisible && _customPalette != null)
      for (int r = 0; r < _customPalette.getRowCount(); r++)
        for (int c = 0; c < _customPalette.getColumnCount(); c++)
          if (_customPalette.getData(r, c) instanceof Color)
            all.add((Color)_customPalette.getData(r, c));
    return all;
  }

  private void rebuild()
  {
    removeAll();
    List<Color> all = allColors();
    setLayout(new GridLayout(0, 8, 2, 2));
    for (final Color color : all)
    {
      JButton swatch = new JButton();
      swatch.setBackground(color);
      swatch.setPreferredSize(new Dimension(16, 16));
      swatch.setBorder(BorderFactory.createLineBorder(Color.GRAY));
      swatch.addActionListener(e -> setSelectedColor(color));
      add(swatch);
    }
    revalidate();
  }
}
