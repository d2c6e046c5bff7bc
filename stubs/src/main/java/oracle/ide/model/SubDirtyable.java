// Stand-in for the IDE host's sub-dirtyable: a part of a larger object that reports its changes to that owner.
package oracle.ide.model;

public interface SubDirtyable extends Dirtyable
{
  void setOwner(Dirtyable owner);
}
