// Stand-in for the JSR-198 extension API's text editor (javax.ide.editor.TextEditor): caret and selection of an editor on a text document, in characters and lines counted from zero.
package javax.ide.editor;

public abstract class TextEditor extends Editor
{
  public abstract int getCaretPosition();

  public abstract void setCaretPosition(int position);

  public abstract void setCaretPosition(int line, int column);

  public abstract int getCaretColumn();

  public abstract int getCaretLine();

  public abstract int getSelectionStart();

  public abstract int getSelectionLength();

  public abstract void setSelection(int start, int length);
}
