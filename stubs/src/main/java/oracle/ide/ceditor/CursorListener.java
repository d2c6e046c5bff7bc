// Stand-in for the IDE host's listener of a code editor's caret moves.
package oracle.ide.ceditor;

public interface CursorListener
{
  void cursorUpdate(CodeEditor codeEditor);
}
