// Stand-in for the IDE's code editor: renders a block of a document's text into styled fragments, within a clip range.
package oracle.javatools.editor.language;

public interface BlockRenderer
{
  void renderBlock(StyledFragmentsList fragmentsList, int blockStart, int blockEnd, int clipStart, int clipEnd);
}
