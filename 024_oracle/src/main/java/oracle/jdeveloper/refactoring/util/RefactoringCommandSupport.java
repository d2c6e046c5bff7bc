package oracle.jdeveloper.refactoring.util;

import java.util.ArrayList;
import java.util.List;

import javax.swing.undo.UndoableEdit;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.write.SourceTransaction;

/**
 * Runs a refactoring's changes to source files as one command: transactions are begun on the
 * files it changes, and committing them makes one step of undo under the refactoring's name;
 * aborting drops the changes. The caret of an editor can be set to follow an element the
 * refactoring puts in.
 */
public class RefactoringCommandSupport
{
  private final List<SourceTransaction> _transactions = new ArrayList<SourceTransaction>();
  private final List<SourceFile> _files = new ArrayList<SourceFile>();
  private CodeEditor _caretEditor;
  private SourceElement _caretElement;
  private boolean _caretAtStart;
  private int _caretBefore;

  /** Starts changing file (once per file). */
  public void beginTransaction(SourceFile file)
  {
    if (!_files.contains(file))
    {
      _files.add(file);
      _transactions.add(file.beginTransaction());
    }
  }

  /** Starts changing the file of element (once per file). */
  public void beginTransaction(SourceElement element)
  {
    beginTransaction(element.getOwningSourceFile());
  }

  /**
   * Puts the caret of codeEditor on element once the changes are committed: at its start (atStart)
   * or its end. The element's text is looked for from where the caret is now, on; else before it.
   */
  public void repositionCaret(CodeEditor codeEditor, SourceElement element, boolean atStart)
  {
    if (codeEditor == null)
      return;
    _caretEditor = codeEditor;
    _caretElement = element;
    _caretAtStart = atStart;
    _caretBefore = codeEditor.getCaretPosition();
  }

  /** Ends the transactions as one undoable command named name (true once done, false when the command fails). */
  public boolean commit(Context context, String name)
  {
    final List<SourceTransaction> transactions = new ArrayList<SourceTransaction>(_transactions);
    _transactions.clear();
    Command command = new Command()
    {
      private final List<UndoableEdit> edits = new ArrayList<UndoableEdit>();

      public int doit() throws Exception
      {
        if (edits.isEmpty())
          for (SourceTransaction transaction : transactions)
            edits.add(transaction.commit());
        else
          for (UndoableEdit edit : edits)
            edit.redo();
        return OK;
      }

      public int undo() throws Exception
      {
        for (int i = edits.size() - 1; i >= 0; i--)
          edits.get(i).undo();
        return OK;
      }

      public String getName()
      {
        return name;
      }
    };
    command.setContext(context);
    try
    {
      CommandProcessor.getInstance().invoke(command);
    }
    catch (Exception e)
    {
      return false;
    }
    placeCaret();
    if (_openCreatedFiles)
      for (java.net.URL url : _createdUrls)
        oracle.ide.editor.EditorManager.getEditorManager().openDefaultEditorInFrame(url);
    return true;
  }

  private boolean _openCreatedFiles;
  private final List<java.net.URL> _createdUrls = new ArrayList<java.net.URL>();

  /** Whether the files the refactoring creates are opened in editors once it is committed. */
  public void setOpenCreatedFiles(boolean openCreatedFiles)
  {
    _openCreatedFiles = openCreatedFiles;
  }

  /** A new, empty Java source file of project at url, changed as part of the refactoring; null when none can be made there. */
  public SourceFile createSourceFile(oracle.ide.model.Project project, java.net.URL url)
  {
    try
    {
      SourceFile file = oracle.jdeveloper.java.JavaManager.getJavaManager(project).createSourceFile(url);
      beginTransaction(file);
      _createdUrls.add(url);
      return file;
    }
    catch (java.io.IOException e)
    {
      return null;
    }
  }

  /** Drops the changes of the transactions still open. */
  public void abort()
  {
    for (SourceTransaction transaction : _transactions)
      transaction.abort();
    _transactions.clear();
  }

  private void placeCaret()
  {
    if (_caretEditor == null)
      return;
    String text = _caretElement.getOwningSourceFile().getText();
    String elementText = _caretElement.getNode().toString();
    int at = text.indexOf(elementText, _caretBefore);
    if (at < 0)
      at = text.lastIndexOf(elementText, _caretBefore);
    if (at >= 0)
      _caretEditor.setCaretPosition(_caretAtStart ? at : at + elementText.length());
  }

  /** Leaves the user a task: message as a comment on the statement (or declaration) holding element. */
  public void addToDo(SourceElement element, String message)
  {
    com.github.javaparser.ast.Node n = element.getNode();
    while (n != null && !(n instanceof com.github.javaparser.ast.stmt.Statement) && !(n instanceof com.github.javaparser.ast.body.BodyDeclaration))
      n = n.getParentNode().orElse(null);
    if (n != null)
    {
      n.setLineComment(" " + message);
      element.getOwningSourceFile().regenerate();
    }
  }
}
