package oracle.jdevimpl.webapp.model.content.dom;

import oracle.jdevimpl.webapp.model.content.Location;

/**
 * An attribute of a node: a string value, or a node value where the attribute holds markup.
 */
public interface OAttribute extends OContent
{
  public ONode getOwner();

  public boolean isString();

  public String getValue();

  public void setValue(String value);

  public void setValue(ONode value);

  public Location getNameLocation();

  public Location getValueLocation();
}
