// Stand-in for the connection framework's connection test result (oracle.adf.rc.connection.TestResult).
package oracle.adf.rc.connection;

/**
 * The outcome of testing a connection.
 */
public class TestResult
{
}
