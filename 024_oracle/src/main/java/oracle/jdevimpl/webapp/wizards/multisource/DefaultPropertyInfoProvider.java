/*
 * Shows the properties of the current DOM node in a property inspector, or a read-only "No
 * Properties" text area when the current object is not a Node. setContext gets the Swing inspector
 * GUI from the context and builds the panel, setCurrentObject swaps the visible component and
 * gives the inspector a model for the new node, and dispose releases the inspector and all
 * references. If the context's inspector GUI is not a SwingInspectorGui, no inspector is built and
 * getPanel returns null.
 */
package oracle.jdevimpl.webapp.wizards.multisource;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.SystemColor;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellEditor;

import oracle.bali.inspector.PropertyInspector;
import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.gui.GuiXmlContext;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.base.inspector.XmlDomPropertyModel;
import oracle.bali.xml.gui.swing.inspector.SwingInspectorGui;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlUsage;

import org.w3c.dom.Node;

/**
 * Simple implementation for the <code>PropertyInfoProvider</code>
 * interface that displays the properties of the current DOM node
 * in a property inspector.
 */
public class DefaultPropertyInfoProvider
  implements PropertyInfoProvider
{  
  public DefaultPropertyInfoProvider()
  {
  }
  
  public void setContext(XmlContext context)
  {
    if (!(context instanceof GuiXmlContext))
    {
      
    }
    // A context that is not a GuiXmlContext makes this cast throw ClassCastException.
    _guiXmlContext = (GuiXmlContext)context;
    XmlGui xmlgui = _guiXmlContext.getGui(XmlUsage.PROPERTY_INSPECTOR);
    if (xmlgui instanceof SwingInspectorGui)
    {
      _gui = (SwingInspectorGui)xmlgui;
    }
    initPropertyPanel();
  }

  public JPanel getPanel()
  {
    return _panel;
  }

  /**
   * The inspector is only torn down when one was built, and since _pi is only ever created from
   * _gui, _gui is still set inside this block.
   */
  public void dispose(boolean finihsed)
  {
    if (_pi != null)
    {
      UIUtils.diposeJTable(_pi.getPropertyTable());
      _gui.disposePropertyInspector(_pi);
      _pi.setUnderlyingPropertyModel(null);
      _pi = null;
    }
    _gui = null;
    _guiXmlContext = null;
    _panel = null;
    _propertyContainer = null;
    _noPropertyArea = null;
  }

  public void setCurrentObject(Object newObject)
  {
    // Passing the node already shown does nothing, so the model is not rebuilt.
    if ( (_node != null) && (_node == newObject) )
    {
      return;
    }
    Component comp = null;
    Component otherComp = null;
    boolean prop = (newObject != null && (newObject instanceof Node));

    // A component swap is picked only when the object changes between having a node and not having
    // one. For example, going from no node to an Element shows the property container. Going from
    // one node to another leaves comp null, so only the model is replaced. Going from a node to a
    // non-node hides the inspector but keeps its old model.
    if ((_node != null && !prop))
    {
      comp = _noPropertyArea;
      otherComp = _propertyContainer;
    }
    else
    {
      if ((_node == null && prop))
      {
        comp = _propertyContainer;
        otherComp = _noPropertyArea;
      }
    }
    if (prop)
    {
      _node = (Node)newObject;
    }
    else
    {
      _node = null;
    }
    // Before initPropertyPanel has run, only _node is updated, and initPropertyPanel later uses it
    // to choose the first component.
    if (_pi != null)
    {
      if (comp != null)
      {
        otherComp.setVisible(false);
        comp.setVisible(true);
        // BorderLayout lays out one component per region, so adding to CENTER replaces the
        // laid-out one. The replaced one stays a child of the panel, which is why it is hidden
        // first.
        _panel.add(BorderLayout.CENTER, comp);

      }
      if (_node != null)
      {
        PropertyModel model = new XmlDomPropertyModel(_node, null, _gui);
        _pi.setUnderlyingPropertyModel(model);
      }
    }
  }

  /**
   * Stops any cell edit still in progress, so that the edited value is committed before the caller
   * goes on.
   */
  public void validate() throws Exception
  {
    TableCellEditor editor = _pi.getPropertyTable().getCellEditor();
    if (editor != null)
    {
      editor.stopCellEditing();
    }
  }

  protected void initPropertyPanel()
  {
    if (_gui == null)
    {
      return;
    }
    _pi = _gui.createPropertyInspector();    
    // The "union" toolbar item is removed from the action toolbar only when the inspector has a
    // toolbar.
    AbstractButton button = _pi.getStandardToolBarItem("union");
    if (_pi.getActionToolBar() != null)
    {
      _pi.getActionToolBar().remove(button);
    }
    UIUtils.initializeJTable(_pi.getPropertyTable());
    _pi.getPropertyTable().setRowSelectionInterval(1, 1);
    _pi.getPropertyTable().setColumnSelectionInterval(1, 1);    
    _createNoProperty();
    JPanel middle = new JPanel(new BorderLayout(5, 5));
    middle.setBorder(new EmptyBorder(5, 5, 5, 5));
    _panel = new JPanel(new BorderLayout());
    _propertyContainer = _gui.getInspectorContainer(_pi);
    // The node set before this call decides which of the two components starts in the center.
    if (_node != null)
    {
      _panel.add(BorderLayout.CENTER, _propertyContainer);
      _pi.setUnderlyingPropertyModel(new XmlDomPropertyModel(_node, null, _gui));
    }
    else
    {
      _panel.add(BorderLayout.CENTER, _noPropertyArea);
    }
    _panel.setPreferredSize(new Dimension(300, 400));
  }
  
  private void _createNoProperty()
  {
    // A read-only text area of 25 columns by 10 rows on the system control colour, shown in place
    // of the inspector.
    _noPropertyArea = new JTextArea();
    _noPropertyArea.setEditable(false);        
    String text = "No Properties";    
    _noPropertyArea.setText(text);
    _noPropertyArea.setColumns(25);
    _noPropertyArea.setRows(10);
    _noPropertyArea.setBackground(SystemColor.control);
  }
  
  private GuiXmlContext _guiXmlContext;
  private SwingInspectorGui _gui;
  private PropertyInspector _pi;
  /**
   * The Node currently shown, or null when the last object passed in was not a Node.
   */
  private Node _node;
  private JPanel _panel;
  /**
   * The component that the GUI gives back to wrap the inspector; this is what gets shown, not the
   * inspector itself.
   */
  private Component _propertyContainer;
  private JTextArea _noPropertyArea;
}
