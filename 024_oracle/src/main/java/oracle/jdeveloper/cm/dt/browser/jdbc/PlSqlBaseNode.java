/*
 * Represents a PL/SQL database object as an editable text node whose identity, object type, name
 * and label all come from its URL. setURL derives the object type, name and title, and init must
 * supply the Database before any method that queries it runs, such as getRunTarget,
 * supportsJPDADebugging or isValid. When the URL is a connection URL, saving compiles the buffer
 * into the database through PlSqlTranslator; otherwise it writes it as a normal text file.
 * Validity is fetched lazily, cached as a Boolean, and checked again on each markDirty, with icon
 * overlays repainted when it changes.
 */
package oracle.jdeveloper.cm.dt.browser.jdbc;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.Icon;

import oracle.ide.Ide;
import oracle.ide.explorer.IconOverlayTracker;
import oracle.ide.log.LogPage;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.ModelUtil;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.db.Database;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.browser.JdbcNodeOverlayClient;
import oracle.jdeveloper.compiler.IdeLog;
import oracle.jdeveloper.compiler.IdeStorage;
import oracle.jdeveloper.model.PackagedSource;
import oracle.jdevimpl.cm.dt.compiler.PlSqlTranslator;
import oracle.ojc.interfaces.Storage;

public class PlSqlBaseNode extends TextNode implements DatabaseNode,
                PackagedSource {
  public final Node getNode() {
    return this;
  }

  /**
   * Returns this node for FUNCTION, PACKAGE and PROCEDURE objects and null for any other type.
   */
  public final Object getRunTarget() {
    if (isRunnableParent()) {
      return this;
    } else if (isRunnableChild()) {
      // Builds the URL of the parent object from the same connection, catalog, schema and name,
      // with this node's type, and resolves it through JdbcNodeFactory using the stored Database.
      URL myURL = getURL();
      String schema = CmUtil.getSchema(myURL);
      String name = CmUtil.getName(myURL);
      URL parentURL = CmUtil.getNodeURL(CmUtil.getConnName(myURL), CmUtil
                      .getCatalog(myURL), schema,
                      getParentType(), name);
      return JdbcNodeFactory.getNode(_db, parentURL);
    } else {
      return null;
    }
  }

  public final boolean isRunnable() {
    return (isRunnableParent() || isRunnableChild());
  }

  private boolean isRunnableParent() {
    return (("FUNCTION".equals(_dbObjectType) ||
                  "PACKAGE".equals(_dbObjectType) ||
                  "PROCEDURE".equals(_dbObjectType)));
  }

  private boolean isRunnableChild() {
    return ("PACKAGE".equals(_dbObjectType));
  }

  /**
   * Because of short-circuit evaluation, the database is asked about debugging support only when
   * the version-check property is not true.
   */
  public boolean supportsJPDADebugging() {
    return isRunnable() &&
                    (_ignoreDatabaseVersion() || (_db.supportsDebugging()));
  }


  /**
   * Nodes start buildable and can be saved under another name, but cannot be renamed.
   */
  protected PlSqlBaseNode() {
    getAttributes().set(ElementAttributes.BUILDABLE);
    getAttributes().unset(ElementAttributes.RENAMEABLE);
    getAttributes().set(ElementAttributes.SAVEABLE_AS);
  }

  protected final String getName() {
    return _name;
  }

  public void init(Database db) {
    _db = db;
  }

  public final String getObjectType() {
    return _dbObjectType;
  }

  protected void openImpl() throws IOException {
    super.openImpl();
  }

  /**
   * Connection URLs send the buffer to the database compiler instead of writing it to a file.
   */
  protected final void saveImpl() throws IOException {
    URL url = getURL();
    if (CmUtil.isCMUrl(url)) {
      _saveToDatabase();
    } else {
      super.saveImpl();
    }
  }


  public Icon getIcon() {
    if (_dbObjectType == null) {
      return super.getIcon();
    }
    return DBUtil.getNodeIcon(_dbObjectType);
  }

  public String getShortLabel() {
    // The title comes from setURL; when it is null or empty, the superclass label is used.
    return ModelUtil.hasLength(_title) ? _title : super.getShortLabel();
  }

  public final boolean isDirty() {
    return super.isDirty();
  }

  /**
   * A "BLOCK" object gets the fixed title "BLOCK"; any other type uses the object name taken from
   * the URL as its title.
   */
  public final void setURL(URL newURL) {
    super.setURL(newURL);
    _dbObjectType = CmUtil.getDbObjectType(newURL);
    _name = CmUtil.getName(newURL);
    _title = ("BLOCK".equals(_dbObjectType)) ? "BLOCK" : _name;
  }

  public String getLongLabel() {
    return URLFileSystem.getPlatformPathName(getURL());
  }

  /**
   * Does nothing unless the node is dirty. The buffer's modified flag is cleared first, and then
   * the node is wrapped as a compiler Storage. A log is attached to the compiler's error page,
   * using the active project and workspace or the defaults. Earlier messages for this storage are
   * cleared, and a one-element source list is translated. Afterwards the log is detached,
   * completed and unregistered, in the reverse of the order it was set up.
   */
  private void _saveToDatabase() {
    boolean dirty = isDirty();
    if (dirty) {
      TextBuffer textBuffer = getTextBufferDirectly();
      if (textBuffer != null) {
        textBuffer.clearModified();
      }
      oracle.ide.compiler.Compiler compiler = oracle.ide.compiler.Compiler
                      .getCompiler();
      PlSqlTranslator trans = new PlSqlTranslator();
      Storage storage = new IdeStorage(this);
      IdeLog log = new IdeLog();
      LogPage logPage = compiler.getErrorLog();
      log.registerAsynchronousLogPage(logPage);
      log.setProject(
                      (Ide.getActiveProject() != null) ? Ide.getActiveProject() :
                      Ide.getDefaultProject());
      log.setWorkspace(
                      (Ide.getActiveWorkspace() != null) ? Ide
                      .getActiveWorkspace() : Ide
                      .getDefaultWorkspace());
      log.clear(storage);
      trans.setLog(log);
      ArrayList sources = new ArrayList();
      sources.add(storage);
      trans.translate(null, false, sources, new ArrayList());
      trans.setLog(null);
      log.completed();
      log.unregisterAsynchronousLogPage(logPage);
    }
  }

  public long refreshTimestampOverride() {
    return refreshTimestamp();
  }

  public Database getDatabase() {
    return _db;
  }

  /**
   * Computed on first use and cached; markDirty refreshes it.
   */
  public final boolean isValid() {
    if (_valid == null) {
      _updateValidState();
    }
    return _valid.booleanValue();
  }

  /**
   * Uses the buffer that is already loaded when one exists, and acquires one only otherwise.
   * Returns null when no buffer can be had, and otherwise returns the whole buffer as a String.
   */
  public final String getSource() {
    TextBuffer textBuffer = getTextBufferDirectly();
    if (textBuffer == null) {
      textBuffer = acquireTextBuffer();
    }
    if (textBuffer == null) {
      return null;
    }
    int length = textBuffer.getLength();
    char[] charData = textBuffer.getChars(0, length);
    return new String(charData);
  }

  /**
   * Equality rests on the URL alone, so any two PlSqlBaseNode instances, subclasses included, are
   * equal when both URLs are null or the URLs are equal.
   */
  public final boolean equals(Object obj) {
    if (obj instanceof PlSqlBaseNode) {
      PlSqlBaseNode other = (PlSqlBaseNode) obj;
      URL myURL = getURL();
      URL otherURL = other.getURL();
      if ((myURL == null && otherURL == null) ||
                      (myURL != null && otherURL != null && myURL.equals(
                          otherURL))) {
        return true;
      }
    }
    return false;
  }

  /**
   * A null URL hashes to 0, which keeps two URL-less nodes consistent with equals.
   */
  public final int hashCode() {
    URL url = getURL();
    return (url != null) ? url.toString().hashCode() : 0;
  }

  /**
   * Returns null when the URL has no object type. Otherwise the type is mapped together with its
   * subtype through DBUtil, and the result for schema SCOTT is "$Oracle.<mapped type>.SCOTT".
   */
  public final String getPackage(Project project) {
    URL url = getURL();
    String type = CmUtil.getDbObjectType(url);
    if (type == null) {
      return null;
    }
    String subType = CmUtil.getSubType(url);
    type = DBUtil.getArgusNameForType(type, subType);
    String schema = CmUtil.getSchema(url);
    FastStringBuffer buffer = new FastStringBuffer();
    buffer.append("$Oracle.");
    buffer.append(type);
    buffer.append(".");
    buffer.append(schema);
    return buffer.toString();
  }

  /**
   * A node named EMP_PKG yields "EMP_PKG.pls"; with no name it falls back to the file name of the
   * URL.
   */
  public final String getSourceFile() {
    return ModelUtil.hasLength(_name) ? _name + ".pls" : URLFileSystem
                    .getFileName(
                    getURL());
  }

  /**
   * The property is read on every call, and only a value Boolean.valueOf accepts as true (the word
   * true in any case) switches the check off.
   */
  private static boolean _ignoreDatabaseVersion() {
    String prop = Ide.getProperty("cm.DisableDatabaseDebuggingVersionCheck",
                    "false");//$NON-NLS-1$
    return Boolean.valueOf(prop).booleanValue();
  }

  /**
   * Does nothing when the URL is null. Listeners are notified only when an earlier value existed,
   * so the first computation never repaints overlays, and the tracker is called only when the
   * value actually changes.
   */
  private void _updateValidState() {
    URL url = getURL();
    if (url != null) {
      boolean notify = (_valid != null);
      Boolean valid =
                      _db.isObjectValid(_dbObjectType, CmUtil.getSchema(url),
                      CmUtil.getName(url)) ? Boolean.TRUE :
                      Boolean.FALSE;
      if (ModelUtil.areDifferent(valid, _valid)) {
        _valid = valid;
        if (notify) {
          IconOverlayTracker tracker =
                          JdbcNodeOverlayClient.getTracker();
          if (tracker != null) {
            tracker.validateOverlay(this);
            tracker.repaintOverlays();
          }
        }
      }
    }
  }

  /**
   * Validity is queried again before the dirty flag passes to the superclass, so each save or edit
   * transition refreshes the overlay state.
   */
  public final void markDirty(boolean dirty) {
    _updateValidState();
    super.markDirty(dirty);
  }

  private String getParentType() {
    return _dbObjectType;
  }

  private static final String PLSQL_EXTENSION = ".plsql";
  /**
   * The type, title and name are all set by setURL; a null _valid means validity has not been
   * computed yet.
   */
  private String _dbObjectType;
  private Database _db;
  private String _title;
  private String _name;
  private Boolean _valid;
}
