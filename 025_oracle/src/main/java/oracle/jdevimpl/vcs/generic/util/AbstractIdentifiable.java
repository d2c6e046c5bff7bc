package oracle.jdevimpl.vcs.generic.util;

import javax.ide.Identifiable;

/**
 * Base of the profile objects that carry an id. The id comes from the descriptor's "id" attribute
 * (setId) or from an element naming another object's id (setID).
 */
public abstract class AbstractIdentifiable
  implements Identifiable
{
  private String _id;

  public String getID()
  {
    return _id;
  }

  public void setID(String id)
  {
    _id = id;
  }

  public void setId(String id)
  {
    setID(id);
  }
}
