// Stand-in for the IDE's XML document model: a transaction whose changes could not be committed.
package oracle.bali.xml.model;

public class XmlCommitException extends Exception
{
  public XmlCommitException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
