/*
 * Wraps a HashStructure holding one custom type mapping, namely a Java class, its serializer class
 * and an XML type name split into namespace, prefix and local part. It converts the mapping into
 * the web service tools' CustomTypeMapping.
 */
package oracle.jdeveloper.webservices.model;

import javax.xml.namespace.QName;

import oracle.javatools.data.HashStructure;

/**
 * Class to wrap a HashStructure and provide a convenient set of access methods
 */
public class CustomTypeMapping
{
  private HashStructure m_storage;
  private static final String WS_CUSTOM_TYPE_JAVA_CLASS = "custom_type_java_class";
  private static final String WS_CUSTOM_TYPE_XML_PREFIX = "custom_type_xml_prefix";
  private static final String WS_CUSTOM_TYPE_XML_NAMESPACE = "custom_type_xml_namespace";
  private static final String WS_CUSTOM_TYPE_XML_LOCAL_NAME = "custom_type_xml_local_name";
  private static final String WS_CUSTOM_TYPE_SERIALIZER = "custom_type_serializer";

  /**
   * Starts with empty storage, so the getters return whatever the storage yields for keys that
   * were never set until the setters run.
   */
  public CustomTypeMapping()
  {
    m_storage = HashStructure.newInstance();
  }

  /**
   * Wraps the given storage directly, so changes made here are seen by other holders of the same
   * HashStructure.
   */
  public CustomTypeMapping(HashStructure customTypeMapping)
  {
    m_storage = customTypeMapping;
  }

  public HashStructure getStorage()
  {
    return m_storage;
  }

  public String getJavaClass()
  {
    return (String)m_storage.getString(WS_CUSTOM_TYPE_JAVA_CLASS);
  }

  public String getSerializerClass()
  {
    return (String)m_storage.getString(WS_CUSTOM_TYPE_SERIALIZER);
  }

  /**
   * The QName is rebuilt from its three stored parts, so a mapping saved with setQName reads back
   * with the same namespace, local part and prefix.
   */
  public QName getQName()
  {
    String namespace = (String)m_storage.getString(WS_CUSTOM_TYPE_XML_NAMESPACE);
    String prefix = (String)m_storage.getString(WS_CUSTOM_TYPE_XML_PREFIX);
    String localName = (String)m_storage.getString(WS_CUSTOM_TYPE_XML_LOCAL_NAME);
    return new QName(namespace,localName,prefix);
  }

  public void setQName(QName qname)
  {
    m_storage.putString(WS_CUSTOM_TYPE_XML_LOCAL_NAME, qname.getLocalPart());
    m_storage.putString(WS_CUSTOM_TYPE_XML_NAMESPACE, qname.getNamespaceURI());
    m_storage.putString(WS_CUSTOM_TYPE_XML_PREFIX, qname.getPrefix());

  }

  public void setSerializerClass(String serializerClass)
  {
    m_storage.putString(WS_CUSTOM_TYPE_SERIALIZER, serializerClass);
  }

  public void setJavaClass(String javaClass)
  {
    m_storage.putString(WS_CUSTOM_TYPE_JAVA_CLASS, javaClass);
  }

  /**
   * Copies the Java class, serializer and XML type name into a new tools-side mapping object;
   * later changes here do not affect it.
   */
  public oracle.j2ee.ws.common.tools.api.CustomTypeMapping getWSACustomTypeMapping()
  {
     oracle.j2ee.ws.common.tools.api.CustomTypeMapping wsaCt = new oracle.j2ee.ws.common.tools.api.CustomTypeMapping();
     wsaCt.setJavaClassName(getJavaClass());
     wsaCt.setSerializer(getSerializerClass());
     wsaCt.setXmlTypeQname(getQName());
     return wsaCt;
    }
 
}
