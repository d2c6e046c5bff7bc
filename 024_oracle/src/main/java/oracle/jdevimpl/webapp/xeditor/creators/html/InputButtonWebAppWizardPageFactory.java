/*
 * Builds the wizard page for an input element that acts as a button. It chooses the page title,
 * the help id and the element's type attribute from two things: whether the key's namespace is
 * HTML, and the attribute value carried by the element's qualified name. The result wraps a
 * SubmitPanel in a page. When the page is activated, its name and value attributes are copied into
 * the panel. When it is deactivated, they are written back.
 */
package oracle.jdevimpl.webapp.xeditor.creators.html;

import java.awt.Component;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.jdeveloper.palette.wizard.SubmitPanel;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class InputButtonWebAppWizardPageFactory extends WebAppWizardPageFactoryAdapter
{
  public WebAppWizardPage createWebAppWizardPage(
    XmlContext    context,
    XmlKey        key,
    Node          node,
    DomPosition   position,
    boolean       isCreating)
  {
    // True only when the key's namespace counts as HTML for this grammar provider; false switches
    // every help id below to its JSP variant.
    boolean  htmlNs = NamespaceManager.getInstance().isHtmlNamespace(key.getNamespace(), context.getGrammarProvider());

    QualifiedName qName = key.getElementQName();
    String aVal = qName.getAttributeValue();
    String name = "Submit";
    Element   e = (Element)node;
    // The type always starts as submit and is overwritten only for reset or hidden. It is written
    // whether or not the element is new.
    e.setAttributeNS(null, "type", "submit");

    String  helpid ="f1_htmleditsubmitbutton_html";

    if (!htmlNs)
      helpid ="f1_jsphtmlsubmit_html";

    // A null or unrecognised value keeps the Submit defaults. The comparisons ignore case, so a
    // value of "Hidden" on a non-HTML key gives the name Hidden, the JSP hidden help id and type
    // hidden.
    if (aVal != null)
    {
      if (aVal.compareToIgnoreCase("reset") == 0)
      {
        if (htmlNs)
          helpid ="f1_htmleditresetbutton_html";
        else
          helpid ="f1_jsphtmlreset_html";

        name = "Reset";
        e.setAttributeNS(null, "type", "reset");
      }
      else
      if ( aVal.compareToIgnoreCase("hidden") == 0)
      {
         name = "Hidden";

          if (htmlNs)
            helpid ="f1_htmledithiddenfield_html";
          else
            helpid ="f1_jsphtmlhidden_html";

          e.setAttributeNS(null, "type", "hidden");
      }

    }

    return new InputButtonWebAppWizardPage(
      context,
      new SubmitPanel(),
      e,
      name,
      helpid
      );
  }

  /**
   * Asks for the additional page.
   */
  public String[] getRequestedPages()
  {
    return new String[] { "ADDITIONAL" };
  }

  private static final class InputButtonWebAppWizardPage extends HtmlBaseWebAppWizardPage
  {
    public InputButtonWebAppWizardPage(
      XmlContext    context,
      SubmitPanel   submitPanel,
      Element       element,
      String        title,
      String        helpId)
    {
      super(
        context,
        new WebAppWizardPage.ContainingPanel(submitPanel,helpId),
        element,
        title);

      _mSubmitPanel = submitPanel;
    }

    public Component getInitialFocus()
    {
      return _mSubmitPanel.getInitialFocus();
    }

    /**
     * Loads the panel from the element's current attributes each time the page is shown;
     * deactivate mirrors these same two attributes back.
     */
    public void activate()
    {
      _mSubmitPanel.setName(getAttributeValue("name"));
      _mSubmitPanel.setValue(getAttributeValue("value"));
    }

    public void deactivate()
    {
      setAttributeValue("name", _mSubmitPanel.getName());
      setAttributeValue("value", _mSubmitPanel.getValue());
    }

    private SubmitPanel _mSubmitPanel;
  }
}
