// Stand-in for the IDE host's save-all command: saves every dirty node of the open workspaces.
package oracle.ide.cmd;

import java.io.IOException;
import java.util.Iterator;

import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Node;

public final class SaveAllCommand
{
  private SaveAllCommand()
  {
  }

  public static void saveAll() throws IOException
  {
    save(Ide.getWorkspaces());
  }

  private static void save(Element e) throws IOException
  {
    if (e instanceof Node && ((Node) e).isDirty() && ((Node) e).getURL() != null)
      ((Node) e).save();
    if (e.mayHaveChildren())
      for (Iterator it = e.getChildren(); it.hasNext(); )
        save((Element) it.next());
  }
}
