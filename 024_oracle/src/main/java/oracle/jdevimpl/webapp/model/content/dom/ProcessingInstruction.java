package oracle.jdevimpl.webapp.model.content.dom;

/**
 * A processing instruction of a web page (<?target data?>); its text is what stands between the
 * delimiters.
 */
public class ProcessingInstruction
  extends TextContent
{
  public ProcessingInstruction()
  {
    _mName = "xml-pi"; //$NON-NLS-1$
  }

  public short getOContentType()
  {
    return 5;
  }
}
