package oracle.jdeveloper.model;

import java.util.EventListener;

/**
 * Listens for a technology being added to or removed from a project's technology scope.
 */
public interface JProjectTechnologyListener extends EventListener
{
  void technologyAdded(JProjectTechnologyEvent event);

  void technologyRemoved(JProjectTechnologyEvent event);
}
