package oracle.jdeveloper.audit.model;


/**
 * Something that stands at a place in an audited model.
 */
public interface Located
{
  public Location getLocation();

  /** Returns whether this stands for its whole model (the root location). */
  public boolean isRoot();
}
