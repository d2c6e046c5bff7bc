/*
 * Edits a string attribute as an EL expression in a dialog built on ELBuilderPanel, located at
 * this node and attribute definition. The current text is first unwrapped with
 * HTMLAttributeSpecialCaseUtils and forced into the ${...} form the builder works with. When the
 * dialog closes, the wrapper passes the builder's expression through wrapExpression and stores it
 * with setAsText.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.help.HelpSystem;
import oracle.jdeveloper.el.ELBuilderPanel;
import oracle.jdeveloper.el.ELType;
import oracle.jdevimpl.webapp.jsp.el.HTMLAttributeSpecialCaseUtils;
import oracle.jdevimpl.webapp.jsp.el.JspLocation;

public class HtmlDataboundStringPropertyEditor
  extends StringPropertyEditor
{
  public HtmlDataboundStringPropertyEditor()
  {
  }

  public boolean supportsCustomEditor()
  { return true; }
    
  public Component getCustomEditor()
  {
    ELBuilderPanel expressionBuilder = 
      new ELBuilderPanel(getContext(),
                         new JspLocation(getNode(), getAttributeDef()),
                         ELType.JSP, false);
    
    String expression = HTMLAttributeSpecialCaseUtils.unwrapExpression(getAsText());
    // Guarantees the builder gets a ${...} form: an unwrapped value of a.b becomes ${a.b}, while
    // ${a.b} is left as it is.
    if (!expression.startsWith("${") || !expression.endsWith("}")) //NOI18N
      expression = "${" + expression + "}"; //NOI18N    
    
    expressionBuilder.setExpression(expression);
  
    DataboundStringPanelWrapper wrapper = new DataboundStringPanelWrapper(expressionBuilder);
    HelpSystem.getHelpSystem().registerTopic(wrapper,"f1_bindingdialog_html");
    return wrapper;
  }

  private final class DataboundStringPanelWrapper
    extends JPanel
    implements VetoableChangeListener
  {
    private final ELBuilderPanel m_ELBuilderPanel;
    
    public DataboundStringPanelWrapper(ELBuilderPanel expressionBuilder)
    {
      m_ELBuilderPanel = expressionBuilder;
      
      setLayout(new BorderLayout());
      add(m_ELBuilderPanel, BorderLayout.CENTER);
    }
    
    public void vetoableChange(PropertyChangeEvent evt)
      throws PropertyVetoException
    {
      if (JEWTDialog.isDialogClosingEvent(evt))
      {
        // Applies wrapExpression, the counterpart of the unwrap done when the editor opened; a
        // veto from setAsText propagates unchanged with no message shown.
        setAsText(HTMLAttributeSpecialCaseUtils.wrapExpression(m_ELBuilderPanel.getExpression()));
      }
    }
  }
}
