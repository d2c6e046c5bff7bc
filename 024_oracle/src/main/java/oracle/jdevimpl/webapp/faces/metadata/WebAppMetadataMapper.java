package oracle.jdevimpl.webapp.faces.metadata;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.jdevimpl.webapp.jsp.JspMetadataResolver;

/**
 * Maps Faces metadata items that are directly available in XML metadata.
 * Faces metadata item can only be converted into XMLEF metadata items
 * that are implemented in the XMLEF metadata schema for JSP.
 */
public class WebAppMetadataMapper implements FacesXmlMetadataMapper
{  
  /**
   * Returns the singleton instance.
   * @return singleton.
   */
  public static final WebAppMetadataMapper getInstance()
  {
    // The instance is created on the first call rather than when the class loads.
    if (_sInstance == null)
    {
      _sInstance = new WebAppMetadataMapper();
    }
    return _sInstance;
  }

  /**
   * Maps a known Faces metadata item (eg. component-family)
   * to its XMLEF metadata name.
   * @param facesItemName item of faces metadata
   * @param metadataValue value of faces metadata
   * @param returnMap where the mapped xmlef metadata should be added
   * to (key will be {@code QualifiedName}
   *and value will be the metadata value).
   */
  public void mapFacesMetadata(String facesNamespace, 
                               String facesItemName,
                               String metadataValue,
                               // [value(String)->key(QualifiedName)]
                               Map returnMap)
  {  
    // Only the exact faces item names in the table are mapped. The namespace is not used, and
    // unknown names are dropped without logging.
    QualifiedName mappedName = (QualifiedName)_sNameMap.get(facesItemName);
    if (mappedName != null)
    {
      returnMap.put(mappedName, metadataValue);
    }
  }

  /**
   * Hidden constructor for singleton instance.
   */
  private WebAppMetadataMapper()
  {
  }
  
  private static WebAppMetadataMapper _sInstance = null;
  
  /**
   * Keys are faces metadata item names; values are the QualifiedName keys used for XML metadata.
   */
  private static final Map _sNameMap = new HashMap();
  static
  {
    _sNameMap.put ("unsupported-agents", JspMetadataResolver.UNSUPPORTED_DEVICE_CATEGORIES);
    _sNameMap.put ("component-family", JspMetadataResolver.COMPONENT_FAMILY);
    _sNameMap.put ("accepts-child-components", JspMetadataResolver.ACCEPTS_CHILD_COMPONENTS);
  }
}
