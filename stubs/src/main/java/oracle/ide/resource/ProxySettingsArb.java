// Stand-in for the IDE host's proxy settings bundle: the labels of the HTTP proxy fields, by number.
package oracle.ide.resource;

public final class ProxySettingsArb
{
  private static final String[] STRINGS = {
    "&Use HTTP Proxy Server",
    "Host &Name:",
    "Port Num&ber:",
    "E&xceptions:",
    "Separate the host names that are reached without the proxy with '|'; '*' stands for any characters (for example *.example.com|localhost).",
  };

  private ProxySettingsArb()
  {
  }

  public static String getString(int id)
  {
    return STRINGS[id];
  }
}
