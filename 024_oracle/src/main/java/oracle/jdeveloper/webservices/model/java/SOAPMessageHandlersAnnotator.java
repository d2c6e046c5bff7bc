/*
 * Handles the javax.jws.soap.SOAPMessageHandlers container annotation by passing its handlers to
 * the SOAPMessageHandlerAnnotator given to the constructor. Reading unwraps the value array into
 * annotations for that annotator. Writing wraps whatever that annotator creates into a single
 * container annotation. resetToDefault removes the handlers of the service and its default port
 * when value is among the reset properties.
 */
package oracle.jdeveloper.webservices.model.java;

import java.util.List;

import oracle.jdeveloper.webservices.model.CoreHashStructureModel;

class SOAPMessageHandlersAnnotator extends Annotator
{
    private static final String VALUE = "value";

    private static final String[] s_parameterOrder = new String[] {
        VALUE
    };

    private static final String NAME = "javax.jws.soap.SOAPMessageHandlers";

    /**
     * Does all per-handler reading and writing; it is dereferenced without a null check.
     */
    private SOAPMessageHandlerAnnotator m_mha;

    public SOAPMessageHandlersAnnotator (SOAPMessageHandlerAnnotator mha)
    {
        m_mha=mha;
    }

    protected int canRead(
        AnnotationContext context, Annotation a, Class clazz)
    {
        // Applies to JavaWebService and any subclass of it, not only the exact class.
        if (canRecognise(a) && javaWebServiceClass().isAssignableFrom(clazz))
        {
            if (context.hasSEI() && a.isFoundOnImpl())
                return 4;
            if (!context.hasSEI() && a.isFoundOnSEI())
                return 5;

            // numAnnotation
            Annotation[] javaAnnotations=context.getAnnotations();
            int n = 0;
            for (int i=0; i<javaAnnotations.length; i++)
            {
                if (canRecognise(javaAnnotations[i]))
                    ++n;
            }

            // More than one container annotation in the context gives 2, the same grade as an
            // unrecognised annotation; one gives 0.
            if (n>1)
                return 2;

            return 0;
        }
        return 2;
    }

    protected String[] getParameterOrder()
    {
        return s_parameterOrder;
    }

    protected void readAnnotations(
        AnnotationContext context, Annotation[] ann,
        CoreHashStructureModel cms, List invalidParameters)
    {
        // Only the first container annotation is read, and each value element is cast separately
        // because the parameter holds an Object array.
        List parameters = ann[0].getParameters();
        for (int i=0; i< parameters.size(); ++i)
        {
            Annotation.Parameter next = (Annotation.Parameter) parameters.get(i);
            String name = next.getName();
            Object value = next.getValue();
            if (name.equals(VALUE))
            {
                Object[] parameterAnnotations = (Object[]) value;
                Annotation[] handlerAnns = new Annotation[parameterAnnotations.length];
                for (int j=0; j<parameterAnnotations.length; ++j)
                {
                    handlerAnns[j] = (Annotation) parameterAnnotations[j];
                }
                // Each call replaces all the service's handlers, so a repeated value member leaves
                // only the last set.
                m_mha.readAnnotations(context, handlerAnns, cms, invalidParameters);
            }
        }
    }

    protected boolean canCreate(Class clazz)
    {
        return javaWebServiceClass().isAssignableFrom(clazz);
    }

    protected Annotation[] createAnnotations(
        AnnotationContext context, CoreHashStructureModel cms)
    {
        Annotation[] handlerAnns = m_mha.createAnnotations(context, cms);
        // With no handlers, null is returned, so no empty container annotation is written.
        if (handlerAnns.length>0)
        {
            Annotation ann = new Annotation(NAME, false, false, false);
            ann.addParameter(false, 1, VALUE, handlerAnns, context.hasSEI());
            return new Annotation[] {ann};
        }
        return null;
    }

    protected boolean canRecognise (Annotation a)
    {
        return a.getName().equals(NAME);
    }

    protected void resetToDefault(CoreHashStructureModel cms, List properties)
    {
        JavaWebService ws = (JavaWebService) cms;
        for (int i=0; i<properties.size(); ++i)
        {
            Object next = properties.get(i);
            if (next.equals(VALUE))
            {
                // Both lists are cleared because createAnnotations reads handlers from the service
                // and from its default port.
                ws.removeAllHandlers();
                ws.getDefaultPort().removeAllHandlers();
            }
        }
    }

    protected String[] getAnnotationOnlyProperties()
    {
        return new String[] {};
    }

    private static Class javaWebServiceClass;

    private static Class javaWebServiceClass()
    {
        if (javaWebServiceClass==null)
        {
            javaWebServiceClass =
                loadClass("oracle.jdeveloper.webservices.model.java.JavaWebService");
        }
        // Resolved by name on the first call and cached in the static field.
        return javaWebServiceClass;
    }

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
