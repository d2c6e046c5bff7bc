package oracle.jdevimpl.webapp.model.content.dom.html;

import oracle.jdevimpl.webapp.model.content.dom.ContainerElement;

/**
 * Element implementation of <code>a</code> element.
 */
public class OHTMLAnchorElement extends ContainerElement
{
  /**
   * Get the href attribute of the anchor element.
   *
   * @return           The value of the href attribute
   */
  public String getHref()
  {
    return getAttributeValue("href");
  }

  /**
   * Get the location of the element's icon.
   *
   * @return string    The URL to the "anchor" icon for named anchors,
   *                   otherwise the default icon.
   */
  public String getIconURI()
  {
    // Any anchor with a name attribute gets the anchor icon, even if it also has an href; other
    // anchors keep the inherited icon.
    if (getAttribute("name") != null)
    {
      return "/oracle/jdeveloper/resource/images/anchor.png";
    }
    return super.getIconURI();
  }
}
