// Stand-in for the IDE's code editor: told of each character typed into an editor pane (its offset and the character).
package oracle.javatools.editor;

public interface CharacterTypedListener extends java.util.EventListener
{
  public void characterTyped(BasicEditorPane editorPane, int offset, char ch);
}
