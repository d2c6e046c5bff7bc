package oracle.jdevimpl.webapp.view;

import java.awt.Rectangle;
import java.awt.Shape;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

/**
 * Holds a document position, its copies in each view, and its place in the manager's doubly linked
 * list. An info counts as destroyed once _mManager is null.
 */
public abstract class PositionInfo {
  
  /**
   * The manager afiliated with this position. 
   */
  protected PositionManager _mManager;  
  
  /*
   * The previous PositionInfo in the manager's list.
   */
  PositionInfo    _mPrev;
  
  /*
   * The next PositionInfo in the manager's list.
   */
  PositionInfo    _mNext;
  
  /**
   * The shared document position.
   */
  protected EditPosition _mDocumentPosition;
  
  /*
   * The shared DOM position.
   */
  protected DomPosition _mDomPosition;
  
  /**
   * The shared view position (in the first view component). 
   */
  protected EditPosition[] _mViewPositions;
  
  /**
   * Creates a <code>PositionInfo</code> from the given document, view and a position
   * manager to give the position ability to manage other components.
   * @param documentPos the document position.
   * @param viewPositions the view position(s) -> corresponding full view positions.
   * @param manager the manager.
   */
  public PositionInfo(EditPosition documentPos, EditPosition[] viewPositions, 
                      PositionManager manager) {
    // The given positions are copied, so destroy() detaches only these copies and not the caller's
    // positions.
    _mDocumentPosition = documentPos.copy();
    _mViewPositions = new EditPosition[viewPositions.length];
    for (int i = 0; i < viewPositions.length; i++) {
      _mViewPositions[i] = viewPositions[i].copy();
    }
    _mDomPosition = XmlDomUtils.convertToDomPosition(_mDocumentPosition);
    _mManager = manager;
    // Without a manager the info is never linked, and destroyed() reports true at once.
    if (_mManager != null) {
      link();
    }
  }
  
  /**
   * Returns the correspondign view position.
   */
  public EditPosition getViewPosition() {
    // Fails if there are no view positions.
    return _mViewPositions[0];
  }
  
  /**
   * Returns the corresponding full view positions.
   */
  public EditPosition[] getViewPositions() {
    return _mViewPositions;
  }
  
  /**
   * Returns the document position.
   */
  public EditPosition getDocumentPosition() {
    return _mDocumentPosition;
  }
  
  /**
   * Returns the DOM position.
   */
  public DomPosition getDomPosition() {
    return _mDomPosition;
  }
  
  /**
   * Returns true if the DOM position is associated with an on node.
   */
  public boolean isDomPositionOn() {
    return _mDocumentPosition.isOn();
  }
  
  public abstract PositionInfo copy();
  
    /** Destroy this <code>PositionInfo</code>.
   */
  public void destroy() {
    // This guard makes destroy() idempotent. A second unlink would otherwise run against a null
    // manager.
    if (destroyed())
      return;
    
    // Unlinking needs _mManager, so it runs first. The manager is cleared last, and that marks the
    // info destroyed.
    unlink();
    _mDocumentPosition.detach();
    _mDocumentPosition = null;
    
    for (int i = 0; i < _mViewPositions.length; i++) {
      _mViewPositions[i].detach();
    }
    _mViewPositions = null;
    // Runs after the positions are nulled, so clear() implementations must not use them.
    clear();
    
    _mManager = null;
  }
  
  public boolean destroyed() {
    return _mManager == null;
  }
  
  /*
   * Clear any view information for this <code>PositionInfo</code>.
   */
  void clear() {
    uncache();
    clearViewObjects();
  }
  
  /*
   * Clears any view object (<code>Box</code>) info for this 
   * <code>PositionInfo</code>, but leaves any shape cache.
   */
  abstract void clearViewObjects();
  
  /*
   * Clears any view Shape cache for this <code>PositionInfo</code>, 
   * but leaves view object (<code>Box</code>) info.
   */
  abstract void uncache();
  
  abstract Rectangle getPositionBounds();
  abstract Rectangle getPositionBounds(int which);
  
  abstract Shape getPositionShape();
  abstract Shape getPositionShape(int which);

  abstract Shape[] getPositionShapes();
  abstract Shape[] getPositionShapes(int which);
  
  private void link() {
    // Appends at the tail. A null last entry marks an empty list, and this info then becomes both
    // first and last.
    if (_mManager._mLastPositionInfo == null) {
      _mManager._mLastPositionInfo = 
      _mManager._mFirstPositionInfo = this;
    } else {
      _mManager._mLastPositionInfo._mNext = this;
      _mPrev = _mManager._mLastPositionInfo;
      _mManager._mLastPositionInfo = this;
    }
  }
  
  /**
   * At the head or tail the manager's fields are updated. Otherwise the neighbours are relinked
   * around this info.
   */
  private void unlink() {
    if (this == _mManager._mFirstPositionInfo) {
      _mManager._mFirstPositionInfo = _mNext;
    } else {
      _mPrev._mNext = _mNext;
    }
    if (this == _mManager._mLastPositionInfo) {
      _mManager._mLastPositionInfo = _mPrev;
    } else {
      _mNext._mPrev = _mPrev;
    }
    _mPrev = null;
    _mNext = null;
  }
  
  /**
   * Two destroyed infos are equal whatever positions they once held. An object of another class is
   * unequal because the cast fails.
   */
  public boolean equals(Object o) {
    try {
      PositionInfo info = (PositionInfo)o;
      if (info.destroyed() && destroyed())
        return true;
      if (info._mDocumentPosition == null || _mDocumentPosition == null
          || !info._mDocumentPosition.equals(_mDocumentPosition))
        return false;
      if (info._mViewPositions.length != _mViewPositions.length)
        return false;
      for (int i = 0; i < _mViewPositions.length; i++) {
        if (!(info._mViewPositions[i].equals(_mViewPositions[i])))
          return false;
      }
      return true;
    } catch (ClassCastException cce) {
      return false;
    }
  }
  
  public String toString() {
    if (destroyed()) {
      return "Destroyed";
    } else {
      // With several views, only the first view position is printed.
      if (_mViewPositions.length == 1) {
        return
        "document("+_mDocumentPosition+"), view("+_mViewPositions[0]+")";
      } else {
        return
        "document("+_mDocumentPosition+"), view[0]("+_mViewPositions[0]+")...";
      }
    }
  }

}
