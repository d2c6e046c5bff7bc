// Stand-in for the IDE host's dialog size keeper (oracle.ide.dialogs.SizeKeeperCallback): a dialog of this key opens at the size it last closed with (in this session).
package oracle.ide.dialogs;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.ewt.dialog.JEWTDialog;

public class SizeKeeperCallback
{
  private static final Map<String, Dimension> SIZES = new HashMap<String, Dimension>();

  private final String key;

  public SizeKeeperCallback(String key)
  {
    this.key = key;
  }

  /** Gives the dialog its remembered size and remembers the size it is hidden with. */
  public void dialogAboutToRun(final JEWTDialog dialog)
  {
    Dimension size = SIZES.get(key);
    if (size != null)
      dialog.setSize(size);
    dialog.addComponentListener(new ComponentAdapter()
    {
      public void componentHidden(ComponentEvent e)
      {
        SIZES.put(key, dialog.getSize());
      }
    });
  }
}
