// Stand-in for the database model's global settings: whether date/time values are validated.
package oracle.javatools.db;

public class GlobalSettings
{
  private static final GlobalSettings INSTANCE = new GlobalSettings();

  private boolean validateDateTime = true;

  public static GlobalSettings getInstance()
  {
    return INSTANCE;
  }

  public void setValidateDataTime(boolean validate)
  {
    validateDateTime = validate;
  }
}
