/*
 * Serves as the base factory for wizard pages that edit the text body of a JSP scripting element;
 * subclasses supply only the title and help ID. Each call builds a fresh ScriptingElementPanel
 * with the default Java syntax. The page reads the element's first child into the editor on
 * activate and writes the editor's text back to the element on deactivate.
 */
package oracle.jdevimpl.webapp.xeditor.creators.jsp.scriptingelements;

import java.awt.Component;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactory;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

abstract class ScriptingElementWebAppWizardPageFactory extends WebAppWizardPageFactoryAdapter
{
  public final WebAppWizardPage createWebAppWizardPage(XmlContext context, XmlKey key, Node node,
    DomPosition position, boolean isCreating)
  {
    return new ScriptingElementPanelWebAppWizardPage(new ScriptingElementPanel(), (Element) node, getHelpID());
  }

  public final String[] getRequestedPages()
  {
    return WebAppWizardPageFactory.NO_PAGES_REQUESTED;
  }

  protected abstract String getPanelTitle();
  
  protected abstract String getHelpID();
  
  /**
   * The class is inner, not static, so it can ask the enclosing factory for its panel title.
   */
  private final class ScriptingElementPanelWebAppWizardPage extends WebAppWizardPage
  {
    private final ScriptingElementPanel m_ScriptingElementPanel;
    
    private final Element m_Element;
    
    public ScriptingElementPanelWebAppWizardPage(ScriptingElementPanel scriptingElementPanel, Element element, String helpID)
    {
      super (new ContainingPanel(scriptingElementPanel, helpID),
        ScriptingElementWebAppWizardPageFactory.this.getPanelTitle());
      
      m_ScriptingElementPanel = scriptingElementPanel;

      m_ScriptingElementPanel.setBorder(null);
      
      m_Element = element;
    }

    public Component getInitialFocus()
    {
      return m_ScriptingElementPanel.getInitialFocus();
    }
     
    public void activate()
    {
      String scriptingElementValue = "";
      
      Node node = m_Element.getFirstChild();
      
      // Reads only a Text first child; if the first child is missing or of another node type, the
      // editor starts empty.
      if (node instanceof Text)
      {
        Text text = (Text) node;
        
        scriptingElementValue = text.getData();
      }
      
      m_ScriptingElementPanel.setText(scriptingElementValue);
    }
    
    public void deactivate()
    {
      StringBuffer stringBuffer = new StringBuffer(m_ScriptingElementPanel.getText());
      
      // Deletes every carriage return, walking backwards so that a deletion never shifts an index
      // still to be visited. For example, "a\r\nb" becomes "a\nb".
      for (int i = stringBuffer.length() - 1; i >= 0; i--)
      {
        if (stringBuffer.charAt(i) == '\r')
        {
          stringBuffer.deleteCharAt(i);
        }
      }
      
      String scriptingElementValue = stringBuffer.toString();

      Node node = m_Element.getFirstChild();
      
      // An empty body removes the first child, whatever its type. Otherwise a Text first child is
      // updated in place, and any other first child is left alone while a new text node is
      // appended after the existing children.
      if (scriptingElementValue.length() == 0)
      {
        if (node != null)
        {
          m_Element.removeChild(node);
        }
      }
      else
      {
        if (node instanceof Text)
        {
          ((Text) node).setData(scriptingElementValue);
        }
        else 
        {
          m_Element.appendChild(m_Element.getOwnerDocument().createTextNode(scriptingElementValue));
        }
      }
    }
  }
}
