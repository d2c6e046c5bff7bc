// Stand-in for the IDE host's pseudo technology test: whether a technology scope counts as holding a technology that is made of others.
package oracle.ide.model;

public interface PseudoTechnologyCallback
{
  boolean isInScope(TechnologyScope scope);
}
