/*
 * Describes a Java class either from plain package and class name strings or by wrapping a parsed
 * JavaClass, behind one abstract type built through the two factory methods. Equality and hashing
 * use only the qualified name. As a result, a string-based description and a parser-backed
 * description of the same class are equal and hash alike. The string form resolves its JavaClass
 * on demand through a JavaProvider, while the parser-backed form already holds one and ignores the
 * provider.
 */
package oracle.jdeveloper.refactoring.model;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaClass;

/**
 * An extendable way of scanning-in a fully qualified Java class name.
 * You can scan-in the fully qualified or Java class name or get passed a
 * JavaClass (from the java module). 
 */
public abstract class ClassDescription {
    public abstract String getPackageName();
    public abstract String getClassName();
    public abstract String getQualifiedName();
    public abstract boolean isInterface();
    public abstract JavaClass getJavaClass(JavaProvider jp);
    
    /**
     * Two descriptions are equal exactly when their qualified names are equal, whatever subclass
     * each one is. Any argument that is not a ClassDescription, including null, gives false.
     */
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        
        if (that instanceof ClassDescription) {
            ClassDescription classDescription = (ClassDescription) that;
            
            // This comparison needs a non-null qualified name on this object, as does hashCode
            // below.
            if (this.getQualifiedName().equals(classDescription.getQualifiedName())) {
                return true;
            }
            else {
                return false;
            }
        }
        
        return false;
    }
    
    public int hashCode() {
        // The hash is built from the qualified name alone, so it stays consistent with equals.
        return getQualifiedName().hashCode();
    }
    
    /**
     * Each accessor of the returned description reads from the wrapped parsed class on every call.
     */
    public static ClassDescription createClassDescription(JavaClass sourceClass) {
        return new JotClassDescription(sourceClass);
    }
    
    public static ClassDescription createClassDescription(
        String packageName, 
        String className,
        boolean isInterface) {
        
        // The package may be null or empty for a class with no package; the class name is stored
        // as given.
        return new StringClassDescription(packageName, className, isInterface);
    }
        
    private static class StringClassDescription extends ClassDescription {
        private StringClassDescription(String packageName, 
                                       String className, 
                                       boolean isInterface) {            
            // A null package is stored as "", so getPackageName on this form never returns null.
            _packageName = (packageName == null)? "" : packageName;
            _className = className;
            
            // Package "p" with class "Foo" gives "p.Foo". A null or empty package gives just "Foo".
            if (packageName == null || packageName.length() == 0) {
               _qualifiedName = className; 
            }
            else {
                StringBuffer stringBuffer = new StringBuffer()
                    .append(packageName)
                    .append('.')
                    .append(className);
                _qualifiedName = stringBuffer.toString();                                
            }
            
            _isInterface = isInterface;
        }

        /* (non-Javadoc)
         * @see oracle.jdeveloper.refactoring.model.ClassDescription#getPackageName()
         */
        public String getPackageName() {
            return _packageName;
        }

        /* (non-Javadoc)
         * @see oracle.jdeveloper.refactoring.model.ClassDescription#getClassName()
         */
        public String getClassName() {
            return _className;
        }

        /* (non-Javadoc)
         * @see oracle.jdeveloper.refactoring.model.ClassDescription#getQualifiedName()
         */
        public String getQualifiedName() {
            return _qualifiedName;
        }

        /* (non-Javadoc)
         * @see oracle.jdeveloper.refactoring.model.ClassDescription#isInterface()
         */
        public boolean isInterface() {
            return _isInterface;
        }

        /* (non-Javadoc)
         * @see oracle.jdeveloper.refactoring.model.ClassDescription#getJavaClass(JavaProvider)
         */
        public JavaClass getJavaClass(JavaProvider provider) {
            // The provider is queried by qualified name, so "p.Foo" asks it for class "p.Foo", and
            // the result is whatever the provider returns.
            String qualifiedName = getQualifiedName();
            return provider.getClass(qualifiedName);
        }
        
        private String _packageName;
        private String _className;
        private String _qualifiedName;
        private boolean _isInterface;
    
    }
    
    /**
     * Parser-backed form that delegates each accessor to the wrapped JavaClass.
     */
    private static class JotClassDescription extends ClassDescription {
        public JotClassDescription(JavaClass javaClass) {
            _javaClass = javaClass;
        }


        /* (non-Javadoc)
         * @see oracle.jdeveloper.refactoring.model.ClassDescription#getPackageName()
         */
        public String getPackageName() {
            return _javaClass.getPackageName();
        }

        /* (non-Javadoc)
         * @see oracle.jdeveloper.refactoring.model.ClassDescription#getClassName()
         */
        public String getClassName() {
            return _javaClass.getName();
        }

        /* (non-Javadoc)
         * @see oracle.jdeveloper.refactoring.model.ClassDescription#getQualifiedName()
         */
        public String getQualifiedName() {
            return _javaClass.getQualifiedName();
        }

        /* (non-Javadoc)
         * @see oracle.jdeveloper.refactoring.model.ClassDescription#isInterface()
         */
        public boolean isInterface() {
            return _javaClass.isInterface();
        }

        /* (non-Javadoc)
         * @see oracle.jdeveloper.refactoring.model.ClassDescription#getJavaClass(JavaProvider)
         */
        public JavaClass getJavaClass(JavaProvider jc) {
            // The provider is not used, because the parsed class is already held.
            return _javaClass;
        }
        
        private JavaClass _javaClass;
    }    
}
