// Stand-in for the IDE host's exit hook: asked whether the IDE may exit, then told it does.
package oracle.ide.cmd;

public interface ShutdownHook
{
  boolean canShutdown();

  void shutdown();
}
