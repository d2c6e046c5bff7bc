/*
 * Converts between the handlers of a JavaWebService and javax.jws.soap.SOAPMessageHandler
 * annotations. canRecognise and canCreate both return false, so canRead grades every annotation 2.
 * SOAPMessageHandlersAnnotator calls readAnnotations and createAnnotations directly instead.
 * Reading builds one Handler per annotation with createHandler, drops invalid handlers and later
 * duplicates by name, and then replaces the service's handlers. Writing gathers the handlers of
 * the service and its default port and emits one annotation for each.
 */
package oracle.jdeveloper.webservices.model.java;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.namespace.QName;

import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.Handler;
import oracle.jdeveloper.webservices.model.res.ModelArb;

class SOAPMessageHandlerAnnotator extends Annotator
{
    private static final String NAME = "name";
    private static final String CLASS_NAME = "className";
    private static final String INIT_PARAMS = "initParams";
    private static final String HEADERS = "headers";
    private static final String ROLES = "roles";

    /**
     * Member names in annotation order.
     */
    private static final String[] s_parameterOrder = new String[] {
        NAME,
        CLASS_NAME,
        INIT_PARAMS,
        HEADERS,
        ROLES
    };

    private static final String ANNOTATION_NAME = "javax.jws.soap.SOAPMessageHandler";

    protected int canRead(
        AnnotationContext context, Annotation a, Class clazz)
    {
        if (canRecognise(a) && javaWebServiceClass().isAssignableFrom(clazz))
        {
            if (context.hasSEI() && a.isFoundOnImpl())
                return 4;
            if (!context.hasSEI() && a.isFoundOnSEI())
                return 5;
            return 0;
        }

        return 2;
    }

    protected void readAnnotations(
        AnnotationContext context, Annotation[] ann,
        CoreHashStructureModel cms, List invalidParameters)
    {
        JavaWebService ws = (JavaWebService) cms;

        // A null from createHandler means the handler was rejected; its error is already in
        // invalidParameters, so it is just left out.
        List handlers = new ArrayList();
        for (int i=0; i<ann.length; ++i)
        {
            Handler h = createHandler(ann[i], invalidParameters, ws);
            if (h!=null)
                handlers.add(h);
        }

        // checking for duplicate names

        Set names = new HashSet();
        Handler[] hs = (Handler[]) handlers.toArray(new Handler[handlers.size()]);
        // The first handler with a given name is kept, and each later one is reported and set to
        // null so the add loop skips it; for example, names A, B, A keep the first two.
        for (int i=0; i<hs.length; ++i)
        {
            if (names.contains(hs[i].getName()))
            {
                invalidParameters.add (
                    new AnnotationProcessor.InvalidAnnotationParameter ( 
                        cms, ann[0].getName(), NAME, 
                        ModelArb.format(ModelArb.JAVAWS_HANDLER_NAME_USED_TWICE, hs[i].getName())));
                hs[i] = null;
            }
            else
            {
                names.add(hs[i].getName());
            }
        }

        // Handlers are cleared from both the service and its default port, but the ones read here
        // are added to the service only.
        ws.removeAllHandlers();
        ws.getDefaultPort().removeAllHandlers();

        for (int i=0; i<hs.length; ++i)
        {
            if (hs[i]!=null)
                ws.addHandler(hs[i]);
        }
    }

    private Handler createHandler(Annotation a, List invalidParameters, JavaWebService ws)
    {
        List parameters = a.getParameters();

        // Whichever member comes first creates the handler. If no name is given, the name defaults
        // to the class name.
        Handler h = null;

        // The Handler is created by whichever recognised member comes first, so an annotation with
        // no recognised member yields null.
        for (int i=0; i< parameters.size(); ++i)
        {
            Annotation.Parameter next = (Annotation.Parameter) parameters.get(i);
            String name = next.getName();
            Object value = next.getValue();
            String stringValue = next.getStringValue();

            if (name.equals(NAME))
            {
               if (stringValue!=null)
               {
                   // Rejects names that URI.create cannot parse, empty names, and names that do
                   // not start with a letter; for example, "my handler" fails the URI test and
                   // "1h" fails the letter test. The length test runs before charAt, so an empty
                   // name cannot throw.
                   if (!isValidUri(stringValue)||stringValue.length()==0||
                       !Character.isLetter(stringValue.charAt(0)))
                   {
                       invalidParameters.add ( 
                           new AnnotationProcessor.InvalidAnnotationParameter (
                               ws, a.getName(), name, ModelArb.format(ModelArb.JAVAWS_HANDLER_INVALID_NAME, stringValue)));
                       // One bad member discards the whole handler, including members already
                       // read.
                       return null;
                   }
                   if (h==null)
                       h = new Handler();
                   h.setName(stringValue);
               }
            }
            else if (name.equals(CLASS_NAME))
            {
                if (!JotNames.isValidClassName(stringValue))
                {
                    invalidParameters.add ( 
                        new AnnotationProcessor.InvalidAnnotationParameter (
                            ws, a.getName(), name, ModelArb.format(ModelArb.JAVAWS_HANDLER_INVALID_CLASS_NAME, stringValue)));
                    return null;
                }
                if (h==null)
                    h = new Handler();
                // The class name fills in the name only if no name member came earlier. A later
                // name member still overwrites it, so an explicit name wins in either order.
                if (h.getName()==null)
                    h.setName(stringValue);
                h.setClassName(stringValue);
            }
            else if (name.equals(INIT_PARAMS))
            {
                Object[] paramAnns = (Object[]) value;
                Properties initParams = new Properties();
                // Each element is an InitParam annotation whose name and value members become one
                // property; a repeated name keeps the last value.
                for (int j=0; j<paramAnns.length; ++j)
                {
                    Annotation param = (Annotation) paramAnns[j];
                    initParams.put(
                         param.getFirstParameter(NAME).getValue(), 
                         param.getFirstParameter("value").getStringValue());
                }
                if (h==null)
                    h = new Handler();
                h.setInitParams(initParams);
            }
            else if (name.equals(HEADERS))
            {
                Object[] qnames = (Object[]) value;
                QName[] headers = new QName[qnames.length];
                for (int j=0; j<qnames.length; ++j)
                {
                    // QName.valueOf parses the "{namespace}local" form; for example, "{urn:a}Auth"
                    // gives namespace urn:a and local part Auth.
                    headers[j] = QName.valueOf(qnames[j].toString());
                }
                if (h==null)
                    h = new Handler();
                h.setHeaders(headers);
            }
            else if (name.equals(ROLES))
            {
                Object[] roles = (Object[]) value;
                String[] roleNames = new String[roles.length];
                for (int j=0; j<roles.length; ++j)
                {
                    roleNames[j] = roles[j].toString();
                }
                if (h==null)
                    h = new Handler();
                h.setRoles(roleNames);
            }
        }
        return h;
    }

    private static boolean isValidUri(String value)
    {
        try
        {
            URI.create(value);
            return true;
        }
        catch (IllegalArgumentException e)
        {
            return false;
        }
    }

    protected Annotation[] createAnnotations(
        AnnotationContext context, CoreHashStructureModel cms)
    {
        JavaWebService ws = (JavaWebService) cms;

        List handlers = ws.getHandlers();
        // Default-port handlers are appended after the service's own, so annotations for service
        // handlers come first.
        handlers.addAll(ws.getDefaultPort().getHandlers());

        int num = handlers.size();
        Annotation[] anns = new Annotation[num];

        boolean putOnSEI = context.hasSEI();
        for (int i=0; i<num; ++i)
        {
            Handler h = (Handler) handlers.get(i);

            anns[i] =
                new Annotation(ANNOTATION_NAME, false, false, false);

            // The first flag is true when the name equals the class name, which is the name
            // createHandler derives when no name member is given.
            if (h.getName().equals(h.getClassName())==true)
            {
                anns[i].addParameter(
                    true, NAME, h.getName(), false);
            }
            else
            {
                anns[i].addParameter(
                    false, NAME, h.getName(), false);
            }

            anns[i].addParameter(false, CLASS_NAME, h.getClassName(), putOnSEI);

            Properties initParams = h.getInitParams();
            Annotation[] paramAnns = new Annotation[initParams.size()];
            int j=0;
            // Builds one nested InitParam annotation per property, in the Properties entry-set
            // order rather than insertion order; j advances alongside the iterator in the loop
            // header.
            for (Iterator it = initParams.entrySet().iterator(); it.hasNext(); ++j)
            {
                Map.Entry next = (Map.Entry)it.next();
                paramAnns[j] = new Annotation("javax.jws.soap.InitParam", false, false, false);
                paramAnns[j].addParameter(false, NAME, next.getKey(), putOnSEI);
                paramAnns[j].addParameter(false, "value", next.getValue(), putOnSEI);
            }
            // The nested annotations are passed with an explicit parameter type of 1, the same
            // form SOAPMessageHandlersAnnotator uses for its value array.
            anns[i].addParameter(false, 1, INIT_PARAMS, paramAnns, putOnSEI);

            QName[] qnames = h.getHeaders();
            String[] headers = new String[qnames.length];
            for (int k=0; k<qnames.length; ++k)
            {
                // QName.toString gives the "{namespace}local" form that createHandler parses back
                // with QName.valueOf.
                headers[k] = qnames[k].toString();
            }
            anns[i].addParameter(false, HEADERS, headers, putOnSEI);

            anns[i].addParameter(false, ROLES, h.getRoles(), putOnSEI);
        }
        return anns;
    }

    protected boolean canRecognise (Annotation a)
    {
        return false;
    }

    protected String[] getParameterOrder()
    {
        return s_parameterOrder;
    }

    protected boolean canCreate(Class clazz)
    {
        return false;
    }

    /**
     * Nothing to reset here; SOAPMessageHandlersAnnotator.resetToDefault clears the handlers.
     */
    protected void resetToDefault(CoreHashStructureModel cms, List properties){}

    protected String[] getAnnotationOnlyProperties()
    {
        return new String[] {};
    }

    private static Class javaWebServiceClass;

    /**
     * Resolved by name on the first call and cached in the static field.
     */
    private static Class javaWebServiceClass()
    {
        if (javaWebServiceClass==null)
        {
            javaWebServiceClass =
                loadClass("oracle.jdeveloper.webservices.model.java.JavaWebService");
        }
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
