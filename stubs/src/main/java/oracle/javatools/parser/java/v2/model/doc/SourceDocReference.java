// Stand-in for the IDE's doc comment reference (oracle.javatools.parser.java.v2.model.doc.SourceDocReference): a class named in a doc tag ({@link ...}, @see, @throws).
package oracle.javatools.parser.java.v2.model.doc;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceDocReference extends SourceElement
{
  public SourceDocReference(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The class the reference names (its text up to a '#'), found as the file's imports find it; null if none. */
  public JavaHasType getResolvedObject()
  {
    String name = getText().trim();
    int hash = name.indexOf('#');
    if (hash >= 0)
      name = name.substring(0, hash);
    Class c = getOwningSourceFile().resolveClass(name);
    return c == null ? null : JavaClass.forClass(c);
  }
}
