// Stand-in for the browser renderer host (ICEbrowser): one place a page is shown, with the pilot that renders it.
package ice.storm;

import ice.pilots.html4.ThePilot;

public class Viewport
{
  private final String _id;
  private final ThePilot _pilot = new ThePilot();

  Viewport(String id)
  {
    _id = id;
  }

  public String getId()
  {
    return _id;
  }

  public ThePilot getPilot()
  {
    return _pilot;
  }
}
