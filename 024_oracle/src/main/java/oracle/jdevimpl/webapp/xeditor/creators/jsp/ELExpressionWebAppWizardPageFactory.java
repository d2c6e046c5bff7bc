package oracle.jdevimpl.webapp.xeditor.creators.jsp;

import java.awt.Component;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.dialogs.MessageDialog;
import oracle.jdeveloper.el.ELBuilderPanel;
import oracle.jdeveloper.el.ELType;
import oracle.jdevimpl.webapp.jsp.el.JspLocation;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactory;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * This class is the factory for the EL expression page for the
 * WebAppWizard.
 */
public class ELExpressionWebAppWizardPageFactory extends WebAppWizardPageFactoryAdapter
{
  public WebAppWizardPage createWebAppWizardPage(XmlContext xmlContext,
    XmlKey key, Node node, DomPosition position, boolean isCreating)
  {
    Node stopNode;
    // When an insert position is given, the EL location comes from the stop node at that position.
    // Otherwise the node itself is used.
    if (position != null)
    {
      stopNode = XmlDomUtils.getStopNode(xmlContext.getModel(), position);
    }
    else
    {
      stopNode = node;
    }

    ELBuilderPanel panel =
      new ELBuilderPanel(JDevXmlContext.createContext((JDevXmlContext) xmlContext),
                         new JspLocation(stopNode, null),
                         ELType.JSP,
                         true);

    return new ELExpressionWebAppWizardPage(panel, (Element)node);
  }

  public String[] getRequestedPages()
  {
    return WebAppWizardPageFactory.NO_PAGES_REQUESTED;
  }

  private final static class ELExpressionWebAppWizardPage extends WebAppWizardPage
  {
    public ELExpressionWebAppWizardPage(ELBuilderPanel panel, Element element)
    {
      super(new ContainingPanel(panel, "f1_insertelexpression_html"), "EL Expression");
      m_BuilderPanel = panel;
      m_BuilderPanel.setBorder(null);
      m_Element = element;
    }

    /**
     * Determine whether the body of the expression contains invalid
     * characters - a <CODE>"${"</CODE> String that isn't properly
     * escaped.
     * @param event WizardEvent
     */
    public void validate(WizardEvent event)
    {
      boolean found = false; // Whether we found a bad string
      
      String s = m_BuilderPanel.getExpression();      
      int pos = 0; // Position in script from which to search
      int foundPos = 0; // Position of the bad string
      // Example: in "a'${'b" the match at 2 is quoted on both sides, so the search resumes at 4
      // and finds nothing more. In "${x}" the match at 0 has no quote before it and is reported.
      // Advancing by 2 steps past the matched "${" so the loop can't find it again.
      while ((foundPos = s.indexOf("${", pos)) != -1)
      {
        // The string is escaped only if it is written as '${', i.e.
        // foundPos > 0, foundPos + 2 < s.length(), and both
        // s.charAt(foundPos - 1) and s.charAt(foundPos + 2) are '\''.
    	if (foundPos > 0 && s.charAt(foundPos - 1) == '\'' &&
            foundPos + 2 < s.length() && s.charAt(foundPos + 2) == '\'')
        {
          pos = foundPos + 2;
          continue; // Escaped string, continue
        }
        else
        {
          found = true; // Match not escaped
          break;
        }
      }
  
      // Cancelling the event stops the wizard from moving on while the expression is invalid.
      if (found)
      {        
        MessageDialog.error(m_BuilderPanel, 
          "Expression body contains ${ which is illegal inside an " +
          "expression. ${ may be escaped via'${'.",
          "Error Setting Expression Body", null);
        ((Cancelable) event).cancel();
      }
    }

    public void activate()
    {
      String expr = "";
      // Only a text first child counts. Any other first child, or none, loads an empty expression.
      Node n = m_Element.getFirstChild();
      if (n instanceof Text)
      {
        /* Take the first child if it is text */
        Text text = (Text)n;
        expr = text.getData();
      }
      m_BuilderPanel.setExpression(expr);
    }

    public void deactivate()
    {
      String expr = m_BuilderPanel.getExpression();
      Node n = m_Element.getFirstChild();
      // An empty expression removes only the first child, whatever its type. A non-empty one
      // either updates a text first child or appends a new text node, leaving any non-text first
      // child in place.
      if (expr.length() == 0)
      {
        if (n != null)
        {
          m_Element.removeChild(n);
        }
      }
      else
      {
        if (n instanceof Text)
        {
          /* Already has text, change the value */
          ((Text) n).setData(expr);
        }
        else
        {
          /* No text child yet, append a new Text node to the element */
          n = m_Element.getOwnerDocument().createTextNode(expr);
          m_Element.appendChild(n);
        }
      }
    }

    public Component getInitialFocus()
    {
      return m_BuilderPanel.getInitialFocus();
    }

    private final ELBuilderPanel m_BuilderPanel;
    private final Element        m_Element;
  }
}
