/*
 * Abstract engine for one class of an EJB, bound to an owning EjbEngine whose project it uses and
 * whose caches it clears. Its int class type is a single bit that decides whether a method change
 * applies to this class. Public add, update and remove calls each run an Impl method under a
 * CallMode, and the Impl reaches MethodEngine only when that mode executes, so subclasses can
 * rewrite the method first. Fields are never stored; they are rebuilt on each request from EJB 3.0
 * entity fields and from getter and setter methods, merged by name.
 */
package oracle.jdeveloper.ejb;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import oracle.jdeveloper.engine.CallMode;
import oracle.jdeveloper.engine.ClassEngine;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.FieldInfo;
import oracle.jdeveloper.engine.MethodEngine;
import oracle.jdeveloper.engine.MethodInfo;

/**
 * Engine supporting an EJB class definition.
 */
public abstract class EjbClassEngine
  extends ClassEngine
  implements EjbConstants
{
  /**
   * Owning engine; it supplies the project, the module engine and the sibling class engines
   * returned by the accessors below.
   */
  protected final EjbEngine _ejbEngine;
  /**
   * Class-kind bit for this engine; updateEjbMethod ANDs it with a method's class mask to see if
   * the method belongs here.
   */
  protected final int _ejbClassType;

  private static final boolean _enableEFICaching = false;
  private EjbFieldInfo[] _ejbFieldInfos;

  /**
   * Shared by every instance and filled once by the static initializer; the values are class names
   * and field names as strings.
   */
  private static final Set _ejbClasses = new HashSet();
  private static final Set _ejbFields = new HashSet();

  static
  {
    /**********
     * Ignore methods from these classes when engines
     * create MethodInfos for the methods defined in a class.
     */
    _ejbClasses.add("java.lang.Object");
    _ejbClasses.add("javax.ejb.EJBObject");
    _ejbClasses.add("javax.ejb.EJBLocalObject");
    _ejbClasses.add("javax.ejb.EJBHome");
    _ejbClasses.add("javax.ejb.EJBLocalHome");

    /**********
     * Ignore fields named with these names.
     */
    _ejbFields.add("entityContext");
    _ejbFields.add("sessionContext");
    _ejbFields.add("messageDrivenContext");
    _ejbFields.add("class");
  }

  /**
   * Constructor
   * @param ejbEngine
   * @param className
   * @param ejbClassType
   */
  EjbClassEngine(
    EjbEngine ejbEngine,
    String className,
    int ejbClassType)
  {
    // The superclass is built for the owning engine's project before the two fields below are set.
    super(ejbEngine.getProject(), className);

    _ejbEngine = ejbEngine;
    _ejbClassType = ejbClassType;

    ((BaseEjbModuleEngine)_ejbEngine.getEjbModuleEngine()).addToTrans(this);
  }

  //----------------------------------
  // getClassType
  //----------------------------------

  int getClassType()
  {
    return _ejbClassType;
  }

  //----------------------------------
  // getMethods
  //----------------------------------

  MethodInfo[] getMethods()
  {
    // Methods declared by any class in _ejbClasses are left out; the false flag goes to the
    // superclass as is.
    return getMethods(false, _ejbClasses);
  }

  //----------------------------------
  // addEjbMethod
  //----------------------------------

  public EjbMethodInfo addEjbMethod(EjbMethodInfo emi)
  throws EngineException
  {
    // Same as the two-argument form with no previous method.
    return addEjbMethod(emi, null);
  }

  public EjbMethodInfo addEjbMethod(
    EjbMethodInfo emi,
    EjbMethodInfo prevEmi)
  throws EngineException
  {
    // Validation and execution happen in one call; the cache is then cleared so later field and
    // method reads see the change.
    EjbMethodInfo nemi =
      addEjbMethodImpl(emi, prevEmi, EjbEngine.VALIDATE_AND_EXECUTE);

    invalidateCache();
    return nemi;
  }

  EjbMethodInfo addEjbMethodImpl(
    EjbMethodInfo emi,
    CallMode callMode)
  throws EngineException
  {
    return addEjbMethodImpl(emi, null, callMode);
  }

  EjbMethodInfo addEjbMethodImpl(
    EjbMethodInfo emi,
    EjbMethodInfo prevEmi,
    CallMode callMode)
  throws EngineException
  {
    // Base behaviour: with a mode that does not execute, nothing is added and null comes back.
    // Subclasses override this to adjust emi and then call it.
    if (callMode.execute())
      return new EjbMethodInfo(
        MethodEngine.addMethod(this, emi, prevEmi));
    else
      return null;
  }

  //----------------------------------
  // updateEjbMethod
  //----------------------------------

  public EjbMethodInfo updateEjbMethod(
    EjbMethodInfo oldEmi,
    EjbMethodInfo newEmi)
  throws EngineException
  {
    // Validate the method update. We get a chance to bail before
    // we commit the first change in the aggregate operation below.
    updateEjbMethodImpl(oldEmi, newEmi, EjbEngine.VALIDATE_ONLY);

    // Example: a method with mask BEAN|REMOTE, which is 3, on a REMOTE engine, which is 2, gives 3
    // & 2 = 2, so it is on this class; on a LOCAL engine, which is 8, 3 & 8 = 0, so it is not.
    boolean onOld = (oldEmi.getClassMask() & _ejbClassType) > 0;
    boolean onNew = (newEmi.getClassMask() & _ejbClassType) > 0;
    // A method on neither the old nor the new mask leaves this class untouched: no change, no
    // cache clear, and newEmi is returned as given.
    if (onOld || onNew)
    {
      // Moving off this class removes the old method; moving on adds the new one; staying updates
      // it. Each branch only executes, because the validation ran above.
      if (onOld && !onNew) removeEjbMethodImpl(oldEmi, EjbEngine.EXECUTE_ONLY);
      else if (onNew && !onOld) newEmi = addEjbMethodImpl(newEmi, EjbEngine.EXECUTE_ONLY);
      else newEmi = updateEjbMethodImpl(oldEmi, newEmi, EjbEngine.EXECUTE_ONLY);
      invalidateCache();
    }
    return newEmi;
  }

  EjbMethodInfo updateEjbMethodImpl(
    EjbMethodInfo oldEmi,
    EjbMethodInfo newEmi,
    CallMode callMode)
  throws EngineException
  {
    // A validate-only call changes nothing and hands back newEmi itself.
    if (callMode.execute())
      return new EjbMethodInfo(
        MethodEngine.updateMethod(this, oldEmi, newEmi));
    else
      return newEmi;
  }

  //----------------------------------
  // removeEjbMethod
  //----------------------------------

  public void removeEjbMethod(EjbMethodInfo emi)
  throws EngineException
  {
    removeEjbMethodImpl(emi, EjbEngine.VALIDATE_AND_EXECUTE);
  }

  protected void removeEjbMethodImpl(
    EjbMethodInfo emi,
    CallMode callMode)
  throws EngineException
  {
    // The cache is cleared on every call, including calls that only validate.
    if (callMode.execute())
      MethodEngine.removeMethod(this, emi);
    invalidateCache();
  }

  MethodInfo getEquivalentInterfaceMethod(MethodInfo mi)
  {
    // Linear scan that returns the first method EjbMethodInfo.isEquivalentInterfaceMethod pairs
    // with mi, or null when there is none or no method list.
    MethodInfo [] mis = getMethods();
    if (mis != null)
    {
      for (int i = 0; i < mis.length; i++)
      {
        if (EjbMethodInfo.isEquivalentInterfaceMethod(mis[i], mi))
          return mis[i];
      }
      return null;
    }
    return null;
  }

  //----------------------------------
  // getEjbFields
  //----------------------------------

  EjbFieldInfo[] getEjbFields()
  {
    return getEjbFields(true);
  }

  EjbFieldInfo[] getEjbFields(boolean useCache)
  {
    // A TreeMap keyed by field name, so the returned array is sorted by name. Entity fields enter
    // first, and accessors then merge into the same entries.
    Map fieldMap = new TreeMap();
    // EJB 3.0 entity fields are read from the source class only when the owning engine's type is 2
    // and its version passes EjbUtils.isEjb30.
    if (_ejbEngine.getEjbType() == 2 && EjbUtils.isEjb30(_ejbEngine.getEjbVersion()))
      Entity30Helper.gatherEntity30Fields(getSourceClass(), fieldMap);

    gatherVirtualFields(fieldMap);

    EjbFieldInfo efis[] = new EjbFieldInfo[fieldMap.size()];
    fieldMap.values().toArray(efis);
    return efis;
  }

  private void gatherVirtualFields(Map fieldMap)
  {
    // Add bean provider provided getters/setters.
    MethodInfo[] mis = getMethods();
    if (mis != null)
    {
      for (int i = 0; i < mis.length; i++)
      {
        // Only methods with a field from getField count. Names listed in _ejbFields, such as
        // entityContext, are skipped.
        FieldInfo fi = mis[i].getField();
        if (fi != null && !_ejbFields.contains(fi.name))
        {
          // fi.name is read after this call as the map key, so a getter and a setter for one
          // property share a single entry.
          EjbUtils.decapitalize(fi);

          EjbFieldInfo efi = (EjbFieldInfo)fieldMap.get(fi.name);
          // The first accessor seen for a name creates the entry; later accessors reuse it.
          if (efi == null)
          {
            efi = new EjbFieldInfo(fi);
            fieldMap.put(efi.name, efi);
          }

          if (mis[i].isGetter())
          {
            // This engine's bit is ORed in. Example: an entry holding 0, read by a REMOTE engine,
            // becomes 2. Modifiers are taken from whichever accessor comes last.
            efi.setExposeGetters(efi.getExposeGetters() | _ejbClassType);
            efi.modifiers = mis[i].modifiers;
          }

          if (mis[i].isSetter())
          {
            efi.setExposeSetters(efi.getExposeSetters() | _ejbClassType);
            efi.modifiers = mis[i].modifiers;
          }
        }
      }
    }
  }

  /**
   * Every call rebuilds the whole field list. Names are map keys, so at most one entry matches;
   * null when none does.
   */
  EjbFieldInfo getEjbField(String name)
  {
    EjbFieldInfo[] efis = getEjbFields();
    for (int i = efis.length-1; i >= 0; i--)
    {
      if (efis[i].name.equals(name))
        return efis[i];
    }
    return null;
  }

  //----------------------------------
  // updateField
  //----------------------------------

  EjbFieldInfo updateField(
    EjbFieldInfo oldEjbFieldInfo,
    EjbFieldInfo newEjbFieldInfo)
  throws EngineException
  {
    // Runs the hook in full mode, then clears caches even when the hook returns the new field
    // unchanged.
    EjbFieldInfo efi =
      updateFieldImpl(
        oldEjbFieldInfo,
        newEjbFieldInfo,
        EjbEngine.VALIDATE_AND_EXECUTE);

    invalidateCache();

    return efi;
  }

  EjbFieldInfo updateFieldImpl(
    EjbFieldInfo oldEjbFieldInfo,
    EjbFieldInfo newEjbFieldInfo,
    CallMode callMode)
  throws EngineException
  {
    // Hook for subclasses; by default the new field is returned unchanged.
    return newEjbFieldInfo;
  }

  //----------------------------------
  // ejb engine accessors
  //----------------------------------

  public EjbEngine getEjbEngine()
  {
    return _ejbEngine;
  }

  /**
   * These accessors delegate to the owning EjbEngine, so all class engines of one EJB see the same
   * sibling engines.
   */
  public EjbBeanEngine getBeanEngine()
  {
    return _ejbEngine.getBeanEngine();
  }

  public EjbComponentEngine getRemoteEngine()
  {
    return _ejbEngine.getRemoteEngine();
  }

  public EjbHomeEngine getHomeEngine()
  {
    return _ejbEngine.getHomeEngine();
  }

  public EjbComponentEngine getLocalEngine()
  {
    return _ejbEngine.getLocalEngine();
  }

  public EjbHomeEngine getLocalHomeEngine()
  {
    return _ejbEngine.getLocalHomeEngine();
  }

  public EjbComponentEngine getWebServiceEngine()
  {
    return _ejbEngine.getWebServiceEngine();
  }

  public EjbPkEngine getPkEngine()
  {
    return _ejbEngine.getPkEngine();
  }

  //----------------------------------
  // Cache bookkeeping
  //----------------------------------

  protected void invalidateCache()
  {
    // The superclass cache, then this class's field array, then the owning engine's cache, so
    // cached bean data is dropped along with this class's.
    super.invalidateCache();
    _ejbFieldInfos = null;

    // invalidate bean cache
    _ejbEngine.invalidateCache();
  }
}
