package oracle.jdeveloper.uieditor.uicanvas;

import java.awt.Dimension;
import java.awt.Point;

/**
 * The outline boxes a UI canvas draws while components are moved or resized.
 */
public interface BoxEffects
{
  /**
   * Shows box number index at the location (canvas coordinates) with the size; a negative width
   * or height extends the box to the left or up. style is the line width.
   */
  void show(int index, Point location, Dimension size, int style);

  void hideAll();
}
