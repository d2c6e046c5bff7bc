// Stand-in for the IDE's Java import declaration (oracle.javatools.parser.java.v2.model.SourceImport): over a JavaParser ImportDeclaration, or one declaration found by the lexer in a source file, with whether the file uses it.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.ImportDeclaration;
import com.github.javaparser.ast.Node;

public class SourceImport extends SourceElement
{
  private final String name;
  private final boolean isStatic;
  private final boolean used;
  final int start;
  final int end;

  public SourceImport(Node node, SourceFile file)
  {
    super(node, file);
    this.name = null;
    this.isStatic = false;
    this.used = true;
    this.start = -1;
    this.end = -1;
  }

  SourceImport(SourceFile file, String name, boolean isStatic, boolean used, int start, int end)
  {
    super(null, file);
    this.name = name;
    this.isStatic = isStatic;
    this.used = used;
    this.start = start;
    this.end = end;
  }

  /** The imported name: a type (java.util.List), or a package for an on-demand import (java.util; "java.util.*" from the lexer). */
  public String getName()
  {
    if (node == null)
      return name;
    return ((ImportDeclaration) node).getNameAsString();
  }

  // what it imports
  /**
   * What the import brings in: the type a single-type import names, or the static members of that name
   * (fields, then methods) of the class a static import names; nothing for an on-demand import (the model
   * lists no package's classes).
   */
  public java.util.Collection getImportedElements()
  {
    java.util.List elements = new java.util.ArrayList();
    if (isOnDemand())
      return elements;
    if (!isStatic())
    {
      elements.add(JavaClass.typeRef(getName()));
      return elements;
    }
    int dot = getName().lastIndexOf('.');
    JavaClass owner = JavaClass.typeRef(getName().substring(0, dot));
    String member = getName().substring(dot + 1);
    if (owner.getField(member) != null)
      elements.add(owner.getField(member));
    elements.addAll(owner.getMethods(member));
    return elements;
  }

  /** Whether this imports all the types of a package (import p.*). */
  public boolean isOnDemand()
  {
    if (node == null)
      return name.endsWith(".*");
    return ((ImportDeclaration) node).isAsterisk();
  }

  public boolean isStatic()
  {
    if (node == null)
      return isStatic;
    return ((ImportDeclaration) node).isStatic();
  }

  /** Whether the file refers to what the import names (an on-demand import counts as used). */
  public boolean isUsed()
  {
    return used;
  }

  public boolean equals(Object o)
  {
    if (node != null)
      return o == this;
    return o instanceof SourceImport && name.equals(((SourceImport) o).name) && ((SourceImport) o).isStatic == isStatic;
  }

  public int hashCode()
  {
    return node != null ? System.identityHashCode(this) : name.hashCode();
  }

  public String toString()
  {
    return "import " + (isStatic() ? "static " : "") + getName() + (node != null && isOnDemand() ? ".*" : "") + ";";
  }

  /** Sets its modifiers (java.lang.reflect.Modifier bits): STATIC makes it a static import. */
  public void setModifiers(int modifiers)
  {
    if (node instanceof ImportDeclaration)
    {
      ((ImportDeclaration) node).setStatic((modifiers & java.lang.reflect.Modifier.STATIC) != 0);
      getOwningSourceFile().regenerate();
    }
  }

  // the element writing the imported name (none for a declaration the lexer found)
  public SourceName getNameElement()
  {
    return node == null ? null : new SourceName(((ImportDeclaration) node).getName(), getOwningSourceFile());
  }

  // a declaration the lexer found spans its line (from "import" to past its line end)
  public int getStartOffset()
  {
    return node == null ? start : super.getStartOffset();
  }

  public int getEndOffset()
  {
    return node == null ? end : super.getEndOffset();
  }
}
