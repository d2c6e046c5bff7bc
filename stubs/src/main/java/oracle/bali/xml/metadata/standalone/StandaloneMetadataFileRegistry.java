// Stand-in for the IDE's XML metadata library: the standalone metadata files a provider reads from.
package oracle.bali.xml.metadata.standalone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StandaloneMetadataFileRegistry
{
  private final List<OracleStandaloneMetadataFile> _files = new ArrayList<OracleStandaloneMetadataFile>();

  public void addStandaloneMetadataFile(OracleStandaloneMetadataFile file)
  {
    _files.add(file);
  }

  /** The files added, in order. */
  public List<OracleStandaloneMetadataFile> getStandaloneMetadataFiles()
  {
    return Collections.unmodifiableList(_files);
  }

  // a file as the factory makes it
  public void addStandaloneMetadataFile(StandaloneMetadataFile file)
  {
    addStandaloneMetadataFile((OracleStandaloneMetadataFile) file);
  }
}
