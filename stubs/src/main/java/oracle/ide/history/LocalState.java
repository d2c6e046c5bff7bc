// Stand-in for the IDE host's local-history state: one saved earlier content of a file, kept in the history store.
package oracle.ide.history;

import java.net.URL;
import java.util.Date;

public final class LocalState
{
  private final URL nodeURL;
  private final URL dataURL;
  private final Date date;
  private final String description;

  public LocalState(URL nodeURL, URL dataURL, Date date, String description)
  {
    this.nodeURL = nodeURL;
    this.dataURL = dataURL;
    this.date = date;
    this.description = description;
  }

  /** The file this state is a version of. */
  public URL getNodeURL()
  {
    return nodeURL;
  }

  /** Where the content of this state is kept. */
  public URL getDataURL()
  {
    return dataURL;
  }

  public Date getDate()
  {
    return date;
  }

  public String getDescription()
  {
    return description;
  }
}
