// Stand-in for the IDE host's element attributes: flags that say what the IDE may do with a node.
package oracle.ide.model;

public class ElementAttributes extends Attributes
{
  public static final int SAVEABLE = 1;
  public static final int ERASEABLE = 2;
  public static final int CLOSEABLE = 4;
  public static final int DELETEABLE = 8;
  public static final int BUILDABLE = 16;

  public static final int RENAMEABLE = 32;

  public ElementAttributes()
  {
  }

  public ElementAttributes(int mask)
  {
    set(mask);
  }

  public static final int NAVIGABLE = 64;
  public static final int DIRTY = 128;

  /** The attributes of an element the IDE may do nothing with. */
  public static final ElementAttributes EMPTY_ATTRIBUTES = new ElementAttributes();

  public static final int EDITOR_SAVEABLE_AS = 64;

  // the node's children are not shown as its own in the navigator (EJB nodes)
  public static final int HIDE_CHILDREN = 2048;
  /** The element is not read again when its file changes. */
  public static final int NON_RELOADABLE = 256;
  /** The element keeps no local history. */
  public static final int NON_HISTORIED = 512;
  /** The element opens in no editor. */
  public static final int NON_EDITABLE = 1024;
  public static final int READ_ONLY = 1 << 16;
  public static final int REMOVEABLE = 1 << 17;
  public static final int DEPLOYABLE = 1 << 18;
  public static final int PRINTABLE = 1 << 19;
  public static final int SAVEABLE_AS = 1 << 20;

  /** A copy of other's flags. */
  public ElementAttributes(ElementAttributes other)
  {
    for (int bit = 1; bit != 0; bit <<= 1)
      if (other.isSet(bit))
        set(bit);
  }
}
