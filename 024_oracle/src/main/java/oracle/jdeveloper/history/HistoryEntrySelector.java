/*
 * Picks one entry from a history model: the first entry, the entry whose revision label equals a
 * given string, or, through the shared selectors, the current, previous or latest revision.
 * Revisions are read from the shared revision property and ordered by RevisionIdentifier's
 * compareTo, and entries without a revision are skipped.
 */
package oracle.jdeveloper.history;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import oracle.javatools.history.HistoryEntry;
import oracle.javatools.history.HistoryModel;

public class HistoryEntrySelector {

  public static final HistoryEntrySelector CURRENT_REVISION =
    new HistoryEntrySelector() {
    public HistoryEntry select(HistoryModel historyModel) {
      // Returns the first entry, in model order, whose revision is flagged current, or null if
      // none is.
      for (int i = 0; i < historyModel.getSize(); i++) {
        HistoryEntry historyEntry = historyModel.getEntry(i);
        RevisionIdentifier revisionIdentifier =
          (RevisionIdentifier)historyEntry.getValue(SharedProperties.getRevisionProperty());
        if (revisionIdentifier != null && revisionIdentifier.isCurrent())
          return historyEntry;
      }
      return null;
    }
  };
  public static final HistoryEntrySelector PREVIOUS_REVISION =
    new HistoryEntrySelector() {
    public HistoryEntry select(HistoryModel historyModel) {
      HistoryEntry historyEntry =
        HistoryEntrySelector.CURRENT_REVISION.select(historyModel);
      if (historyEntry == null)
        return null;
      RevisionIdentifier[] list =
        createSortedRevisionList(historyModel);
      // The current revision's position in the sorted list; at index 0 there is no older revision
      // and the current entry itself is returned. With revisions 1.1, 1.2 and 1.3 and 1.3 current,
      // i is 2 and the entry for 1.2 is returned.
      int i =
        Arrays.binarySearch(list,
                            historyEntry.getValue(SharedProperties.getRevisionProperty()));
      return i <= 0 ? historyEntry :
             findEntryForRevision(historyModel, list[i - 1].getLabel());
    }
  };
  public static final HistoryEntrySelector LATEST_REVISION =
    new HistoryEntrySelector() {
    public HistoryEntry select(HistoryModel historyModel) {
      RevisionIdentifier[] list =
        createSortedRevisionList(historyModel);
      // The highest revision in sort order, or null when no entry has one.
      return list.length > 0 ? findEntryForRevision(historyModel,
                                                    list[list.length - 1].getLabel()) :
             null;
    }
  };

  private final String _revision;

  public HistoryEntrySelector() {
    this(null);
  }

  public HistoryEntrySelector(String revision) {
    _revision = revision;
  }

  public HistoryEntry select(HistoryModel historyModel) {
    // Without a revision label the first entry is chosen, or null for an empty model.
    if (_revision == null)
      return historyModel.getSize() > 0 ? historyModel.getEntry(0) : null;
    return findEntryForRevision(historyModel, _revision);
  }

  private static final RevisionIdentifier[] createSortedRevisionList(HistoryModel historyModel) {
    ArrayList list = new ArrayList();
    for (int i = 0; i < historyModel.getSize(); i++) {
      RevisionIdentifier revisionIdentifier =
        (RevisionIdentifier)historyModel.getEntry(i)
                                        .getValue(SharedProperties.getRevisionProperty());
      if (revisionIdentifier != null)
        list.add(revisionIdentifier);
    }
    // Uses RevisionIdentifier's natural order, where labels that parse as versions sort after
    // those that do not.
    Collections.sort(list);
    return (RevisionIdentifier[])list.toArray(new RevisionIdentifier[list.size()]);
  }

  private static final HistoryEntry findEntryForRevision(HistoryModel historyModel,
                                                          String revision) {
    for (int i = 0; i < historyModel.getSize(); i++) {
      HistoryEntry historyEntry = historyModel.getEntry(i);
      RevisionIdentifier revisionIdentifier =
        (RevisionIdentifier)historyEntry.getValue(SharedProperties.getRevisionProperty());
      // Exact, case-sensitive label match; the first entry in model order wins, and null is
      // returned if none matches.
      if (revisionIdentifier != null &&
          revisionIdentifier.getLabel().equals(revision))
        return historyEntry;
    }
    return null;
  }
}
