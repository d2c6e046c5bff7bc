package oracle.jdevimpl.webapp.model.css.dom;

import org.w3c.dom.Element;

/**
 * The declarations of a style attribute of a DOM element: read from the attribute's value, and
 * written back to it after each edit.
 */
public class DomCSSStyleDeclarationImpl
  extends AbstractCSSStyleDeclaration
{
  public DomCSSStyleDeclarationImpl(Element owner, String attributeName, String version)
  {
    super(null);
    this.owner = owner;
    this.attributeName = attributeName;
    this.version = version;
  }

  public Element getOwnerElement()
  {
    return owner;
  }

  protected String getCSSVersion()
  {
    return version;
  }

  protected void textChanged(String text)
  {
    owner.setAttributeNS(null, attributeName, text);
  }

  private final Element owner;
  private final String attributeName;
  private final String version;
}
