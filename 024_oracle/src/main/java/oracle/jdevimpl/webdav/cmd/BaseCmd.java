package oracle.jdevimpl.webdav.cmd;

import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.model.Element;
import oracle.jdevimpl.webdav.HostingManager;
import oracle.jdevimpl.webdav.dialog.BaseDialog;
import oracle.jdevimpl.webdav.dialog.DialogBuilder;

/**
 *  This class contains the 'doit' methods for various Webdav commands.
 * 
 */
public class BaseCmd extends Command
{

  /**
   * Fixed at construction and handed to the dialog builder on every run.
   */
  private BaseDialog m_dialog;

  /**
   * Constructor.
   * @param id      ID of the command.
   * @param did     The dialog this class will launch.
   */
  BaseCmd(int id, BaseDialog did)
  {
    super(id);
    m_dialog = did;
  }


  /**
   * Shows this command's dialog for the selected elements, or for the
   * context node when nothing is selected.
   */
  @Override
  public final int doit () throws Exception
  {
    Context context = getContext();

    Element[] elms = context.getSelection();
    // When nothing is selected, the context node is used alone, so the builder always gets a
    // one-element or larger array.
    if (elms.length == 0)
    {
      elms = new Element[] { context.getNode() };
    }
    getDialogBuilder().showDialog(Ide.getMainWindow(), m_dialog, elms);
    return OK;
  }


  /**
   * This retrieves the DialogBuilder which knows how to construct the
   * actual WebDAV related dialogs.
   *
   * @return The dialog-builder supported by the WebDAVClient.
   */
  private DialogBuilder getDialogBuilder()
  {
    // Must match the id under which the HostingManager addin is registered.
    final String id = "oracle.jdevimpl.webdav.HostingManager";
    HostingManager client = (HostingManager)AddinManager.getAddinManager().getAddin(id);

    // When no addin is registered under that id, this method returns null.
    if (client != null)
    {
      return client.getWebDAVClient().getDialogBuilder();
    }
    else
    {
      return null;
    }
  }
}
