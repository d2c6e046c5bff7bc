// Stand-in for the IDE's plain-text refactoring handler (oracle.jdevimpl.refactoring.handlers.TextURLHandler): the text changes that rename every found usage. Kept with the project code it calls (the package has no first-commit files).
package oracle.jdevimpl.refactoring.handlers;

import java.util.ArrayList;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.jdeveloper.refactoring.changes.TextChange;
import oracle.jdeveloper.refactoring.model.BaseUsageEntry;
import oracle.jdeveloper.refactoring.model.UsageModel;

public class TextURLHandler
{
  /** One change per usage of the model, replacing the old name at its offset with the new one. */
  public static ArrayList genericRename(UsageModel model, String oldName, String newName)
  {
    ArrayList changes = new ArrayList();
    for (Object o : model.getUsageEntries())
    {
      BaseUsageEntry entry = (BaseUsageEntry) o;
      TextNode node = (TextNode) NodeFactory.find(entry.getURL());
      changes.add(new TextChange(node, entry.getOffset(), oldName, newName));
    }
    return changes;
  }
}
