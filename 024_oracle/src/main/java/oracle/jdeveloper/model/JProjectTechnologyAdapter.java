package oracle.jdeveloper.model;

/**
 * A technology listener that ignores both events; subclasses take the one they need.
 */
public class JProjectTechnologyAdapter implements JProjectTechnologyListener
{
  public void technologyAdded(JProjectTechnologyEvent event)
  {
  }

  public void technologyRemoved(JProjectTechnologyEvent event)
  {
  }
}
