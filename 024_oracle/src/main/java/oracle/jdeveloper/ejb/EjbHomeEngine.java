/*
 * Edits a home interface class by turning bean-side method descriptions into home-side ones before
 * handing them to EjbClassEngine. Every method it adds, updates or removes is made public abstract
 * and has its name, thrown exceptions and, for some method types, its return type converted by
 * EjbUtils. It also keeps home methods in step with the bean: a field rename is carried into
 * create and find parameters, and a new primary-key class replaces the parameters of each
 * findByPrimaryKey.
 */
package oracle.jdeveloper.ejb;

import java.util.Iterator;

import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.engine.CallMode;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.engine.MethodEngine;
import oracle.jdeveloper.engine.MethodInfo;

public class EjbHomeEngine
  extends EjbClassEngine
{
  public EjbHomeEngine(EjbEngine ejbEngine, String className, int ejbClassType)
  {
    super(ejbEngine, className, ejbClassType);
  }

  protected EjbMethodInfo addEjbMethodImpl(EjbMethodInfo methodInfo,
    EjbMethodInfo prevEmi,
    CallMode callMode)
    throws EngineException
  {
    // Works on a copy, so the caller's bean-side info keeps its original name and modifiers.
    EjbMethodInfo cmi = new EjbMethodInfo(methodInfo);
    sanitizeEjbMethodInfo(cmi);
    cmi = super.addEjbMethodImpl(cmi, prevEmi, callMode);
    return cmi;
  }

  protected EjbMethodInfo updateEjbMethodImpl(EjbMethodInfo oldMi,
    EjbMethodInfo newMultiInfo,
    CallMode callMode)
    throws EngineException
  {
    // Both old and new infos are copied and converted the same way, so they reach the superclass
    // in home form.
    EjbMethodInfo oumi = new EjbMethodInfo(oldMi);
    EjbMethodInfo numi = new EjbMethodInfo(newMultiInfo);
    numi.modifiers =
        (java.lang.reflect.Modifier.PUBLIC | java.lang.reflect.Modifier.ABSTRACT);

    sanitizeEjbMethodInfo(oumi);
    sanitizeEjbMethodInfo(numi);

    return super.updateEjbMethodImpl(oumi, numi, callMode);
  }

  protected void removeEjbMethodImpl(EjbMethodInfo emi, CallMode callMode)
    throws EngineException
  {
    // Unlike add and update, this converts the caller's object in place, changing its name, thrown
    // list and modifiers.
    sanitizeEjbMethodInfo(emi);
    super.removeEjbMethodImpl(emi, callMode);
  }

  private void sanitizeEjbMethodInfo(EjbMethodInfo emi)
  {
    emi.modifiers =
        (java.lang.reflect.Modifier.PUBLIC | java.lang.reflect.Modifier.ABSTRACT);
    emi.name = EjbUtils.beanToHomeMethodName(emi.name);
    emi.thrown = EjbUtils.beanToHomeMethodThrown(_ejbClassType, emi);

    int ejbMethodType = emi.getEjbMethodType();

    // only these method types get a home-specific return type
    if (ejbMethodType == 2 ||
      ejbMethodType == 3)
    {
      emi.type = EjbUtils.beanToHomeMethodType(_ejbClassType, getEjbEngine(), emi);
    }
  }

  public void updatePrimaryKeyClass(String newPrimaryKey)
    throws EngineException
  {
    // A source that is not editable is left alone, with no exception.
    if (!(isEditable()))
    {
      return;
    }
    Iterator iter = getSourceClass().getSourceMethods("findByPrimaryKey").iterator();
    while (iter.hasNext())
    {
      MethodInfo omi = new MethodInfo(((SourceMethod)iter.next()));
      MethodInfo nmi = new MethodInfo(omi);
      // Nulling the parameters first leaves the new key, named primaryKey, as the sole parameter;
      // for example findByPrimaryKey(Integer id) becomes findByPrimaryKey(NewKey primaryKey).
      nmi.parameters = null;
      nmi.addParameter(newPrimaryKey, "primaryKey");
      MethodEngine.updateMethod(this, omi, nmi);
    }
  }
  EjbFieldInfo updateFieldImpl(EjbFieldInfo oldEjbFieldInfo,
    EjbFieldInfo newEjbFieldInfo,
    CallMode callMode)
    throws EngineException
  {
    // The base update runs first, and its result, not the argument, is returned after the
    // parameters are renamed.
    newEjbFieldInfo =
        super.updateFieldImpl(oldEjbFieldInfo, newEjbFieldInfo, callMode);
    renameFieldInEjbMethods(oldEjbFieldInfo, newEjbFieldInfo, callMode);

    return newEjbFieldInfo;
  }

  void renameFieldInEjbMethods(EjbFieldInfo oldEfi,
    EjbFieldInfo newEfi,
    CallMode callMode)
    throws EngineException
  {
    // Validate-only modes stop here, so the source is not touched.
    if (!(callMode.execute()))
    {
      return;
    }

    // The savepoint is recorded before any of the create and find edits below.
    EngineUtils.createSavepoint(getSourceFile());

    // Each create and find method has every parameter of the old field's type and name rewritten
    // to the new ones.
    Iterator iter = getSourceClass().getSourceMethods("create").iterator();
    while (iter.hasNext())
    {
      MethodEngine.updateParamInMethod(this, (SourceMethod)iter.next(),
        oldEfi.type,
        oldEfi.name,
        newEfi.type,
        newEfi.name);
    }

    iter = getSourceClass().getSourceMethods("find").iterator();
    while (iter.hasNext())
    {
      MethodEngine.updateParamInMethod(this, (SourceMethod)iter.next(),
        oldEfi.type,
        oldEfi.name,
        newEfi.type,
        newEfi.name);
    }
  }
}
