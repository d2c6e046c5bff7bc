// Stand-in for the IDE's XML metadata library: makes the standalone metadata file at a URL.
package oracle.bali.xml.metadata.standalone;

import java.net.URL;

public final class OracleStandaloneMetadataFactory
{
  private OracleStandaloneMetadataFactory()
  {
  }

  /** The file at url; fails when there is none (url null) or it cannot be read. */
  public static StandaloneMetadataFile createStandaloneMetadataFile(URL url) throws StandaloneMetadataFileException
  {
    if (url == null)
      throw new StandaloneMetadataFileException("No standalone metadata file", null);
    return new OracleStandaloneMetadataFile(url);
  }
}
