// Stand-in for the IDE host's exception thrown when a second instance of a singleton class is made.
package oracle.ide.exception;

public class SingletonClassException extends Exception
{
  public SingletonClassException(String className)
  {
    super(className);
  }
}
