/*
 * A TopLinkContext that does nothing: delete, dispose, revert and save return without effect,
 * isDirty is always false, and the getters return either a shared empty editable object or null.
 * TopLinkContext.NULL_TOPLINK_CONTEXT holds one instance, which callers can use in place of a real
 * context without null checks before those calls.
 */
package oracle.toplink.addin.application;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.toplink.addin.TopLinkProjectSettings;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.NullEditableObject;
import oracle.toplink.tsceditor.persistence.PersistenceException;

/**
 * Class implementing the null pattern to eliminate null checks
 * on a TopLinkContext object.
 */
final class NullTopLinkContext
   implements TopLinkContext
{
   /**
    * Constructor.
    */
   NullTopLinkContext()
   {
      super();
   }

   /**
    * @see oracle.toplink.addin.application.TopLinkContext#delete()
    */
   public void delete()
      throws PersistenceException
   {
   }

   /**
    * @see oracle.toplink.addin.application.TopLinkContext#dispose()
    */
   public void dispose()
   {
   }

   /**
    * @see oracle.toplink.addin.application.TopLinkContext#getEditableObject()
    */
   public EditableObject getEditableObject()
   {
      // Returns the static NullEditableObject constant rather than null, so getEditableObject
      // always yields an object.
      return NullEditableObject.NULL_EDITABLE_OBJECT;
   }

   /**
    * @see oracle.toplink.addin.application.TopLinkContext#getInitialSelectedItem()
    */
   public EditableObject getInitialSelectedItem()
   {
      // The initial selection is the editable object itself, as in AbstractTopLinkContext, where a
      // null selection falls back to the root editable object.
      return getEditableObject();
   }

   /**
    * @see oracle.toplink.addin.application.TopLinkContext#getJDevProject()
    */
   public Project getJDevProject()
   {
      // The project, node and settings getters return plain null, so callers must still null-check
      // these three.
      return null;
   }

   /**
    * @see oracle.toplink.addin.application.TopLinkContext#getNode()
    */
   public Node getNode()
   {
      return null;
   }

   /**
    * @see oracle.toplink.addin.application.TopLinkContext#getTopLinkProjectSettings()
    */
   public TopLinkProjectSettings getTopLinkProjectSettings()
   {
      return null;
   }

   /**
    * @see oracle.toplink.addin.application.TopLinkContext#isDirty()
    */
   public boolean isDirty()
   {
      // Always false, consistent with save having nothing to write.
      return false;
   }

   /**
    * @see oracle.toplink.addin.application.TopLinkContext#revert()
    */
   public void revert()
      throws PersistenceException
   {
   }

   /**
    * @see oracle.toplink.addin.application.TopLinkContext#save()
    */
   public void save()
      throws PersistenceException
   {
   }

}
