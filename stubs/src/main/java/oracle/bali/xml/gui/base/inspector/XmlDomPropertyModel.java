// Stand-in for the XML inspector framework's model of a DOM node's properties: one row for each attribute and simple child element, edited through the XML model.
package oracle.bali.xml.gui.base.inspector;

import java.util.Comparator;
import java.util.List;

import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Node;

public class XmlDomPropertyModel
  extends PropertyModel
{
  private final Node _node;
  private final XmlKey _key;
  private final BaseInspectorGui _gui;
  private List _rows;

  /** The properties of node (of key; its key in the view when null) in gui's inspector. */
  public XmlDomPropertyModel(Node node, XmlKey key, BaseInspectorGui gui)
  {
    _node = node;
    _gui = gui;
    _key = key != null || node == null || gui.getView() == null ? key : gui.getView().getNodeXmlKey(node);
  }

  public Node getTargetNode()
  {
    return _node;
  }

  public XmlView getView()
  {
    return _gui.getView();
  }

  /** The order of the rows: by property name. */
  public Comparator getRowComparator()
  {
    return new Comparator()
    {
      public int compare(Object a, Object b)
      {
        return String.valueOf(name((XmlKeyPropertyRow) a)).compareTo(String.valueOf(name((XmlKeyPropertyRow) b)));
      }
    };
  }

  /** The name of the row's property: its attribute's or element's local name. */
  private static String name(XmlKeyPropertyRow row)
  {
    XmlKey key = row.getKey();
    return key.getAttributeQName() != null ? key.getAttributeQName().getName() : key.getLocalName();
  }

  private List rows()
  {
    if (_rows == null)
      _rows = _node == null ? new java.util.ArrayList() : _gui.createPropertyRows(this, _node, _key);
    return _rows;
  }

  public Object[] getColumnMapping()
  {
    return XmlKeyPropertyRow.getColumnMapping();
  }

  public int getRowCount()
  {
    return rows().size();
  }

  public int getColumnCount()
  {
    return getColumnMapping().length;
  }

  public Object getValueAt(int rowIndex, int columnIndex)
  {
    return getProperty((XmlKeyPropertyRow) rows().get(rowIndex), columnIndex);
  }

  /** The value of the row's column (by the column's id). */
  protected Object getProperty(XmlKeyPropertyRow row, int columnIndex)
  {
    Object column = getColumnMapping()[columnIndex];
    if ("value".equals(column) || "displayValue".equals(column))
      return row.getValue();
    if ("name".equals(column) || "displayName".equals(column) || "id".equals(column))
      return name(row);
    if ("xmlKey".equals(column))
      return row.getKey();
    if ("node".equals(column))
      return row.getNode();
    if ("isSet".equals(column))
      return Boolean.valueOf(row.isSet());
    if ("drillable".equals(column))
      return Boolean.valueOf(row.isDrillable());
    if ("model".equals(column))
      return row.getDrilledPropertyModel();
    if ("editorFactory".equals(column))
      return row.createElementFactory();
    if (COLUMN_IS_HIDDEN.equals(column))
      return Boolean.FALSE;
    if ("readable".equals(column) || "writable".equals(column))
      return Boolean.TRUE;
    return DOES_NOT_EXIST;
  }

  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    return "value".equals(getColumnMapping()[columnIndex]);
  }

  /** Sets the row's value (the value column) in a transaction of the view's model, which is committed. */
  public void setValueAt(Object data, int rowIndex, int columnIndex)
  {
    if (!isCellEditable(rowIndex, columnIndex))
      return;
    XmlView view = getView();
    view.startTransaction("INSPECTOR.CHANGE_ATTRIBUTE_KEY");
    boolean committed = false;
    try
    {
      ((XmlKeyPropertyRow) rows().get(rowIndex)).setValue(data == null ? null : data.toString());
      view.commitTransaction();
      committed = true;
    }
    catch (XmlCommitException e)
    {
      view.getLogger().log(java.util.logging.Level.WARNING, e.getMessage(), e);
    }
    finally
    {
      if (!committed)
        view.rollbackTransaction();
    }
    _rows = null;
    fireTableDataChanged();
  }

  public void dispose()
  {
    if (_rows != null)
      for (Object row : _rows)
        ((XmlKeyPropertyRow) row).dispose();
    _rows = null;
  }
}
