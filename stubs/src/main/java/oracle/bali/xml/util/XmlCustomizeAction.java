// Stand-in for the IDE's XML editing actions: "customize" an element (the event's source) in a dialog of its attributes and of its child elements holding only text.
package oracle.bali.xml.util;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Ide;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XmlCustomizeAction extends AbstractAction
{
  private XmlModel _model;

  public XmlCustomizeAction()
  {
    super("Properties...");
  }

  public void setModel(XmlModel model)
  {
    _model = model;
  }

  public XmlModel getModel()
  {
    return _model;
  }

  /**
   * Opens a dialog titled with the element's name: a field for each of its attributes and of its child
   * elements holding only text. OK writes the fields changed into the model in one transaction; Cancel
   * changes nothing.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (_model == null || !(e.getSource() instanceof Element))
      return;
    Element element = (Element) e.getSource();
    List<Node> nodes = new ArrayList<Node>();
    List<String> values = new ArrayList<String>();
    _model.acquireReadLock();
    try
    {
      NamedNodeMap attributes = element.getAttributes();
      for (int i = 0; i < attributes.getLength(); i++)
        if (!"xmlns".equals(attributes.item(i).getNodeName()) && !"xmlns".equals(attributes.item(i).getPrefix()))
          nodes.add(attributes.item(i));
      for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
        if (child.getNodeType() == Node.ELEMENT_NODE && _holdsOnlyText(child))
          nodes.add(child);
      for (Node node : nodes)
        values.add(node.getTextContent().trim());
    }
    finally
    {
      _model.releaseReadLock();
    }

    JPanel panel = new JPanel(new GridBagLayout());
    List<JTextField> fields = new ArrayList<JTextField>();
    for (int i = 0; i < nodes.size(); i++)
    {
      JLabel label = new JLabel(nodes.get(i).getNodeName() + ":");
      JTextField field = new JTextField(values.get(i), 30);
      label.setLabelFor(field);
      Insets insets = new Insets(5, 5, 0, 5);
      panel.add(label, new GridBagConstraints(0, i, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
      panel.add(field, new GridBagConstraints(1, i, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
      fields.add(field);
    }
    JEWTDialog dialog = JEWTDialog.createDialog(Ide.getMainWindow(), element.getNodeName(),
                                                JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dialog.setContent(panel);
    boolean ok = dialog.runDialog();
    dialog.dispose();
    boolean changed = false;
    for (int i = 0; ok && i < nodes.size(); i++)
      changed |= !values.get(i).equals(fields.get(i).getText());
    if (!changed)
      return;

    _model.startTransaction(element.getNodeName());
    try
    {
      for (int i = 0; i < nodes.size(); i++)
        if (!values.get(i).equals(fields.get(i).getText()))
          nodes.get(i).setTextContent(fields.get(i).getText());
      _model.commitTransaction(false);
    }
    catch (XmlCommitException x)
    {
      _model.rollbackTransaction();
    }
  }

  /** Whether element has no children but text. */
  private static boolean _holdsOnlyText(Node element)
  {
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
      if (child.getNodeType() != Node.TEXT_NODE && child.getNodeType() != Node.CDATA_SECTION_NODE)
        return false;
    return true;
  }
}
