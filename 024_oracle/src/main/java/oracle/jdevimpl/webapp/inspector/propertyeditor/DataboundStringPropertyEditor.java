/*
 * Wraps a plain string editor in a data-binding editor whose custom editor is an expression
 * builder panel. setContext caches the XML context, key, node and owner node that getCustomEditor
 * and getAttributeDef need, and clearContext drops them together with the cached attribute
 * definition. The panel starts with the current text, and when its dialog closes the built
 * expression is written back through setAsText.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.swing.binding.DataboundPropertyEditor;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.grammar.GrammarUtils;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.PropertyEditorContext;
import oracle.ide.help.HelpSystem;
import oracle.jdeveloper.el.ELBuilderPanel;
import oracle.jdeveloper.el.ELType;
import oracle.jdevimpl.webapp.jsp.el.JspLocation;

import org.w3c.dom.Attr;
import org.w3c.dom.Node;

public class DataboundStringPropertyEditor
       extends DataboundPropertyEditor
{
  private final ELType m_ELType;
  
  public DataboundStringPropertyEditor()
  {
    // The no-argument form builds JSP expressions.
    this(ELType.JSP);
  }
  
  public DataboundStringPropertyEditor(final ELType elType)
  {
    super(new StringPropertyEditor());
    m_ELType = elType;
  }
  
  public void setContext(final PropertyEditorContext propertyEditorContext)
  {
    super.setContext(propertyEditorContext);
    m_XmlContext = propertyEditorContext.getXmlContext();
    m_Key      = propertyEditorContext.getKey();
    m_Node     = propertyEditorContext.getNode();
    m_OwnerNode = propertyEditorContext.getOwnerNode();
  }
  
  public void clearContext()
  {
    super.clearContext();
    m_XmlContext = null;
    m_Key  = null;
    m_Node = null;
    m_OwnerNode = null;
    // Clearing the cached definition makes the next context look it up again instead of reusing
    // the previous attribute's definition.
    m_AttributeDef = null;
  }
  
  public final boolean supportsCustomEditor() // implements PropertyEditor
  {
    return true;
  }
  
  public final Component getCustomEditor() // implements PropertyEditor
  {
    final ELBuilderPanel databoundStringPanel =
      new ELBuilderPanel(JDevXmlContext.createContext((JDevXmlContext)m_XmlContext),
                                                    new JspLocation(m_OwnerNode, getAttributeDef()),
                                                    m_ELType, editingBodyOfExpression());
    databoundStringPanel.setExpression(getAsText());
    // The focus request is posted twice through invokeLater, so it runs only after the current
    // event, and any events queued while that event ran, have been handled.
    javax.swing.SwingUtilities.
      invokeLater(new Runnable() {
      public void run() {

        javax.swing.SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            databoundStringPanel.getInitialFocus().requestFocus();;
          }
        });
      }
    });
    final DataboundStringPanelWrapper databoundStringPanelWrapper = new DataboundStringPanelWrapper(databoundStringPanel);
    // register the help topic
    HelpSystem.getHelpSystem().registerTopic(databoundStringPanelWrapper, "f1_bindingdialog_html");
    return databoundStringPanelWrapper;
  }
  
  protected final AttributeDef getAttributeDef()
  {
    // we only need this for attribute definitions.
    if ( m_AttributeDef == null && m_XmlContext != null && m_Key != null && m_Node instanceof Attr)
    {
      m_AttributeDef =
        GrammarUtils.
          getAttributeDef(m_XmlContext.getGrammarResolver(),
                          m_Key);
    }
    return m_AttributeDef;
  }
  
  /**
   * Subclasses override this to make the builder panel edit the body of an expression; this class
   * passes false.
   */
  protected boolean editingBodyOfExpression()
  {
    return false;
  }
  
  private final class DataboundStringPanelWrapper
                extends JPanel
                implements VetoableChangeListener
  {
    private final ELBuilderPanel m_DataboundStringPanel;
    
    public DataboundStringPanelWrapper(final ELBuilderPanel databoundStringPanel)
    {
      m_DataboundStringPanel = databoundStringPanel;
      setLayout(new BorderLayout());
      add(databoundStringPanel, BorderLayout.CENTER);
    }
    
    public void vetoableChange(final PropertyChangeEvent evt)
                         throws PropertyVetoException
    {
      if ( JEWTDialog.isDialogClosingEvent(evt) )
      {
        // The expression replaces the value on every dialog-closing event; nothing is vetoed here.
        setAsText(m_DataboundStringPanel.getExpression());
      }
    }
  }
  
  private XmlContext m_XmlContext;
  private XmlKey m_Key;
  private Node m_Node;
  private Node m_OwnerNode;
  private AttributeDef m_AttributeDef;
}
