package oracle.jdeveloper.palette;

import oracle.ide.palette.Droppable;

/**
 * Keeps the object being dropped and a drag-and-drop flag for palette editors. The fields are
 * public, so they can be set without the setters.
 */
public abstract class PaletteEditor implements Droppable, oracle.ide.palette.PaletteEditor {

  public Object _insertionObj;

  public boolean _dndEvent;

  /**
   * Used to indicate if a DND transfer event has occured, that might cause a
   * new cellEditor to be invoked.
   */
  public void dndEvent(boolean dndEvent) {
    _dndEvent = dndEvent;
  }

  /**
   * Used to indicate weather or not a DND transfer event has occured, that might cause a
   * new cellEditor to be invoked.
   */
  public boolean getDndEvent() {
    return _dndEvent;
  }

  /**
   * Any object, null included, is stored and returned as is by getDroppableObject().
   */
  public void setDroppableObject(Object anObj) {
    _insertionObj = anObj;
  }

  public Object getDroppableObject() {
    return _insertionObj;
  }

}
