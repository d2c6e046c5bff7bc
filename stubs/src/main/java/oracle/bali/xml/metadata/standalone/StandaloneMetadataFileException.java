// Stand-in for the IDE's XML metadata library: a standalone metadata file could not be read.
package oracle.bali.xml.metadata.standalone;

public class StandaloneMetadataFileException extends Exception
{
  public StandaloneMetadataFileException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
