package oracle.toplink.addin.application;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.toplink.addin.TopLinkProjectSettings;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.persistence.PersistenceException;

/**
 * An object of this interface represents the editing context
 * of a TopLink-managed M/R model.
 * <br><em>Note</em>: We designate the TopLink project, which is the
 * M/R model, as the "context" for TopLink projects. This is similar
 * to an entity bean being the context for, say, a "CMP" editor.
 * A JDeveloper project owns the TopLink sessions configuration; each
 * such configuration may be thought of as a "context".
 */
public interface TopLinkContext
{
  /** The null object. */
  final TopLinkContext NULL_TOPLINK_CONTEXT = new NullTopLinkContext();

  /**
   * Delete the contents that this object manages.
   */
  public void delete()
  throws PersistenceException;

  /**
   * Dispose of any resources held by this object.
   */
  public void dispose();

  /**
   * Get the TopLink object that represents the main input data to use as a selection base.
   */
  public EditableObject getEditableObject();

  /**
   * Get the selected item when editing begins.
   */
  public EditableObject getInitialSelectedItem();

  /**
   * Get the JDeveloper project.
   */
  public Project getJDevProject();

  /**
   * Get the context's navigator node.
   */
  public Node getNode();

  /**
   * @return the TopLink project settings for the JDeveloper project.
   */
  public TopLinkProjectSettings getTopLinkProjectSettings();

  /**
   * Is the context dirty?
   */
  public boolean isDirty();

  /**
   * Revert the project's contents to the last saved version.
   */
  public void revert()
  throws PersistenceException;

  /**
   * Save any changes made to the context.
   */
  public void save()
  throws PersistenceException;

}
