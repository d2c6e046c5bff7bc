package oracle.jdeveloper.ejb.cmp;

/**
 * Constants for the names of the System Namespace attributes for generating
 * CMP beans using the Database Wizard. The same keys are also declared in
 * the interface, CmpGenerator.
 *
 * @see oracle.jdeveloper.ejb.cmp.CmpGenerator
 */
public interface CmpConstants
{
  /**
   *The System Namespace key storing the DatabaseMetaData object for the
   *running database connection
   */
  public static final String DATABASE_METADATA = "databaseMetadata";

  /**
   *The System Namespace key storing the selected tables to store data for
   *the CMP EJBs that will be generated
   */
  public static final String CHOSEN_TABLES = "chosenTables";

  /**
   *The System Namespace key storing name of the currently running connection
   */
  public static final String CURR_CONN_NAME = "currConnName";
}
