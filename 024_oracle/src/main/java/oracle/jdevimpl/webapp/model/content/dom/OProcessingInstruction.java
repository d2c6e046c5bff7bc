package oracle.jdevimpl.webapp.model.content.dom;

/**
 * A processing instruction of a page (<?target data?>): its target and its data.
 */
public interface OProcessingInstruction extends ONode
{
  public String getTarget();

  public String getPIData();

  public void setPIData(String data);
}
