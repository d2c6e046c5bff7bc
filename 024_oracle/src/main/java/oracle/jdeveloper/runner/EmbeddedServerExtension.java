package oracle.jdeveloper.runner;

/**
 * Takes part in running a node of a registered type in the embedded server
 * (EmbeddedServerAdmin.register): asked once per launch for a callback.
 */
public interface EmbeddedServerExtension
{
  /**
   * A callback for the launch admin describes, or null to take no part in it.
   */
  EmbeddedServerCallback createEmbeddedServerCallback(EmbeddedServerAdmin admin);
}
