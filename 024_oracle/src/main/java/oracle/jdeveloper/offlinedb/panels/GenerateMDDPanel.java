/*
 * Adds a leave-time check to an MDDPanel used among the generate panels. After the parent's own
 * exit handling, it reads the GenerateDescriptor from the traversal context. When reconcile or
 * manual reconcile is requested, it refuses to leave unless both a connection name and a schema
 * name are set.
 */
package oracle.jdeveloper.offlinedb.panels;

import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.model.GenerateDescriptor;

/**
   Displays MDD names/labels for navigation between generate panels
   Extends MDDPanel
     - added validation for required fields
*/
public class GenerateMDDPanel extends MDDPanel
{
  public GenerateMDDPanel(Navigable[] navs)
  {
    super(navs);
  }


  /**
     Validates mandatory fields
     @throws TraversalException if validation fails
  */
  public void onExit(TraversableContext tc)
    throws TraversalException
  {
    // The parent's exit handling runs first, so if it throws, the descriptor is never checked.
    super.onExit(tc);

    GenerateDescriptor d =
      (GenerateDescriptor)tc.get("oracle.jdeveloper.offlinedb.model.GenerateDescriptor.KEY"); // $NON-NLS-1$
    validateDescriptor(d);
  }


  private void validateDescriptor(GenerateDescriptor d)
    throws TraversalException
  {
    // With no descriptor in the context, traversal is blocked outright.
    if (d == null)
      throw new TraversalException(OfflineDBArb.getString(OfflineDBArb.GENERATE_DESCRIPTOR_MISSING));

    // Plain generation needs no connection, so the rest of the check applies only when either
    // reconcile flag is set.
    if (!(d.isReconcile() || d.isManualReconcile()))
      return;
    
    if (!ModelUtil.hasLength(d.getConnectionName()) ||
        !ModelUtil.hasLength(d.getSchemaName()))
    {
      // Selects the tree entry with the connection label before throwing, so the selection points
      // at the data that is missing.
      setTree1SelectionPath(
        new String[]{OfflineDBArb.getString(OfflineDBArb.GENERATE_CONNECTION)});
      throw new TraversalException(
        OfflineDBArb.getString(OfflineDBArb.GENERATE_DESC_MISSING_CONN),
        OfflineDBArb.getString(OfflineDBArb.GENERATE_EDIT));
    }
  }
}
