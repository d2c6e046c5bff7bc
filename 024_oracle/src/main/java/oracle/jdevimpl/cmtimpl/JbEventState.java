package oracle.jdevimpl.cmtimpl;

import oracle.jdeveloper.cmt.CmtEventState;

/**
 * The state of one event of a subcomponent: its value is the name of the handler method the
 * subcomponent's listener calls, set when the listener is registered in the init method.
 */
final class JbEventState extends JbPropertyState implements CmtEventState
{
  /** The event's position within its listener set. */
  final int index;

  JbEventState(JbSubcomponent subcomponent, JbEvent event, int index)
  {
    super(subcomponent, event);
    this.index = index;
  }

  public Object getLiveValue()
  {
    return getValueSource();
  }

  public Object getValue()
  {
    return getValueSource();
  }

  public void setValue(Object value)
  {
  }

  public boolean isReadOnly()
  {
    return false;
  }
}
