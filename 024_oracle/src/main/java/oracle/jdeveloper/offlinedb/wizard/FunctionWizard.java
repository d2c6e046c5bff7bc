package oracle.jdeveloper.offlinedb.wizard;

/**
 * Extension of PlSqlWizard that uses the FUNCTION type.
 */
public class FunctionWizard extends PlSqlWizard 
{
  /**
   * Return the FUNCTION type
   * 
   * @return "FUNCTION"
   */
  public String getType() 
  {
    // Only the type name differs from PlSqlWizard; everything else is inherited.
    return "FUNCTION";
  }
}
