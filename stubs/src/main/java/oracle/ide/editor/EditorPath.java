// Stand-in for the IDE host's editor path: where an open editor sits in the editor area (here: the editor itself).
package oracle.ide.editor;

public final class EditorPath
{
  final Editor editor;

  EditorPath(Editor editor)
  {
    this.editor = editor;
  }
}
