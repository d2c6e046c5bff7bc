// Stand-in for the help engine's topic (an entry of a help set: a label and a target to show).
package oracle.help.common;

import java.net.URL;

public interface Topic
{
  String getLabel();

  boolean hasTarget();

  Target getTarget();

  URL getDefaultIcon();

  URL getActiveIcon();
}
