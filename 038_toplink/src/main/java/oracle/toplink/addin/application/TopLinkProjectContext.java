package oracle.toplink.addin.application;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.toplink.addin.liaison.JDeveloperFacade;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.node.MWProjectNode;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.persistence.PersistenceException;
import oracle.toplink.tsceditor.utility.StateChangedEvent;
import oracle.toplink.tsceditor.utility.StateChangedListener;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.MWProjectEditableObject;

/**
 * An object of this class represents the editing context
 * of a TopLink-managed M/R model.
 * <br><em>Note</em>: We designate the TopLink project, which is the
 * M/R model, as the "context" for TopLink projects. This is similar
 * to an entity bean being the context for, say, a "CMP" editor.
 */
public final class TopLinkProjectContext
extends AbstractTopLinkContext
{
  /** Facade for the M/R project that simplifies its use from JDeveloper. */
  private JDeveloperFacade jdevFacade;

  /** Listener for state changes in the model. */
  private StateChangedListener stateChangedListener;

  /**
   * Constructor.
   * @param mapProject the M/R project.
   * @param jProject the editor's context.
   * @param projectNode the project's navigator node.
   */
  public TopLinkProjectContext(MWProject mapProject, Project jProject, MWProjectNode projectNode)
  {
    // The base constructor calls initialize, which sets jdevFacade and the listener before this
    // body runs. Those fields must keep no initializers.
    super( projectNode, new MWProjectEditableObject(mapProject), jProject );
  }

  /**
   * Create a state change listener.
   */
  private StateChangedListener createStateChangedListener()
  {
    return new StateChangedListener() {

      public void stateChanged(StateChangedEvent e)
      {
        // Every state change in the model marks the navigator node as modified.
        getProjectNode().contentModified( TopLinkProjectContext.this );
      }};
  }

  /**
   * @see oracle.toplink.addin.application.TopLinkContext#delete()
   */
  public void delete()
  throws PersistenceException   {
    // The node is marked clean before the mediator deletes the project.
    this.getProjectNode().markClean();
    MWJDeveloperMediator.instance().deleteTopLinkProject( this );
  }

  /**
   * @see oracle.toplink.addin.application.AbstractTopLinkContext#dispose()
   */
  public void dispose()
  {
    // Removes the same listener instance that initialize added, which is why it is kept in a
    // field.
    super.dispose();
    this.getMwProject().removeStateChangeListener( this.stateChangedListener );
    this.stateChangedListener = null;
  }

  /**
   * Get the ejb facade to the M/R project.
   */
  public JDeveloperFacade getEjbFacade()
  {
    return this.jdevFacade;
  }

  /**
   * Get the M/R project.
   */
  public MWProject getMwProject()
  {
    // The cast relies on the editable object built from an MWProject in the constructor.
    return (MWProject) this.getEditableObject().getObject();
  }

  /**
   * Get the M/R project's name.
   */
  public String getProjectName()
  {
    return this.getMwProject().getName();
  }

  /**
   * Get the context's node.
   */
  public MWProjectNode getProjectNode()
  {
    // Null when the context was created without a node.
    return (MWProjectNode) this.getNode();
  }

  /**
   * @see oracle.toplink.addin.application.AbstractTopLinkContext#initialize(Node, EditableObject, Project)
   */
  void initialize(Node node, EditableObject editableObject, Project jdevProject)
  {
    super.initialize(node, editableObject, jdevProject);

    // This must follow super.initialize, which sets the editable object that getMwProject reads.
    this.jdevFacade = new JDeveloperFacade(jdevProject, this.getMwProject());
    this.stateChangedListener = createStateChangedListener();
    this.getMwProject().addStateChangeListener(this.stateChangedListener);
  }

  /**
   * @see oracle.toplink.addin.application.TopLinkContext#isDirty()
   */
  public boolean isDirty()
  {
    return this.getMwProject().isDirtyBranch();
  }

  /**
   * @see oracle.toplink.addin.application.TopLinkContext#revert()
   */
  public void revert()
  throws PersistenceException
  {
    MWJDeveloperMediator.instance().revertTopLinkProject( this.getProjectNode() );
  }

  /**
   * @see oracle.toplink.addin.application.TopLinkContext#save()
   */
  public void save()
  throws PersistenceException   {
    MWJDeveloperMediator.instance().saveTopLinkProject( this );
  }
}
