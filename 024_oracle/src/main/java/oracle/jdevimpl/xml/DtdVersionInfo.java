package oracle.jdevimpl.xml;

import java.net.URL;

import oracle.ide.util.FilePath;

/**
 * Representation of a particular version of a DTD.
 */
public class DtdVersionInfo extends XmlVersionInfo
{
  /**
   * Public Constructor.
   * @param xdi  the XmlDocumentInfo for this type DD.
   * @param remoteSystemId  the SYSTEM Id in the DTD Id string, i.e. the location of
   *        where to find this DTD on the Internet (or Sun web site),not null
   * @param schemaLocator the SchemaLocator Object used for finding the location
   *        of the local copy of this DTD, not null
   * @param publicId  the PUBLIC Id in the DTD Id string, null means missing
   * @param versionId  the version string XML Id, i.e. the string that uniquely
   *        identifies this version of the DTD, not null
   * @param appVersionId  the application version of the DTD, null means missing
   * @param grammarDisplayName the display name of the DTD grammar
   * @param metadataId the metadata id
   * @param nodeClass is the DescriptorNode subclass to create for this type and
   *        version of DTD, not null
   */
  public DtdVersionInfo(XmlDocumentInfo xdi,
                        String remoteSystemId,
                        SchemaLocator schemaLocator,
                        String publicId,
                        String versionId,
                        String appVersionId,
                        String grammarDisplayName,
                        String metadataId,
                        Class nodeClass)
  {
    super(xdi, schemaLocator, false, versionId, appVersionId, grammarDisplayName,
          metadataId, nodeClass);
    this.remoteSystemId = remoteSystemId;
    this.publicId = publicId;
  }


  /**
   * Returns the local filesystem URL pointing to the local XML-based DTD
   * identified by this DtdVersionInfo.
   * @return the URL pointing to the local DTD, null there is no local DTD
   *         associated with this Object
   */
  public URL getLocalDtd()
  {
    // The local copy is found by the file name of the remote system id. A null result is not
    // cached, so the lookup repeats on every call until it succeeds.
    if (localSystemId == null)
    {
      // For example, a remote id ending in web-app_2_3.dtd looks up "web-app_2_3.dtd".
      localSystemId = schemaLocator.getSchemaLocation(FilePath.getFilename(remoteSystemId));
    }
    return localSystemId;
  }


  // ****************************** INSTANCE STATE ******************************

  ////////////////////////////////////////////////////////////////////////////
  /**
   * The SYSTEM Id in the DTD Id string, i.e. the location of where to
   * fetch this DTD on the Internet (or Sun web site).  Not null.
   */
  final String remoteSystemId;

  ////////////////////////////////////////////////////////////////////////////
  /**
   * The PUBLIC Id in the DTD Id string, null means missing.
   */
  final String publicId;

  ////////////////////////////////////////////////////////////////////////////
  /**
   * The URL of the local copy of this DTD; looked up lazily by
   * getLocalDtd().
   */
  URL localSystemId;

}
