// Stand-in for the IDE host's build veto: thrown by a listener to stop a build before it starts.
package oracle.ide.compiler;

public class BuildSystemVetoException extends Exception
{
  public BuildSystemVetoException(String message)
  {
    super(message);
  }
}
