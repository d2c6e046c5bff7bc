/*
 * Presents several collections as one read-only list by copying their elements, in the order the
 * collections were added, into a cached ArrayList on the first size or get. addCollection drops
 * that cache so the next read rebuilds it. Changes made inside an already added collection are not
 * seen until another collection is added. Only size and get are overridden, so AbstractList's add,
 * set and remove throw UnsupportedOperationException.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A class that merges together several instances of collections into
 * one collection.
 */
public class MergedList extends AbstractList {

  public void addCollection(Collection c) {
    if (_lists == null) {
      _lists = new ArrayList();
    }
    _lists.add(c);
    if (_mergedList != null) {
      _mergedList.clear();
      _mergedList = null;
    }
  }

  public int size() {
    _tryCreateList();
    return _mergedList.size();
  }

  public Object get(int index) {
    _tryCreateList();
    if ( (index < 0) || (index >= _mergedList.size())) {
      throw new IndexOutOfBoundsException(
          "incorrect index passed to MergedList.get()");
    }
    return _mergedList.get(index);
  }

  private void _tryCreateList() {
    if (_mergedList == null) {
      _mergedList = new ArrayList();
      if (_lists == null) {
        // nothing to do since no collections have been added
        return;
      }
      Iterator i = _lists.iterator();
      while (i.hasNext()) {
        Collection c = (Collection) i.next();
        _mergedList.addAll(c);
      }
    }
  }

  private ArrayList _mergedList;

  private ArrayList _lists;
}
