// Stand-in for the IDE host's dirtyable: something with unsaved changes.
package oracle.ide.model;

public interface Dirtyable
{
  boolean isDirty();

  void markDirty(boolean dirty);
}
