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

  /** The log page the compiler writes its errors to; null when it has none. */
  public oracle.ide.log.LogPage getErrorLog()
  {
    return null;
  }

  /** Builds ctx; the three flags are rebuild, wait and whether a run asked for it. */
  public boolean compile(Context ctx, boolean rebuild, boolean wait, boolean forRun)
  {
    return compile(ctx, rebuild, wait);
  }

  /** Keeps the compiler from building ctx while a run starts; false when it is busy (wait: wait for it). */
  public boolean lock(Context ctx, boolean wait)
  {
    return wait || !isBusy(ctx);
  }

  public boolean unlock(Context ctx)
  {
    return true;
  }

  /** Compiles the context's selection in the background, then tells postBuilder (may be null) whether it compiled. */
  public void compile(Context ctx, boolean rebuild, PostBuilder postBuilder, boolean forRun)
  {
    new Thread(() -> {
      boolean ok = compile(ctx, rebuild, true, forRun);
      if (postBuilder != null)
        postBuilder.postBuild(ok);
    }).start();
  }

  /** Adds a listener of builds; the compiler (JCompiler) keeps them. False when it was there. */
  public boolean addBuildSystemListener(BuildSystemListener l)
  {
    return false;
  }

  public boolean removeBuildSystemListener(BuildSystemListener l)
  {
    return false;
  }

  /** Adds a listener of the build's resource copies; the compiler (JCompiler) keeps them. False when it was there. */
  public boolean addCopyListener(CopyListener l)
  {
    return false;
  }
}
