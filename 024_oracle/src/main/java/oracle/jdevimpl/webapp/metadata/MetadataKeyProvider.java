package oracle.jdevimpl.webapp.metadata;

import oracle.bali.xml.metadata.XmlKey;

/**
 * Makes the metadata keys of the elements and attributes of a namespace, and their unique ids (the
 * key under which pages of different namespaces of one markup share their metadata).
 */
public interface MetadataKeyProvider
{
  public XmlKey getMetadataElementKey(String namespace, String elementName);

  /** The key of the attribute wherever it stands. */
  public XmlKey getMetadataAttributeKey(String namespace, String attributeName);

  public XmlKey getMetadataAttributeKey(String namespace, String elementName, String attributeName);

  public Object getUniqueElementId(String namespace, String elementName);

  public Object getUniqueAttributeId(String namespace, String attributeName);

  public Object getUniqueAttributeId(String namespace, String elementName, String attributeName);

  /** The one key standing for namespace itself (the same object on every call). */
  public XmlKey getMetadataNamespaceKey(String namespace);
}
