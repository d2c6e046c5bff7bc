package oracle.jdeveloper.xml.oc4j.is;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;

import org.w3c.dom.Document;

/**
 * Reads and writes the embedded server's internal settings (internal-settings.xml).
 */
public class InternalSettingsIO extends BindingIO
{
  /** The document element of the internal settings. */
  public static final String ROOT_ELEMENT = "internal-settings";

  protected XMLBinding getXMLBinding(Document d)
  {
    return new InternalSettingsBinding();
  }

  protected DoctypeInfo getDoctypeInfo(String descriptorVersion)
  {
    return new DoctypeInfo(ROOT_ELEMENT, null, null);
  }

  /** The model of the settings. */
  public InternalSettings getInternalSettings()
  {
    return (InternalSettings) getRootProxy();
  }
}
