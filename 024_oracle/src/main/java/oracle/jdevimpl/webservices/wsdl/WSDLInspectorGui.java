package oracle.jdevimpl.webservices.wsdl;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.swing.ComponentXmlGui;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Property inspector of the WSDL editor: the attributes (name and value)
 * of the element selected in the document's model, shown again when the
 * inspector is shown and on each change of the model.
 */
public class WSDLInspectorGui extends XmlGui
  implements ComponentXmlGui
{
  public WSDLInspectorGui(XmlView view)
  {
    super(view);
    refresh();
  }

  public Component getComponent()
  {
    return _scrollPane;
  }

  protected void handleShown()
  {
    refresh();
  }

  protected void handleModelChangeEvent(XmlModelEvent event)
  {
    refresh();
  }

  private void refresh()
  {
    _rows.setRowCount(0);
    Node node = getView() == null || getView().getBaseModel() == null ? null :
      getView().getBaseModel().getSelection().getFirstSelectedNode();
    NamedNodeMap attributes = node == null ? null : node.getAttributes();
    for (int i = 0; attributes != null && i < attributes.getLength(); i++)
    {
      Node a = attributes.item(i);
      _rows.addRow(new Object[] { a.getNodeName(), a.getNodeValue() });
    }
  }

  private final DefaultTableModel _rows =
    new DefaultTableModel(new Object[] { "Property", "Value" }, 0);
  private final JScrollPane _scrollPane = new JScrollPane(new JTable(_rows));
}
