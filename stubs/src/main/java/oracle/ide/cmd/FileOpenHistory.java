// Stand-in for the IDE host's list of recently opened files (the File menu's reopen list): the stand-in keeps the list, without a menu.
package oracle.ide.cmd;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Node;

public final class FileOpenHistory
{
  private static final FileOpenHistory instance = new FileOpenHistory();
  private final List<URL> urls = new ArrayList<URL>();

  private FileOpenHistory()
  {
  }

  public static FileOpenHistory getInstance()
  {
    return instance;
  }

  /** Forgets the node's file (it was erased). */
  public synchronized void removeHistory(Node node)
  {
    urls.remove(node.getURL());
  }
}
