// Stand-in for the IDE's usages leaf (oracle.jdevimpl.refactoring.preview.model.UsagesLeaf): the usages on one line of a file, shown by the line's text, included in the refactoring or left out together. Kept with the project code it calls (the package has no first-commit files).
package oracle.jdevimpl.refactoring.preview.model;

import java.util.List;

import oracle.jdeveloper.refactoring.model.BaseUsageEntry;

public class UsagesLeaf
{
  private final List<BaseUsageEntry> entries;
  private final String text;

  public UsagesLeaf(List<BaseUsageEntry> entries, String text)
  {
    this.entries = entries;
    this.text = text;
  }

  public void setIncludedStates(boolean included)
  {
    for (BaseUsageEntry e : entries)
      e.setIncluded(included);
  }

  public boolean areAllValid()
  {
    for (BaseUsageEntry e : entries)
      if (!e.isValid())
        return false;
    return true;
  }

  public boolean hasIncludedChanges()
  {
    for (BaseUsageEntry e : entries)
      if (e.isIncluded())
        return true;
    return false;
  }

  public boolean hasExcludedChanges()
  {
    for (BaseUsageEntry e : entries)
      if (!e.isIncluded())
        return true;
    return false;
  }

  public List<BaseUsageEntry> getEntries()
  {
    return entries;
  }

  /** The line's text as the tree's renderer draws it. */
  public java.text.AttributedString getAttributedString()
  {
    return new java.text.AttributedString(toString());
  }

  public String toString()
  {
    return (hasIncludedChanges() ? "" : "[-] ") + text;
  }
}
