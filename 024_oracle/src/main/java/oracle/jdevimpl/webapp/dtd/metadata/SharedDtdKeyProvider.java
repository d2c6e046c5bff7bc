/*
 * Hands out cached XmlKey objects for markup metadata, with one provider per case-sensitivity
 * setting returned by getInstance. In case-insensitive mode the public methods lower-case element
 * and attribute names. They then route to _getMetadatadKey or _getUniqueId, which build a string
 * cache key with _createKey and create and store an XmlKey the first time that string is seen.
 * Metadata keys keep the caller's namespace, while unique IDs replace it with one fixed shared
 * namespace per mode, so the same name in different namespaces maps to the same ID. Namespace keys
 * have their own cache, accessed under a lock on that map.
 */
package oracle.jdevimpl.webapp.dtd.metadata;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdevimpl.webapp.metadata.MetadataKeyProvider;

/**
 * A metadata key provider for case insensitive (HTML) or case sensitive
 * (JSP) markup.
 * <p>
 * Metadata keys are created using the passed namespaces. Unique IDs are
 * always created in the shared namespace of the document type, i.e.
 * <code>"http://www.w3.org/TR/html4/loose.dtd"</code> for HTML or
 * <code>"http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd"</code> for JSPs.
 */

public class SharedDtdKeyProvider implements MetadataKeyProvider {

  /**
   * The namespace used by WebHTML files.
   */
  private static final String SHARED_HTML_NS = "http://www.w3.org/TR/html4/loose.dtd";

  /**
   * Retrieves the one and only instance for the given setting.
   * 
   * @param caseSensitiveNames specifies the key provider for case sensitive
   *   or case insensitive markup.
   * @return the one and only instance for the given setting.
   */
  public static SharedDtdKeyProvider getInstance(boolean caseSensitiveNames) {

    // Each setting gets its own instance, created on the first request for that setting and reused
    // afterwards.
    if (caseSensitiveNames) {
      if(_caseSensitiveInstance == null){
      _caseSensitiveInstance = new SharedDtdKeyProvider(true);}
    } else {
      if(_caseInSensitiveInstance==null){
      _caseInSensitiveInstance = new SharedDtdKeyProvider(false);}
    }

    return caseSensitiveNames ? _caseSensitiveInstance : _caseInSensitiveInstance;
  }

  /**
   * This is the canonical key for the namespace.
   */
  public XmlKey getMetadataNamespaceKey(String namespace) {
    // Locking on the map makes the lookup and insert one step for callers using this method, so
    // one namespace string keeps one XmlKey.
    synchronized(_namespaceKeys){
      XmlKey namespaceKey = (XmlKey)_namespaceKeys.get(namespace);
      if(namespaceKey==null){
        namespaceKey = ImmutableXmlKey.createNamespaceKey(namespace);
        _namespaceKeys.put(namespace, namespaceKey);
      }
      
      return namespaceKey;
    }
  }
  
  public XmlKey getMetadataElementKey(String namespace, ElementDef element) {
    return getMetadataElementKey(namespace, element.getName());
  }

  public XmlKey getMetadataElementKey(String namespace, String elementName) {
    
    // Lower-casing makes "TABLE" and "table" resolve to the same cache entry and key in HTML mode.
    if(!_caseSensitive){
      elementName = elementName.toLowerCase();
    }    
    // A null attribute name makes _createNamespaceKey build an element key.
    return _getMetadatadKey(namespace, elementName, null);
}
  
  public XmlKey getMetadataAttributeKey(String namespace, AttributeDef attribute) {
    return getMetadataAttributeKey(namespace, attribute.getName());
  }

  public XmlKey getMetadataAttributeKey(String namespace, String attributeName) {
    
    if(!_caseSensitive){
      attributeName = attributeName.toLowerCase();
    }
    
    // A null element name yields an attribute key not bound to any element, cached under a ".name"
    // string.
    return _getMetadatadKey(namespace, null, attributeName);
  }

  public XmlKey getMetadataAttributeKey(String namespace, ElementDef element, AttributeDef attribute) {
    return getMetadataAttributeKey(namespace, element.getName(), attribute.getName());
  }

  public XmlKey getMetadataAttributeKey(String namespace, String elementName, String attributeName) {
  
    if(!_caseSensitive){
      elementName = elementName.toLowerCase();
      attributeName = attributeName.toLowerCase();
    }
    
    return _getMetadatadKey(namespace, elementName, attributeName);
  }

  
  public Object getUniqueElementId(String namespace, String elementName) {

    if(!_caseSensitive){
      elementName = elementName.toLowerCase();
    }
        
    // IDs are cached apart from metadata keys because they use the fixed shared namespace rather
    // than the one passed in.
    return _getUniqueId(namespace, elementName, null);
}

  public Object getUniqueAttributeId(String namespace, String attributeName) {
    
    if(!_caseSensitive){
      attributeName = attributeName.toLowerCase();
    }    
    
    return _getUniqueId(namespace, null, attributeName);
  }

  public Object getUniqueAttributeId(String namespace, String elementName, String attributeName) {
    
    if(!_caseSensitive){
      elementName = elementName.toLowerCase();
      attributeName = attributeName.toLowerCase();
    }
    
   return _getUniqueId(namespace, elementName, attributeName);
  }
  
  private XmlKey _getMetadatadKey(String namespace, String elementName, String attributeName){
    
    String key = _createKey(namespace, elementName, attributeName);
    // The cache is shared by all namespaces; _createKey prefixes the namespace so equal names in
    // different namespaces stay distinct.
    XmlKey metadataKey = (XmlKey)_htmlKeys.get(key);
    if(metadataKey == null) {
      // Both creators currently build the same kind of key from the caller's namespace, so the
      // mode only decides which helper runs.
      if(_caseSensitive) {
        metadataKey = _createJspKey(namespace, elementName, attributeName);
      } else {
        metadataKey = _createHtmlKey(namespace, elementName, attributeName);
      }
      _htmlKeys.put(key, metadataKey);
    }
    
    return metadataKey;
  }

  private Object _getUniqueId(String namespace, String elementName, String attributeName){
   
    String key = _createKey(namespace, elementName, attributeName);
    Object id = _htmlIds.get(key);
    
    // Mode picks the fixed namespace: case-sensitive providers use the JSP one, case-insensitive
    // ones the HTML one.
    if(id==null){
      if(_caseSensitive) {
        id = _createJspId(namespace, elementName, attributeName);
      } else {
        id = _createHtmlId(namespace, elementName, attributeName);
      }
      _htmlIds.put(key, id);
    }
    
    return id;
  }
  
  /**
   * Builds strings such as "ns:td" for an element, "ns:.class" for an attribute alone and
   * "ns:td.class" for both. The leading dot keeps an attribute key from colliding with an element
   * of the same name. StringBuffer turns a null name into "null", so passing both names as null
   * gives "ns:null".
   */
  private static String _createKey(String namespace, String elementName, String attributeName){
    
    String key;
    if(attributeName == null){
      key = elementName;
    } else if(elementName == null) {
      key = new StringBuffer().append(".").append(attributeName).toString();
    } else {
      key = new StringBuffer().append(elementName).append(".").append(attributeName).toString();
    }
    
    key = new StringBuffer().append(namespace).append(":").append(key).toString(); 
    return key;
  }
  
  private SharedDtdKeyProvider(boolean caseSentive){
    _caseSensitive  = caseSentive;
  }

  private static XmlKey _createHtmlKey(String namespace, String elementName, String attributeName) {
    return _createNamespaceKey(namespace, elementName, attributeName);
  } 

  private static XmlKey _createJspKey(String namespace, String elementName, String attributeName) {
    return _createNamespaceKey(namespace, elementName, attributeName);
  } 

  private static XmlKey _createHtmlId(String namespace, String elementName, String attributeName) {
// Always use the shared HTML namespace for the ID, whatever namespace was passed.
    namespace = SHARED_HTML_NS;
    return _createNamespaceKey(namespace, elementName, attributeName);
  } 

  private static XmlKey _createJspId(String namespace, String elementName, String attributeName) {
// Always use the JSP namespace for the ID, whatever namespace was passed.
    namespace = "http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd";
    return _createNamespaceKey(namespace, elementName, attributeName);
  } 

  private static XmlKey _createNamespaceKey(String namespace, String elementName, String attributeName){
    
    // Without an element name the qualified element name stays null, which yields an attribute key
    // not tied to an element.
    QualifiedName elementQName = elementName != null ? QualifiedName.getQualifiedName(namespace, elementName) : null;      
    
    if(attributeName == null){
      return ImmutableXmlKey.createElementKey(elementQName);
    } else {
      QualifiedName attributeQName = QualifiedName.getQualifiedName(namespace, attributeName);
      return ImmutableXmlKey.createAttributeKey(elementQName, attributeQName);
    }    
    
  }
  
  /**
   * Metadata keys, indexed by the _createKey string.
   */
  private final Map           _htmlKeys = new HashMap();
  /**
   * Unique IDs, indexed by the _createKey string built from the caller's namespace, not the fixed
   * ID namespace.
   */
  private final Map           _htmlIds = new HashMap();
  /**
   * Namespace keys, indexed by the raw namespace string and accessed only inside
   * getMetadataNamespaceKey's lock.
   */
  private final Map           _namespaceKeys = new HashMap();
  
  /**
   * Fixed by the private constructor; it decides both name lower-casing and which fixed namespace
   * IDs receive.
   */
  private boolean             _caseSensitive;

  
  private static SharedDtdKeyProvider _caseSensitiveInstance;
  private static SharedDtdKeyProvider _caseInSensitiveInstance;
}
