package oracle.jdeveloper.uieditor.uicanvas;

import java.awt.Point;

/**
 * The selection feedback of a UI canvas: the nibs drawn around the selected components, reused
 * from a pool.
 */
public interface SelectionEffects
{
  /** The first count nibs of the pool (made as needed), reset and hidden. */
  SelectNib[] getSelectNibs(int count);

  /** Puts the nib's top-left at the point of the canvas, in front. */
  void moveNib(SelectNib nib, int x, int y);

  boolean areVisible();

  void hideAll();

  UICanvas getUICanvas();

  /** The selectable nib at the point, or null. */
  SelectNib hitTest(Point point);
}
