package oracle.jdevimpl.model;

import oracle.jdeveloper.resource.ModelArb;

/**
 * The working-sets editor of a project: names the dialog that manages the working sets.
 */
public final class WorkingSetsEditor
{
  /** The title of the Manage Working Sets dialog. */
  public static final String NAVIGABLE_LABEL = ModelArb.getString(ModelArb.WORKING_SETS_USER_LABEL);

  private WorkingSetsEditor()
  {
  }
}
