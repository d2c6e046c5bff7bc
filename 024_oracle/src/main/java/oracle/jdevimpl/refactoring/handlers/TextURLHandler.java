// Stand-in for the IDE's plain-text refactoring handler (oracle.jdevimpl.refactoring.handlers.TextURLHandler): the text changes that rename every found usage. Kept with the project code it calls (the package has no first-commit files).
package oracle.jdevimpl.refactoring.handlers;

import java.util.ArrayList;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.jdeveloper.refactoring.changes.TextChange;
import oracle.jdeveloper.refactoring.model.BaseUsageEntry;
import oracle.jdeveloper.refactoring.model.ProgressIndicator;
import oracle.jdeveloper.refactoring.model.SearchOperation;
import oracle.jdeveloper.refactoring.model.URLHandler;
import oracle.jdeveloper.refactoring.model.UsageModel;

public class TextURLHandler extends URLHandler
{
  /** Chooses no files: the stand-in searches no plain text. */
  public java.util.HashSet chooseURLs(SearchOperation searchOperation, oracle.ide.model.Project project, ProgressIndicator pi)
  {
    return null;
  }

  public UsageModel findUsages(SearchOperation searchOperation, oracle.ide.model.Project project, java.net.URL[] urls, ProgressIndicator pi)
  {
    return null;
  }

  /** One change per included usage of the model, replacing the old name at its offset with the new one. */
  public static ArrayList genericRename(UsageModel model, String oldName, String newName)
  {
    ArrayList changes = new ArrayList();
    for (Object o : model.getUsageEntries())
    {
      BaseUsageEntry entry = (BaseUsageEntry) o;
      if (!entry.isIncluded())
        continue;
      TextNode node = (TextNode) NodeFactory.find(entry.getURL());
      changes.add(new TextChange(node, entry.getOffset(), oldName, newName));
    }
    return changes;
  }
}
