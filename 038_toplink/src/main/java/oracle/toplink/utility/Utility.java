/*
 * Static helpers for platform checks, null-tolerant equality, list conversion, reflection and
 * sorting. The OS flags are computed once from the lowercased os.name property when the class
 * loads. Every shorter invokeMethod overload forwards to the five-argument one, which looks up a
 * declared method on the given class and calls it. The field readers follow the same pattern, and
 * reflective exceptions in both go to Assertion.ASSERT. The two shared Comparator instances are
 * created on first request and reused afterwards.
 */
package oracle.toplink.utility;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Vector;

public class Utility {

    /**
     * Ascending instance, null until getComparator first runs.
     */
    private static Comparator comparator;
    /**
     * Descending instance, null until getDescendantOrderComparator first runs.
     */
    private static Comparator descendantOrderComparator;
    public final static boolean LINUX;
    public final static boolean MAC;
    public final static boolean SOLARIS;
    public final static boolean WINDOWS;
    public final static boolean WINDOWS_2000;
    public final static boolean WINDOWS_XP;
    public final static boolean WINDOWS_9X;
    /**
     * Stateless shared iterator: hasNext is always false, and next and remove always throw.
     */
    public final static Iterator EMPTY_ITERATOR = new Iterator() {
        public boolean hasNext() {
            return false;
        }

        public void remove() {
            throw new NoSuchElementException("Can't remove on an empty Iterator");
        }

        public Object next() {
            throw new NoSuchElementException("Can't do next on an empty Iterator");
        }
    };
    public static String NEW_LINE = System.getProperty("line.separator");

    static {
        // Lowercasing lets the substring tests below match however the property is capitalised.
        final String OS = System.getProperty("os.name").toLowerCase();

        LINUX = OS.indexOf("linux") > -1;
        MAC = OS.indexOf("mac") > -1;
        SOLARIS = OS.indexOf("solaris") > -1;
        WINDOWS = OS.indexOf("windows") > -1;
        WINDOWS_XP = OS.indexOf("windows xp") > -1;
        WINDOWS_2000 = OS.indexOf("2000") > -1;
        // Derived as Windows minus the two named releases, so any other Windows name, for example
        // "windows 98", sets this flag.
        WINDOWS_9X = WINDOWS && !WINDOWS_XP && !WINDOWS_2000;
    }

    /**
     * Protected so the class cannot be instantiated from outside its package but can still be
     * subclassed.
     */
    protected Utility() {
        super();
    }

    /**
     * Returns false if either argument is non-null, even when both are non-null and equal.
     */
    public static boolean areBothNull(Object obj1, Object obj2) {
        return obj1 == null && obj2 == null;
    }

    /**
     * Utility.equals(Object, Object) is a static wrapper for the Object.equals method.
     */
    public static boolean equals(Object thisObject, Object thatObject) {
        // Just do a lexical identity match.
        if (thisObject == thatObject) {
            return true;
        } else if (thisObject != null) {
            return thisObject.equals(thatObject);
        } else if (thatObject != null) {
            return thatObject.equals(thisObject);
        } else {
            return false;
        }
    }

    /**
     * Drains the enumeration into a new Vector in encounter order, leaving the enumeration
     * exhausted. A null enumeration throws NullPointerException.
     */
    public static List list(Enumeration enumeration) {
        final Vector list = new Vector();

        while (enumeration.hasMoreElements()) {
            list.add(enumeration.nextElement());
        }

        return list;
    }

    /**
     * Returns the shared ascending-order comparator, creating it on first use.
     * @see #getComparator(boolean ordered)
     * @see #getDescendantOrderComparator()
     */
    public static Comparator getComparator() {
        if (Utility.comparator == null) {
            Utility.comparator = new Comparator();
        }
        return comparator;
    }

    /**
     * if ordered, returns the method getComparator(),
     * otherwise returns the method getDescendantOrderComparator()
     * @see #getComparator()
     * @see #getDescendantOrderComparator()
     */
    public static Comparator getComparator(boolean ordered) {
        if (ordered) {
            return getComparator();
        } else {
            return getDescendantOrderComparator();
        }
    }

    /**
     * Returns the shared descending-order comparator, creating it on first use.
     */
    public static Comparator getDescendantOrderComparator() {
        if (Utility.descendantOrderComparator == null) {
            Utility.descendantOrderComparator = new Comparator(false);
        }

        return descendantOrderComparator;
    }

    /**
     * The parameter type is arg1's runtime class, so getDeclaredMethod needs an exact match: a
     * method declared with a supertype or primitive parameter is not found. A null arg1 throws
     * NullPointerException.
     */
    public static Object invokeMethod(Object root, String methodName, Object arg1) {
        return invokeMethod(root, methodName, new Class[] { arg1.getClass() }, new Object[] { arg1 });
    }

    /**
     * getDeclaredMethod searches only thisClass itself, not its superclasses or interfaces, and
     * setAccessible lets private methods be called. The result is null for void methods, and it
     * stays null when a reflective exception is caught and Assertion.ASSERT returns.
     */
    public static Object invokeMethod(Object modelElement, Class thisClass, String methodName, Class[] arguments, Object[] parameters) {
        Method method = null;
        Object result = null;

        try {
            method = thisClass.getDeclaredMethod(methodName, arguments);
            method.setAccessible(true);
            result = method.invoke(modelElement, parameters);
        } catch (NoSuchMethodException ex) {
            Assertion.ASSERT(ex);
        } catch (IllegalAccessException ex) {
            Assertion.ASSERT(ex);
        } catch (InvocationTargetException ex) {
            Assertion.ASSERT(ex);
        }
        return result;
    }

    public static Object invokeMethod(Object root, String method) {
        return invokeMethod(root, method, new Class[] {}, new Object[] {});
    }

    public static Object invokeMethod(Object root, String methodName, Class arg1, Object parameter1) {
        return invokeMethod(root, methodName, new Class[] { arg1 }, new Object[] { parameter1 });
    }

    /**
     * Uses the runtime class of modelElement, so methods declared only in a superclass are not
     * found.
     */
    public static Object invokeMethod(Object modelElement, String methodName, Class[] arguments, Object[] parameters) {
        return invokeMethod(modelElement, modelElement.getClass(), methodName, arguments, parameters);
    }

    /**
     * Reads a field declared directly on the object's runtime class, including private fields,
     * while inherited fields cause NoSuchFieldException. Primitive values come back boxed, and
     * null is returned if Assertion.ASSERT returns after a failure.
     */
    public static Object retrieveField(Object modelElement, String fieldName) {
        Field field = null;
        Object result = null;

        try {
            field = modelElement.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            result = field.get(modelElement);
        } catch (IllegalAccessException ex) {
            Assertion.ASSERT(ex);
        } catch (NoSuchFieldException ex) {
            Assertion.ASSERT(ex);
        }
        return result;
    }

    public static Object retrieveStaticField(Class theClass, String fieldName) {
        Field field = null;
        Object result = null;

        try {
            field = theClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            // The null receiver is accepted by Field.get only for a static field; an instance
            // field makes it throw NullPointerException.
            result = field.get(null);
        } catch (IllegalAccessException ex) {
            Assertion.ASSERT(ex);
        } catch (NoSuchFieldException ex) {
            Assertion.ASSERT(ex);
        }

        return result;
    }

    /**
     * Convert any array in an ArrayList.
     */
    public static synchronized ArrayList toArrayList(Object[] objectArray) {
        // Null input gives null output, and an empty array gives an empty list.
        if (objectArray == null) {
            return null;
        } else {
            final ArrayList collection = new ArrayList();

            // Walks backwards, inserting each element at index 0, which keeps the array's order:
            // for [a, b, c] the list grows as c, then b c, then a b c.
            for (int i = objectArray.length; --i >= 0;) {
                collection.add(0, objectArray[i]);
            }

            return collection;
        }
    }

    /**
     * Wraps Comparable.compareTo and negates its result when not ordered, which gives descending
     * order.
     */
    public static class Comparator implements java.util.Comparator {
        private boolean ordered;

        public Comparator() {
            this(true);
        }

        public Comparator(boolean ordered) {
            this.ordered = ordered;
        }

        public int compare(Object object1, Object element2) {
            // The cast fails with ClassCastException when the first argument is not Comparable.
            final Comparable modelObject = (Comparable) object1;
            final int result = modelObject.compareTo(element2);

            // For example, if compareTo returns 3, ascending returns 3 and descending returns -3.
            return isOrdered() ? result : -result;
        }

        /**
         * A two-argument overload that does not override Object.equals(Object); it only reports
         * whether compare returns 0.
         */
        public boolean equals(Object thisObject, Object thatObject) {
            return this.compare(thisObject, thatObject) == 0;
        }

        public boolean isOrdered() {
            return ordered;
        }
    }
}
