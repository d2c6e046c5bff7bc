package oracle.toplink.addin.application;

import java.io.File;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.node.SessionsNode;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.tsceditor.model.session.TopLinkConfigurationEditableObject;
import oracle.toplink.tsceditor.persistence.PersistenceException;
import oracle.toplink.tsceditor.utility.StateChangedEvent;
import oracle.toplink.tsceditor.utility.StateChangedListener;

/**
 * An object of this class represents the editing context
 * of a TopLink configuration.
 */
public final class TopLinkSessionsContext
   extends AbstractTopLinkContext
{
   /** The sessions configuration file. */
   private File path;

   /** Listener for state changes in the model. */
   private StateChangedListener stateChangedListener;

   /**
    * Constructor.
    * @param sessionsNode the project's navigator node.
    * @param sessionsRoot the TopLink configuration.
    * @param jProject the editor's context.
    * @param path the sessions.xml file path.
    */
   public TopLinkSessionsContext( SessionsNode sessionsNode, TopLinkConfigurationEditableObject sessionsRoot, Project jProject, File path )
   {
      // The base constructor calls initialize before this line, so path is still null during
      // initialize.
      super( sessionsNode, sessionsRoot, jProject );
      this.path = path;
   }

   /**
    * Create a state change listener.
    */
   private StateChangedListener createStateChangedListener()
   {
      return new StateChangedListener() {

         public void stateChanged( StateChangedEvent e )
         {
            // Every configuration state change marks the sessions node as modified.
            getSessionsNode().contentModified( TopLinkSessionsContext.this );
         }
      };
   }

   /**
    * @see oracle.toplink.addin.application.TopLinkContext#delete()
    */
   public void delete()
      throws PersistenceException
   {
      // The node is marked clean before the mediator deletes the sessions.
      getSessionsNode().markClean();
      MWJDeveloperMediator.instance().deleteTopLinkSessions( this );
   }

   /**
    * @see oracle.toplink.addin.application.AbstractTopLinkContext#dispose()
    */
   public void dispose()
   {
      super.dispose();
      // Removes the exact listener added in initialize; the field is then cleared.
      getTopLinkSessions().removeStateChangeListener( this.stateChangedListener );
      this.stateChangedListener = null;
   }

   /**
    * Get the sessions file.
    */
   public File getPath()
   {
      return this.path;
   }

   /**
    * Get the context's node.
    */
   public SessionsNode getSessionsNode()
   {
      return (SessionsNode) this.getNode();
   }

   /**
    * Get the TopLink sessions.
    */
   public TopLinkConfiguration getTopLinkSessions()
   {
      // The cast relies on the TopLinkConfigurationEditableObject passed to the constructor.
      return (TopLinkConfiguration) this.getEditableObject().getObject();
   }

   /**
    * @see oracle.toplink.addin.application.AbstractTopLinkContext#initialize(Node, EditableObject, Project)
    */
   void initialize( Node node, EditableObject editableObject, Project jdevProject )
   {
      // Must run first so the editable object is set before getTopLinkSessions is used.
      super.initialize( node, editableObject, jdevProject );

      this.stateChangedListener = createStateChangedListener();
      getTopLinkSessions().addStateChangeListener( this.stateChangedListener );
   }

   /**
    * @see oracle.toplink.addin.application.TopLinkContext#isDirty()
    */
   public boolean isDirty()
   {
      return getTopLinkSessions().isModified();
   }

   /**
    * @see oracle.toplink.addin.application.TopLinkContext#revert()
    */
   public void revert()
      throws PersistenceException
   {
      MWJDeveloperMediator.instance().revertTopLinkSessions( this.getSessionsNode() );
   }

   /**
    * @see oracle.toplink.addin.application.TopLinkContext#save()
    */
   public void save()
      throws PersistenceException
   {
      MWJDeveloperMediator.instance().saveTopLinkSessions( this );

   }

}
