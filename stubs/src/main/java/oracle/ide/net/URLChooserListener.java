// Stand-in for the IDE host's URL chooser: told when the chooser's selection changes.
package oracle.ide.net;

import java.util.EventListener;

public interface URLChooserListener extends EventListener
{
  void listSelectionChanged(URLChooserEvent e);
}
