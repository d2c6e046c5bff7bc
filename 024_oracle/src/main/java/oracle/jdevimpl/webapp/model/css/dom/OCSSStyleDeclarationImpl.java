package oracle.jdevimpl.webapp.model.css.dom;

import oracle.jdevimpl.webapp.model.content.dom.OElement;

/**
 * The declarations of a style attribute of a web-page element: read from the attribute's value and
 * written back to it after each edit. Made without an element, it holds declarations of the CSS
 * level given.
 */
public class OCSSStyleDeclarationImpl
  extends AbstractCSSStyleDeclaration
{
  public OCSSStyleDeclarationImpl(OElement owner, String attributeName)
  {
    super(null);
    this.owner = owner;
    this.attributeName = attributeName;
    this.version = null;
  }

  public OCSSStyleDeclarationImpl(String version)
  {
    super(null);
    this.owner = null;
    this.attributeName = null;
    this.version = version;
  }

  public OElement getOwnerElement()
  {
    return owner;
  }

  protected String getCSSVersion()
  {
    return version != null ? version : super.getCSSVersion();
  }

  protected void textChanged(String text)
  {
    if (owner != null)
      owner.setAttribute(attributeName, text);
  }

  private final OElement owner;
  private final String attributeName;
  private final String version;
}
