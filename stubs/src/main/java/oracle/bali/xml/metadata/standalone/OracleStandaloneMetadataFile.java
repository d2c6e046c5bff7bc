// Stand-in for the IDE's XML metadata library: a standalone metadata file (metadata kept apart from the grammar, e.g. a tag library's .annotations file). The stand-in checks the file can be read; it has no reader for the file's format, so it holds no metadata.
package oracle.bali.xml.metadata.standalone;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class OracleStandaloneMetadataFile extends StandaloneMetadataFile
{
  private final URL _location;

  /** The file at location; fails when it cannot be opened. */
  public OracleStandaloneMetadataFile(URL location) throws StandaloneMetadataFileException
  {
    _location = location;
    try (InputStream in = location.openStream())
    {
      in.read();
    }
    catch (IOException e)
    {
      throw new StandaloneMetadataFileException("Cannot read standalone metadata file " + location, e);
    }
  }

  public URL getLocation()
  {
    return _location;
  }
}
