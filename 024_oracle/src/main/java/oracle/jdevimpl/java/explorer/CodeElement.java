package oracle.jdevimpl.java.explorer;

/**
 * A structure item that stands for a place in the source: selecting it goes to its start offset.
 */
public abstract class CodeElement extends LeafElement
{
  /** Offset of the item's first character in its file. */
  public abstract int getStartOffset();
}
