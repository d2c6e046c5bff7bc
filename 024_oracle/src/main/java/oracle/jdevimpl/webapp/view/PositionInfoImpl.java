/*
 * Ties a document position and its view positions to one per-view ViewPositionInfo each, and
 * answers bounds and shape queries by delegating to those helpers (index 0 when no index is
 * given). Observers registered on the positions only set flags. A moved view position makes equals
 * report false for a live info until resetViewPositions fetches fresh view positions from the
 * manager and rebuilds the helpers. initObservers must run before initViewInfos, because the
 * latter registers _mViewPosObserver on each view position.
 */
package oracle.jdevimpl.webapp.view;

import java.awt.Rectangle;
import java.awt.Shape;

import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.range.PositionObserver;

public final class PositionInfoImpl extends PositionInfo {
  
  /**
   * The view info functions.
   */
  private ViewPositionInfo[] _mViewPositionInfos;
  /**
   * Set by _mViewPosObserver and cleared only by resetViewPositions.
   */
  private boolean            _mViewPositionMoved;
    
  /**
   * Set by _mSourcePosObserver and never cleared here.
   */
  private boolean _mSourcePositionMoved;
  
  private PositionObserver _mViewPosObserver;
  private PositionObserver _mSourcePosObserver;
  
  void initObservers() {   
    _mViewPosObserver = new PositionObserver() {
      public void positionMoved() {
        invalidateViewPosition();
      }
    };
    
    _mSourcePosObserver = new PositionObserver() {
      public void positionMoved() {
        _mSourcePositionMoved = true;
      }
    };
  }
  
  /**
   * The super constructor has already copied the positions and linked this info into the manager's
   * list. So the observers are registered on those copies, not on the caller's positions.
   */
  PositionInfoImpl(EditPosition documentPos, EditPosition[] viewPositions, PositionManagerImpl manager) {
    super(documentPos, viewPositions, manager);
    initObservers();
    initViewInfos(manager._mDisplayManager);
    try {
      documentPos.setObsever(_mSourcePosObserver);
    } catch (Exception e) {}
  }
  
  /**
   * The new info gets its own copies of the positions through the super constructor and is
   * appended to the same manager's list.
   */
  public PositionInfo copy() {
    return new PositionInfoImpl(_mDocumentPosition, _mViewPositions, (PositionManagerImpl)_mManager);
  }
  
  public void destroy() {
    // super.destroy calls clear(), which walks _mViewPositionInfos. The array may therefore be
    // nulled only after that call.
    super.destroy();
    _mViewPositionInfos = null;
  }
  
  public boolean equals(Object o) {
    if (super.equals(o)) {
      try {
        PositionInfoImpl info = (PositionInfoImpl)o;
        // Destroyed infos were already matched by the superclass. For a live pair, a moved view
        // position on either side makes them unequal even when the positions compare equal.
        if (!destroyed() && 
            (viewPositionMoved() || info.viewPositionMoved())) {
          return false;
        }
        return true;
      } catch (ClassCastException cce) {
        return false;
      }
    }
    return false;
  }
  
  /**
   * Builds one helper per view position, in the same order, so index i in the shape queries
   * matches _mViewPositions[i].
   */
  void initViewInfos(DisplayManager displayManager) {
    _mViewPositionInfos = new ViewPositionInfo[_mViewPositions.length];
    for (int i = 0; i < _mViewPositions.length; i++) {
      _mViewPositionInfos[i] = new ViewPositionInfo(_mViewPositions[i], displayManager);
      try {
        _mViewPositions[i].setObsever(_mViewPosObserver);
      } catch (Exception e) {}
    }
  }
  
  boolean viewPositionMoved() {
    return _mViewPositionMoved;
  }
  
  void invalidateViewPosition() {
    _mViewPositionMoved = true;
  }
  
  boolean sourcePositionMoved() {
    return _mSourcePositionMoved;
  }
  
  void resetViewPositions() {
    // After destroy, _mViewPositions is null, so the loop below would fail.
    if (destroyed())
      return;
    for (int i = 0; i < _mViewPositions.length; i++) {
      _mViewPositions[i].detach();
    }
    // The old positions are detached first. The replacement array comes from the manager rather
    // than being copied, and its length may differ from the old one.
    EditPosition[] viewPos = _mManager.getViewPositions(_mDocumentPosition);
    _mViewPositions = viewPos;
    DisplayManager displayManager = ((PositionManagerImpl)_mManager)._mDisplayManager;
    initViewInfos(displayManager);
    _mViewPositionMoved = false;
  }
  
  void clearViewObjects() {
    for (int i = 0; i < _mViewPositionInfos.length; i++) {
      _mViewPositionInfos[i].clearViewObjects();
    }
  }
  
  void uncache() {
    for (int i = 0; i < _mViewPositionInfos.length; i++) {
      _mViewPositionInfos[i].uncache();
    }
  }
  
  Rectangle getPositionBounds() {
    return _mViewPositionInfos[0].getPositionBounds();
  }
  
  Rectangle getPositionBounds(int which) {
    return _mViewPositionInfos[which].getPositionBounds();
  }
  
  Shape getPositionShape() {
    return _mViewPositionInfos[0].getPositionShape();
  }
  
  Shape getPositionShape(int which) {
    return _mViewPositionInfos[which].getPositionShape();
  }  
  
  Shape[] getPositionShapes() {
    return _mViewPositionInfos[0].getPositionShapes();
  }
  
  Shape[] getPositionShapes(int which) {
    return _mViewPositionInfos[which].getPositionShapes();
  }
  
}
