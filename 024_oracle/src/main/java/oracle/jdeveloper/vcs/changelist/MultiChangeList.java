package oracle.jdeveloper.vcs.changelist;

/**
 * One mode (one tab) of a MultiChangeListWindow: a change list named by its mode id. The mode's
 * label (with the item count) titles its tab.
 */
public class MultiChangeList
  extends ChangeList
{
  private final Object _modeId;
  private String _modeLabel;

  public MultiChangeList(Object modeId)
  {
    super();
    _modeId = modeId;
  }

  public Object getModeId()
  {
    return _modeId;
  }

  public String getModeLabel()
  {
    return _modeLabel != null ? _modeLabel : String.valueOf(_modeId);
  }

  public void setModeLabel(String modeLabel)
  {
    _modeLabel = modeLabel;
  }
}
