package oracle.jdeveloper.engine;

import java.lang.reflect.Modifier;

import oracle.ide.util.ModelUtil;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.util.Copyable;

/**
 * Description of a field the engines read from or write to a Java class: its type, name and
 * modifiers (java.lang.reflect.Modifier bits).
 */
public class FieldInfo implements Copyable, Comparable
{
  public String type;
  public String name;
  public int modifiers;

  public FieldInfo()
  {
  }

  public FieldInfo(String type, String name, int modifiers)
  {
    this.type = type;
    this.name = name;
    this.modifiers = modifiers;
  }

  /** Copies the given field information; a null source leaves this one empty. */
  public FieldInfo(FieldInfo fi)
  {
    if (fi != null)
    {
      fi.copyToImpl(this);
    }
  }

  /** The information of a field of the Java model. */
  public FieldInfo(JavaVariable javaVar)
  {
    name = javaVar.getName();
    modifiers = javaVar.getModifiers();
    JavaType javaType = javaVar.getResolvedType();
    type = javaType != null ? javaType.getQualifiedName() : null;
  }

  public Object copyTo(Object target)
  {
    FieldInfo copy = (target != null) ? (FieldInfo) target : new FieldInfo();
    copyToImpl(copy);
    return copy;
  }

  protected final void copyToImpl(FieldInfo copy)
  {
    copy.type = type;
    copy.name = name;
    copy.modifiers = modifiers;
  }

  public boolean equals(Object o)
  {
    return o != null && o.getClass() == getClass() && equalsImpl((FieldInfo) o);
  }

  protected final boolean equalsImpl(FieldInfo fi)
  {
    return ModelUtil.areEqual(type, fi.type) &&
           ModelUtil.areEqual(name, fi.name) &&
           modifiers == fi.modifiers;
  }

  public int hashCode()
  {
    return name != null ? name.hashCode() : 0;
  }

  /** The name with its first letter in upper case, as accessor names carry it. */
  protected static String capitalize(String name)
  {
    if (!ModelUtil.hasLength(name))
    {
      return name;
    }
    return Character.toUpperCase(name.charAt(0)) + name.substring(1);
  }

  /** The public getter of this field: getName() returning the field's type. */
  public MethodInfo makeGetter()
  {
    return new MethodInfo(type, "get" + capitalize(name), Modifier.PUBLIC);
  }

  /** The public setter of this field: void setName(type name). */
  public MethodInfo makeSetter()
  {
    MethodInfo mi = new MethodInfo("void", "set" + capitalize(name), Modifier.PUBLIC);
    mi.addParameter(type, name);
    return mi;
  }

  /** A declaration of this field in the given file, not yet added to a class. */
  public SourceFieldDeclaration createSourceFieldDecl(SourceFile srcFile)
  {
    SourceFactory factory = srcFile.getFactory();
    return factory.createFieldDeclaration(modifiers, factory.createType(type), name);
  }

  // fields are listed by name
  public int compareTo(Object o)
  {
    String other = ((FieldInfo) o).name;
    return name == null ? (other == null ? 0 : -1) : (other == null ? 1 : name.compareTo(other));
  }

  // the field as labels name it
  /** The field as labels name it: its declaration as written (see toString). */
  public String render()
  {
    return toString();
  }

  /** The declaration as written: modifiers, type and name ("private String name"). */
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    String mods = Modifier.toString(modifiers);
    if (mods.length() > 0)
    {
      buf.append(mods).append(' ');
    }
    if (type != null)
    {
      buf.append(type).append(' ');
    }
    buf.append(name);
    return buf.toString();
  }

  // the EJB bean engine declares a local variable from a field description
  /** A local variable declaration of this type and name (and modifiers), initialized by the expression written in initText. */
  public oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration createLocalVariableDeclaration(SourceFile srcFile, String initText)
  {
    SourceFactory factory = srcFile.getFactory();
    // the initializer may name the type by its short name
    EngineUtils.addImport(type, srcFile);
    return factory.createLocalVariableDeclaration(modifiers, factory.createType(type), name,
                                                  factory.createExpression(initText));
  }
}
