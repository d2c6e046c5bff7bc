// Stand-in for the IDE's XML metadata library: a failure evaluating metadata.
package oracle.bali.xml.metadata;

public class MetadataException extends Exception
{
  public MetadataException(String message)
  {
    super(message);
  }
}
