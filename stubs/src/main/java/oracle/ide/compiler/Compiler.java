// Stand-in for the IDE host's compiler slot: the one compiler the IDE builds with, set by the add-in that provides it.
package oracle.ide.compiler;

import oracle.ide.Context;

public abstract class Compiler
{
  private static Compiler compiler;

  public static Compiler getCompiler()
  {
    return compiler;
  }

  public static void setCompiler(Compiler c)
  {
    compiler = c;
  }

  /** Builds what ctx names (rebuild: everything, else what changed); true when there were no errors. */
  public abstract boolean compile(Context ctx, boolean rebuild, boolean wait);

  public abstract boolean isBusy(Context ctx);
}
