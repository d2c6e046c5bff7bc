/*
 * Wraps a Java class, loaded through a DefaultExternalType, behind the ExternalClass interface.
 * Each query is answered by reflection on the wrapped Class, and the result is converted. Related
 * classes become ExternalType objects supplied by the owning external type. Constructors, fields
 * and methods become DefaultExternalConstructor, DefaultExternalField and DefaultExternalMethod
 * wrappers, each holding a reference back to this object. Nothing is cached, so every call builds
 * fresh arrays and wrappers.
 */
package oracle.toplink.workbench.external.meta.classloader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import oracle.toplink.workbench.external.meta.ExternalClass;
import oracle.toplink.workbench.external.meta.ExternalClassNotFoundException;
import oracle.toplink.workbench.external.meta.ExternalConstructor;
import oracle.toplink.workbench.external.meta.ExternalField;
import oracle.toplink.workbench.external.meta.ExternalMethod;
import oracle.toplink.workbench.external.meta.ExternalType;
import oracle.toplink.workbench.tools.ClassTools;

final class DefaultExternalClass
    implements ExternalClass
{
    /** the java class we are emulating */
    private Class javaClass;

    /** the external type representing the class */
    private DefaultExternalType externalType;


    // ********** constructors **********

    /**
     * prevent instantiation of this class
     */
    private DefaultExternalClass() {
        super();
    }

    /**
     * construct an external class representing the java class
     * loaded with the specified external type
     */
    DefaultExternalClass(String name, DefaultExternalType externalType) throws ExternalClassNotFoundException {
        this();

        this.externalType = externalType;

        // Loading is delegated to the external type, so the class comes from whatever loader that
        // type uses. A failed load surfaces as ExternalClassNotFoundException, and no object is
        // produced.
        this.javaClass = externalType.loadClass(name);
    }


    // ********** ExternalClass implementation **********

    public ExternalType[] getDeclaredClasses() {
        return this.buildTypeArray(this.javaClass.getDeclaredClasses());
    }

    public ExternalConstructor[] getDeclaredConstructors() {
        return this.buildConstructorArray(this.javaClass.getDeclaredConstructors());
    }

    public ExternalField[] getDeclaredFields() {
        return this.buildFieldArray(this.javaClass.getDeclaredFields());
    }

    public ExternalMethod[] getDeclaredMethods() {
        return this.buildMethodArray(this.javaClass.getDeclaredMethods());
    }

    public ExternalType getDeclaringClass() {
        // A top-level class has no declaring class, so Class.getDeclaringClass returns null.
        // externalTypeFor passes that null through, and the caller receives null rather than a
        // type.
        return this.externalTypeFor(this.javaClass.getDeclaringClass());
    }

    public ExternalType[] getInterfaces() {
        return this.buildTypeArray(this.javaClass.getInterfaces());
    }

    public int getModifiers() {
        // The int is the raw bit set defined by java.lang.reflect.Modifier.
        return this.javaClass.getModifiers();
    }

    public String getName() {
        return this.javaClass.getName();
    }

    public ExternalType getSuperclass() {
        // For java.lang.Object, interfaces, primitives and void, getSuperclass is null, and this
        // method then returns null as well.
        return this.externalTypeFor(this.javaClass.getSuperclass());
    }

    public boolean isInterface() {
        return this.javaClass.isInterface();
    }

    public boolean isPrimitive() {
        return this.javaClass.isPrimitive();
    }


    // ********** behavior **********

    /**
     * return a string suitable for debugging
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(ClassTools.shortClassNameForObject(this));
        sb.append('[');
        // The identity hash in hex tells apart two wrappers of the same Java class, which would
        // otherwise print the same name.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("] (");
        sb.append(this.getName());
        sb.append(')');
        return sb.toString();
    }


    // ********** support methods **********

    /**
     * Build an external type for the specified java class.
     * Pass the request on to the external type.
     * The specified class can be null, in which case we return null.
     */
    ExternalType externalTypeFor(Class javaClass) {
        // short-circuit
        if (javaClass == null) {
            return null;
        }

        // The owning external type decides how a Java class maps to an ExternalType, so every
        // conversion made here and by the member wrappers goes through it.
        return this.externalType.externalTypeFor(javaClass);
    }

    /**
     * Return an array of external types corresponding to the specified
     * array of java classes.
     */
    private ExternalType[] buildTypeArray(Class[] classes) {
        ExternalType[] externalTypes = new ExternalType[classes.length];
        // The loop counts down so that element i always matches classes[i]. For a length of 3, i
        // takes the values 2, 1 and 0. An empty input yields an empty array.
        for (int i = classes.length; i-- > 0;) {
            externalTypes[i] = this.externalTypeFor(classes[i]);
        }
        return externalTypes;
    }

    private ExternalConstructor[] buildConstructorArray(Constructor[] constructors) {
        ExternalConstructor[] externalConstructors = new ExternalConstructor[constructors.length];
        for (int i = constructors.length; i-- > 0;) {
            // Each wrapper receives this object as its declaring class, so its own type lookups
            // come back through externalTypeFor.
            externalConstructors[i] = new DefaultExternalConstructor(constructors[i], this);
        }
        return externalConstructors;
    }

    private ExternalField[] buildFieldArray(Field[] fields) {
        ExternalField[] externalFields = new ExternalField[fields.length];
        for (int i = fields.length; i-- > 0;) {
            externalFields[i] = new DefaultExternalField(fields[i], this);
        }
        return externalFields;
    }

    private ExternalMethod[] buildMethodArray(Method[] methods) {
        ExternalMethod[] externalMethods = new ExternalMethod[methods.length];
        for (int i = methods.length; i-- > 0;) {
            externalMethods[i] = new DefaultExternalMethod(methods[i], this);
        }
        return externalMethods;
    }

}
