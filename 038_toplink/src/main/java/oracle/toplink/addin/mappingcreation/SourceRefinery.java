package oracle.toplink.addin.mappingcreation;

import java.net.URL;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.doc.SourceDocBlockTag;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.javatools.parser.java.v2.model.doc.SourceDocDescription;
import oracle.javatools.parser.java.v2.model.doc.SourceDocTagName;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.compiler.OjcConfiguration;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.java.JavaManager;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWReferenceMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassRepository;
import oracle.toplink.workbench.model.meta.MWMethod;

/**
 *  "SourceRefinery" refines Java source after the automatic generation
 *  of mappings and descriptors: it applies formatting, adds JDK 1.5
 *  generic types to collection accessors and adds mapping Javadoc tags.
 */
public class SourceRefinery {
    /**   
     * Initialized only on-the-fly, if needed.
     */
    private static Class collectionClass = null;

    /**
     * This class has only static methods.  You can't instantiate it.
     */
    private SourceRefinery() {
    }

    /**
     * Format the specified source file according to the current JDeveloper
     * settings.  The formatting style is set via:
     *     Tool:  Options... > Source > Formatter.
     */
    public static void applyJDevFormatting(Project jProject, URL sourceUrl) {
        // If the URL has no source file in this project, nothing is reformatted.
        SourceFile srcFile =
            JavaManager.getJavaManager(jProject).getSourceFile(sourceUrl);

        if (srcFile != null) {
            SourceTransaction srcTrans = null;

            try {
                // Any exception from the reformat or the commit is swallowed. The transaction is
                // aborted only if beginTransaction had already returned it.
                srcTrans = srcFile.beginTransaction();
                srcFile.reformatSelf(0);
                srcFile.getTransaction().commit();
            } catch (Exception e) {
                if (srcTrans != null) {
                    srcTrans.abort();
                }
            }
        }
    }

    /**
     * Add generic tags to the JDK 1.5 collection accessors based on the
     * concrete types of the references involved in the TopLink mapping.
     */
    public static void addGenericTagsForCollectionAccessors(
        Project jProject,
        MWClassDescriptor descriptor,
        URL sourceURL) {

        // Generic type arguments need JDK 1.5, so projects on older JDKs keep their raw collection
        // accessors unchanged.
        if (!OjcConfiguration.getInstance(jProject).isJDK15()) {
            return;
        }

        // Get the JavaClass corresponding to the desriptor
        // that is having code auto-generated for it...
        JavaManager manager = JavaManager.getJavaManager(jProject);
        SourceFile javaFile = manager.getSourceFile(sourceURL);
        SourceClass javaClass = (SourceClass) javaFile.getPrimaryClass();

        // ...and iterate over all the mappings, setting them as required.
        List mappingsList = descriptor.getMappingsCopy();
        Iterator mappingsIter = mappingsList.iterator();
        // One transaction covers every accessor edit in this file, and the finally block commits
        // it even when an exception ends the loop early.
        SourceTransaction srcTrans = javaFile.beginTransaction();

        try {
            while (mappingsIter.hasNext()) {
                MWMapping mapping = (MWMapping) mappingsIter.next();

                if (mapping.isReferenceMapping()) {
                    MWReferenceMapping refMapping = (MWReferenceMapping) mapping;
                    MWClass type = refMapping.getInstanceVariable().getType();
                    MWClassRepository repository = refMapping.getRepository();

                    // The class is read into a local first so the null check and the later use see
                    // the same value. Concurrent first calls may each load it, but Class.forName
                    // returns the same Class object each time.
                    Class collectionClassRef = collectionClass;

                    if (collectionClassRef == null) {
                        collectionClassRef =
                            classForName("java.util.Collection");

                        collectionClass = collectionClassRef;
                    }

                    // Only attributes whose type is assignable to java.util.Collection get generic
                    // accessors. Single-valued reference mappings are passed over.
                    if (type.isAssignableTo(
                            repository.typeFor(collectionClassRef))) {
                        // Get the get & set methods...
                        MWMethod getMethod = refMapping.getGetMethod();
                        MWMethod setMethod = refMapping.getSetMethod();

                        // ...then convert them to source methods
                        SourceMethod jmGetMethod =
                            getJavaMethodMatching(getMethod, javaClass);

                        SourceMethod jmSetMethod =
                            getJavaMethodMatching(setMethod, javaClass);

                        // Get the SourceFactory to handle the translation
                        // of the collection types.
                        SourceFactory sourceFactory = javaFile.getFactory();

                        // Now, change the return type of the getter method.
                        changeGetterReturnTypeToUseGenerics(
                            jmGetMethod,
                            refMapping,
                            sourceFactory);

                        // ...then change the parameter type of the setter
                        // method.
                        changeSetterParamterTypeToUseGenerics(
                            jmSetMethod,
                            refMapping,
                            sourceFactory);
                    }
                }
            }
        } finally {
            srcTrans.commit();
        }
    }

    /**
     * Add a mapping Javadoc comment with an @associates tag before the
     * field of each reference mapping.
     */
    public static void addMappingJavaDocTagsForAttributes(
        Project jProject,
        MWClassDescriptor descriptor,
        URL sourceURL) {
        // Get the JavaClass corresponding to the desriptor
        // that is having code auto-generated for it...
        JavaManager manager = JavaManager.getJavaManager(jProject);
        SourceFile javaFile = manager.getSourceFile(sourceURL);
        SourceClass javaClass = (SourceClass) javaFile.getPrimaryClass();

        // ...and iterate over all the mappings, setting them as required.
        List mappingsList = descriptor.getMappingsCopy();
        Iterator mappingsIter = mappingsList.iterator();
        // All Javadoc insertions for the file share one transaction, and the finally block commits
        // it even if an insertion throws part way.
        SourceTransaction srcTrans = javaFile.beginTransaction();

        try {
            while (mappingsIter.hasNext()) {
                MWMapping mapping = (MWMapping) mappingsIter.next();

                if (mapping.isReferenceMapping()) {
                    MWReferenceMapping refMapping = (MWReferenceMapping) mapping;
                    String sourceName =
                        refMapping.getInstanceVariable().getName();

                    String targetName =
                        refMapping.getReferenceClassDescriptor().getName();

                    SourceFactory factory = javaFile.getFactory();

                    // For an attribute "phones" mapped to descriptor "Phone", the description
                    // reads "Map phones <-> Phone" and the tag reads "@associates <{Phone}>".
                    SourceDocDescription description =
                        factory.createDocDescription(
                            factory.createDocTextFragment(
                                "Map "
                                    + sourceName
                                    + " <-> "
                                    + targetName));

                    SourceDocTagName tagName =
                        factory.createDocTagName("@associates");

                    SourceDocDescription tagDescription =
                        factory.createDocDescription(
                            factory.createDocTextFragment(
                                "<{" + targetName + "}>"));

                    SourceDocBlockTag blockTag =
                        factory.createDocBlockTag(tagName, tagDescription);

                    SourceDocComment comment =
                        javaFile.getFactory().createDocComment(
                            description,
                            new SourceDocBlockTag[] { blockTag });

                    // The comment is placed before the field that has the same name as the
                    // mapping's instance variable.
                    comment.addSelfBefore(
                        (SourceElement) javaClass.getField(sourceName));
                }
            }
        } finally {
            srcTrans.commit();
        }
    }

    /**
     * Find the SourceMethod within the SourceClass that matches
     * the specified MWMethod.  If no such method can be found, null is
     * returned.
     */
    private static SourceMethod getJavaMethodMatching(
        MWMethod mwMethod,
        SourceClass sourceClass) {
        // Only methods declared in this class under the MW method's name are considered. Overloads
        // are then told apart by parameter types.
        Iterator methodsIter =
            sourceClass.getDeclaredMethods(mwMethod.getName()).iterator();

        JavaMethod javaMethod;
        while (methodsIter.hasNext()) {
            javaMethod = (JavaMethod) methodsIter.next();

            if (methodsMatch(mwMethod, javaMethod)) {
                return (SourceMethod) javaMethod;
            }
        }

        // Reached when no overload's parameters match.
        return null;
    }

    /**
     * Checks a JavaMethod to see whether or not the name & signature 
     * matches the specified MWMethod.
     */
    private static boolean methodsMatch(
        MWMethod mwMethod,
        JavaMethod javaMethod) {
        if (!mwMethod.getName().equals(javaMethod.getName())) {
            return false;
        }

        // Parameters are compared position by position, as qualified-name strings against the MW
        // type names. The loop runs up to the Java method's parameter count.
        JavaType[] paramTypes = javaMethod.getParameterTypes();

        for (int i = 0; i < paramTypes.length; i++) {
            if (!paramTypes[i]
                .getQualifiedName()
                .equals(
                    mwMethod.getParameterTypeDeclaration(i).getType().getName())) {
                return false;
            }
        }

        // Matched if no differences were detected...
        return true;
    }

    /**
     * Rewrites the getter's return type. For example, return type "Collection" with descriptor
     * "Phone" becomes "Collection<Phone>".
     */
    private static void changeGetterReturnTypeToUseGenerics(
        SourceMethod getterMethod,
        MWReferenceMapping refMapping,
        SourceFactory sourceFactory) {
        String genericString =
            buildGenericStringFrom(
                getterMethod.getReturnType().getName(),
                refMapping.getReferenceClassDescriptor().getName());

        SourceTypeReference getterReturnTypeReference =
            EngineUtils.createType(sourceFactory, genericString);

        getterMethod.setSourceReturnType(getterReturnTypeReference);
    }

    /**
     * Concatenates the names as given, so "java.util.List" and "Address" give
     * "java.util.List<Address>".
     */
    private static String buildGenericStringFrom(
        String collectionTypeName,
        String contentTypeName) {
        return collectionTypeName + "<" + contentTypeName + ">";
    }

    private static void changeSetterParamterTypeToUseGenerics(
        SourceMethod setterMethod,
        MWReferenceMapping refMapping,
        SourceFactory sourceFactory) {
        // The resolved java.util.Collection type is the test for which setter parameters get type
        // arguments. Parameters that are not collections keep their declared type.
        SourceTypeReference collectionReference =
            sourceFactory.createTypeFromText("java.util.Collection");

        // Iterate the setter method's parameter list looking for
        // (possible) parameterized types (i.e. generic method
        // parameters).
        Iterator paramsIter = setterMethod.getParameters().iterator();
        SourceFormalParameter param;

        while (paramsIter.hasNext()) {
            param = (SourceFormalParameter) paramsIter.next();

            if (param.getResolvedType().isSubtypeOf(
                    collectionReference.getResolvedType())) {
                // We found a match!  Change the parameter type
                // of the setter method.                                  
                String genericString =
                    buildGenericStringFrom(
                        param.getResolvedType().getName(),
                        refMapping.getReferenceClassDescriptor().getName());

                // Each matching parameter keeps its own collection type name, so a List parameter
                // becomes List<Target>, not Collection<Target>.
                param.setSourceType(
                    EngineUtils.createType(sourceFactory, genericString));
            }
        }
    }

    /**
     * Loads the named class, turning a missing class into a
     * <code>NoClassDefFoundError</code>.
     */
    static Class classForName(String className) {
        // Turns the checked exception into an error so callers need not declare it. The message of
        // the ClassNotFoundException is carried over.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
