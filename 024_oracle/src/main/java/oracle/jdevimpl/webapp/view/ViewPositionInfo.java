/*
 * Resolves the Box for one view position through the DisplayManager and caches the position's
 * shapes computed from that box. uncache only marks the shapes for recalculation. clearViewObjects
 * drops the box so that the next query fetches it again. Every query goes through ensureShapes,
 * which rebuilds lazily.
 */
package oracle.jdevimpl.webapp.view;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.util.LinkedList;

import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.view.box.Box;
import oracle.jdevimpl.webapp.view.box.SplittableBox;
import oracle.jdevimpl.webapp.view.box.SplittedBoxPart;

//--------------------------------------------------------------------------
// Helper Class
//--------------------------------------------------------------------------

/** The view information of a single view position.
 */
class ViewPositionInfo {
  
  private DisplayManager            _mViewManager;
  
  /** The cached shapes corresponding to the DocumentPosition. */
  private transient Shape[]                   _mPositionShapes;
  private transient Shape                      _mPositionShape;
  /**
   * Starts true so the first query computes the shapes.
   */
  private transient boolean                   _mRecalculateShapes;
  
  private transient EditPosition              _mEditPosition;
  
  /** The cached view object corresponding to the DocumentPosition. */
  private transient Box                       _mBox;
  
  ViewPositionInfo(EditPosition viewPos, DisplayManager viewManager) {
    _mEditPosition = viewPos;
    _mViewManager = viewManager;
    _mRecalculateShapes = true;
  }
  
  
  /**
   * Clears the cached shapes and the cached view object.
   */
  protected void clear() {
    uncache();
    clearViewObjects();    
  }
  
  /*
   * Clears any view object (<code>Box</code>) info for this 
   * <code>PositionInfo</code>, but leaves any shape cache.
   */
  void clearViewObjects() {
    _mBox = null;
  }
  
  /*
   * Clears any view Shape cache for this <code>PositionInfo</code>, 
   * but leaves view object (<code>Box</code>) info.
   */
  void uncache() {
    _mRecalculateShapes = true;
  }
  
  Rectangle getPositionBounds() {
    ensureShapes();
    return _mPositionShape.getBounds();
  }
  
  Shape getPositionShape() {
    ensureShapes();
    return _mPositionShape;
  }
  
  Shape[] getPositionShapes() {
    ensureShapes();
    return _mPositionShapes;
  }
  
  private void ensureShapes() {
    if (!_mRecalculateShapes)
      return;
    
    // With no box, an empty rectangle is cached once, but the flag stays set. Later calls
    // therefore retry once a box exists, and they return any earlier shapes unchanged in the
    // meantime.
    Box box = getBox();
    if (box == null) {
      if (_mPositionShapes == null) {
        _mPositionShapes = 
          new Shape[] {new Rectangle()};
        _mPositionShape = _mPositionShapes[0].getBounds();
      }
      return;
    }
    
    boolean recalculated = false;
    // Only a position that is on a splittable box that is actually split is gathered from its
    // parts. Each part contributes its non-null shape, and an empty rectangle is used when none
    // does.
    if (_mEditPosition.isOn() && box.isSplittable()) {
      SplittableBox sb = (SplittableBox)box;
      if (sb.isSplittedBox()) {
        LinkedList shapes = new LinkedList();
        SplittedBoxPart element = sb.getNextSplitted();
        while (element != null) {
          Shape positionShape = element.getPositionShape(_mEditPosition);
          if (positionShape != null)
            shapes.add(positionShape);
          element = element.getNextSplitted();
        }
        
        if (shapes.isEmpty())
          shapes.add(new Rectangle());
        _mPositionShapes = new Shape[shapes.size()];
        shapes.toArray(_mPositionShapes);
        recalculated = true;
      }
    }
    
    if (!recalculated)
      _mPositionShapes = new Shape[] {box.getPositionShape(_mEditPosition)};
    
    // Guarantees a non-null first shape, since the bounds and the single-shape case read it.
    if (_mPositionShapes[0] == null)
      _mPositionShapes[0] = new Rectangle();
    
    // Several shapes are combined into one path without connecting them. For example, two line
    // rectangles become one outline whose bounds cover both lines.
    if (_mPositionShapes.length != 1) {
      GeneralPath path = new GeneralPath();
      for (int i = 0; i < _mPositionShapes.length; i++)
        path.append(_mPositionShapes[i], false);
      path.closePath();
      _mPositionShape = path;
    } else {
      _mPositionShape = _mPositionShapes[0];
    }
    
    _mRecalculateShapes = false;
  }
  
  private Box getBox() {
    ensureBox();
    // A destroyed box is dropped so that the next call fetches a live one from the manager.
    if (_mBox != null && _mBox.destroyed())
      _mBox = null;
    return _mBox;
  }
  
  private void ensureBox() {
    if (_mBox != null)
      return;
    // Leaves _mBox null when there is no position or manager, or the manager is destroyed. getBox
    // then reports no box.
    if (_mEditPosition != null && _mViewManager != null && !_mViewManager.isDestroyed()) {
      _mBox = _mViewManager.getDisplayBox(_mEditPosition, false);
    } else
      return;
  }
}
