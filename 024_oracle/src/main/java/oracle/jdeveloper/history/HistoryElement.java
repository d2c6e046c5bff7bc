/*
 * Wraps one HistoryEntry as a childless IDE element. Its labels, icon and tooltip are all derived
 * from the entry's revision and description values, read through SharedProperties.
 */
package oracle.jdeveloper.history;

import java.util.Collections;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.javatools.history.HistoryEntry;

/**
 * A history entry as an element of the history viewer's selection.
 */
public final class HistoryElement implements oracle.ide.model.Element
{
  private final HistoryEntry _entry;

  public HistoryElement(HistoryEntry entry)
  {
    _entry = entry;
  }

  public HistoryEntry getEntry()
  {
    return _entry;
  }

  public Object getData()
  {
    return _entry;
  }

  public boolean mayHaveChildren()
  {
    return false;
  }

  public Iterator getChildren()
  {
    return Collections.emptyIterator();
  }

  /** The entry's revision label. */
  public String getShortLabel()
  {
    // A missing revision yields an empty label rather than null.
    Object rev = _entry.getValue(SharedProperties.getRevisionProperty());
    return rev != null ? rev.toString() : "";
  }

  public String getLongLabel()
  {
    Object description = _entry.getValue(SharedProperties.getDescriptionProperty());
    // The description is appended after a space only when present. For example, revision 1.4 with
    // description "fix" gives "1.4 fix"; without a description the result is just "1.4".
    return getShortLabel() + (description != null ? " " + description : "");
  }

  public Icon getIcon()
  {
    Object rev = _entry.getValue(SharedProperties.getRevisionProperty());
    // Only a revision held as a RevisionIdentifier supplies an icon; any other value, such as a
    // plain string, gives null.
    return rev instanceof RevisionIdentifier ? ((RevisionIdentifier) rev).getIcon() : null;
  }

  public String getToolTipText()
  {
    return getLongLabel();
  }

  public String toString()
  {
    return getShortLabel();
  }
}
