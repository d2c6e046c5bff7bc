package oracle.jdevimpl.webdav.api;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.dialogs.MessageDialog;
import oracle.javatools.dialogs.progress.DeterminateProgressMonitor;
import oracle.jdevimpl.webdav.WebDAVResource;
import oracle.jdevimpl.webdav.resource.WebDAVArb;

/**
 * Base of the WebDAV operations on lists of files (download, upload, lock): offers to save edited
 * files first, steps a progress monitor, and writes one line to the WebDAV log per file.
 */
public abstract class DAVService
{
  /** The user cancelled the save prompt: the operation does not run. */
  public static final int OP_CANCEL = 0;
  /** None of the files has unsaved changes. */
  public static final int OP_NODIRTY = 1;
  /** Unsaved changes are saved before each file is handled. */
  public static final int OP_SAVE = 2;
  /** Unsaved changes are left unsaved. */
  public static final int OP_NOSAVE = 3;

  private static final Logger LOG = Logger.getLogger("oracle.jdevimpl.webdav");

  private DeterminateProgressMonitor m_monitor;
  private final List m_messages = new ArrayList();

  protected DAVService()
  {
    this(null);
  }

  protected DAVService(DeterminateProgressMonitor monitor)
  {
    m_monitor = monitor;
  }

  public void setProgressMonitor(DeterminateProgressMonitor monitor)
  {
    m_monitor = monitor;
  }

  /** The monitor of this operation (one that shows nothing when none was given). */
  protected DeterminateProgressMonitor getProgressMonitor()
  {
    if (m_monitor == null)
      m_monitor = new DeterminateProgressMonitor(null, getOperationKey(), 0);
    return m_monitor;
  }

  protected boolean progressCancelled()
  {
    return getProgressMonitor().isCancelled();
  }

  protected void updateProgress(int done)
  {
    getProgressMonitor().setProgress(done);
  }

  /** Logs the WebDAV bundle's message id, formatted with arg. */
  protected void writeMsg(int id, String arg)
  {
    log(WebDAVArb.format(id, arg));
  }

  /** Logs the message key of this package's NLS bundle, formatted with arg. */
  protected void writeMsg(String key, String arg)
  {
    log(WebDAVResource.formatRes(DAVService.class, "NLSResource", key, arg));
  }

  private void log(String message)
  {
    synchronized (m_messages)
    {
      m_messages.add(message);
    }
    LOG.info(message);
  }

  /** The log lines this operation wrote, oldest first. */
  public List getMessages()
  {
    synchronized (m_messages)
    {
      return new ArrayList(m_messages);
    }
  }

  /**
   * Looks for unsaved edits among the files and asks whether to save them (the single-file or
   * many-files question of the operation); OP_NODIRTY when there are none.
   */
  protected int saveContains(boolean ask, Iterator elements)
  {
    List dirty = new ArrayList();
    while (elements.hasNext())
    {
      Object o = elements.next();
      if (o instanceof Locatable)
      {
        Node node = NodeFactory.find(((Locatable) o).getURL());
        if (node != null && node.isDirty())
          dirty.add(node);
      }
    }
    if (dirty.isEmpty())
      return OP_NODIRTY;
    String question = dirty.size() == 1
      ? getSingleSaveMassage(((Node) dirty.get(0)).getURL().getPath())
      : getMultiSaveMessage();
    // Yes saves, No leaves the edits unsaved, and Cancel stops the operation.
    int answer = MessageDialog.confirmOrCancel(null, question, getOperationKey(), null, true);
    return answer == 1 ? OP_SAVE : answer == 0 ? OP_NOSAVE : OP_CANCEL;
  }

  /** Saves the element's unsaved edits when op says so. */
  protected void saveElm(int op, Locatable element)
  {
    if (op != OP_SAVE)
      return;
    Node node = NodeFactory.find(element.getURL());
    if (node != null && node.isDirty())
    {
      try
      {
        node.save();
      }
      catch (IOException e)
      {
        log(e.getMessage());
      }
    }
  }

  /**
   * The folder of file below the mapped folder that holds it ("x/y/" for /a/x/y/f.txt under /a/),
   * or null when no mapped folder holds it.
   */
  protected String getRelativePath(URL file, List mappedPaths)
  {
    if (mappedPaths == null)
      return null;
    String dir = oracle.jdevimpl.webdav.HostUtil.getDirPath(file);
    for (Iterator it = mappedPaths.iterator(); it.hasNext(); )
    {
      String mapped = (String) it.next();
      if (dir.startsWith(mapped))
        return dir.substring(mapped.length());
    }
    return null;
  }

  /** The key naming this operation (its title and its remembered save choice). */
  protected abstract String getOperationKey();

  protected abstract String getSingleSaveMassage(String file);

  protected abstract String getMultiSaveMessage();
}
