package oracle.jdeveloper.offlinedb.wizard;

/**
 * A wizard used to create offline db procedures
 */
public class ProcedureWizard extends PlSqlWizard
{
  /**
   * Makes the inherited create flow default the subprogram type to PROCEDURE.
   */
  @Override
  public String getType()
  {
    return "PROCEDURE";
  }
}
