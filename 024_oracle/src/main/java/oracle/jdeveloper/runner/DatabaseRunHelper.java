package oracle.jdeveloper.runner;

import oracle.javatools.db.Database;

/**
 * What a run on a database may need around the run of a program unit, handed to the starter by
 * the run process under ("Database", database, "DatabaseRunHelper"): SQL commands to run before
 * (row 0) and after (row 1), a wait for the database, and a report of a command that failed.
 */
public interface DatabaseRunHelper
{
  /** The commands: row 0 before the run, row 1 after it; either row may be null. */
  String[][] getDatabaseCommands(Database database);

  /** Whether the run may go on (false stops it before the program unit runs). */
  boolean waitForDatabase();

  /** Command column of row failed with the database's error code. */
  void handleDatabaseError(String[][] commands, int row, int column, int errorCode);
}
