// Stand-in for the IDE host's dependable: something a project can depend on (a library, another project).
package oracle.ide.model;

public interface Dependable
{
  /** The element depended on (a project, a library). */
  Element getSource();
}
