package oracle.jdevimpl.webapp.model.css.dom;

/**
 * An element's inline style: the declarations of its style attribute.
 */
public interface OElementCSSInlineStyle
{
  public OCSSStyleDeclaration getStyleDeclaration();
}
