/*
 * Wraps a display-name element and exposes its text value as the display name, which toString also
 * reports.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.toolinfo.DisplayName;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.LanguageImpl;

import org.w3c.dom.Node;

public class DisplayNameImpl extends LanguageImpl
  implements DisplayName 
{
  public DisplayNameImpl(final XmlModel model,
                          final Node node,
                          final XmlKey key) {
       super(model,node,key);
  }

  public String getDisplayName()
  {
    return getTextNodeValue();
  }

  public void setDisplayName(String name) {
    setTextNodeValue(name);
  }
  
  /**
   * Key passed by ToolInfoImpl when it builds display-name lists and new display-name wrappers.
   */
  public static final XmlKey XML_KEY = createKey("display-name");
    @Override
    public String toString() {
        return "DisplayName: " + getDisplayName();
    }
}
