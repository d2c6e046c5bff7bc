package oracle.jdeveloper.cmt;

/**
 * A component whose class is in source: its subcomponents can be added, renamed and removed, and
 * its init method edited, in transactions on the source.
 */
public interface CmtComponentSource extends CmtComponent
{
  CmtSubcomponent[] getSubcomponents();

  /**
   * Declares a field of the given type with the initializer (null: none) and returns its
   * subcomponent, or null when the name is taken.
   */
  CmtSubcomponent addSubcomponent(String type, String name, String initializer, int scope);

  /** The component's models (UI, menu, other), as the designer shows them. */
  CmtModel[] getModels();

  /** True when the source can't be changed. */
  boolean isReadOnly();

  /** Starts a transaction on the source. */
  void beginTrans();

  /** Ends the transaction, keeping its changes under the given undo name. */
  void commit(String name);

  /** Ends the transaction, undoing its changes. */
  void abort();
}
