package oracle.jdeveloper.java;

import java.net.URL;

/**
 * Finds resources (files by '/'-separated name) on a path.
 */
public interface JavaResourceLocator
{
  URL getResourceURL(String resourceName);
}
