// Stand-in for the dialog library's record of the message dialogs a user chose not to see again.
package oracle.javatools.dialogs;

import java.util.HashSet;
import java.util.Set;

public class DialogPersistence
{
  private final Set<String> hidden = new HashSet<String>();

  public synchronized boolean isHidden(String key)
  {
    return hidden.contains(key);
  }

  public synchronized void setHidden(String key, boolean hide)
  {
    if (hide)
      hidden.add(key);
    else
      hidden.remove(key);
  }
}
