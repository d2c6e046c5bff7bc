// Stand-in for the IDE's javadoc generation helper (oracle.jdeveloper.javadoc.gen.JDGenHelper): told when a javadoc run starts, completes and is disposed of.
package oracle.jdeveloper.javadoc.gen;

public abstract class JDGenHelper
{
  /** Whether the run must block under a progress dialog until javadoc is done. */
  public boolean waitForFinish()
  {
    return false;
  }

  public void generationStarting()
  {
  }

  public void generationComplete()
  {
  }

  public void generationDisposed()
  {
  }
}
