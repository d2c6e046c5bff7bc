/*
 * Presents the IDE's workspace list as a navigator root with its own label and icon. The
 * constructor stores those two values, and getShortLabel and getIcon return them. Nearly every
 * other Workspaces method forwards to the delegate returned by Ide.getWorkspaces(). getChildren
 * differs: it returns the delegate's children sorted by a shared FileNameComparator.
 */
package oracle.jdevimpl.navigator;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;

import oracle.ide.Ide;
import oracle.ide.model.Attributes;
import oracle.ide.model.Dirtyable;
import oracle.ide.model.Element;
import oracle.ide.model.Observer;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;

final class WorkspacesWrapper
  extends Workspaces {

    /**
     * One comparator instance serves every wrapper and every call to getChildren.
     */
    private static final FileNameComparator _comparator = new FileNameComparator();
  private final String _label;
  private final Icon _icon;
  /**
   * Static, so all wrappers forward to the same Workspaces; it is filled on first use and not
   * replaced afterwards.
   */
  private static Workspaces _delegate;

  WorkspacesWrapper(String label, Icon icon) {
    _label = label;
    _icon = icon;
  }

  public Icon getIcon() {
    return _icon;
  }

  public String getShortLabel() {
    return _label;
  }

  public boolean canAdd(Element element) {
    return getDelegate().canAdd(element);
  }

  public Object copyTo(Object object) {
    return getDelegate().copyTo(object);
  }

  public Workspace currentActiveWorkspace() {
    return getDelegate().currentActiveWorkspace();
  }

  public Map getActiveProjectMap() {
    return getDelegate().getActiveProjectMap();
  }

  public URL getActiveWorkspaceURL() {
    return getDelegate().getActiveWorkspaceURL();
  }

  public URL getWorkDirectory() {
    return getDelegate().getWorkDirectory();
  }

  public boolean isDirty() {
    return getDelegate().isDirty();
  }

  public void markDirty(boolean dirty) {
    getDelegate().markDirty(dirty);
  }

  public boolean remove(Element doc) {
    return getDelegate().remove(doc);
  }

  public void setActiveProjectMap(Map map) {
    getDelegate().setActiveProjectMap(map);
  }

  public void setActiveWorkspace(Workspace workspace) {
    getDelegate().setActiveWorkspace(workspace);
  }

  public void setActiveWorkspaceURL(URL workspaceURL) {
    getDelegate().setActiveWorkspaceURL(workspaceURL);
  }

  public void setListOfChildren(List list) {
    getDelegate().setListOfChildren(list);
  }

  public void setOwner(Dirtyable owner) {
    getDelegate().setOwner(owner);
  }

  public void setWorkDirectory(URL workDirectory) {
    getDelegate().setWorkDirectory(workDirectory);
  }

  public void attach(Observer observer) {
    getDelegate().attach(observer);
  }

  public void detach(Observer observer) {
    getDelegate().detach(observer);
  }

  public void notifyObservers(Object observed, UpdateMessage change) {
    getDelegate().notifyObservers(observed, change);
  }

  public boolean add(Element element) {
    return getDelegate().add(element);
  }

  public List getListOfChildren() {
    return getDelegate().getListOfChildren();
  }

  public void removeAll() {
    getDelegate().removeAll();
  }

  public boolean canRemove(Element element) {
    return getDelegate().canRemove(element);
  }

  public boolean containsChild(Element child) {
    return getDelegate().containsChild(child);
  }

  /**
   * Copies into a new list on each call, so the returned iterator runs over a snapshot. Changes to
   * the delegate after the call are not seen, and removing through the iterator changes only the
   * copy.
   */
  public Iterator getChildren() {
      // Sort the workspaces based on their file names
      ArrayList children = new ArrayList();
      for (Iterator iter = getDelegate().getChildren(); iter.hasNext();) {
          children.add(iter.next());
      }
      // Sorting costs O(n log n) per call. Collections.sort is stable, so workspaces the
      // comparator ranks equal keep the delegate's order.
      Collections.sort(children, _comparator);
      return children.iterator();
  }

  public boolean mayHaveChildren() {
    return getDelegate().mayHaveChildren();
  }

  public int size() {
    return getDelegate().size();
  }

  public Attributes getAttributes() {
    return getDelegate().getAttributes();
  }

  public Object getData() {
    return getDelegate().getData();
  }

  /**
   * Unlike getShortLabel, the long label and tooltip come from the delegate, not from the
   * constructor label.
   */
  public String getLongLabel() {
    return getDelegate().getLongLabel();
  }

  public String getToolTipText() {
    return getDelegate().getToolTipText();
  }

  public String toString() {
    return getDelegate().toString();
  }

  /**
   * Equality and hash code are those of the delegate, so a wrapper hashes the same as the
   * Workspaces it wraps.
   */
  public boolean equals(Object obj) {
    return getDelegate().equals(obj);
  }

  public int hashCode() {
    return getDelegate().hashCode();
  }

  /**
   * Fetches the IDE workspaces on the first call. If Ide.getWorkspaces() returns null, the field
   * stays null and the next call tries again.
   */
  private static Workspaces getDelegate() {
    if (_delegate == null) {
      _delegate = Ide.getWorkspaces();
    }

    return _delegate;
  }
}
