// Stand-in for the help engine's plain topic: a label, a target and an icon.
package oracle.help.common;

import java.net.URL;

public class SimpleTopic implements Topic
{
  private final String _label;
  private final Target _target;
  private final URL _icon;

  public SimpleTopic(String label, Target target, URL icon)
  {
    _label = label;
    _target = target;
    _icon = icon;
  }

  public String getLabel()
  {
    return _label;
  }

  public boolean hasTarget()
  {
    return _target != null;
  }

  public Target getTarget()
  {
    return _target;
  }

  public URL getDefaultIcon()
  {
    return _icon;
  }

  public URL getActiveIcon()
  {
    return _icon;
  }
}
