/*
 * Groups the specification and optional body of a package or type under one folder. setURL strips
 * the "_FOLDER" suffix to get the object type and picks the matching body type, and init then
 * resolves the spec node, so setURL must run first. The body is looked up in the database on first
 * open and whenever updateBody is called. The child list holds the spec alone or the spec followed
 * by the body, and is rebuilt each time the body changes. A null child list means the folder has
 * not been opened since creation, close or delete.
 */
package oracle.jdeveloper.cm.dt.browser.jdbc;

import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.UpdateMessage;
import oracle.javatools.db.Database;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.cm.dt.CmUtil;

public final class PlSqlFolder extends OCBBaseNode implements Folder {
  public static final String PACKAGE_FOLDER = "PACKAGE_FOLDER";
  public static final String OBJECT_TYPE_FOLDER = "TYPE_FOLDER";

  public PlSqlFolder() {
  }

  public PlSqlFolder(URL url, Database db) {
    setURL(url);
    init(db);
  }

  /**
   * For example, "PACKAGE_FOLDER" gives _type "PACKAGE" and _childType "PACKAGE BODY", and
   * "TYPE_FOLDER" gives "TYPE" and "TYPE BODY". A type without the suffix leaves both fields
   * unchanged.
   */
  public void setURL(URL url) {
    String type = CmUtil.getDbObjectType(url);
    if (type.endsWith(FOLDER_SUFFIX)) {
        _type = type.substring(0, (type.length() - FOLDER_SUFFIX.length()));
        if ("PACKAGE".equals(_type)) {
          _childType = "PACKAGE BODY";
        } else {
          if ("TYPE".equals(_type)) {
            _childType = "TYPE BODY";
          }
        }
    }
    super.setURL(url);
  }

  /**
   * The spec URL reuses this folder's connection, catalog, schema and name with _type and the
   * "Spec" marker, so _type must already be set by setURL.
   */
  public void init(Database db) {
    super.init(db);

    URL url = getURL();
    _spec =
    (PlSqlBaseNode)JdbcNodeFactory.getNode(getDatabase(),
                                             CmUtil.getNodeURL(
                                          CmUtil.getConnName(url),
                                          CmUtil.getCatalog(url),
                                          CmUtil.getSchema(url),
                                          _type,
                                          getName(),
                                          "Spec"));

  }

  public String getObjectType() {
    return _type;
  }

  public String getBodyType() {
    return _childType;
  }

  /**
   * Only one body is allowed, so any PlSqlBaseNode is accepted only while no body is present.
   */
  public boolean canAdd(Element element) {
    ensureOpen();
    return (_body == null) && (element instanceof PlSqlBaseNode);
  }

  /**
   * Replaces any current body without consulting canAdd and fires no update messages.
   */
  public boolean add(Element child) {
    boolean result = false;
    if (child instanceof PlSqlBaseNode) {
      _body = (PlSqlBaseNode)child;
      updateChildList();
      result = true;
    }
    return result;
  }

  public boolean canRemove(Element element) {
    ensureOpen();
    return (element == _body);
  }

  public boolean remove(Element child) {
    ensureOpen();
    boolean result = false;
    if (child == _body) {
      _body = null;
      updateChildList();
      result = true;
    }
    return result;
  }

  public void removeAll() {
    _body = null;
    updateChildList();
  }

  public Icon getIcon() {
    if (_icon == null) {
      _icon = DBUtil.getNodeIcon(_type);
    }
    return _icon;
  }

  public PlSqlBaseNode getBody() {
    ensureOpen();
    return _body;
  }

  /**
   * Re-reads the body from the database. Messages fire only when notify is set and the body
   * instance changed; a dropped body, for example, goes from non-null to null and fires only
   * childRemoved.
   */
  public void updateBody(boolean notify) {
    PlSqlBaseNode oldBody = _body;
    _body = fetchBody();
    updateChildList();
    if (notify && (oldBody != _body)) {
      if (oldBody != null) {
        UpdateMessage.fireChildRemoved(this, oldBody);
      }
      if (_body != null) {
        UpdateMessage.fireChildAdded(this, _body);
      }
    }
  }

  public boolean containsChild(Element child) {
    ensureOpen();
    return ((child != null) && ((child == _spec) || (child == _body)));
  }

  public int size() {
    ensureOpen();
    return _childList.size();
  }

  public Iterator getChildren() {
    ensureOpen();
    return _childList.iterator();
  }

  public boolean mayHaveChildren() {
    return true;
  }

  /**
   * Existence is checked with the body type, but the body URL is built from _type with the "Body"
   * marker. Returns null when the database reports no body.
   */
  private PlSqlBaseNode fetchBody() {
    Database db = getDatabase();
    PlSqlBaseNode result = null;
    URL myURL = getURL();
    String schema = CmUtil.getSchema(myURL);
    if (db.exists(_childType, schema, getName())) {
      URL childURL = CmUtil.getNodeURL(CmUtil.getConnName(myURL),
                                         CmUtil.getCatalog(myURL),
                                         schema,
                                         _type,
                                         getName(),
                                         "Body");
      result = (PlSqlBaseNode)JdbcNodeFactory.getNode(db, childURL);
    }
    return result;
  }

  /**
   * The body is fetched only on the first open after construction, close or delete.
   */
  protected void openImpl() throws IOException {
    super.openImpl();
    if (_childList == null) {
      _body = fetchBody();
      updateChildList();
    }
  }

  /**
   * Closes only the children that are open. The body and list are dropped so the next open fetches
   * them again, while the spec stays because only init sets it.
   */
  protected void closeImpl() throws IOException {
    if (_childList != null) {
      if ((_spec != null) && (_spec.isOpen())) {
        _spec.close();
      }
      if ((_body != null) && (_body.isOpen())) {
        _body.close();
      }
      _body = null;
      _childList = null;
    }
    super.closeImpl();
  }

  protected void deleteImpl() throws IOException {
    if (_childList != null) {
      if (_spec != null) {
        _spec.delete();
      }
      if (_body != null) {
        _body.delete();
      }
      _body = null;
      _childList = null;
    }
    super.deleteImpl();
  }

  /**
   * Always lists the spec first; the list comes from Arrays.asList, so its size is fixed and it is
   * rebuilt rather than edited.
   */
  private void updateChildList() {
    _childList =
    (_body == null) ? Arrays.asList(new PlSqlBaseNode[]{_spec}) : Arrays
                    .asList(new PlSqlBaseNode[]{_spec,
                                               _body});
  }

  private static final String FOLDER_SUFFIX = "_FOLDER";

  private String _type;
  private Icon _icon;
  private String _childType;
  private PlSqlBaseNode _spec;
  private PlSqlBaseNode _body;
  private List _childList;
}
