// Stand-in for the help engine's error for a book the library can't take.
package oracle.help.library;

public class LibraryException extends Exception
{
  public LibraryException(String message)
  {
    super(message);
  }
}
