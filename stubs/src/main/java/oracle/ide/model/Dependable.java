// Stand-in for the IDE host's dependable: something a project can depend on (a library, another project).
package oracle.ide.model;

public interface Dependable
{
  /** The element depended on (a project, a library). */
  Element getSource();

  /** The element that owns the source (the workspace of a project, the project of a profile); none by default. */
  default Element getSourceOwner()
  {
    return null;
  }
}
