package oracle.jdevimpl.vcs.generic.profile;

/**
 *  An automatic action, one per type.
 */
public final class AutomaticActionInfo
{
  public void setType(String type)
  {
    _type = type;
  }

  public String getType()
  {
    return _type;
  }

  private String _type;
}
