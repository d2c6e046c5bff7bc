// Stand-in for the IDE host's reference: a project child that stands for data kept elsewhere.
package oracle.ide.model;

public interface Reference
{
  /** The data referred to. */
  Object getData();
}
