package oracle.jdevimpl.webapp.model.content;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.events.SelectionEvent;
import oracle.jdevimpl.webapp.model.events.SelectionListener;
import oracle.jdevimpl.webapp.model.range.Range;
import oracle.jdevimpl.webapp.model.range.RangeException;
import oracle.jdevimpl.webapp.model.range.RangeImpl;

/**
 * The selection in a web page: a list of ranges of the web DOM (the last one is the current).
 * A node selection is a range "on" that node; a cursor is a collapsed range. Listeners are told
 * of each change, or once at the end of a series of changes made while the value is adjusting.
 */
public class SelectionModel
{
  private final List<Range> _ranges = new ArrayList<>();
  private final List<SelectionListener> _listeners = new CopyOnWriteArrayList<>();
  private boolean _valueIsAdjusting;
  private boolean _changedWhileAdjusting;

  public SelectionModel()
  {
  }

  /** The selected ranges, first to last. */
  public Collection getSelection() { return new ArrayList<>(_ranges); }

  public Range getLastRange() { return _ranges.isEmpty() ? null : _ranges.get(_ranges.size() - 1); }

  public boolean isEmpty() { return _ranges.isEmpty(); }

  public int getSize() { return _ranges.size(); }

  /** True when the selection is a single cursor (a range that selects nothing). */
  public boolean isCollapsed()
  {
    if (_ranges.size() != 1) return false;
    Range r = _ranges.get(0);
    EditPosition s = r.getStartPosition(), e = r.getEndPosition();
    return s != null && !s.isOn() && s.equals(e);
  }

  /** True when the selection is exactly one node. */
  public boolean isSingleNode() { return _ranges.size() == 1 && _ranges.get(0).isSingleNode(); }

  /** The nodes selected as whole nodes, in selection order. */
  public ONode[] getSelectedNodes()
  {
    List<ONode> nodes = new ArrayList<>();
    for (Range r : _ranges)
      if (r.isSingleNode()) nodes.add(r.getStartPosition().getNode());
    return nodes.toArray(new ONode[0]);
  }

  public void setSelection(Range range)
  {
    _ranges.clear();
    if (range != null) _ranges.add(range);
    changed();
  }

  public void setSelection(ONode node)
  {
    setSelection(node == null ? new ONode[0] : new ONode[] { node });
  }

  public void setSelection(ONode[] nodes)
  {
    _ranges.clear();
    for (ONode n : nodes)
      if (n != null) _ranges.add(rangeOn(n));
    changed();
  }

  /** A cursor inside the node at the offset (a character of text, a child of an element). */
  public void setSelection(ONode node, int offset)
  {
    try
    {
      setSelection(new RangeImpl(node.getDocument().createPosition(offset, node)));
    }
    catch (RangeException e)
    {
      throw new IllegalArgumentException(e.getMessage(), e);
    }
  }

  /** Adds the node to the selection. */
  public void addNode(ONode node)
  {
    if (node == null) return;
    _ranges.add(rangeOn(node));
    changed();
  }

  public boolean contains(ONode node)
  {
    for (ONode n : getSelectedNodes())
      if (n == node) return true;
    return false;
  }

  public void clear()
  {
    if (_ranges.isEmpty()) return;
    _ranges.clear();
    changed();
  }

  public boolean isValueIsAdjusting() { return _valueIsAdjusting; }

  /** While adjusting, listeners are not told; when adjusting ends they are told once. */
  public void setValueIsAdjusting(boolean adjusting)
  {
    boolean was = _valueIsAdjusting;
    _valueIsAdjusting = adjusting;
    if (was && !adjusting && _changedWhileAdjusting)
    {
      _changedWhileAdjusting = false;
      notifyListeners(false);
    }
  }

  public void addSelectionListener(SelectionListener l) { _listeners.add(l); }

  public void removeSelectionListener(SelectionListener l) { _listeners.remove(l); }

  /** Tells the listeners; forced tells them even while adjusting. */
  protected void notifyListeners(boolean forced)
  {
    SelectionEvent e = new SelectionEvent(this, _valueIsAdjusting, forced && _valueIsAdjusting);
    for (SelectionListener l : _listeners)
      l.valueChanged(e);
  }

  private void changed()
  {
    if (_valueIsAdjusting)
      _changedWhileAdjusting = true;
    else
      notifyListeners(false);
  }

  private static Range rangeOn(ONode node)
  {
    ODocument doc = node.getDocument();
    try
    {
      return new RangeImpl(doc.createPosition(node));
    }
    catch (RangeException e)
    {
      throw new IllegalArgumentException(e.getMessage(), e);
    }
  }
}
