package oracle.jdevimpl.vcs.generic.profile;

/**
 *  Client information of a profile: the short label that names the version-control system to the
 *  user.
 */
public final class ClientInfoInfo
{
  public void setShortLabel(String shortLabel)
  {
    _shortLabel = shortLabel;
  }

  public String getShortLabel()
  {
    return _shortLabel;
  }

  private String _shortLabel;
}
