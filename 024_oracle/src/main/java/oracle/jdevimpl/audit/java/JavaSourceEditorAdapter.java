/*
 * Connects a code editor's Java compile cycle to an audit listener. attach remembers the focused
 * pane and the listener, then registers this object as a helper client of the Java parser plugin.
 * From then on, a scheduled compile marks the listener's model stale. A finished compile puts the
 * JavaManager and SourceFile into one reused map, keyed by their Class objects, and reports the
 * model current. detach unregisters from the same pane. Every other method dereferences fields
 * that are null until attach runs.
 */
package oracle.jdevimpl.audit.java;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.ceditor.CodeEditor;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.model.AuditEditorAdapter;
import oracle.jdeveloper.audit.model.AuditEditorListener;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.java.JavaParserPlugin;

/** Editor adapter which vectors Java-specific events from a
 * CodeEditor to an AuditEditorListener.
 */
public class JavaSourceEditorAdapter extends AuditEditorAdapter implements JavaParserPlugin.HelperClient{

  public JavaSourceEditorAdapter() {
  }

  /**
   * Only the pane focused at attach time is tracked. A fresh attribute map is created on each
   * attach and then reused for every later compile notification.
   */
  public void attach(CodeEditor editor, AuditEditorListener listener) {
    _editor = editor.getFocusedEditorPane();
    _listener = listener;
    _attributes = new HashMap();
    JavaParserPlugin.attachHelperClient(_editor, this);
  }

  /**
   * Ensures a compilation of the attached editor pane is scheduled.
   */
  public void ensureCurrent() {
    LOG.trace("ensuring compile current");
    JavaParserPlugin.ensureCompileScheduled(_editor);
  }

  /**
   * Unregisters from the pane stored at attach, not from the pane of the editor argument.
   */
  public void detach(CodeEditor editor, AuditEditorListener listener) {
    JavaParserPlugin.detachHelperClient(_editor, this);
  }

  public void notifyCompileScheduled() {
    LOG.trace("handling compile scheduled");
    _listener.modelStale();
  }

  public void notifyParseFinished(JavaManager javaManager, SourceFile sourceFile, int changeId, int elapsedDelay) {
    // do nothing in this callback
  }

  public void notifyCompileFinished(JavaManager manager, SourceFile file, int cid, int delay) {
    LOG.trace("handling compile finished");
    // The same map instance is overwritten and passed again on each compile, so a listener that
    // keeps it sees later values. The Class keys are resolved once and cached in static fields.
    _attributes.put((_javaManagerClass != null) ? _javaManagerClass : (_javaManagerClass = loadClass("oracle.jdeveloper.java.JavaManager")), manager);
    _attributes.put((_sourceFileClass != null) ? _sourceFileClass : (_sourceFileClass = loadClass("oracle.javatools.parser.java.v2.model.SourceFile")), file);
    _listener.modelCurrent(_attributes);
  }

  /**
   * Turns a missing class into NoClassDefFoundError, an Error, so callers need not catch a checked
   * exception.
   */
  static Class loadClass(String className) {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  private BasicEditorPane _editor;
  private AuditEditorListener _listener;
  private Map                 _attributes;

  private static final Log   LOG = new Log("editor");
  private static Class _javaManagerClass, _sourceFileClass;
}
