// Stand-in for the IDE's XML metadata library: a file of metadata kept apart from the grammar (see OracleStandaloneMetadataFile).
package oracle.bali.xml.metadata.standalone;

import java.net.URL;

public abstract class StandaloneMetadataFile
{
  /** Where the file is. */
  public abstract URL getLocation();
}
