/*
 * Base for every declaration wrapper in this package: it holds one parser JavaElement and the
 * JavaModelImpl that created it, and answers the common Declaration queries by testing which
 * parser capability interface the element implements. Related elements go back through
 * model.elementToDecl and collections through the model's CollectionOfThings view, so the model
 * acts as the wrappers' shared factory. Modifier tests decode the int from getModifiers with
 * java.lang.reflect.Modifier or raw flag masks. Equality and hashing delegate to the wrapped
 * element, so two wrappers around the same element compare equal.
 */
package oracle.jdevimpl.jsr198.java;

import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;

import javax.ide.model.java.declaration.ClassD;
import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.TypeD;
import javax.ide.model.java.source.SourcePosition;
import javax.ide.model.java.source.tree.Tree;

import oracle.javatools.parser.java.v2.JavaConstants;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasAnnotations;
import oracle.javatools.parser.java.v2.model.JavaHasName;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaIsGeneric;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaVariable;

/**
 * @layer2
 */
abstract class DeclarationImpl extends Utilities
                               implements JavaConstants, Declaration
{
  /**
   * The wrapped parser element; subclasses cast it to the narrower type their constructor
   * accepted.
   */
  protected final JavaElement thing;
  /**
   * Model used to convert parser elements, values and trees into this package's objects.
   */
  protected final JavaModelImpl  model;

  protected DeclarationImpl(
    JavaElement thing,
    JavaModelImpl model)
  {
    this.thing = thing;
    this.model = model;
  }

  public abstract Declaration.DeclarationKind getDeclarationKind();

  public String getName()
  {
    // Elements that do not implement JavaHasName yield an empty string rather than null.
    if (thing instanceof JavaHasName)
    {
      JavaHasName javaThing = (JavaHasName)thing;
      return javaThing.getName();
    }
    else
    {
      return "";
    }
  }

  public TypeD getType()
  {
    // Returns null when the element carries no type; otherwise the resolved type is converted to a
    // declaration.
    if (thing instanceof JavaHasType)
    {
      JavaHasType javaThing = (JavaHasType)thing;
      return (TypeD)model.elementToDecl(
                          javaThing.getResolvedType());
    }
    else
    {
      return null;
    }
  }

  public Object getConstantValue()
  {
    // Only variables have constant values; the raw value is passed through model.getValue for
    // conversion.
    if (thing instanceof JavaVariable)
    {
      JavaVariable javaThing = (JavaVariable)thing;
      return model.getValue(javaThing.getConstantValue());
    }
    else
    {
      return null;
    }
  }

  public JavaElement getJavaElement()
  {
    return thing;
  }

  public Collection       getAnnotations()
  {
    // Elements without annotations yield the shared immutable empty list, so callers must not add
    // to the result.
    if (thing instanceof JavaHasAnnotations)
    {
      JavaHasAnnotations javaThing = (JavaHasAnnotations)thing;
      return model.new CollectionOfThings(javaThing.getAnnotations());
    }
    else
    {
      return Collections.EMPTY_LIST;
    }
  }

  public Collection       getTypeParameters()
  {
    if (thing instanceof JavaIsGeneric)
    {
      JavaIsGeneric javaThing = (JavaIsGeneric)thing;
      return model.new CollectionOfThings(javaThing.getTypeParameters());
    }
    else
    {
      return Collections.EMPTY_LIST;
    }
  }

  public ClassD getEnclosingClass()
  {
    // Requires the element to be a JavaMember, since the cast is unchecked; FieldDImpl overrides
    // this with its own cast.
    JavaMember javaThing = (JavaMember)thing;
    return (ClassD)model.elementToDecl(
                        javaThing.getOwningClass());
  }

  public int   getModifiers()
  {
    return thing.getModifiers();
  }

  public SourcePosition getPosition()
  {
    // The position comes from the source tree the model finds for this declaration; null when no
    // tree is found.
    Tree tree = model.getTree(this);
    return tree != null ? tree.getPosition() : null;
  }

  public boolean isPublic()
  { return Modifier.isPublic(getModifiers()); }
  public boolean isPrivate()
  { return Modifier.isPrivate(getModifiers()); }
  public boolean isProtected()
  { return Modifier.isProtected(getModifiers()); }
  public boolean isStatic()
  { return Modifier.isStatic(getModifiers()); }
  public boolean isFinal()
  { return Modifier.isFinal(getModifiers()); }
  public boolean isSynchronized()
  { return Modifier.isSynchronized(getModifiers()); }
  public boolean isVolatile()
  { return Modifier.isVolatile(getModifiers()); }
  /**
   * Raw masks cover the class-file flags used here: 0x40 bridge, 0x80 varargs, 0x1000 synthetic,
   * 0x2000 annotation, 0x4000 enum. 0x40 and 0x80 are the same bits Modifier uses for volatile and
   * transient, so each reading fits only its element kind.
   */
  public boolean isBridge()
  { return (getModifiers() & 0x40) != 0; }
  public boolean isTransient()
  { return Modifier.isTransient(getModifiers()); }
  public boolean isVarArgs()
  { return (getModifiers() & 0x80) != 0; }
  public boolean isNative()
  { return Modifier.isNative(getModifiers()); }
  public boolean isInterface()
  { return Modifier.isInterface(getModifiers()); }
  public boolean isAbstract()
  { return Modifier.isAbstract(getModifiers()); }
  public boolean isStrictfp()
  { return Modifier.isStrict(getModifiers()); }
  public boolean isSynthetic()
  { return (getModifiers() & 0x1000) != 0; }
  public boolean isAnnotation()
  { return (getModifiers() & 0x2000) != 0; }
  public boolean isEnum()
  { return (getModifiers() & 0x4000) != 0; }

  public boolean equals(Object o)
  {
    // Any argument that is not a DeclarationImpl, including null, is unequal; otherwise the
    // overload below compares the wrapped elements.
    if (o instanceof DeclarationImpl)
      return equals((DeclarationImpl)o);
    else
      return false;
  }

  public boolean equals(DeclarationImpl o)
  {
    // Compares wrapped elements only, so wrappers of different subclasses around equal elements
    // are equal, in line with hashCode.
    return thing.equals(o.thing);
  }

  public int  hashCode()
  {
    return thing.hashCode();
  }

}
