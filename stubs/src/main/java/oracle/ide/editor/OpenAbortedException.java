// Stand-in for the IDE host's signal that an editor refused to open.
package oracle.ide.editor;

public class OpenAbortedException extends RuntimeException
{
  public OpenAbortedException()
  {
    super();
  }
}
