/*
 * CompletionInsight builds this with the typed context. It walks from the insight's root item down
 * the dotted path, asks the database to load the children of the reached item if it has none yet,
 * and keeps the children whose names begin with the last segment. updateContext can be called
 * again as typing goes on, and every accessor reads the one match list.
 */
package oracle.jdevimpl.cm.dt.insight;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.ListModel;

import oracle.javatools.editor.insight.ListDataItem;
import oracle.javatools.editor.insight.ListInsightData;
import oracle.jdeveloper.cm.ds.db.insight.BaseInsightableItem;
import oracle.jdeveloper.cm.ds.db.insight.InsightableDatabase;

/**
 * The completion list of the database insight: for a context "a.b.pre" the children of item
 * a.b of the database's object tree whose names start with "pre" (case ignored).
 */
final class DatabaseListInsightData implements ListInsightData
{
  private final CompletionInsight _insight;
  private final List _matches = new ArrayList();

  DatabaseListInsightData(CompletionInsight insight, String context)
  {
    _insight = insight;
    updateContext(context);
  }

  /** Lists again the items that match context. */
  void updateContext(String context)
  {
    // The list is cleared first, so a context that reaches no item leaves it empty rather than
    // stale.
    _matches.clear();
    BaseInsightableItem item = _insight.getBaseInsightableItem();
    // For scott.emp.na, dot is 9, the prefix is na and the path is scott.emp. With no dot, dot is
    // -1, the whole context is the prefix, and the root's own children are filtered with no walk
    // or load.
    int dot = context.lastIndexOf('.');
    String prefix = context.substring(dot + 1);
    if (item != null && dot >= 0) {
      for (Iterator it = java.util.Arrays.asList(context.substring(0, dot).split("\\.")).iterator();
           item != null && it.hasNext();) {
        String part = (String)it.next();
        BaseInsightableItem child = item.getChild(part);
        // Each segment is tried as typed and then upper-cased, so emp finds EMP. A segment found
        // neither way sets item to null, which ends the walk and leaves no matches.
        item = child != null ? child : item.getChild(part.toUpperCase());
      }
      // Children are loaded only for an item reached through a path; the root is never loaded
      // here.
      if (item != null && item.getChildren().isEmpty()) {
        InsightableDatabase db = _insight.getDatabase();
        if (db != null)
          db.loadChildren(item);
      }
    }
    if (item == null)
      return;
    for (Iterator it = item.getChildren().iterator(); it.hasNext();) {
      final BaseInsightableItem child = (BaseInsightableItem)it.next();
      // The prefix test ignores case, and an empty prefix (a context ending in a dot) matches
      // every child.
      if (child.getName().regionMatches(true, 0, prefix, 0, prefix.length())) {
        _matches.add(new ListDataItem() {
          public String getName() {
            return child.getName();
          }
        });
      }
    }
  }

  public Object[] getData()
  {
    return _matches.toArray();
  }

  public ListModel getListModel()
  {
    DefaultListModel model = new DefaultListModel();
    for (Iterator it = _matches.iterator(); it.hasNext();)
      model.addElement(it.next());
    return model;
  }

  public Object[] getMatchingData()
  {
    return getData();
  }

  public int getMatchingDataCount()
  {
    return _matches.size();
  }

  public Object getDefault()
  {
    // The default is the first match, in the item's child order.
    return _matches.isEmpty() ? null : _matches.get(0);
  }
}
