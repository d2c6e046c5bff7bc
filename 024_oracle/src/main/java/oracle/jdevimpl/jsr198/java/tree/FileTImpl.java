/*
 * Root node for one parsed source file. It answers package, import and class queries from the
 * wrapped SourceFile, hands out a tree factory bound to this file, and connects the file to its
 * model's transactions. The factory is built once in the constructor, and transactions are begun
 * and looked up through the JavaModelImpl rather than on the parser file directly.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.ide.model.java.JavaModel;
import javax.ide.model.java.source.TreeFactory;
import javax.ide.model.java.source.TreeTransaction;
import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ClassT;
import javax.ide.model.java.source.tree.FileT;
import javax.ide.model.java.source.tree.PackageT;
import javax.ide.model.java.source.tree.Tree;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourcePackage;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

public class FileTImpl extends TreeImpl
  implements FileT
{
  /**
   * Built from the parser file's own factory together with this node, and the same instance is
   * returned by every getFactory call.
   */
  private final TreeFactoryImpl factory;

  FileTImpl(JavaModelImpl model,
            SourceElement  sym)
  {
    super(model, sym);
    // The constructor casts at once, so a FileTImpl can be built only on a SourceFile; any other
    // element throws ClassCastException here.
    SourceFile sourceFile = (SourceFile)sym;
    factory = new TreeFactoryImpl(sourceFile.getFactory(), this);
  }

  //----------------------------------------------------
  // FileT interface
  //----------------------------------------------------

  public PackageT getPackage()
  {
    SourceFile sym = (SourceFile) tSym;
    return (PackageT) symToTree(sym.getSourcePackage());
  }

  public String getPackageName()
  {
    SourceFile sym = (SourceFile) tSym;
    return sym.getPackageName();
  }

  public void setPackage(PackageT that)
  {
    SourceFile    sym   = (SourceFile) tSym;
    SourcePackage inSym = (SourcePackage) treeToSym(that);
    sym.setSourcePackage(inSym);
  }

  public void setPackageName(String packageName)
  {
    SourceFile sym   = (SourceFile) tSym;
    sym.setPackageName(packageName);
  }

  public List/*<ImportT>*/ getImports()
  {
    SourceFile sym = (SourceFile) tSym;
    return symsToTrees(sym.getSourceImports());
  }

  public Set getImportNames()
  {
    SourceFile sym = (SourceFile) tSym;
    // The names come straight from the parser file without tree conversion, unlike getImports,
    // which wraps each import.
    return sym.getSourceImportNames();
  }

  public List getClasses()
  {
    SourceFile sym = (SourceFile) tSym;
    return symsToTrees(sym.getSourceClasses());
  }

  public ClassT getClass(String name)
  {
    SourceFile sym = (SourceFile) tSym;
    // The lookup by name runs on the parser file, and the class element it finds is converted to
    // its tree node.
    return (ClassT) symToTree(sym.getSourceClass(name));
  }

  public ClassT getPrimaryClass()
  {
    SourceFile sym = (SourceFile) tSym;
    return (ClassT) symToTree(sym.getSourcePrimaryClass());
  }

  public void clearAllProperties(String key)
  {
    clearAllProperties(key, this);
  }

  /**
   * Pre-order recursive walk: the key is cleared on this node first, then on each child from
   * getChildren. Recursion depth equals tree depth, so a deeply nested file uses a matching amount
   * of stack.
   */
  private void clearAllProperties(String key, Tree subtree)
  {
    subtree.clearProperty(key);

    Iterator i = subtree.getChildren().iterator();
    while (i.hasNext())
    {
      Tree child = (Tree)i.next();
      clearAllProperties(key, child);
    }
  }

  public TreeFactory getFactory()
  {
    return factory;
  }

  public URI getURI()
  {
    SourceFile sym = (SourceFile) tSym;
    URL url        = sym.getURL();
    try
    {
      // A file with no URL yields null instead of a URI.
      if (url != null)
        return new URI(url.toString());
    }
    catch (URISyntaxException e)
    {
      // fall through, return null
    }
    // A URL whose text is not a valid URI, for example one containing an unescaped space, also
    // ends here as null, so callers must handle null in both cases.
    return null;
  }

  public JavaModel getOwningModel()
  {
    return model;
  }

  public TreeTransaction beginTransaction()
  {
    // The model starts the transaction with this file as its target.
    return model.beginTransaction(this);
  }

  public TreeTransaction getTransaction()
  {
    SourceFile        sym = (SourceFile) tSym;
    // The model maps the parser file's current transaction to its tree-level counterpart.
    SourceTransaction t   = sym.getTransaction();
    return model.getTransaction(t);
  }

  //----------------------------------------------------
  // Tree interface
  //----------------------------------------------------

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_FILE;
  }

  public void accept(TreeVisitor v)
  {
    v.visitFile(this);
  }

}
