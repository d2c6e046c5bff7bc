package oracle.jdeveloper.cmt;

/**
 * A component whose class is in source: its subcomponents can be added, renamed and removed, and
 * its init method edited, in transactions on the source.
 */
public interface CmtComponentSource extends CmtComponent
{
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

  /** Sent (as an update's message id) before the source's structure changes. */
  int STRUCTURE_CHANGING = 0x7710;

  /** Sent when the file could not be read as a designed class. */
  int FILE_PARSE_FAILED = 0x7711;

  /** The messages read from the source (CmtMessage), none when it reads cleanly. */
  java.util.Collection getMessages();

  /** Adds the model ahead of the given one (null: at the end of the models of its name). */
  void addModel(CmtModel model, CmtModel aheadOf);

  /** The selected model nodes, shared by the source's views. */
  CmtSelectionModel getSelectionModel();

  /** The method that sets the subcomponents up (jbInit), or null. */
  CmtMethodSource getInitMethod();

  /** Removes the subcomponent and its field. */
  void removeSubcomponent(CmtSubcomponent sub);

  /** Reports a problem at a span of the source (type as CmtMessage's). */
  void logMessage(String msg, int start, int finish, int type);

  void attach(oracle.ide.model.Observer observer);

  void detach(oracle.ide.model.Observer observer);

  /** Whether a subcomponent's class is one of the project's sources (built before it can run). */
  boolean hasDependencies();

  /** Whether sub's class is one of the project's sources. */
  boolean isDependency(CmtSubcomponent sub);

  /** Builds the project's sources the subcomponents' classes come from. */
  void buildDependencies();
}
