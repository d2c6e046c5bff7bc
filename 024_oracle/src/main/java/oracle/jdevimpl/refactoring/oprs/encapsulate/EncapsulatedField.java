package oracle.jdevimpl.refactoring.oprs.encapsulate;

import java.util.Iterator;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;

/**
 * A field of the encapsulate dialog: whether it is encapsulated, the names of its getter and
 * setter (by the bean naming, "getName"/"isDone" and "setName"), and whether each is still to be
 * written (its class has no such method yet; a final field gets no setter).
 */
public class EncapsulatedField
{
  private final SourceFieldVariable _field;
  private boolean _included;
  private String _newGetterName;
  private String _newSetterName;
  private final boolean _needsNewGetter;
  private final boolean _needsNewSetter;

  public EncapsulatedField(SourceFieldVariable field, boolean included)
  {
    _field = field;
    _included = included;
    String name = field.getName();
    String capitalized = Character.toUpperCase(name.charAt(0)) + name.substring(1);
    boolean bool = field.getResolvedType() != null && "boolean".equals(field.getResolvedType().getQualifiedName());
    _newGetterName = (bool ? "is" : "get") + capitalized;
    _newSetterName = "set" + capitalized;
    SourceClass owner = field.getEnclosingClass();
    _needsNewGetter = !hasMethod(owner, _newGetterName, 0);
    _needsNewSetter = !field.isFinal() && !hasMethod(owner, _newSetterName, 1);
  }

  private static boolean hasMethod(SourceClass owner, String name, int parameters)
  {
    if (owner == null)
      return false;
    for (Iterator i = owner.getSourceMethods().iterator(); i.hasNext(); )
    {
      SourceMethod m = (SourceMethod) i.next();
      if (name.equals(m.getName()) && m.getParameterCount() == parameters)
        return true;
    }
    return false;
  }

  public SourceFieldVariable getSourceFieldVariable()
  {
    return _field;
  }

  public boolean isIncluded()
  {
    return _included;
  }

  public void setIncluded(boolean included)
  {
    _included = included;
  }

  public String getNewGetterName()
  {
    return _newGetterName;
  }

  public void setNewGetterName(String name)
  {
    _newGetterName = name;
  }

  public String getNewSetterName()
  {
    return _newSetterName;
  }

  public void setNewSetterName(String name)
  {
    _newSetterName = name;
  }

  /** Whether its getter is still to be written. */
  public boolean isNeedsNewGetter()
  {
    return _needsNewGetter;
  }

  /** Whether its setter is still to be written. */
  public boolean isNeedsNewSetter()
  {
    return _needsNewSetter;
  }
}
