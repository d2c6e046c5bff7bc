/*
 * Keeps the Java source of an EJB bean class in step with edits to its EJB methods, fields,
 * primary key class, EJB references and session context, making changes through the parser's
 * SourceClass and SourceMethod model. Most entry points forward to an ...Impl twin that takes a
 * CallMode: callMode.validate() decides whether a missing or read-only source throws
 * EngineException, and callMode.execute() decides whether the source is actually edited. Method
 * edits copy the incoming EjbMethodInfo, rewrite the copy into bean-side form with
 * sanitizeBeanMethod, hand it to EjbClassEngine, and repeat ejbCreate changes on the matching
 * ejbPost... method. Field edits spread from the bean class to the remote, local and web-service
 * component engines, chosen by the bits 2, 8 and 0x20 of the field's getter and setter expose
 * masks, while bit 1 stands for the bean class itself.
 */
package oracle.jdeveloper.ejb;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement;
import oracle.jdeveloper.engine.CallMode;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.engine.FieldEngine;
import oracle.jdeveloper.engine.FieldInfo;
import oracle.jdeveloper.engine.MethodEngine;
import oracle.jdeveloper.engine.MethodInfo;
import oracle.jdeveloper.xml.j2ee.BaseEjbRef;
import oracle.jdeveloper.xml.j2ee.EjbLocalRef;
import oracle.jdeveloper.xml.j2ee.EjbRef;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping;

/**
 * Engine that maintains the source of an EJB bean class: its EJB methods,
 * fields, accessors and home reference accessors.
 */
public class EjbBeanEngine extends EjbClassEngine implements EjbConstants
{
    /**
     * Binds this engine to the owning EjbEngine, whose EJB type, entity descriptor, home names and
     * component engines the other methods read through _ejbEngine; the constant 1 is passed
     * straight through to EjbClassEngine.
     */
    EjbBeanEngine (EjbEngine ejbEngine,String className)
    {
        super (ejbEngine,className,1);
    }

    /**
     * Retargets the generated code at a new primary key class: bean-managed finders get it as
     * their single parameter and every ejbCreate gets it as its return type. Only EJB type 2 with
     * an editable source is changed; for any other type, or a read-only source, a validating call
     * throws with the same message and a non-validating call does nothing.
     */
    void updatePrimaryKeyClass
        (String newPrimaryKey,CallMode callMode)
    throws EngineException
    {
        if (_ejbEngine.getEjbType() == 2 && isEditable())
        {
            if (callMode.execute())
            {
                // The trimmed class name is used for the finder parameters, while ejbCreate return
                // types use only its short name, so the result reads like "OrderKey" and not
                // "com.acme.OrderKey".
                newPrimaryKey = EjbUtils.trimClass(newPrimaryKey);
                SourceClass srcClass = getSourceClass();
                SourceFactory factory = getSourceFile().getFactory();
                // ejbFindByPrimaryKey(newPrimaryKey)
                if (_ejbEngine.getEntity().getPersistenceType().equals("Bean"))
                {
                    // Each ejbFindByPrimaryKey is rewritten through MethodEngine.updateMethod from
                    // an old/new MethodInfo pair; setting nmi.parameters to null before
                    // addParameter drops every existing parameter, so the new signature has
                    // exactly one parameter named primaryKey of the new key type.
                    Iterator iter = srcClass.getSourceMethods("ejbFindByPrimaryKey").iterator();
                    while (iter.hasNext())
                    {
                        MethodInfo omi = new MethodInfo((SourceMethod)iter.next());
                        MethodInfo nmi = new MethodInfo(omi);
                        nmi.parameters = null;
                        nmi.addParameter(newPrimaryKey,"primaryKey");
                        MethodEngine.updateMethod(this,omi,nmi);
                    }
                }
                // ejbCreate(newPrimaryKey)
                Collection methods = srcClass.getSourceMethods("ejbCreate");
                // The transaction is opened only when there is at least one ejbCreate to change,
                // because the return types are then set directly on the SourceMethod objects,
                // outside MethodEngine.
                if (methods != null && methods.size() > 0)
                {
                    EngineUtils.openTransaction(getSourceFile());
                    Iterator iter = methods.iterator();
                    while (iter.hasNext())
                    {
                        SourceMethod meth = (SourceMethod)iter.next();
                        // Only the return type changes; the bodies are left alone, so a return
                        // statement that still builds the old key class has to be fixed
                        // separately.
                        meth.setSourceReturnType
                            (factory.createType(EngineUtils.getShortName(newPrimaryKey)));
                    }
                }
            }
        }
        else if (callMode.validate())
        {
            throw new EngineException
                ("No valid, editable source file found for EJB bean class '"+
                 getClassName()+"'");
        }
    }

    /**
     * Adds a method to the bean class in bean-side form, and for EJB type 2 also adds the matching
     * ejbPost... method when the caller gave no partner. pmi is handed to EjbClassEngine as the
     * second argument. The returned value is the sanitized copy, which may differ from emi in
     * name, return type, exceptions and modifiers.
     */
    protected EjbMethodInfo addEjbMethodImpl
        (EjbMethodInfo emi,EjbMethodInfo pmi,CallMode callMode)
    throws EngineException
    {
        // sanitizeBeanMethod overwrites name, type, thrown and modifiers, so working on a copy
        // leaves the caller's EjbMethodInfo unchanged.
        EjbMethodInfo cemi = new EjbMethodInfo(emi);
        sanitizeBeanMethod(cemi);
        
        // For EJB type 2 with isCmp20() true, finder methods are not written into the bean class;
        // the sanitized copy is returned with no source change.
        if (cemi.name.startsWith("ejbFind") && _ejbEngine.getEjbType() == 2 &&
            ((EntityEngine)_ejbEngine).isCmp20())
        {
           return cemi;
        }
        
        boolean needsPostCreate = false;

        // A partner is made up only for ejbCreate methods that came without one. For type 2 it is
        // a placeholder that is renamed and given parameters after the first add; for other types
        // it is an ejbCreate description with no type, and no second method is added.
        if (pmi == null && cemi.name.startsWith("ejbCreate"))
        {
            if (_ejbEngine.getEjbType() == 2)
            {
                // add the ejbPostCreate method
                needsPostCreate = true;
                pmi = new EjbMethodInfo();
                pmi.name = "ejbPostCreate";
                pmi.type = null;
                pmi.modifiers = 1;
            }
            else
            {
                pmi = new EjbMethodInfo();
                pmi.name = "ejbCreate";
                pmi.type = null;
            }
        }

        // Adds the create method first, with the placeholder partner as its second argument.
        super.addEjbMethodImpl(cemi,pmi,callMode);

        if (needsPostCreate)
        {
            // Derives the post-create name from the create name: "ejbCreate".substring(3) is
            // "Create", so "ejbCreate" gives "ejbPostCreate" and "ejbCreateFromId" gives
            // "ejbPostCreateFromId". The parameters object is shared with the create method so
            // both signatures match, and in this second call the roles are swapped, with cemi
            // passed as the partner.
            pmi.name = "ejbPost"+cemi.name.substring(3);
            pmi.parameters = cemi.parameters;
            super.addEjbMethodImpl(pmi,cemi,callMode);
        }

        return cemi;
    }

    /**
     * Applies a signature change to a bean method after sanitizing both the old and new
     * descriptions into bean-side form, and for EJB type 2 repeats the change on the ejbPost...
     * method of an ejbCreate. Both inputs are copied first, so the caller's objects stay as they
     * were.
     */
    protected EjbMethodInfo updateEjbMethodImpl
        (EjbMethodInfo oemi,EjbMethodInfo nemi,CallMode callMode)
    throws EngineException
    {
        EjbMethodInfo uoemi = new EjbMethodInfo(oemi);
        EjbMethodInfo unemi = new EjbMethodInfo(nemi);

        sanitizeBeanMethod(uoemi);
        sanitizeBeanMethod(unemi);
        
        // Same skip rule as addEjbMethodImpl: type 2 finders with isCmp20() true are not edited in
        // the bean source.
        if (unemi.name.startsWith("ejbFind") && _ejbEngine.getEjbType() == 2 &&
            ((EntityEngine)_ejbEngine).isCmp20())
        {
           return unemi;
        }
        
        super.updateEjbMethodImpl(uoemi,unemi,callMode);

        // if it is a create method, then also update the postCreate method
        if (unemi.name.startsWith("ejbCreate") && _ejbEngine.getEjbType() == 2)
        {
            // The post-create pair is built from the sanitized copies, so it inherits their
            // parameters and exceptions; the names are derived the same way as in
            // addEjbMethodImpl, e.g. "ejbCreateFromId" becomes "ejbPostCreateFromId".
            EjbMethodInfo puoemi = new EjbMethodInfo(uoemi);
            EjbMethodInfo punemi = new EjbMethodInfo(unemi);
            puoemi.name = "ejbPost"+uoemi.name.substring(3);
            // The post-create methods are matched and written without a return type, unlike the
            // create methods, which sanitizeBeanMethod gives the primary key class for type 2.
            puoemi.type = null;

            punemi.name = "ejbPost"+unemi.name.substring(3);
            punemi.type = null;

            super.updateEjbMethodImpl(puoemi,punemi,callMode);
        }

        return unemi;
    }

    /**
     * Removes a bean method after sanitizing a copy of its description, so the bean-side name is
     * the one looked up.
     */
    protected void removeEjbMethodImpl(EjbMethodInfo emi,CallMode callMode)
        throws EngineException
    {
        EjbMethodInfo remi = new EjbMethodInfo(emi);

        sanitizeBeanMethod(remi);

        super.removeEjbMethodImpl(remi,callMode);
        
        // Any ejbCreate removal also removes its ejbPost... counterpart, reusing the same copy
        // with only the name changed, e.g. "ejbCreate" becomes "ejbPostCreate". Unlike the add and
        // update paths, this step does not test the EJB type.
        if (remi.name.startsWith("ejbCreate"))
        {
            remi.name = "ejbPost" + remi.name.substring(3);
            super.removeEjbMethodImpl(remi,callMode);
        }
    }

    /**
     * Rewrites a method description in place into the form it has in the bean class: exceptions
     * are converted by EjbUtils.homeToBeanMethodThrown, the modifiers are reset to public
     * (dropping any incoming flags), and ejbSelect methods become abstract and also declare
     * FinderException. Name and return type are rewritten only when the class mask has bit 4 or
     * 0x10 set; otherwise they stay as given.
     */
    void sanitizeBeanMethod(EjbMethodInfo emi)
    {
        // adjust exception
        emi.thrown = EjbUtils.homeToBeanMethodThrown(emi);
        // set as a public method
        emi.modifiers = 1;
        // ejbSelect methods are abstract and throw FinderException
        if (emi.name.startsWith("ejbSelect"))
        {
            emi.thrown.add("javax.ejb.FinderException");
            emi.modifiers |= 0x400;
        }

        // The class mask tells which interface the description came from; bits 2, 8 and 0x20 mark
        // the remote, local and web-service interfaces set by updateAccessorsImpl, and those leave
        // name and type untouched here.
        int classMask = emi.getClassMask();

        if ((classMask & 4) > 0 || (classMask & 0x10) > 0)
        {
            // Sending the name through beanToHomeMethodName and then homeToBeanMethodName leaves
            // it in the form produced by homeToBeanMethodName, whichever form it arrived in.
            emi.name = EjbUtils.beanToHomeMethodName(emi.name);
            emi.name = EjbUtils.homeToBeanMethodName(emi.name);

            // For type 1 the create method loses its return type, for type 2 it returns the
            // entity's primary key class, and for any other type the incoming type is kept.
            if (emi.name.startsWith("ejbCreate"))
            {
                if (_ejbEngine.getEjbType() == 1)
                {
                    emi.type = null;
                }
                if (_ejbEngine.getEjbType() == 2)
                {
                    // return the primary key
                    emi.type = _ejbEngine.getEntity().getPrimKeyClass();
                }
            }
            else if (emi.name.startsWith("ejbFind"))
            {
                // Finder return types in java.util, such as java.util.Collection, are kept; any
                // other type is replaced by the home name when _ejbClassType is 4 and by the local
                // home name otherwise.
                if (! emi.type.startsWith("java.util"))
                {
                    emi.type = (_ejbClassType == 4) ?
                        _ejbEngine.getHome() : _ejbEngine.getLocalHome();
                }
            }
        }
    }

    /**
     * Public entry that validates and executes in one call.
     */
    protected EjbFieldInfo addField(EjbFieldInfo ejbFieldInfo)
    throws EngineException
    {
        return addFieldImpl(ejbFieldInfo,EjbEngine.VALIDATE_AND_EXECUTE);
    }

    /**
     * Accessors are handled before the field itself; since addAccessorsImpl returns at once when
     * not executing, a validate-only call makes no change and raises nothing from here. The same
     * info object is returned unchanged.
     */
    protected EjbFieldInfo addFieldImpl(EjbFieldInfo ejbFieldInfo, CallMode callMode)
    throws EngineException
    {
        addAccessorsImpl(ejbFieldInfo, callMode);
        if (callMode.execute())
        {
            FieldEngine.addField(this,ejbFieldInfo);
        }
        return ejbFieldInfo;
    }

    /**
     * Public entry that validates and executes in one call.
     */
    protected void removeField(EjbFieldInfo ejbFieldInfo)
        throws EngineException
    {
        removeFieldImpl(ejbFieldInfo, EjbEngine.VALIDATE_AND_EXECUTE);
    }

    /**
     * The field declaration is removed first, only when executing, and then the accessors are
     * removed with the same CallMode, so a validate-only call still reaches the method engines'
     * validation.
     */
    protected void removeFieldImpl(EjbFieldInfo ejbFieldInfo, CallMode callMode)
        throws EngineException
    {
        if(callMode.execute())
        {
            FieldEngine.removeField(this,ejbFieldInfo.name);
        }
        removeAccessorsImpl(ejbFieldInfo, callMode);        
    }

    /**
     * Updates a field in four steps: EjbClassEngine's own update, the field declaration in the
     * source, the getters and setters (including component interfaces), and finally the parameter
     * and setter references in ejbCreate, ejbPostCreate, ejbFind and ejbSelect. The new info is
     * returned as passed, though updateAccessorsImpl may have added bit 1 to its expose masks.
     */
    EjbFieldInfo updateFieldImpl(EjbFieldInfo oldEjbFieldInfo, EjbFieldInfo newEjbFieldInfo,
                                 CallMode callMode)
        throws EngineException
    {
        super.updateFieldImpl(oldEjbFieldInfo,newEjbFieldInfo, callMode);

        if (callMode.execute())
        {
            FieldEngine.updateField(this,oldEjbFieldInfo,newEjbFieldInfo);
        }
        // Runs before renameFieldInEjbMethods, so the accessor names are already changed when the
        // create bodies are rewritten to call the new setter.
        updateAccessorsImpl(oldEjbFieldInfo, newEjbFieldInfo, callMode);
        
        // rename the field in the ejbCreate, ejbPostCreate, ejbFind,
        // and ejbSelect methods
        renameFieldInEjbMethods(oldEjbFieldInfo, newEjbFieldInfo, callMode);
        
        return newEjbFieldInfo;
    }

    /**
     * Public entry that validates and executes in one call.
     */
    protected void addAccessors(EjbFieldInfo ejbFieldInfo) throws EngineException
    {
        addAccessorsImpl(ejbFieldInfo, EjbEngine.VALIDATE_AND_EXECUTE);
    }

    /**
     * Generates a getter and/or setter in the bean class for a field whose expose masks are
     * non-zero, then copies each generated method into the remote (bit 2), local (bit 8) and
     * web-service (bit 0x20) component interfaces that the masks select. A missing component
     * interface is first created through _ejbEngine.addComponentInterfaces with the same bit and
     * then fetched again; if it is still null the interface is skipped without error.
     */
    protected void addAccessorsImpl(EjbFieldInfo ejbFieldInfo, CallMode callMode)
        throws EngineException
    {
        // There is nothing to check in validation mode, so this method only acts when executing.
        if (! callMode.execute()) return;
        
        // add the methods to the bean class
        int getterClassMask = ejbFieldInfo.getExposeGetters();
        int setterClassMask = ejbFieldInfo.getExposeSetters();

        if (getterClassMask > 0)
        {
            // The reader is always added to the bean class when any getter bit is set; the
            // returned method description is then reused as the template for every interface copy.
            String getter = EngineUtils.makeReaderName(ejbFieldInfo.name);
            EjbMethodInfo emi = new EjbMethodInfo
                (MethodEngine.addReader
                    (this, ejbFieldInfo, getter, ejbFieldInfo.accessorModifiers));


            // Example: a getter mask of 10 (2 | 8) adds the getter to both the remote and the
            // local interface, and 0x20 is not set, so the web-service interface is left alone.
            if ((getterClassMask & 2) > 0)
            {
                EjbComponentEngine componentEngine = getRemoteEngine();
                if (componentEngine == null)
                {
                    _ejbEngine.addComponentInterfaces(2);
                    componentEngine = getRemoteEngine();
                }
                if (componentEngine != null)
                {
                    // A fresh copy goes to each interface so changes one component engine makes to
                    // its argument cannot leak into the next interface's copy.
                    EjbMethodInfo tmpEmi = new EjbMethodInfo(emi);
                    EjbMethodEngine.addEjbMethod(componentEngine, tmpEmi);
                }
            }
            if ((getterClassMask & 8) > 0)
            {
                EjbComponentEngine componentEngine = getLocalEngine();
                if (componentEngine == null)
                {
                    _ejbEngine.addComponentInterfaces(8);
                    componentEngine = getLocalEngine();
                }
                if (componentEngine != null)

                {
                    EjbMethodInfo tmpEmi = new EjbMethodInfo(emi);
                    EjbMethodEngine.addEjbMethod(componentEngine, tmpEmi);
                }
            }
            if ((getterClassMask & 0x20) > 0)
            {
                EjbComponentEngine componentEngine = getWebServiceEngine();
                if (componentEngine == null)
                {
                    _ejbEngine.addComponentInterfaces(32);
                    componentEngine = getWebServiceEngine();
                }
                if (componentEngine != null)
                {
                    EjbMethodInfo tmpEmi = new EjbMethodInfo(emi);
                    EjbMethodEngine.addEjbMethod(componentEngine, tmpEmi);
                }
            }
        }

        // The setter path mirrors the getter path above, with the writer generated in the bean
        // class and copied to the interfaces selected by the setter mask.
        if (setterClassMask > 0)
        {
            String setter = EngineUtils.makeWriterName(ejbFieldInfo.name);
            EjbMethodInfo emi = new EjbMethodInfo
                (MethodEngine.addWriter
                    (this, ejbFieldInfo, setter, ejbFieldInfo.accessorModifiers));


            if ((setterClassMask & 2) > 0)
            {
                EjbComponentEngine componentEngine = getRemoteEngine();
                if (componentEngine == null)
                {
                    _ejbEngine.addComponentInterfaces(2);
                    componentEngine = getRemoteEngine();
                }
                if (componentEngine != null)
                {
                    EjbMethodInfo tmpEmi = new EjbMethodInfo(emi);
                    EjbMethodEngine.addEjbMethod(componentEngine, tmpEmi);
                }
            }
            if ((setterClassMask & 8) > 0)
            {
                EjbComponentEngine componentEngine = getLocalEngine();
                if (componentEngine == null)
                {
                    _ejbEngine.addComponentInterfaces(8);
                    componentEngine = getLocalEngine();
                }
                if (componentEngine != null)
                {
                    EjbMethodInfo tmpEmi = new EjbMethodInfo(emi);
                    EjbMethodEngine.addEjbMethod(componentEngine, tmpEmi);
                }
            }
            if ((setterClassMask & 0x20) > 0)
            {
                EjbComponentEngine componentEngine = getWebServiceEngine();
                if (componentEngine == null)
                {
                    _ejbEngine.addComponentInterfaces(32);
                    componentEngine = getWebServiceEngine();
                }
                if (componentEngine != null)
                {
                    EjbMethodInfo tmpEmi = new EjbMethodInfo(emi);
                    EjbMethodEngine.addEjbMethod(componentEngine, tmpEmi);
                }
            }
        }
    }

    /**
     * Public entry that validates and executes in one call.
     */
    protected void updateAccessors(EjbFieldInfo oldEfi, EjbFieldInfo newEfi)
        throws EngineException
    {
        updateAccessorsImpl(oldEfi, newEfi, EjbEngine.VALIDATE_AND_EXECUTE);
    }
    /**
     * Brings a field's accessors from the old expose settings to the new ones. It works out
     * whether the field was renamed or retyped and which interface bits were turned on or off,
     * then adds, removes or renames the getter and setter in the bean class and in each component
     * interface. Note that oldEfi and newEfi are changed in place when bit 1 is forced into their
     * masks.
     */
    protected void updateAccessorsImpl(EjbFieldInfo oldEfi, EjbFieldInfo newEfi, CallMode callMode)
            throws EngineException
    {
        // A change of name or type counts as a rename, because both change the accessor
        // signatures, e.g. getPrice() returning int versus returning long.
        boolean renameAccessors = ! oldEfi.name.equals(newEfi.name) || ! oldEfi.type.equals(newEfi.type);


        // calculate all of the changes
        int oldGetters = oldEfi.getExposeGetters();
        int oldSetters = oldEfi.getExposeSetters();
        int newGetters = newEfi.getExposeGetters();
        int newSetters = newEfi.getExposeSetters();

        // if the getter or setter is exposed anywhere, make sure it is
        // also present in the bean class
        if (newGetters > 0 && (newGetters & 1) == 0)
        {
            newGetters |= 1;
            newEfi.setExposeGetters(newGetters);
        }
        if (newSetters > 0 && (newSetters & 1) == 0)
        {
            newSetters |= 1;
            newEfi.setExposeSetters(newSetters);
        }
        // The old masks are normalized the same way as the new ones; otherwise a field exposed
        // only on the local interface (old 8, new 8) would compare as 8 against 9 and look
        // changed.
        if (oldGetters > 0 && (oldGetters & 1) == 0)
        {
            oldGetters |= 1;
            oldEfi.setExposeGetters(oldGetters);
        }
        if (oldSetters > 0 && (oldSetters & 1) == 0)
        {
            oldSetters |= 1;
            oldEfi.setExposeSetters(oldSetters);
        }

        // Example: old getters 3 (bean and remote) and new getters 9 (bean and local) give
        // updateGetters true; below, the bean bit is in both so no reader is added, bit 2 is
        // cleared so the remote getter is removed, and bit 8 is set so a local getter is added.
        boolean updateGetters = oldGetters != newGetters;
        boolean updateSetters = oldSetters != newSetters;
        
        // return if there is nothing to change
        if (! (renameAccessors || updateGetters || updateSetters)) return;

        // make the new getter/setter ejb methods
        EjbMethodInfo newGetter = new EjbMethodInfo(newEfi.makeGetter());
        EjbMethodInfo newSetter = new EjbMethodInfo(newEfi.makeSetter());
        // create an old version for removal or rename
        EjbMethodInfo oldGetter = renameAccessors ? new EjbMethodInfo(oldEfi.makeGetter()) : newGetter;
        // Without a rename, oldGetter and newGetter are the same object, so each setClassMask call
        // below changes both; every interface branch sets the mask just before its own engine
        // call, which keeps this correct.
        EjbMethodInfo oldSetter = renameAccessors ? new EjbMethodInfo(oldEfi.makeSetter()) : newSetter;

       // force abstract accessors for cmp / cmr fields
        int modifiers = 1;
        // The abstract flag is added for CMP or CMR fields unless the EJB version id is 4.
        if (_ejbEngine.getEjbVersionId() != 4)
        {
            if (newEfi.isCmpField() || newEfi.isCmrField())
            {
                modifiers |= 0x400;
            }
        }
        
        // Only the new descriptions receive these modifiers; the old ones keep whatever makeGetter
        // and makeSetter produced, since they are only used to find existing methods.
        newGetter.modifiers = modifiers;
        newSetter.modifiers = modifiers;
               
        // update the ejb component methods only if applicable

        if (renameAccessors || updateGetters)
        {
            // A getter no longer exposed anywhere is removed through this engine's
            // removeEjbMethodImpl; in that branch the component engines are not called from here.
            if (oldGetters > 0 && newGetters == 0)
            {
                removeEjbMethodImpl(oldGetter, callMode);
            }
            else if (oldGetters> 0 || newGetters > 0)
            {
                // first handle the creation / move of the method
                // body
                if (callMode.execute())
                {
                    // Because bit 1 is forced whenever any bit is set, this test is true only when
                    // the getter did not exist before and now does, so a new reader body is
                    // generated; otherwise a rename moves the existing body to the new name and
                    // field, and if neither holds the bean method is left as it is.
                    if ((oldGetters & 1) == 0 && (newGetters & 1) > 0)
                    {
                        MethodEngine.addReader
                            (this, newEfi, newGetter.name, modifiers);
                    }
                    else if(renameAccessors)
                    {
                        MethodEngine.updateReader
                            (this, oldGetter, oldEfi.name, newGetter,
                             newEfi.name);
                    }
                }

                // in the following cases, callMode is passed on to the
                // component engines
                if ((oldGetters & 2) == 0 && (newGetters & 2) > 0)
                {
                    // For each interface there are three cases: a bit newly set adds the new
                    // getter, a bit cleared removes the old getter, and a bit kept through a
                    // rename updates old to new; a bit kept without a rename needs no change.
                    newGetter.setClassMask(2);
                    getRemoteEngine().addEjbMethodImpl(newGetter, callMode);
                }
                else if ((oldGetters & 2) > 0 && (newGetters & 2) == 0)
                {
                    oldGetter.setClassMask(2);
                    getRemoteEngine().removeEjbMethodImpl(oldGetter, callMode);
                }
                else if ((oldGetters & 2) > 0 && (newGetters & 2) > 0 && renameAccessors)
                {
                    oldGetter.setClassMask(2);
                    newGetter.setClassMask(2);
                    // The update goes to the component engine with the old and new descriptions
                    // carrying the same interface bit.
                    getRemoteEngine().updateEjbMethodImpl(oldGetter, newGetter, callMode);
                }
                
                if ((oldGetters & 8) == 0 && (newGetters & 8) > 0)
                {
                    newGetter.setClassMask(8);
                    getLocalEngine().addEjbMethodImpl(newGetter, callMode);
                }
                else if ((oldGetters & 8) > 0 && (newGetters & 8) == 0)
                {
                    oldGetter.setClassMask(8);
                    getLocalEngine().removeEjbMethodImpl(oldGetter, callMode);
                }
                else if ((oldGetters & 8) > 0 && (newGetters & 8) > 0 && renameAccessors)
                {
                    oldGetter.setClassMask(8);
                    newGetter.setClassMask(8);
                    getLocalEngine().updateEjbMethodImpl(oldGetter, newGetter, callMode);
                }

                if ((oldGetters & 0x20) == 0 && (newGetters & 0x20) > 0)
                {
                    newGetter.setClassMask(32);
                    getWebServiceEngine().addEjbMethodImpl(newGetter, callMode);
                }
                else if ((oldGetters & 0x20) > 0 && (newGetters & 0x20) == 0)
                {
                    oldGetter.setClassMask(32);
                    getWebServiceEngine().removeEjbMethodImpl(oldGetter, callMode);
                }
                else if ((oldGetters & 0x20) > 0 && (newGetters & 0x20) > 0 && renameAccessors)
                {
                    oldGetter.setClassMask(32);
                    newGetter.setClassMask(32);
                    getWebServiceEngine().updateEjbMethodImpl(oldGetter, newGetter, callMode);
                }
            }
        }
        if (renameAccessors || updateSetters)
        {
            // The setter block follows the same rules as the getter block, using writers and the
            // setter masks.
            if (oldSetters > 0 && newSetters == 0)
            {
                removeEjbMethodImpl(oldSetter, callMode);
            }
            else if (oldSetters> 0 || newSetters > 0)
            {
                // first handle the creation / move of the method
                // body
                if (callMode.execute())
                {
                    if ((oldSetters & 1) == 0 && (newSetters & 1) > 0)
                    {
                        MethodEngine.addWriter
                            (this, newEfi, newSetter.name, modifiers);
                    }
                    else if(renameAccessors)
                    {
                        MethodEngine.updateWriter
                            (this, oldSetter, oldEfi.name, newSetter,
                             newEfi.name);
                    }
                }

                // in the following cases, callMode is passed on to the
                // component engines
                if ((oldSetters & 2) == 0 && (newSetters & 2) > 0)
                {
                    newSetter.setClassMask(2);
                    getRemoteEngine().addEjbMethodImpl(newSetter, callMode);
                }
                else if ((oldSetters & 2) > 0 && (newSetters & 2) == 0)
                {
                    oldSetter.setClassMask(2);
                    getRemoteEngine().removeEjbMethodImpl(oldSetter, callMode);
                }
                else if ((oldSetters & 2) > 0 && (newSetters & 2) > 0 && renameAccessors)
                {
                    oldSetter.setClassMask(2);
                    newSetter.setClassMask(2);
                    getRemoteEngine().updateEjbMethodImpl(oldSetter, newSetter, callMode);
                }
                
                if ((oldSetters & 8) == 0 && (newSetters & 8) > 0)
                {
                    newSetter.setClassMask(8);
                    getLocalEngine().addEjbMethodImpl(newSetter, callMode);
                }
                else if ((oldSetters & 8) > 0 && (newSetters & 8) == 0)
                {
                    oldSetter.setClassMask(8);
                    getLocalEngine().removeEjbMethodImpl(oldSetter, callMode);
                }
                else if ((oldSetters & 8) > 0 && (newSetters & 8) > 0 && renameAccessors)
                {
                    oldSetter.setClassMask(8);
                    newSetter.setClassMask(8);
                    getLocalEngine().updateEjbMethodImpl(oldSetter, newSetter, callMode);
                }

                if ((oldSetters & 0x20) == 0 && (newSetters & 0x20) > 0)
                {
                    newSetter.setClassMask(32);
                    getWebServiceEngine().addEjbMethodImpl(newSetter, callMode);
                }
                else if ((oldSetters & 0x20) > 0 && (newSetters & 0x20) == 0)
                {
                    oldSetter.setClassMask(32);
                    getWebServiceEngine().removeEjbMethodImpl(oldSetter, callMode);
                }
                else if ((oldSetters & 0x20) > 0 && (newSetters & 0x20) > 0 && renameAccessors)
                {
                    oldSetter.setClassMask(32);
                    newSetter.setClassMask(32);
                    getWebServiceEngine().updateEjbMethodImpl(oldSetter, newSetter, callMode);
                }
            }
        }
    }

    /**
     * Public entry that validates and executes in one call.
     */
    protected void removeAccessors(EjbFieldInfo ejbFieldInfo) throws EngineException
    {
        removeAccessorsImpl(ejbFieldInfo, EjbEngine.VALIDATE_AND_EXECUTE);
    }

    /**
     * Removes a field's getter and setter from the bean class and from every component interface
     * the EJB has, based on _ejbEngine.isLocal, isRemote and isWebService and not on the field's
     * expose masks. The same getter and setter descriptions are passed to every removal call.
     */
    void removeAccessorsImpl(EjbFieldInfo ejbFieldInfo, CallMode callMode)
        throws EngineException
    {
        // remove all ejb methods associated with this particular field
        EjbMethodInfo getter = new EjbMethodInfo(ejbFieldInfo.makeGetter());
        EjbMethodInfo setter = new EjbMethodInfo(ejbFieldInfo.makeSetter());

        // remove from the bean class
        removeEjbMethodImpl(getter, callMode);
        removeEjbMethodImpl(setter, callMode);


        // remove from the component interfaces if necessary
        if (_ejbEngine.isLocal())
        {
            // The component removals are made without setting a class mask, so each component
            // engine receives the description exactly as makeGetter and makeSetter built it.
            getLocalEngine().removeEjbMethodImpl(getter, callMode);
            getLocalEngine().removeEjbMethodImpl(setter, callMode);
        }
        if (_ejbEngine.isRemote())
        {
            getRemoteEngine().removeEjbMethodImpl(getter, callMode);
            getRemoteEngine().removeEjbMethodImpl(setter, callMode);
        }
        if (_ejbEngine.isWebService())
        {
            getWebServiceEngine().removeEjbMethodImpl(getter, callMode);
            getWebServiceEngine().removeEjbMethodImpl(setter, callMode);
        }

    }

    /**
     * Deletes the reader and writer of a CMP field by name alone, through
     * MethodEngine.removeMethod, with no CallMode and no component-interface changes, unlike
     * removeAccessorsImpl.
     */
    void removeCmpField(String fieldName)
    {
        if ("http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd".equals(_ejbEngine.getEjbVersion()))
        {
        }
        
        // remove the reader and writer
        String getter = EngineUtils.makeReaderName(fieldName);
        String setter = EngineUtils.makeWriterName(fieldName);

        MethodEngine.removeMethod(this,getter);
        MethodEngine.removeMethod(this,setter);
    }

    /**
     * Public entry that validates and executes in one call.
     */
    EjbMethodInfo addCustomEjbCreate(EjbMethodInfo emi, List notNullFieldMappings, List primkeyFieldMappings)
        throws EngineException
    {
        return addCustomEjbCreateImpl(emi, notNullFieldMappings,primkeyFieldMappings,
                EjbEngine.VALIDATE_AND_EXECUTE);
    }

    /**
     * Fills an ejbCreate method (creating it first if needed) with one setter call per mapped
     * field and a return statement that yields the primary key. Setter calls for mappings that
     * have an entity reference are moved into the matching ejbPost... method instead. Returns null
     * for any EJB type other than 2, and otherwise returns emi.
     */
    EjbMethodInfo addCustomEjbCreateImpl(EjbMethodInfo emi,List notNullFieldMappings,
                                         List primkeyFieldMappings, CallMode callMode)
    throws EngineException
    {
        if (2 != _ejbEngine.getEjbType())
        {
            return null;
        }
        
        // The transaction is opened before any lookup so that adding the method and replacing its
        // body fall into one undoable unit.
        EngineUtils.openTransaction(getSourceFile());
        SourceMethod ejbCreateMethod = MethodEngine.findSourceMethod(this, emi.name, emi.parameters);
        // The two-argument addEjbMethodImpl is called with emi itself, and the method is looked up
        // again by name and parameters so the body can be filled.
        if (ejbCreateMethod == null)
        {
            // the method does not exist so we need to add it
            addEjbMethodImpl(emi,callMode);
            ejbCreateMethod = MethodEngine.findSourceMethod(this, emi.name, emi.parameters);
        }
        // In validation mode the add above has done its checks and no body is touched.
        if (! callMode.execute())
        {
            return emi;
        }
        // The whole existing body is replaced, so any code a user added to this ejbCreate is lost.
        SourceBlock sourceBlock = ejbCreateMethod.getBlock();
        Collection codeElements = sourceBlock.getCodeElements();
        // clear all the statements in the method and then fill it with
        // the new mappings
        codeElements.clear();
        SourceFile srcFile = getSourceFile();
        SourceFactory factory = srcFile.getFactory();
        {
            ArrayList postCreateExpressions = new ArrayList();
            Iterator iter = notNullFieldMappings.iterator();
            // Only mappings whose name matches a field of the bean are written; others are skipped
            // without error, and the set of field names is built only when there is at least one
            // mapping.
            if(iter.hasNext())
            {
                EjbFieldInfo[] efis = getEjbFields();
                Set fields = new HashSet();
                if(efis != null)
                {
                    for(int i = 0; i < efis.length; i++)
                    {
                        fields.add(efis[i].name);
                    }
                }
                
                while(iter.hasNext())
                {
                    CmpFieldMapping fieldMapping = (CmpFieldMapping)iter.next();
                    String paramName = fieldMapping.getName();

                    if(fields.contains(paramName))
                    {
                        // Example: a mapping named "customer" that has an entity reference adds
                        // "setCustomer(customer);" to the post-create list, while a plain mapping
                        // named "price" adds "setPrice(price);" straight into ejbCreate.
                        if(fieldMapping.getEntityRef() != null)
                        {
                            postCreateExpressions.add(calcEjbCreateStatement(paramName));
                        }
                        else
                        {
                            codeElements.add(factory.createStatement
                                (calcEjbCreateStatement(paramName)));
                        }
                    }
                }
            }
            StringBuffer strBuf = new StringBuffer();
            // With a basic key class the method returns the first primary-key mapping's name, e.g.
            // "return id;"; only the first mapping is used even when the list holds more.
            if(_ejbEngine.getEntityEngine().isBasicPkClass())
            {
                if(primkeyFieldMappings != null && primkeyFieldMappings.size() > 0)
                {
                    strBuf.append("return ");
                    strBuf.append(((CmpFieldMapping)primkeyFieldMappings.get(0)).getName());
                    strBuf.append(';');
                }
            }
            else
            {
                // Otherwise it constructs the key class from its fields in the order getFields
                // returns them: key class com.acme.OrderKey with fields id and line gives "return
                // new OrderKey(id,line);". The generated code refers to those names, so they have
                // to be in scope in ejbCreate, for example as parameters.
                strBuf.append("return new ");
                Entity entity = (Entity)_ejbEngine.getEjb();
                strBuf.append(EngineUtils.getShortName(entity.getPrimKeyClass()));
                strBuf.append('(');
                EjbPkEngine pkEngine = getPkEngine();
                JavaClass javaClass = pkEngine.getJavaClass();
                Collection fields = javaClass.getFields();
                if(fields != null)
                {
                    boolean isFirst = true;
                    Iterator fieldIter = fields.iterator();
                    while(fieldIter.hasNext())
                    {
                        JavaField field = (JavaField)fieldIter.next();
                        if(isFirst)
                            isFirst = false;
                        else
                            strBuf.append(',');
                        strBuf.append(field.getName());
                    }
                }
                strBuf.append(");");
            }
            codeElements.add(factory.createStatement(strBuf.toString()));
    
            // The post-create method is found by the derived name and the same parameters as
            // ejbCreate; its body is cleared and filled with the moved setter calls. If it does
            // not exist, those statements are dropped.
            if(postCreateExpressions.size() > 0)
            {
               SourceMethod ejbPostCreateMethod =MethodEngine.findSourceMethod
                (this, "ejbPost"+emi.name.substring(3),emi.parameters);
                if(ejbPostCreateMethod != null)
                {
                    sourceBlock = ejbPostCreateMethod.getBlock();
                    Collection postCodeElements = sourceBlock.getCodeElements();
                    postCodeElements.clear();
                    iter = postCreateExpressions.iterator();
                    while(iter.hasNext())
                    {
                        postCodeElements.add(factory.createStatement((String)iter.next()));
                    }
                }
            }
        }
        
        return emi;

    }

    /**
     * Rename a field in the EJB methods.  This involves the modifying the
     * ejbCreate, ejbPostCreate, ejbFind and ejbSelect methods.
     */
    void renameFieldInEjbMethods(EjbFieldInfo oldEfi, EjbFieldInfo newEfi, CallMode callMode)
        throws EngineException
    {
        // nothing to validate here
        if (! callMode.execute()) return;
        
        // modify the ejbCreate methods
        EngineUtils.createSavepoint(getSourceFile());
        
        SourceFactory factory = getSourceFile().getFactory();
        {
            Iterator iter = getSourceClass().getSourceMethods("ejbCreate").iterator();
            while (iter.hasNext())
            {
                SourceMethod meth = (SourceMethod)iter.next();
                // updateParamInMethod changes the parameter from the old type and name to the new
                // ones; its boolean result decides whether this method's body is searched for
                // references to rewrite.
                boolean found = MethodEngine.updateParamInMethod
                    (this, meth, oldEfi.type, oldEfi.name, newEfi.type, newEfi.name);

                if(found && meth.getBlock() != null)
                {
                    getBeanEngine().getSourceFile().getTransaction().savepoint();
                    // Statements are matched by exact text against the form calcEjbCreateStatement
                    // produces, the same form addCustomEjbCreateImpl writes, and only the first
                    // match is replaced: old "price" and new "cost" turn "setPrice(price);" into
                    // "setCost(cost);". A hand-edited statement with different spacing does not
                    // match.
                    String ejbCreateStmt = calcEjbCreateStatement(oldEfi.name);
                    List codeElems = meth.getBlock().getCodeElements();
                    Iterator elemIter = codeElems.iterator();
                    while(elemIter.hasNext())
                    {
                        SourceElement elem = (SourceElement)elemIter.next();
                        if(ejbCreateStmt.equals(elem.getText()))
                        {
                            elem.replaceSelf(factory.createStatement(calcEjbCreateStatement(newEfi.name)));
                            break;
                        }
                    }

                    int count = codeElems.size();
                    // handle the case when a return statement is used for simple cmp and cmr
                    if(count > 0)
                    {
                        // Only the last element is looked at, and only if it is a return
                        // statement.
                        SourceElement retStmt = (SourceElement)codeElems.get(count-1);
                        if(retStmt instanceof SourceReturnStatement)
                        {
                            String text = retStmt.getText();
                            int firstIndex = text.indexOf(oldEfi.name);
                            // The name is found by plain substring search: with old "id" and new
                            // "key", "return id;" has its first and last match at index 7, so it
                            // becomes "return key;".
                            if(firstIndex > 0)
                            {
                                int lastIndex = text.lastIndexOf(oldEfi.name);
                                // if there is more than one instance of variable name to replace, punt for now
                                if(firstIndex == lastIndex)
                                {
                                    retStmt.replaceSelf(factory.createStatement(text.replaceFirst
                                    (oldEfi.name, newEfi.name)));
                                }
                            }
                        }
                    }
                }
            }
        }
        // modify the ejbPostCreate methods
        {
            // The ejbPostCreate, ejbFind and ejbSelect methods only have their parameter updated;
            // their bodies are not rewritten.
            Iterator iter = getSourceClass().getMethods("ejbPostCreate").iterator();
            while (iter.hasNext())
            {
                SourceMethod meth = (SourceMethod)iter.next();
                MethodEngine.updateParamInMethod
                    (this, meth, oldEfi.type, oldEfi.name, newEfi.type, newEfi.name);
            }
        }
        // modify the ejbFind methods
        {
            Iterator iter = getSourceClass().getSourceMethods("ejbFind").iterator();
            while (iter.hasNext())
            {
                SourceMethod meth = (SourceMethod)iter.next();
                MethodEngine.updateParamInMethod
                    (this, meth, oldEfi.type, oldEfi.name, newEfi.type, newEfi.name);
            }
        }
        // modify the ejbSelect methods
        {
            Iterator iter = getSourceClass().getSourceMethods("ejbSelect").iterator();
            while (iter.hasNext())
            {
                SourceMethod meth = (SourceMethod)iter.next();
                MethodEngine.updateParamInMethod
                    (this, meth, oldEfi.type, oldEfi.name, newEfi.type, newEfi.name);
            }
        }
    }
    
    /**
     * Builds the setter call that assigns a parameter to the field of the same name: "price" gives
     * "setPrice(price);". An empty name makes charAt(0) throw StringIndexOutOfBoundsException.
     */
    private String calcEjbCreateStatement(String name)
    {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("set");
        strBuf.append(Character.toUpperCase(name.charAt(0)));
        strBuf.append(name.substring(1));
        strBuf.append('(');
        strBuf.append(name);
        strBuf.append(");");
        
        return strBuf.toString();
    }
    


    /**
     * Public entry that validates and executes in one call.
     */
    public String addHomeAccessor(BaseEjbRef baseEjbRef) throws EngineException
    {
        return addHomeAccessorImpl(baseEjbRef, EjbEngine.VALIDATE_AND_EXECUTE);
    }

    /**
     * Add a home reference accessor to the Java file.
     *
     * @return The accessor method name.
     */
    public String addHomeAccessor(BaseEjbRef baseEjbRef, CallMode callMode) throws EngineException
    {
        return addHomeAccessorImpl(baseEjbRef, callMode);
    }

    /**
     * Adds a private accessor that looks up an EJB reference's home through JNDI and returns its
     * name. A read-only source throws when validating and otherwise returns null; an editable
     * source returns null unless executing. When an accessor with no parameters and the same name
     * already exists, nothing is added but the name is still returned.
     */
    String addHomeAccessorImpl(BaseEjbRef baseEjbRef, CallMode callMode) throws EngineException
    {
        if (!isEditable())
        {
            if (callMode.validate())
            {
                throw new EngineException("No valid, editable source file found for EJB bean class '"+ getClassName()+"'");
            }
        }
        else if (callMode.execute())
        {
            // A reference that is not an EjbRef is cast to EjbLocalRef, so this method expects one
            // of those two kinds.
            boolean isEjbRef = baseEjbRef instanceof EjbRef;
            String home = isEjbRef ? ((EjbRef)baseEjbRef).getHome() : ((EjbLocalRef)baseEjbRef).getLocalHome();
            String shortHome = EngineUtils.getShortName(home);
            // The name is derived only from the home class's short name: com.acme.OrderHome gives
            // "getOrderHome", so two references with the same home share one accessor.
            String methodName = "get" + shortHome;

            SourceClass srcClass = getSourceClass();

            if (srcClass.getSourceMethod(methodName, JavaType.EMPTY_ARRAY) == null)
            {
                MethodInfo mi = new MethodInfo();

                mi.type = home;
                mi.name = methodName;
                // Both the InitialContext constructor and lookup can throw the checked
                // javax.naming.NamingException, so the accessor declares it.
                mi.addException("javax.naming.NamingException");
                // removeHomeAccessorImpl tests this same modifier bit before deleting an accessor.
                mi.modifiers = 2;

                EngineUtils.openTransaction(getSourceFile());

                SourceFactory factory = getFactory();
                SourceBlock  block = factory.createBlock();
                List elems = block.getCodeElements();

                FieldInfo fi = new FieldInfo("javax.naming.InitialContext", "context", 16);
                elems.add(fi.createLocalVariableDeclaration(getSourceFile(), "new InitialContext()"));

                // A remote reference is narrowed with PortableRemoteObject, whose import is added
                // only in that branch; a local reference is simply cast. Example for remote ref
                // name "ejb/Order" and home OrderHome: return (OrderHome)
                // PortableRemoteObject.narrow( context.lookup( "java:comp/env/ejb/Order" ),
                // OrderHome.class );
                StringBuffer strBuf = new StringBuffer();
                strBuf.append("return (");
                strBuf.append(shortHome);
                if (isEjbRef)
                {
                    EngineUtils.addImport("javax.rmi.PortableRemoteObject", getSourceFile());

                    strBuf.append(") PortableRemoteObject.narrow( context.lookup( \"");
                    strBuf.append("java:comp/env/");
                    strBuf.append(baseEjbRef.getEjbRefName());
                    strBuf.append("\" ), ");
                    strBuf.append(shortHome);
                    strBuf.append(".class );");
                }
                else
                {
                    strBuf.append(") context.lookup( \"");
                    strBuf.append("java:comp/env/");
                    strBuf.append(baseEjbRef.getEjbRefName());
                    strBuf.append("\" );");
                }

                elems.add(factory.createStatement(strBuf.toString()));
                
                // The new method is built from the MethodInfo and the filled block, then appended
                // to the class's methods.
                srcClass.getSourceMethods().add(mi.createSourceMethod(getSourceFile(), block));
            }

            return methodName;
        }

        return null;
    }

    /**
     * Update hook for a home/local home reference accessor; currently
     * does nothing.
     *
     * @param oldBaseEjbRef the old existing home reference
     * @param newBaseEjbRef the new home reference
     */
    public void updateHomeAccessor(BaseEjbRef oldBaseEjbRef, BaseEjbRef newBaseEjbRef) throws EngineException
    {
        updateHomeAccessorImpl(oldBaseEjbRef, newBaseEjbRef, EjbEngine.VALIDATE_AND_EXECUTE) ;
    }

    void updateHomeAccessorImpl(BaseEjbRef oldBaseEjbRef, BaseEjbRef newBaseEjbRef,
                                CallMode callMode) throws EngineException
    {    }


    /**
     * Remove the specified home reference accessor.
     */
    public void removeHomeAccessor(BaseEjbRef baseEjbRef) throws EngineException
    {
        removeHomeAccessorImpl(baseEjbRef, EjbEngine.VALIDATE_AND_EXECUTE);
    }

    /**
     * Deletes the accessor that addHomeAccessorImpl would have generated for this reference,
     * finding it by the same "get" + short home name rule with no parameters. Its checks on
     * editability and CallMode match addHomeAccessorImpl.
     */
    void removeHomeAccessorImpl(BaseEjbRef baseEjbRef, CallMode callMode)
        throws EngineException
    {
        if (!isEditable())
        {
            if (callMode.validate())
            {
                throw new EngineException("No valid, editable source file found for EJB bean class '"+ getClassName()+"'");
            }
        }
        else if (callMode.execute())
        {
            SourceClass srcClass = getSourceClass();
            boolean isEjbRef = baseEjbRef instanceof EjbRef;
            String home = isEjbRef ? ((EjbRef)baseEjbRef).getHome() : ((EjbLocalRef)baseEjbRef).getLocalHome();
            String shortHome = EngineUtils.getShortName(home);
            String methodName = "get" + shortHome;

            SourceMethod srcMethod = srcClass.getSourceMethod(methodName, JavaType.EMPTY_ARRAY);
            // A same-named method without the modifier bit that addHomeAccessorImpl sets is kept,
            // so hand-written methods are not removed.
            if (srcMethod != null && ((srcMethod.getModifiers() & 2) > 0))
            {
                EngineUtils.openTransaction(getSourceFile());
                srcMethod.removeSelf();
            }
        }    
   }
   
    /**
     * Add a session context accessor to the Java file.
     */
    void addSessionContext() throws EngineException
    {
        addSessionContextImpl(EjbEngine.VALIDATE_AND_EXECUTE);
    }

    /**
     * Adds setSessionContext, which stores its argument in _context, and declares that field when
     * it is missing. A read-only source throws when validating; nothing happens unless executing.
     */
    void addSessionContextImpl(CallMode callMode)  throws EngineException
    {
        if (!isEditable())
        {
            if (callMode.validate())
            {
                throw new EngineException("No valid, editable source file found for EJB bean class '"+ getClassName()+"'");
            }
        }
        else if (callMode.execute())
        {
            JavaClass javaClass = getJavaClass();
            Collection methods =  javaClass.getMethods("setSessionContext");

            // If any setSessionContext method already exists, nothing is added, not even the
            // _context field.
            if (methods == null || methods.size() == 0)
            {
                MethodInfo mi = new MethodInfo();

                mi.name = "setSessionContext";
                mi.type = "void";
                mi.addParameter("javax.ejb.SessionContext", "ctx");
                mi.modifiers = 1;

                getSourceClass().getSourceMethods().add
                    (mi.createSourceMethod(getSourceFile(), "this._context = ctx;"));

                // The method body is added before the field is checked; the body "this._context =
                // ctx;" compiles only once the field exists, which this step ensures.
                JavaField field = javaClass.getField("_context");

                if (field == null)
                {
                    FieldInfo fi = new FieldInfo();
                    fi.name = "_context";
                    fi.type = "javax.ejb.SessionContext";
                    fi.modifiers = 2;
                    FieldEngine.addField(this, fi);
                }
            }
        }   
   }
}
