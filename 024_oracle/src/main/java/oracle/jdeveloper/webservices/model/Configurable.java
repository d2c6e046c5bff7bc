package oracle.jdeveloper.webservices.model;

import java.util.List;

/**
 * A property group that writes configuration of its own when the service or
 * proxy it is applied to is generated.
 */
public interface Configurable
{
  /**
   * Writes the configuration, adding the files written to configFiles and
   * the PostGenerationCallbacks to run after generation to callbacks.
   */
  public void writeConfiguration(List configFiles, List callbacks);
}
