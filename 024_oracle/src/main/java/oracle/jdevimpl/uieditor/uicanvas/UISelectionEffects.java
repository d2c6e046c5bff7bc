/*
 * Keeps a growing pool of SelectNib components on the canvas content pane for showing selection
 * handles. getSelectNibs enlarges the pool on demand and reinitializes the requested number of
 * nibs, moveNib repositions one nib, and hitTest finds the first visible nib under a point.
 */
package oracle.jdevimpl.uieditor.uicanvas;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.util.ArrayList;

import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.uieditor.uicanvas.SelectNib;
import oracle.jdeveloper.uieditor.uicanvas.SelectionEffects;

public
final class UISelectionEffects
    implements SelectionEffects
{


  private UICanvas canvas;
  /**
   * The pool only grows; nibs beyond the count last requested stay on the content pane.
   */
  private ArrayList selectNibs;

   void initFields() {
    selectNibs = new ArrayList();
   }


  UISelectionEffects(UICanvas canvas) {
    initFields();
       this.canvas = canvas;
  }

  public SelectNib[] getSelectNibs(int count)
  {
    int size = selectNibs.size();
    if (count > size)
    {
      XYConstraints constraints = new XYConstraints();
      Container contentPane = this.canvas.getContentPane();
      // Each missing nib is inserted at child index 0 with default XYConstraints; a pool of 2
      // asked for 5 gains 3.
      for (int i = count - size; i > 0; --i)
      {
        SelectNib nib = new SelectNib();
        contentPane.add(nib, constraints, 0);
        this.selectNibs.add(nib);
      }
    }
    SelectNib[] nibs = new SelectNib[count];
    for (int i = 0; i < count; ++i)
    {
      nibs[i]
        = (SelectNib)this.selectNibs.get(i);
      nibs[i].initialize();
    }
    return nibs;
  }

  public void moveNib(SelectNib nib, int x, int y)
  {
    if (nib != null)
    {
      // Re-adding the nib moves it to child index 0 with new XYConstraints placing it at (x, y).
      this.canvas.getContentPane().add(nib, new XYConstraints(x, y, -1, -1), 0);
    }
  }

  public boolean areVisible()
  {
    for (int i = this.selectNibs.size() - 1; i >= 0; --i)
    {
      if (((SelectNib)this.selectNibs.get(i)).isVisible())
      {
        return true;
      }
    }
    return false;
  }

  public void hideAll()
  {
    for (int i = this.selectNibs.size() - 1; i >= 0; --i)
    {
      ((SelectNib)this.selectNibs.get(i)).setVisible(false);
    }
  }

  public oracle.jdeveloper.uieditor.uicanvas.UICanvas getUICanvas()
  {
    return this.canvas;
  }

  public SelectNib hitTest(Point test)
  {
    // Scans from the newest nib back; the first visible nib that contains the point ends the
    // search and is returned only if selectable. Bounds are half-open: a 5x5 nib at (10,10) covers
    // x from 10 to 14.
    for (int i = this.selectNibs.size() - 1; i >= 0; --i)
    {
      SelectNib nib = (SelectNib)this.selectNibs.get(i);
      if ((nib != null) && (nib.isVisible()))
      {
        Point hit = nib.getLocation();
        if ((test.x >= hit.x) && (test.y >= hit.y))
        {
          Dimension size = nib.getSize();
          if ((test.x < hit.x + size.width) &&
            (test.y < hit.y + size.height))
          {
            if (nib.isSelectable())
            {
              return nib;
            }
            return null;
          }
        }
      }
    }
    return null;
  }

}
