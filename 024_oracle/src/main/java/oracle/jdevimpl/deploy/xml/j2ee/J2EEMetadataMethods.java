package oracle.jdevimpl.deploy.xml.j2ee;

import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdevimpl.deploy.tools.AnnotationBundleGenerator;

/**
 * Utility class with generator methods.
 */
public final class J2EEMetadataMethods
{
  /**
   * Get the short description annotation for an xmlkey and metadata bundle name.
   */
  public static final String getShortDescription(XmlKey key, String metadataBundleName)
  {
    String bundleKey = AnnotationBundleGenerator.getResourceBundleKey(key);
    return getShortDescription(metadataBundleName, bundleKey);
  }

  /**
   * Get the short description annotation for a bundle name and key.
   */
  public static final String getShortDescription(String metadataBundleName, String bundleKey)
  {
    // Bundles are cached by name after the first successful load. A failed load is not cached, so
    // later calls retry getBundle.
    ResourceBundle rb = (ResourceBundle)_nameToBundle.get(metadataBundleName);
    if (rb == null)
    {
      try
      {
        rb = ResourceBundle.getBundle(metadataBundleName);
      }
      catch (Exception ignored)
      {
        // A missing bundle or key yields the key between "###" markers instead of an exception, so
        // the gap shows up in the text.
        return "### " + bundleKey + " ### ";
      }
      _nameToBundle.put(metadataBundleName, rb);
    }
    try
    {
      return rb.getString(bundleKey);
    }
    catch (Exception e)
    {
      return "### " + bundleKey + " ### ";
    }
  }

  private static HashMap _nameToBundle = new HashMap(7);
}
