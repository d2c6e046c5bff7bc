/*
 * Maps the one-way flag of a JavaOperation model to a javax.jws.Oneway marker annotation and back.
 * canRead grades a found annotation against a target class. readAnnotations sets the flag from
 * that annotation. createAnnotations emits the marker only while the flag is set. The
 * JavaOperation class is resolved by name once and cached for the class checks in canRead and
 * canCreate.
 */
package oracle.jdeveloper.webservices.model.java;

import java.util.List;

import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.res.ModelArb;

/**
 * Create <code>Annotation</code> for Oneway
 *
 * Reads and writes a single property, with no annotation parameters:
 * - JavaOperation.isOneWay
 */
class OnewayAnnotator extends Annotator {

    /**
     * Empty because Oneway has no members; the same array also serves as the annotation-only
     * property list.
     */
    private static final String[] s_parameterOrder = new String[] {};

    private static final String NAME = "javax.jws.Oneway";

    protected int canRead(
        AnnotationContext context, Annotation a, Class clazz)
    {
        // Only a recognised Oneway annotation on a JavaOperation target gets a grade other than 2.
        if (canRecognise(a) && clazz.equals(javaOperationClass()))
        {
            // Placement is checked before counting: with an SEI, an annotation on the
            // implementation grades 4, and without an SEI, one on the SEI grades 5.
            if (context.hasSEI() && a.isFoundOnImpl())
                return 4;
            if (!context.hasSEI() && a.isFoundOnSEI())
                return 5;

            // numOnewayAnnotation
            int n = 0;
            Annotation[] javaAnnotations=context.getAnnotations();
            for (int i=0; i<javaAnnotations.length; i++)
            {
                if (canRecognise(javaAnnotations[i]))
                    ++n;
            }

            // n counts every Oneway annotation in the context; exactly one gives 0 and any other
            // count gives 1.
            if (n==1)
                return 0;
            return 1;
        }

        return 2;
    }

    protected void readAnnotations(
        AnnotationContext context, Annotation[] ann,
        CoreHashStructureModel cms, List invalidParameters)
    {
        JavaOperation op = (JavaOperation) cms;

        // Only a void return can be one-way. Any other type leaves the flag unset and records an
        // entry with a null parameter name, which ties the error to the whole annotation.
        if (op.getJavaReturnType().equals("void"))
        {
            op.setOneWay(true);
        }
        else
        {
            invalidParameters.add (
                new AnnotationProcessor.InvalidAnnotationParameter (
                    cms, ann[0].getName(), null,
                    ModelArb.getString (153)));
        }
    }

    protected Annotation[] createAnnotations(
        AnnotationContext context, CoreHashStructureModel cms)
    {
        JavaOperation op = (JavaOperation) cms;
        if (op.isOneWay())
        {
            Annotation ann = new Annotation(
                NAME, !context.hasSEI(), context.hasSEI(), true);
            return new Annotation[] {ann};
        }
        // Returns null, not an empty array, when there is nothing to emit.
        return null;
    }

    protected boolean canRecognise (Annotation a)
    {
        return a.getName().equals (NAME);
    }

    protected String[] getParameterOrder()
    {
        return s_parameterOrder;
    }

    protected void resetToDefault(CoreHashStructureModel cms, List properties){}

    protected String[] getAnnotationOnlyProperties()
    {
        return s_parameterOrder;
    }

    protected boolean canCreate(Class clazz)
    {
        return clazz.equals(javaOperationClass());
    }

    private static Class javaOperationClass;

    /**
     * Resolved by name on the first call and kept in the static field for later calls.
     */
    private static Class javaOperationClass()
    {
        if (javaOperationClass==null)
        {
            javaOperationClass =
                loadClass("oracle.jdeveloper.webservices.model.java.JavaOperation");
        }
        return javaOperationClass;
    }

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException cnfe)
        {
            // Rethrows the checked exception as an Error, so callers need no throws clause.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
