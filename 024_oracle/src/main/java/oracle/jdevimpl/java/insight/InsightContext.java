package oracle.jdevimpl.java.insight;

import oracle.ide.Ide;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.AbstractInsight;
import oracle.javatools.parser.java.v2.CallerContext;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdevimpl.java.util.ExpressionFinder;

/**
 * What a Java completion works on: the editor pane, its buffer and caret, the source model of the
 * text and the place in it the caret is at, and the editor's other insights (by index: 1
 * completion, 2 parameter hints).
 */
final class InsightContext
{
  private final BasicEditorPane editorPane;
  private final AbstractInsight[] insights;
  private final int caretPosition;
  private SourceFile sourceFile;

  InsightContext(BasicEditorPane editorPane, AbstractInsight[] insights)
  {
    this.editorPane = editorPane;
    this.insights = insights;
    this.caretPosition = editorPane.getCaretPosition();
  }

  BasicEditorPane getEditorPane()
  {
    return editorPane;
  }

  BasicDocument getDocument()
  {
    return (BasicDocument) editorPane.getDocument();
  }

  TextBuffer getTextBuffer()
  {
    return getDocument().getTextBuffer();
  }

  /** The caret as it now stands (it moves as the user types on). */
  int getCaretPosition()
  {
    return editorPane.getCaretPosition();
  }

  /** The document offset of buffer offset 0 (the editor shows the whole buffer). */
  int getCaretPositionAdjustment()
  {
    return 0;
  }

  AbstractInsight getInsight(int index)
  {
    return index >= 0 && index < insights.length ? insights[index] : null;
  }

  ExpressionFinder getFinder()
  {
    return new ExpressionFinder(getTextBuffer(), null);
  }

  void showFeedback(String message)
  {
    if (Ide.getStatusBar() != null)
      Ide.getStatusBar().setText(message);
  }

  /**
   * The model of the text. While a name is being typed the text does not parse, so the name typed at
   * the caret is left out of what is parsed: its qualifier stays as a statement of its own ("s.le"
   * is parsed as "s;  ", offsets kept), so that the qualifier's names resolve where it stands; null
   * when that does not parse either, nor the text with the whole name left out.
   */
  SourceFile getSourceFile()
  {
    if (sourceFile == null)
    {
      TextBuffer buffer = getTextBuffer();
      String text = buffer.getString(0, buffer.getLength());
      try
      {
        sourceFile = new SourceFile(text);
      }
      catch (IllegalArgumentException e)
      {
        int start = Math.min(caretPosition, text.length());
        while (start > 0 && (Character.isJavaIdentifierPart(text.charAt(start - 1)) || text.charAt(start - 1) == '.'))
          start--;
        int end = Math.min(caretPosition, text.length());
        int dot = text.lastIndexOf('.', end - 1);
        StringBuilder blanked = new StringBuilder(text);
        for (int i = start; i < end; i++)
          blanked.setCharAt(i, ' ');
        if (dot > start)
        {
          StringBuilder qualified = new StringBuilder(blanked);
          qualified.replace(start, dot + 1, text.substring(start, dot) + ";");
          try
          {
            return sourceFile = new SourceFile(qualified.toString());
          }
          catch (IllegalArgumentException notAStatement)
          {
            // the qualifier stands where no statement may: the name is left out whole
          }
        }
        try
        {
          sourceFile = new SourceFile(blanked.toString());
        }
        catch (IllegalArgumentException stillBroken)
        {
          return null;
        }
      }
    }
    return sourceFile;
  }

  JavaProvider getProvider()
  {
    SourceFile file = getSourceFile();
    return file != null ? file.getProvider() : null;
  }

  /** The place names are looked up from: the innermost element at the caret. */
  CallerContext getCallerContext()
  {
    SourceFile file = getSourceFile();
    if (file == null)
      return null;
    // the text is the edited file's: names resolve among the sources beside it too
    oracle.ide.Context context = oracle.ide.ceditor.CodeEditor.getContext(editorPane);
    if (context != null && context.getNode() != null)
      file.setURL(context.getNode().getURL());
    int at = caretPosition;
    while (at > 0 && Character.isJavaIdentifierPart(getTextBuffer().getChar(at - 1)))
      at--;
    // the qualifier's last character, else the one before the name
    SourceElement element = file.getElementAt(Math.max(0, Math.min(at, file.getEndOffset()) - (at > 0 && getTextBuffer().getChar(at - 1) == '.' ? 2 : 1)));
    return CallerContext.createContext(element != null ? element : file);
  }
}
