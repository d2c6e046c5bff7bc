package oracle.jdevimpl.webapp.xeditor.creators.html;

import javax.swing.JComponent;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.model.XmlContext;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Base of the HTML element creators' pages: the element being created or edited, read and written
 * attribute by attribute, and values checked against the attribute's type in the element's grammar.
 */
public abstract class HtmlBaseWebAppWizardPage extends WebAppWizardPage
{
  private final XmlContext _xmlContext;
  private final Element _element;

  protected HtmlBaseWebAppWizardPage(XmlContext xmlContext, JComponent content, Element element, String title)
  {
    super(content, title);
    _xmlContext = xmlContext;
    _element = element;
  }

  protected HtmlBaseWebAppWizardPage(JComponent content, Element element, String title)
  {
    this(null, content, element, title);
  }

  protected XmlContext getXmlContext()
  {
    return _xmlContext;
  }

  protected Element getElement()
  {
    return _element;
  }

  protected Document getDocument()
  {
    return _element.getOwnerDocument();
  }

  /** The element's attribute name; "" when it has none. */
  protected String getAttributeValue(String name)
  {
    return getAttributeValue(_element, name);
  }

  /** Sets the element's attribute name; a null or empty value removes it. */
  protected void setAttributeValue(String name, String value)
  {
    setAttributeValue(_element, name, value);
  }

  /**
   * Whether value may stand in the element's attribute name: a blank value always may; otherwise
   * the attribute's type in the element's grammar must accept it (any value when the grammar does
   * not declare the attribute).
   */
  protected boolean isValid(String name, String value)
  {
    if (value == null || value.trim().length() == 0)
      return true;
    AttributeDef attribute = getAttributeDef(name);
    if (attribute == null || attribute.getType() == null)
      return true;
    try
    {
      attribute.getType().validateValue(value.trim());
      return true;
    }
    catch (GrammarException e)
    {
      return false;
    }
  }

  /** Whether the pages also check their number fields beyond the grammar: they always do. */
  protected boolean enforceValidation()
  {
    return true;
  }

  private AttributeDef getAttributeDef(String name)
  {
    GrammarProvider provider = _xmlContext == null ? null : _xmlContext.getGrammarProvider();
    Grammar grammar = provider == null ? null : provider.getGrammarForNamespace(_element.getNamespaceURI());
    if (grammar == null)
      return null;
    String localName = _element.getLocalName() != null ? _element.getLocalName() : _element.getTagName();
    ElementDef elementDef = grammar.getElementDefByName(localName);
    AttributeDef attribute = elementDef == null ? null : elementDef.getAttributeDefByName(name);
    return attribute != null ? attribute : grammar.getAttributeDefByName(name);
  }
}
