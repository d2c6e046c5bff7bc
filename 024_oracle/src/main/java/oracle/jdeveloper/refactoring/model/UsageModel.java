package oracle.jdeveloper.refactoring.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The usages a URL handler found in one project, which its refactoring handler then changes
 * (or the preview shows).
 */
public class UsageModel
{
  private final ArrayList _usageEntries = new ArrayList();

  public void addUsageEntry(BaseUsageEntry entry)
  {
    _usageEntries.add(entry);
  }

  public ArrayList getUsageEntries()
  {
    return _usageEntries;
  }

  /** Orders the entries by file, then by offset in the file. */
  public void sort()
  {
    Collections.sort(_usageEntries, new Comparator()
    {
      public int compare(Object o1, Object o2)
      {
        BaseUsageEntry e1 = (BaseUsageEntry) o1;
        BaseUsageEntry e2 = (BaseUsageEntry) o2;
        int ret = String.valueOf(e1.getURL()).compareTo(String.valueOf(e2.getURL()));
        return ret != 0 ? ret : e1.getOffset() - e2.getOffset();
      }
    });
  }

  /** Releases every entry; the model is empty after. */
  public void release()
  {
    for (int i = 0; i < _usageEntries.size(); i++)
    {
      ((BaseUsageEntry) _usageEntries.get(i)).release();
    }
    _usageEntries.clear();
  }
}
