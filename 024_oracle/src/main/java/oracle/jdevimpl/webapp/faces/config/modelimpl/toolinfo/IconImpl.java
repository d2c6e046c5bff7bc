/*
 * Wraps an icon element and maps the small and large icon values onto the text of its small-icon
 * and large-icon children, reading and writing each child by name.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.toolinfo.Icon;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.LanguageImpl;

import org.w3c.dom.Node;

public class IconImpl extends LanguageImpl
  implements Icon 
{
  public IconImpl(final XmlModel model,
                          final Node node,
                          final XmlKey key) {
       super(model,node,key);
  }

  public String getSmallIcon()
  {
    return getNamedChildValue(_SMALL);
  }

  public void setSmallIcon(String smallIcon) {
    setNamedChildValue(_SMALL,smallIcon);
  }
  
  public String getLargeIcon()
  {
    return getNamedChildValue(_LARGE);
  }
  
  public void setLargeIcon(String largeIcon) {
    setNamedChildValue(_LARGE,largeIcon);
  }
  
  /**
   * Child element names; the getter and setter for each size address the same child.
   */
  private static final String _SMALL = "small-icon";
  private static final String _LARGE = "large-icon";
  public static final XmlKey XML_KEY;
  static {
    XML_KEY = createKey("icon");
  }

}
