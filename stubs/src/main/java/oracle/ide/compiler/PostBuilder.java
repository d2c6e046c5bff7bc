// Stand-in for the IDE host's post-build callback: run after a background build with its outcome.
package oracle.ide.compiler;

public interface PostBuilder
{
  void postBuild(boolean success);
}
