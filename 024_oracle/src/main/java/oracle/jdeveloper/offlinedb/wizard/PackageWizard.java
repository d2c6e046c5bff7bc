package oracle.jdeveloper.offlinedb.wizard;

/**
 * A wizard used to create offline db packages
 */
public class PackageWizard extends PlSqlWizard
{
  /**
   * Same value as the PlSqlWizard default, used as the default subprogram type.
   */
  @Override
  public String getType()
  {
    return "PACKAGE";
  }
}
