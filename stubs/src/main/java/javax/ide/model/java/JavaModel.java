// Stand-in for the JSR-198 extension API's Java model (javax.ide.model.java.JavaModel): a project's Java source files as trees and their declarations.
package javax.ide.model.java;

import java.net.URI;

import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.source.tree.FileT;
import javax.ide.model.java.source.tree.Tree;

public interface JavaModel
{
  /** The tree of the source file at uri, or null if the project has none there. */
  FileT getSourceFile(URI uri);

  /** The declaration a tree declares or refers to, or null. */
  Declaration getResolvedDeclaration(Tree tree);
}
