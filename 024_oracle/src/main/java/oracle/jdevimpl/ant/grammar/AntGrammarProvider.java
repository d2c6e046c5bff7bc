package oracle.jdevimpl.ant.grammar;

import java.io.IOException;

import java.net.URL;
import java.net.URLClassLoader;

import oracle.ide.net.URLPath;

/**
 * Provides the grammars of Ant namespaces. An "antlib:" namespace names a package whose
 * antlib.xml declares its tasks and types.
 */
public class AntGrammarProvider
{
  /**
   * The antlib.xml of an "antlib:package" namespace, found on classpath (the IDE's own class path
   * when null); null for other namespaces or when there is none.
   */
  public URL getAntlibFile(String namespace, URLPath classpath)
  {
    if (namespace == null || !namespace.startsWith("antlib:"))
      return null;
    String resource = namespace.substring("antlib:".length()).replace('.', '/') + "/antlib.xml";
    ClassLoader loader = AntGrammarProvider.class.getClassLoader();
    if (classpath != null)
    {
      URLClassLoader urlLoader = new URLClassLoader(classpath.asArray(), loader);
      try
      {
        return urlLoader.getResource(resource);
      }
      finally
      {
        try
        {
          urlLoader.close();
        }
        catch (IOException e)
        {
          // the resource has already been found; nothing more to release
        }
      }
    }
    return loader.getResource(resource);
  }
}
