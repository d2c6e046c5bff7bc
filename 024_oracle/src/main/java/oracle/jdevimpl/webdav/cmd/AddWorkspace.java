/*
 * Adds the WebDAV projects in the current selection to the active workspace. doit only queues the
 * work on the AWT event thread and returns OK at once. The queued task converts the selection with
 * DAVConverter.getProjects and passes the result to addActiveToWorkspace. Any exception there goes
 * to DAVErrorHandler rather than back to the caller.
 */
package oracle.jdevimpl.webdav.cmd;

import java.awt.EventQueue;
import java.net.URL;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Workspace;
import oracle.jdevimpl.webdav.DAVConverter;
import oracle.jdevimpl.webdav.api.DAVErrorHandler;
import oracle.jdevimpl.webdav.nav.HostMenuHandler;

/**
 * <p> This class implements a menu command that adds the selected WebDAV
 * projects to the active JDeveloper workspace.
 * <p>The selection is converted to projects first; only locatable
 * elements are added.
 */
public class AddWorkspace extends Command
{

  public AddWorkspace ()
  {
    super(HostMenuHandler.WEBDAV_ADD_WORKSPACE_CMD);
  }


  public int doit() throws Exception
  {
    EventQueue.invokeLater(new Runnable() {
          public void run()
          {
            Context context = getContext();
            Element[] elements = context.getSelection();
            try {
              List validElms = DAVConverter.getProjects(Arrays.asList(elements));
              addActiveToWorkspace(validElms.iterator());
            } catch (Exception nx) { DAVErrorHandler.reportError(nx); }
          }
    });
    return OK;
  }


  /**
   * Items that are not Locatable are skipped. Each other item is looked up again by its URL
   * through NodeFactory.findOrCreate, so the workspace gets the IDE's node for that URL rather
   * than the selected element itself.
   */
  protected void addActiveToWorkspace(Iterator elements) throws Exception
  {
    Workspace wk = Ide.getActiveWorkspace();
    while (elements.hasNext())
    {
      Element e = (Element)elements.next();
      if (e instanceof Locatable)
      {
        URL url = ((Locatable)e).getURL();
        Element child = (Element)NodeFactory.findOrCreate(url);
        wk.add(child, true);
      }
    }
  }
}
