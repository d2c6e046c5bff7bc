package oracle.toplink.addin.application;

import java.io.IOException;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.toplink.addin.TopLinkProjectSettings;
import oracle.toplink.tsceditor.model.EditableObject;

/**
 * Abstract superclass of the "context" concept.
 * Do not subclass directly; use either
 *  <li>{@link TopLinkProjectContext}, for TopLink object/relational projects
 * or
 *  <li>{@link TopLinkSessionsContext}, for TopLink persistence session configuration
 */
abstract class AbstractTopLinkContext
   implements TopLinkContext
{
   /** The editable object (i.e. the in-memory model). */
   private volatile EditableObject editableObject;

   /** The JDeveloper project to which this object belongs. */
   private volatile Project jdevProject;

   /** The navigator node that represents the in-memory model. */
   private volatile Node node;

   /** The selected item of the root. */
   private volatile EditableObject selectedItem;

   /**
    * Constructor.
    * @param node the editor's node.
    * @param editableObject the node's object.
    * @param jdevProject the editor's context.
    */
   AbstractTopLinkContext( Node node, EditableObject editableObject, Project jdevProject )
   {
      super();
      // initialize is overridable and runs from this constructor, before any subclass field
      // initializers or constructor body. Subclass fields set in initialize must therefore have no
      // initializers, or they would be reset.
      initialize( node, editableObject, jdevProject );
   }

   /**
    * @see oracle.toplink.addin.application.TopLinkContext#dispose
    */
   public void dispose()
   {
      // Closes the node opened in initialize. An exception is printed and not rethrown, so
      // dispose always completes.
      Node node = getNode();
      if ( node != null )
      {
         try
         {
            node.close();
         } catch ( Exception e )
         {
            e.printStackTrace();
         }
      }
   }

   /**
    * Get the editable object (i.e. in-memory model).
    */
   public final EditableObject getEditableObject()
   {
      return editableObject;
   }

   /**
    * @see oracle.toplink.addin.application.TopLinkContext#getInitialSelectedItem()
    */
   public final EditableObject getInitialSelectedItem()
   {
      return selectedItem;
   }

   /**
    * Get the enclosing JDeveloper project.
    */
   public final Project getJDevProject()
   {
      return jdevProject;
   }

   /**
    * Get the object's node.
    */
   public final Node getNode()
   {
      return node;
   }

   /**
    * @see oracle.toplink.addin.application.TopLinkContext#getTopLinkProjectSettings()
    */
   public final TopLinkProjectSettings getTopLinkProjectSettings()
   {
      return TopLinkProjectSettings.getInstance( this.getJDevProject() );
   }

   /**
    * Initialize this object's settings.
    * @param node the editor's node.
    * @param editableObject the node's object.
    * @param jdevProject the editor's context.
    */
   void initialize( Node node, EditableObject editableObject, Project jdevProject )
   {
      this.node = node;
      this.editableObject = editableObject;
      this.jdevProject = jdevProject;
      // The selection starts at the root object.
      this.selectedItem = editableObject;
      // The node may be null; only a non-null node is opened, matching the check in dispose.
      if ( node != null )
      {
         try
         {
            node.open();
         } catch ( Exception e )
         {
            e.printStackTrace();
         }
      }

   }

   /**
    * Set the initial selection when the editor is displayed.
    * @param item the item to be selected (<code>null</code> == the
    * root object).
    */
   public final void setInitialSelectedItem( EditableObject item )
   {
      // Null resets the selection to the root object.
      if ( item == null )
      {
         item = editableObject;
      }

      selectedItem = item;
   }

}
