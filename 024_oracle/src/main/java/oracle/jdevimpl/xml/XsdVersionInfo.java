/*
 * Holds version data for an XML grammar defined by an XML Schema. It keeps the schema's remote
 * location and namespace, and looks up a local copy of the schema by file name through the
 * inherited schema locator.
 */
package oracle.jdevimpl.xml;

import java.net.URL;

import oracle.ide.util.FilePath;

public class XsdVersionInfo extends XmlVersionInfo
{
  final String remoteXsd;
  final String namespace;
  URL localXsd;

  public XsdVersionInfo(XmlDocumentInfo xdi, 
                        String xsd, 
                        SchemaLocator schemaLocator,
                        String namespace, 
                        String versionId,
                        String appVersionId,
                        String grammarDisplayName,
                        String metaId,
  			Class nodeClass)
  {
    super(xdi, schemaLocator, true, versionId, appVersionId, grammarDisplayName, metaId, nodeClass);
    this.remoteXsd = xsd;
    this.namespace = namespace;
  }

  public URL getLocalXsd()
  {
    // Resolved on the first call and cached, so later calls return the same URL without asking the
    // locator again.
    if (localXsd == null)
      localXsd = schemaLocator.getSchemaLocation(FilePath.getFilename(remoteXsd));

    return localXsd;
  }
}
