package oracle.jdeveloper.vcs.changelist;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.resource.VCSArb;

/**
 * Open command, for opening files represented in the ChangeListWindow
 */
public class OpenCommand
  extends Command
{
  public OpenCommand()
  {
    super(ChangeListWindow.OPEN_CMD_ID, 1);
  }

  protected OpenCommand( int cmdId )
  {
    // Lets subclasses reuse this behaviour under another command id.
    super( cmdId , 1 );
  }

  public int doit()
    throws Exception
  {
    final Context context = getContext();
    if (context == null)
      return -1;

    // Without a node in the context, the node is taken from a ChangeListItem element; any other
    // element ends with -1.
    Node node = getContext().getNode();
    if (node == null)
    {
      if (getContext().getElement() == null)
        return -1;
      if (!(getContext().getElement() instanceof ChangeListItem))
        return -1;

      ChangeListItem changeListItem =
        (ChangeListItem) getContext().getElement();
      node = changeListItem.findOrCreateNode();
    }

    URL url = node.getURL();
    if (url == null)
      return -1;

    String scheme = url.getProtocol();
    // Only file URLs are checked for existence; other schemes open directly.
    if ("file".equals(scheme))  // NOT LOCALIZABLE
    {
      if (!URLFileSystem.exists(url))
      {
        // File does not exist, ask user whether to create it
        if (!MessageDialog.confirm(Ide.getMainWindow(),
            VCSArb.format(79,
              URLFileSystem.getFileName(url)),
            VCSArb.getString(80),
            null,
            false))
        {
          // User decided not to create file
          return -1;
        }
        else
        {
          // User decided to create file, so create it
          try
          {
            // Need to create directory first
            URL parentUrl = URLFileSystem.getParent(url);
            // The parent directory is made first because createNewFile does not create missing
            // directories.
            if (!URLFileSystem.exists(parentUrl))
            {
              if (!URLFileSystem.mkdirs(parentUrl))
              {
                return -1;
              }
            }

            // Create file
            if (!new File(URLFileSystem.getPlatformPathName(url)).createNewFile())
            {
              return -1;
            }
          } catch (IOException ioe)
          {
            return -1;
          }
        }
      }
    }

    // The editor is opened from a copy of the original context that carries the resolved node.
    Context openContext = new Context(context);
    openContext.setNode(node);
    openDefaultEditorInFrame(openContext);
    return 0;
  }

  protected void openDefaultEditorInFrame(Context context)
  {
    EditorManager.getEditorManager().openDefaultEditorInFrame(context);
  }
}
