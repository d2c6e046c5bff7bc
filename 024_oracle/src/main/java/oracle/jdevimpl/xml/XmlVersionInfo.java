package oracle.jdevimpl.xml;

/**
 * One grammar version (a DTD or an XSD) of a declarative XML document: its version id, the
 * application version it belongs to, its display name, the node class a document of this version
 * opens as, and the descriptor version the node class knows it by.
 */
public abstract class XmlVersionInfo
{
  final XmlDocumentInfo xdi;
  final SchemaLocator schemaLocator;
  final boolean isXsd;
  final String versionId;
  final String appVersionId;
  final String grammarDisplayName;
  final String metadataId;
  final Class nodeClass;
  private String descriptorVersion;

  protected XmlVersionInfo(XmlDocumentInfo xdi, SchemaLocator schemaLocator, boolean isXsd,
                           String versionId, String appVersionId, String grammarDisplayName,
                           String metadataId, Class nodeClass)
  {
    this.xdi = xdi;
    this.schemaLocator = schemaLocator;
    this.isXsd = isXsd;
    this.versionId = versionId;
    this.appVersionId = appVersionId;
    this.grammarDisplayName = grammarDisplayName;
    this.metadataId = metadataId;
    this.nodeClass = nodeClass;
  }

  public XmlDocumentInfo getXmlDocumentInfo()
  {
    return xdi;
  }

  public String getVersionId()
  {
    return versionId;
  }

  public String getGrammarDisplayName()
  {
    return grammarDisplayName;
  }

  public Class getNodeClass()
  {
    return nodeClass;
  }

  public String getDescriptorVersion()
  {
    return descriptorVersion;
  }

  public void setDescriptorVersion(String descriptorVersion)
  {
    this.descriptorVersion = descriptorVersion;
  }

  public String toString()
  {
    return grammarDisplayName;
  }
}
