package oracle.jdevimpl.webapp.model.content.dom;

/**
 * An attribute of a node: a string value, or a node value where the attribute holds markup.
 */
public interface OAttribute extends OContent
{
  public ONode getOwner();

  public String getValue();

  public void setValue(String value);

  public void setValue(ONode value);
}
