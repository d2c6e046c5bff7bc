// Stand-in for the IDE's Ant API: a build file being generated, with helpers that add properties, targets, paths and pattern sets to its document.
package oracle.jdeveloper.ant;

import java.net.URL;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface AntBuildfile
{
  Document getDocument();

  /** url relative to the build file's directory. */
  String getRelativePath(URL url);

  /** Puts element ahead of the targets. */
  void appendBeforeTargets(Element element);

  void addGlobalProperty(String name, String value);

  String createPropertyReference(String name);

  Element createTarget(String name);

  Element createTarget(String name, String description);

  /** Makes target depend on dependency. */
  void addDependency(String target, String dependency);

  /** A patternset element with the given include and exclude patterns (either may be null). */
  Element createPatternSet(String id, String[] includes, String[] excludes);

  /** A path element holding the entries of classpath. */
  Element createPath(String id, oracle.ide.net.URLPath classpath);
}
