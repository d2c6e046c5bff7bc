// Stand-in for the IDE's Java import declaration (oracle.javatools.parser.java.v2.model.SourceImport), over a JavaParser ImportDeclaration.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.ImportDeclaration;
import com.github.javaparser.ast.Node;

public class SourceImport extends SourceElement
{
  public SourceImport(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The imported name: a type (java.util.List), or a package for an on-demand import (java.util). */
  public String getName()
  {
    return ((ImportDeclaration) node).getNameAsString();
  }

  /** Whether this imports all the types of a package (import p.*). */
  public boolean isOnDemand()
  {
    return ((ImportDeclaration) node).isAsterisk();
  }

  public boolean isStatic()
  {
    return ((ImportDeclaration) node).isStatic();
  }
}
