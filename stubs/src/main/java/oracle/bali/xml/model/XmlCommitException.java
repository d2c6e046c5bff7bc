// Stand-in for the IDE's XML document model: a transaction whose changes could not be committed.
package oracle.bali.xml.model;

public class XmlCommitException extends Exception
{
  public XmlCommitException(String message, Throwable cause)
  {
    super(message, cause);
  }

  private XmlModel _model;

  /** A commit of model that failed with message (may be null) and cause (may be null). */
  public XmlCommitException(XmlModel model, String message, Throwable cause)
  {
    this(message, cause);
    _model = model;
  }

  /** The model whose commit failed, or null. */
  public XmlModel getModel()
  {
    return _model;
  }
}
