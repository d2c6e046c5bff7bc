/*
 * Builds a newline-separated list of the platform file paths of the elements in the window's
 * current change list. It pushes the current clipboard content onto the clipboard stack, then
 * places the list on the system clipboard.
 */
package oracle.jdeveloper.vcs.changelist;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.net.URL;

import oracle.ide.controller.Command;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.clipboard.ClipboardStack;

public final class CopyFileListCommand extends Command
{

  public CopyFileListCommand()
  {
    super(ChangeListWindow.COPY_FILE_LIST_CMD_ID, 1);
  }

  public int doit()
  {
    // The context view must be a ChangeListWindow; any other view makes this cast throw
    // ClassCastException.
    ChangeListWindow changeListWindow = (ChangeListWindow) getContext()
        .getView();
    Element[] allItems = changeListWindow.getContextChangeList().getElements();
    StringBuffer copyBuffer = new StringBuffer();

    for (int i = 0; i < allItems.length; i++)
    {
      Element thisElement = allItems[i];
      // Elements that are not Locatable, or that have a null URL, are skipped, so an empty change
      // list copies an empty string. Every path, including the last, ends with a newline.
      if (thisElement instanceof Locatable)
      {
        URL url = ((Locatable) thisElement).getURL();
        if (url != null)
        {
          copyBuffer.append(URLFileSystem.getPlatformPathName(url));
          copyBuffer.append("\n");
        }
      }
    }

    StringSelection ssel = new StringSelection(copyBuffer.toString());
    // The existing clipboard content is pushed onto the stack before it is overwritten; the
    // selection is its own clipboard owner.
    ClipboardStack.pushCurrentClipboard();
    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ssel, ssel);
    return 0;
  }
}
