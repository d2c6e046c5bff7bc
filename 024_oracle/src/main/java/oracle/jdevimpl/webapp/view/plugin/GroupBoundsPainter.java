// Plain stand-in for the page view's layout engine: paints the bounds of a group of view positions (one source position shown more than once).
package oracle.jdevimpl.webapp.view.plugin;

public class GroupBoundsPainter extends BoundsPainter implements PositionPainter
{
  /** A painter of one more member of this group. */
  public PositionPainter getGroupPainter()
  {
    _mMembers++;
    return new GroupMember();
  }

  /** True once the group's painters have all been let go. */
  public boolean isReleased()
  {
    return _mReleased;
  }

  public void release()
  {
    if (_mMembers == 0)
      _mReleased = true;
    else
      _mMembers--;
  }

  private int _mMembers;
  private boolean _mReleased;

  private final class GroupMember extends BoundsPainter implements PositionPainter
  {
  }
}
