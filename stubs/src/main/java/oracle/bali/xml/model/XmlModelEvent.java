// Stand-in for the IDE's XML document model: a committed change (its kind of change and the node under which it happened).
package oracle.bali.xml.model;

import org.w3c.dom.Node;

public class XmlModelEvent
{
  /** Change flags: the document's nodes changed (the stand-in does not tell finer kinds apart). */
  public static final int NODES_CHANGED = 0x1f;

  private final XmlModel _model;
  private final int _changeFlags;
  private final Node _changeRoot;

  public XmlModelEvent(XmlModel model, int changeFlags, Node changeRoot)
  {
    _model = model;
    _changeFlags = changeFlags;
    _changeRoot = changeRoot;
  }

  public XmlModel getModel()
  {
    return _model;
  }

  public int getChangeFlags()
  {
    return _changeFlags;
  }

  public Node getChangeRoot()
  {
    return _changeRoot;
  }

  // kinds of change
  /** Whether the whole document was replaced: never for the stand-in's events. */
  public boolean isDomDocumentChanged()
  {
    return false;
  }

  /** Whether nodes were added, removed or moved: the stand-in's node changes all count as such. */
  public boolean isDomStructureChanged()
  {
    return (_changeFlags & NODES_CHANGED) != 0;
  }

  /** Whether the change comes from an undo or redo: never for the stand-in's events. */
  public boolean isInUndoOrRedo()
  {
    return false;
  }

  /** Whether the change flags include all of flags. */
  public boolean matchesFlags(int flags)
  {
    return (_changeFlags & flags) == flags;
  }

  /**
   * Whether the selection may have changed: the stand-in tells no selection changes of their own,
   * and a committed change of the nodes may move or drop the selected ones.
   */
  public boolean isSelectionChanged()
  {
    return matchesFlags(NODES_CHANGED);
  }

  // the nodes the change added and removed: the stand-in's model does not record them
  public oracle.bali.xml.dom.NodeChangeDetails getNodeChangeDetails()
  {
    return oracle.bali.xml.dom.NodeChangeDetails.NO_DETAILS_AVAILABLE;
  }

  // the model's property changes (cursor, range selection, DOM document): the stand-in's events carry none
  /** The change of the model's DOM document property, or null: null for the stand-in's events. */
  public java.beans.PropertyChangeEvent getDomDocumentPropertyChange()
  {
    return null;
  }

  /** Whether the event carries a change of the named model property: never for the stand-in's events. */
  public boolean containsPropertyChange(String propertyName)
  {
    return false;
  }

  // the selections the change added and removed: the stand-in's events carry none
  public java.util.Collection getSelectionsAdded()
  {
    return java.util.Collections.EMPTY_LIST;
  }

  public java.util.Collection getSelectionsRemoved()
  {
    return java.util.Collections.EMPTY_LIST;
  }

  // what the change touched
  /** Whether the document's nodes changed: the stand-in's node changes all count as such. */
  public boolean isDomTreeChanged()
  {
    return (_changeFlags & NODES_CHANGED) != 0;
  }

  /** The change of the model's message log property, or null: null for the stand-in's events. */
  public java.beans.PropertyChangeEvent getModelMessageLogPropertyChange()
  {
    return null;
  }

  // the model's named property changes (the drop location ...): the stand-in's events carry none
  public boolean isPropertyChanged()
  {
    return false;
  }

  /** The change of the named model property, or null: null for the stand-in's events. */
  public oracle.bali.xml.share.PropertyChange getPropertyChange(String propertyName)
  {
    return null;
  }

  // the changes of the cursor and the range selection: null for the stand-in's events, as above
  public oracle.bali.xml.share.PropertyChange getCursorLocationPropertyChange()
  {
    return null;
  }

  public oracle.bali.xml.share.PropertyChange getRangeSelectionPropertyChange()
  {
    return null;
  }

  /** The change of the drop location (a DomPosition), or null: null for the stand-in's events. */
  public oracle.bali.xml.share.PropertyChange getDropLocationPropertyChange()
  {
    return null;
  }
}
