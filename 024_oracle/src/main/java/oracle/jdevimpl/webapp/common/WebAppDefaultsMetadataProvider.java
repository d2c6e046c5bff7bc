package oracle.jdevimpl.webapp.common;

import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlMetadataConstants;
import oracle.jdevimpl.webapp.metadata.DefaultsMetadataProvider;

/**
 * WebAppDefaultsMetadataProvider specifies Web App specific metadata
 * defaults in the framework defaults layer.
 */
public class WebAppDefaultsMetadataProvider
  extends DefaultsMetadataProvider
{
  // static reference to this singleton
  private static WebAppDefaultsMetadataProvider _sInstance;

  /**
   * return singleton
   */
  public static WebAppDefaultsMetadataProvider getInstance()
  {
    // The instance is created on first use and returned on every later call. There is no locking
    // around this check.
    if(_sInstance == null)
      _sInstance = new WebAppDefaultsMetadataProvider();

    return _sInstance;
  }

  /** 
   * add default metadata for namespaces specific to webapp
   * @param namespaceDefaults default metadata
   */ 
  protected void populateNamespaceMetadata(Map namespaceDefaults)
  {
  }

  /**
   * add default metadata for elements specific to webapp
   * @param elementDefaults map with default metadata
   */
  protected void populateElementMetadata(Map elementDefaults)
  {
    // The value is expression text stored as-is; it is not evaluated here. It takes the element's
    // key and context as arguments.
    elementDefaults.put
      (ELEMENT_SHORT_DISPLAY_NAME, "${webappmd:getDefaultElementShortDescription(key, context)}");
    // set default icon for unknown elements
    elementDefaults.put
      (XmlMetadataConstants.ELEMENT_SMALLICON, "/oracle/jdevimpl/webapp/html/node.gif");
  }

  /**
   * private constructor
   */
  private WebAppDefaultsMetadataProvider()
  {
  }

  /**
   * initialize element short display name
   */
  private static final QualifiedName ELEMENT_SHORT_DISPLAY_NAME = 
    QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata","shortDisplayName");

  /**
   * populate default metadata for attributes
   * @param attributeDefaults default metadata
   */
  protected void populateAttributeMetadata(Map attributeDefaults)
  {
  }
}
