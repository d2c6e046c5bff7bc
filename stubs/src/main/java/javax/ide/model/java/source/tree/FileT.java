// Stand-in for the JSR-198 extension API's FileT (javax.ide.model.java.source.tree): the members the IDE's bridge implements.
package javax.ide.model.java.source.tree;

import java.net.URI;
import java.util.List;
import java.util.Set;
import javax.ide.model.java.JavaModel;
import javax.ide.model.java.source.TreeFactory;
import javax.ide.model.java.source.TreeTransaction;
import javax.ide.model.java.source.TreeVisitor;

/**
 * Declares the root tree of one source file: its package, imports, classes, factory, owning model
 * and transactions.
 */
public interface FileT
  extends Tree
{
  PackageT getPackage();
  String getPackageName();
  void setPackage(PackageT that);
  void setPackageName(String packageName);
  List getImports();
  Set getImportNames();
  List getClasses();
  ClassT getClass(String name);
  ClassT getPrimaryClass();
  void clearAllProperties(String key);
  TreeFactory getFactory();
  URI getURI();
  JavaModel getOwningModel();
  TreeTransaction beginTransaction();
  TreeTransaction getTransaction();
  TreeKind getTreeKind();
  void accept(TreeVisitor v);
}
