package oracle.jdeveloper.xml.oc4j.is;

import oracle.javatools.xml.bind.ElementList;

/**
 * The embedded server's internal settings (internal-settings.xml): the server extension providers
 * the server loads at start; bound to the DOM by InternalSettingsBinding.
 */
public interface InternalSettings
{
  ElementList getServerExtensionProviders();

  ServerExtensionProvider createServerExtensionProvider();

  /** The provider named name (added when missing), its class set to clName. */
  ServerExtensionProvider addServerExtensionProvider(String name, String clName);
}
