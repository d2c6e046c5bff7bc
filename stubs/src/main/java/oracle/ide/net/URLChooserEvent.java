// Stand-in for the IDE host's URL chooser: the event of a change in the chooser (its selection).
package oracle.ide.net;

import java.util.EventObject;

public class URLChooserEvent extends EventObject
{
  public URLChooserEvent(URLChooser source)
  {
    super(source);
  }

  public URLChooser getURLChooser()
  {
    return (URLChooser) getSource();
  }
}
