// Stand-in for the IDE's deployment framework: a part of a profile with a dirty flag; a part embedded in another marks its container dirty too.
package oracle.jdeveloper.deploy;

import oracle.ide.model.Dirtyable;

public class DefaultLinkedDirtyable implements Dirtyable
{
  private transient boolean _dirty;
  private transient DefaultLinkedDirtyable _container;

  public boolean isDirty()
  {
    return _dirty;
  }

  /** Sets the flag; a part made dirty makes the part it is embedded in dirty as well. */
  public void markDirty(boolean dirty)
  {
    _dirty = dirty;
    if (dirty && _container != null)
      _container.markDirty(true);
  }

  /** Embeds part (when it is a linked dirtyable) in this one. */
  protected void linkEmbeddedDirtyable(Object part)
  {
    if (part instanceof DefaultLinkedDirtyable)
      ((DefaultLinkedDirtyable) part)._container = this;
  }

  protected void unlinkEmbeddedDirtyable(Object part)
  {
    if (part instanceof DefaultLinkedDirtyable && ((DefaultLinkedDirtyable) part)._container == this)
      ((DefaultLinkedDirtyable) part)._container = null;
  }

  protected void linkEmbeddedDirtyables(Object[] parts)
  {
    for (int i = 0; parts != null && i < parts.length; i++)
      linkEmbeddedDirtyable(parts[i]);
  }

  protected void unlinkEmbeddedDirtyables(Object[] parts)
  {
    for (int i = 0; parts != null && i < parts.length; i++)
      unlinkEmbeddedDirtyable(parts[i]);
  }
}
