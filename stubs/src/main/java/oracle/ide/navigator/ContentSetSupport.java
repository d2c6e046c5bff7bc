// Stand-in for the IDE host's content-set support of project navigators: shows a project's nodes under the project.
package oracle.ide.navigator;

public final class ContentSetSupport
{
  private ContentSetSupport()
  {
  }

  /** Adds content-set support to the navigator (the project filter lists the project's nodes). */
  public static void init(ProjectNavigatorManager nav)
  {
    nav.putProperty("content-set-support", Boolean.TRUE);
  }
}
