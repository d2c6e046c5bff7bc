// Stand-in for the IDE host's document info: the label of a kind of document (node class).
package oracle.ide.model;

public class DocumentInfo
{
  private final String label;

  public DocumentInfo(String label)
  {
    this.label = label;
  }

  public String getLabel()
  {
    return label;
  }
}
