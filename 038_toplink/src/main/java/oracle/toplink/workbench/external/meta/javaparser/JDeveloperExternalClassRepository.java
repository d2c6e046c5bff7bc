/*
 * Puts a source-based view in front of a class path repository: each requested name is first
 * resolved by the class path repository, and a non-array name whose class the Java manager finds
 * among the project's sources is wrapped in a SourceType, so its members come from parsed source
 * instead of loaded classes. Answers are cached per name in a map guarded by the synchronized
 * lookup. The inner source classes turn every type the parser names into a type of this repository
 * through externalTypeFor, which rewrites source spellings such as "int[]" into the Java names the
 * class path repository expects.
 */
package oracle.toplink.workbench.external.meta.javaparser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.jdeveloper.java.JavaManager;
import oracle.toplink.workbench.external.meta.ExternalClass;
import oracle.toplink.workbench.external.meta.ExternalClassNotFoundException;
import oracle.toplink.workbench.external.meta.ExternalClassRepository;
import oracle.toplink.workbench.external.meta.ExternalConstructor;
import oracle.toplink.workbench.external.meta.ExternalField;
import oracle.toplink.workbench.external.meta.ExternalMethod;
import oracle.toplink.workbench.external.meta.ExternalType;

/**
 * The classes of an IDE project as its Java manager sees them: a class of the project's sources
 * is described from its source (so a class generated a moment ago needs no compile); any other
 * class from the class path repository.
 */
final class JDeveloperExternalClassRepository
    implements ExternalClassRepository
{
    private final JavaManager javaManager;
    private final ExternalClassRepository classpathRepository;
    /**
     * Cache keyed by the name asked for; whether a name is treated as source is decided on its
     * first request and kept for later calls.
     */
    private final Map types = new HashMap();

    JDeveloperExternalClassRepository(JavaManager javaManager, ExternalClassRepository classpathRepository) {
        super();
        this.javaManager = javaManager;
        this.classpathRepository = classpathRepository;
    }

    public synchronized ExternalType getExternalType(String typeName) {
        ExternalType type = (ExternalType) this.types.get(typeName);
        if (type == null) {
            type = this.classpathRepository.getExternalType(typeName);
            // Arrays are never source types; the class path type is still fetched first, so a
            // SourceType can take its name from it and fall back to it.
            if (type.getArrayDepth() == 0 && this.javaManager.getSourceClass(typeName) != null) {
                type = new SourceType(type);
            }
            this.types.put(typeName, type);
        }
        return type;
    }

    /** The repository's type of a type the source names ("int", "java.lang.String[]"). */
    ExternalType externalTypeFor(JavaType type) {
        if (type == null) {
            return null;
        }
        // The greedy match drops everything from the first '<' to the last '>':
        // "java.util.Map<K,V>" becomes "java.util.Map".
        String name = type.getRawName().replaceAll("<.*>", "");
        int depth = 0;
        // Counts and strips trailing "[]" pairs: "int[][]" leaves name "int" and depth 2.
        while (name.endsWith("[]")) {
            name = name.substring(0, name.length() - 2);
            depth++;
        }
        if (depth == 0) {
            return this.getExternalType(name);
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < depth; i++) {
            sb.append('[');
        }
        // Pairs of source name and descriptor letter, read two at a time; "int" at depth 2 gives
        // "[[I".
        String[] primitives = {"boolean", "Z", "byte", "B", "char", "C", "double", "D", "float", "F", "int", "I", "long", "J", "short", "S"};
        for (int i = 0; i < primitives.length; i += 2) {
            if (primitives[i].equals(name)) {
                return this.getExternalType(sb.append(primitives[i + 1]).toString());
            }
        }
        // Any other element is taken as a class name: "java.lang.String[]" becomes
        // "[Ljava.lang.String;".
        return this.getExternalType(sb.append('L').append(name).append(';').toString());
    }

    /**
     * Converts in the collection's iteration order; an element that is not a JavaType fails the
     * cast.
     */
    ExternalType[] externalTypesFor(Collection types) {
        List list = new ArrayList();
        for (Iterator it = types.iterator(); it.hasNext(); ) {
            list.add(this.externalTypeFor((JavaType) it.next()));
        }
        return (ExternalType[]) list.toArray(new ExternalType[list.size()]);
    }

    ExternalType[] externalTypesFor(JavaType[] types) {
        // A null array gives an empty result instead of an error.
        ExternalType[] externalTypes = new ExternalType[types == null ? 0 : types.length];
        for (int i = 0; i < externalTypes.length; i++) {
            externalTypes[i] = this.externalTypeFor(types[i]);
        }
        return externalTypes;
    }

    /** A type of the project's sources. */
    private final class SourceType implements ExternalType {
        /**
         * The class path type of the same name; it supplies the name and stands in when the
         * manager no longer finds the source.
         */
        private final ExternalType classpathType;

        SourceType(ExternalType classpathType) {
            this.classpathType = classpathType;
        }

        public int getArrayDepth() {
            return 0;
        }

        public String getElementTypeName() {
            return this.getName();
        }

        public String getName() {
            return this.classpathType.getName();
        }

        public String getDescription() {
            return this.getName();
        }

        /**
         * Looks the source up again on every call and builds a new SourceExternalClass each time,
         * so later edits to the source are seen; without a source class the class path description
         * is used.
         */
        public ExternalClass getExternalClass() throws ExternalClassNotFoundException {
            JavaClass source = JDeveloperExternalClassRepository.this.javaManager.getSourceClass(this.getName());
            if (source == null) {
                return this.classpathType.getExternalClass();
            }
            return new SourceExternalClass(source, this);
        }

        public boolean isSynthetic() {
            return false;
        }
    }

    /** A class described from its source. */
    private final class SourceExternalClass implements ExternalClass {
        private final JavaClass source;
        private final ExternalType type;

        SourceExternalClass(JavaClass source, ExternalType type) {
            this.source = source;
            this.type = type;
        }

        /**
         * Nested classes are not described from source; the result is always empty.
         */
        public ExternalType[] getDeclaredClasses() {
            return new ExternalType[0];
        }

        public ExternalConstructor[] getDeclaredConstructors() {
            List list = new ArrayList();
            for (Iterator it = this.source.getDeclaredConstructors().iterator(); it.hasNext(); ) {
                list.add(new SourceMethod((JavaMethod) it.next(), this.type));
            }
            return (ExternalConstructor[]) list.toArray(new ExternalConstructor[list.size()]);
        }

        public ExternalField[] getDeclaredFields() {
            List list = new ArrayList();
            for (Iterator it = this.source.getDeclaredFields().iterator(); it.hasNext(); ) {
                list.add(new SourceField((JavaField) it.next(), this.type));
            }
            return (ExternalField[]) list.toArray(new ExternalField[list.size()]);
        }

        /**
         * Members the parser flags as constructors are left out here, so getDeclaredConstructors
         * alone reports them.
         */
        public ExternalMethod[] getDeclaredMethods() {
            List list = new ArrayList();
            for (Iterator it = this.source.getDeclaredMethods().iterator(); it.hasNext(); ) {
                JavaMethod method = (JavaMethod) it.next();
                if (!method.isConstructor()) {
                    list.add(new SourceMethod(method, this.type));
                }
            }
            return (ExternalMethod[]) list.toArray(new ExternalMethod[list.size()]);
        }

        /**
         * Always null, so no source class reports an enclosing class.
         */
        public ExternalType getDeclaringClass() {
            return null;
        }

        public ExternalType[] getInterfaces() {
            return JDeveloperExternalClassRepository.this.externalTypesFor(this.source.getInterfaces());
        }

        public int getModifiers() {
            return this.source.getModifiers();
        }

        public String getName() {
            return this.type.getName();
        }

        public ExternalType getSuperclass() {
            // Interfaces report no superclass; for a class, a null superclass from the parser
            // comes back as null through externalTypeFor.
            return this.source.isInterface() ? null : JDeveloperExternalClassRepository.this.externalTypeFor(this.source.getSuperclass());
        }

        public boolean isInterface() {
            return this.source.isInterface();
        }

        public boolean isPrimitive() {
            return false;
        }
    }

    /** A field of a source class. */
    private final class SourceField implements ExternalField {
        private final JavaField field;
        private final ExternalType declaringType;

        SourceField(JavaField field, ExternalType declaringType) {
            this.field = field;
            this.declaringType = declaringType;
        }

        public ExternalType getDeclaringClass() {
            return this.declaringType;
        }

        public int getModifiers() {
            return this.field.getModifiers();
        }

        public String getName() {
            return this.field.getName();
        }

        public boolean isSynthetic() {
            return false;
        }

        /**
         * The field's type goes through externalTypeFor, so array and primitive spellings become
         * Java names before the lookup.
         */
        public ExternalType getType() {
            return JDeveloperExternalClassRepository.this.externalTypeFor(this.field.getResolvedType());
        }
    }

    /** A method or constructor of a source class. */
    private final class SourceMethod implements ExternalMethod, ExternalConstructor {
        private final JavaMethod method;
        private final ExternalType declaringType;

        SourceMethod(JavaMethod method, ExternalType declaringType) {
            this.method = method;
            this.declaringType = declaringType;
        }

        public ExternalType getDeclaringClass() {
            return this.declaringType;
        }

        public int getModifiers() {
            return this.method.getModifiers();
        }

        /**
         * A constructor is named by its declaring type's full name, as reflection names
         * constructors, not by the name the parser gives it.
         */
        public String getName() {
            return this.method.isConstructor() ? this.declaringType.getName() : this.method.getName();
        }

        public boolean isSynthetic() {
            return this.method.isSynthetic();
        }

        public ExternalType[] getExceptionTypes() {
            return JDeveloperExternalClassRepository.this.externalTypesFor(this.method.getExceptions());
        }

        public ExternalType[] getParameterTypes() {
            return JDeveloperExternalClassRepository.this.externalTypesFor(this.method.getParameterTypes());
        }

        /**
         * A null return type from the parser passes through externalTypeFor as null.
         */
        public ExternalType getReturnType() {
            return JDeveloperExternalClassRepository.this.externalTypeFor(this.method.getReturnType());
        }
    }
}
