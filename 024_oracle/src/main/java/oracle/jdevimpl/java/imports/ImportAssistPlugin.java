package oracle.jdevimpl.java.imports;

import java.awt.GraphicsEnvironment;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

import oracle.ide.ceditor.CodeEditor;
import oracle.ide.Context;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.plugins.EditorPlugin;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.java.JavaArb;

/**
 * Editor plug-in of Java source files (JavaAddin gives it to each one's editor): imports the class
 * named at the caret. A simple name that the file neither imports, declares nor finds in its own
 * package or java.lang is looked up in the project's class locator; one candidate is imported at
 * once, of several the user picks one (with no display, none is imported).
 */
public final class ImportAssistPlugin implements EditorPlugin {
  private BasicEditorPane editor;

  public void install(BasicEditorPane editor) {
    this.editor = editor;
    editor.putProperty(ImportAssistPlugin.class.getName(), this);
  }

  public void deinstall(BasicEditorPane editor) {
    editor.putProperty(ImportAssistPlugin.class.getName(), null);
    this.editor = null;
  }

  public void propertyChange(PropertyChangeEvent event) {
  }

  /** The plug-in installed on that editor pane, or null. */
  public static ImportAssistPlugin getImportAssistPlugin(BasicEditorPane pane) {
    return pane == null ? null : (ImportAssistPlugin) pane.getProperty(ImportAssistPlugin.class.getName());
  }

  /**
   * The qualified names of the classes the identifier at offset could import, sorted; empty when
   * it needs no import or nothing the project sees matches.
   */
  public List<String> getCandidates(int offset) {
    List<String> result = new ArrayList<String>();
    TextBuffer buffer = getTextBuffer();
    Context context = editor != null ? CodeEditor.getContext(editor) : null;
    if (buffer == null || context == null || context.getProject() == null)
      return result;
    String text = buffer.getString(0, buffer.getLength());
    String name = identifierAt(text, offset);
    if (name == null || Character.isLowerCase(name.charAt(0)))
      return result;
    JavaManager manager = JavaManager.getJavaManager(context.getProject());
    SourceFile file = manager.getSourceFile(buffer);
    for (Iterator it = file.getSourceImports().iterator(); it.hasNext(); ) {
      String imported = ((SourceImport) it.next()).getName();
      if (imported.endsWith("." + name))
        return result;
    }
    if (Pattern.compile("\\b(class|interface|enum|record|@interface)\\s+" + name + "\\b").matcher(text).find()
        || isClass("java.lang." + name))
      return result;
    String pkg = file.getPackageName() != null ? file.getPackageName() : "";
    TreeSet<String> names = new TreeSet<String>();
    for (Object c : manager.getClassLocator().getClassesByName(name, true)) {
      String fq = c.toString().replace('$', '.');
      int dot = fq.lastIndexOf('.');
      String classPkg = dot < 0 ? "" : fq.substring(0, dot);
      if (classPkg.equals(pkg))
        return result;
      if (dot > 0)
        names.add(fq);
    }
    result.addAll(names);
    return result;
  }

  /**
   * Imports the class named at the caret: the one candidate, or the one the user picks of several.
   * Returns the name imported, or null when none is.
   */
  public String importAtCaret() {
    if (editor == null)
      return null;
    List<String> candidates = getCandidates(editor.getCaretPosition());
    String chosen = null;
    if (candidates.size() == 1)
      chosen = candidates.get(0);
    else if (candidates.size() > 1 && !GraphicsEnvironment.isHeadless())
      chosen = (String) JOptionPane.showInputDialog(editor, null, JavaArb.getString(JavaArb.IMPORT_CLASS).replace("&", ""),
                                                    JOptionPane.QUESTION_MESSAGE, null, candidates.toArray(), candidates.get(0));
    if (chosen != null)
      addImport(chosen);
    return chosen;
  }

  /** Writes "import name;" after the file's last import, else after its package declaration, else first. */
  public void addImport(String name) {
    TextBuffer buffer = getTextBuffer();
    String text = buffer.getString(0, buffer.getLength());
    int at = 0;
    String line = "import " + name + ";\n";
    Matcher imports = Pattern.compile("(?m)^\\s*import\\s[^;]*;[^\\n]*\\n?").matcher(text);
    while (imports.find())
      at = imports.end();
    if (at == 0) {
      Matcher pkg = Pattern.compile("(?m)^\\s*package\\s[^;]*;[^\\n]*\\n?").matcher(text);
      if (pkg.find()) {
        at = pkg.end();
        line = "\n" + line;
      }
    }
    if (at > 0 && text.charAt(at - 1) != '\n')
      line = "\n" + line;
    buffer.insert(at, line.toCharArray());
  }

  private TextBuffer getTextBuffer() {
    return editor != null && editor.getDocument() instanceof BasicDocument
      ? ((BasicDocument) editor.getDocument()).getTextBuffer() : null;
  }

  /** The Java identifier around offset (offset may stand just after it), or null. */
  static String identifierAt(String text, int offset) {
    int start = Math.min(offset, text.length());
    while (start > 0 && Character.isJavaIdentifierPart(text.charAt(start - 1)))
      start--;
    int end = Math.max(start, Math.min(offset, text.length()));
    while (end < text.length() && Character.isJavaIdentifierPart(text.charAt(end)))
      end++;
    if (end == start || !Character.isJavaIdentifierStart(text.charAt(start)))
      return null;
    return text.substring(start, end);
  }

  private static boolean isClass(String name) {
    try {
      Class.forName(name, false, ImportAssistPlugin.class.getClassLoader());
      return true;
    } catch (ClassNotFoundException | LinkageError e) {
      return false;
    }
  }
}
