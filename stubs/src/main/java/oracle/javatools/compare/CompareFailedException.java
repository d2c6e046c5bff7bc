// Stand-in for the compare library's failure: a compare could not be made.
package oracle.javatools.compare;

public class CompareFailedException extends Exception
{
  public CompareFailedException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
