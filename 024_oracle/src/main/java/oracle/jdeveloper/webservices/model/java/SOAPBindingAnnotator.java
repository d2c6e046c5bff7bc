/*
 * Translates between a SOAPBinding model's default style, use and document-wrapped settings and a
 * javax.jws.soap.SOAPBinding annotation. readAnnotations hands the found annotations to
 * readFromBinding, which sets model fields member by member and reports values it does not
 * recognise or that conflict. createAnnotations rebuilds the annotation from the same fields.
 * resetToDefault restores the fields for the member names it is given. The mappings below store
 * style as 0 for RPC and 1 for DOCUMENT, and input and output use as 0 for ENCODED and 1 for
 * LITERAL.
 */
package oracle.jdeveloper.webservices.model.java;

import java.util.List;

import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.SOAPBinding;
import oracle.jdeveloper.webservices.model.res.ModelArb;

class SOAPBindingAnnotator extends Annotator
{
    private static final String STYLE = "style";
    private static final String USE = "use";
    private static final String PARAMETER_STYLE = "parameterStyle";

    /**
     * Member names in the order the annotation lists them; these are also the names resetToDefault
     * acts on.
     */
    private static final String[] s_parameterOrder = new String[] {
        STYLE,
        USE,
        PARAMETER_STYLE
    };

    private static final String NAME = "javax.jws.soap.SOAPBinding";

    protected int canRead(
        AnnotationContext context, Annotation a, Class clazz)
    {
        // Grading follows the same steps as the Oneway annotator: placement mismatches give 4 or
        // 5, a single SOAPBinding in the context gives 0, several give 1, and any other annotation
        // or target gives 2.
        if (canRecognise(a) && clazz.equals(soapBindingClass()))
        {
            if (context.hasSEI() && a.isFoundOnImpl())
                return 4;
            if (!context.hasSEI() && a.isFoundOnSEI())
                return 5;

            int n = 0;
            Annotation[] javaAnnotations=context.getAnnotations();

            for (int i=0; i<javaAnnotations.length; i++)
            {
                if (canRecognise(javaAnnotations[i]))
                    ++n;
            }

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
        SOAPBinding sbd = (SOAPBinding) cms;
        readFromBinding(ann, sbd, invalidParameters);
    }

    protected Annotation[] createAnnotations(
        AnnotationContext context, CoreHashStructureModel cms)
    {
        // The annotation's own flags are fixed to false; per-member placement comes from putOnSEI,
        // which follows whether the context has an SEI.
        Annotation ann = new Annotation(NAME, false, false, false);
        SOAPBinding bd = (SOAPBinding) cms;

        boolean putOnSEI = context.hasSEI();
        // parameter type for enum values
        int enumType = 3;
        // The first addParameter argument is true exactly for DOCUMENT, LITERAL and WRAPPED, the
        // same values resetToDefault restores.
        if (bd.getDefaultStyle()==0)
        {
            ann.addParameter(false, enumType, STYLE, "javax.jws.soap.SOAPBinding.Style.RPC", putOnSEI);
        }
        else
        {
            ann.addParameter(true, enumType, STYLE, "javax.jws.soap.SOAPBinding.Style.DOCUMENT", putOnSEI);
        }

        // Only input use decides the use member, because reading always sets input and output use
        // together.
        if (bd.getDefaultInputUse()==0)
        {
            ann.addParameter(false, enumType, USE, "javax.jws.soap.SOAPBinding.Use.ENCODED", putOnSEI);
        }
        else
        {
            ann.addParameter(true, enumType, USE, "javax.jws.soap.SOAPBinding.Use.LITERAL", putOnSEI);
        }

        // parameterStyle is written only for document style with literal input and output; for
        // example, style 1, input 1 and output 0 omit it.
        if (bd.getDefaultStyle()==1 &&
            bd.getDefaultInputUse()==1 &&
            bd.getDefaultOutputUse()==1)
        {
            if (!bd.isDefaultDocumentWrapped())
            {
                ann.addParameter(false, enumType, PARAMETER_STYLE, "javax.jws.soap.SOAPBinding.ParameterStyle.BARE", putOnSEI);
            }
            else
            {
                ann.addParameter(true, enumType, PARAMETER_STYLE, "javax.jws.soap.SOAPBinding.ParameterStyle.WRAPPED", putOnSEI);
            }
        }
        return new Annotation[] {ann};
    }

    protected boolean canRecognise (Annotation a)
    {
        return a.getName().equals(NAME);
    }

    protected String[] getParameterOrder()
    {
        return s_parameterOrder;
    }

    protected boolean canCreate(Class clazz)
    {
        return clazz.equals(soapBindingClass());
    }

    private static Class soapBindingClass;

    private static Class soapBindingClass()
    {
        if (soapBindingClass==null)
        {
            soapBindingClass =
                loadClass("oracle.jdeveloper.webservices.model.SOAPBinding");
        }
        return soapBindingClass;
    }

    private void readFromBinding(Annotation[] ann, SOAPBinding bd, List invalidParameters)
    {
        // Only the first annotation in the array is read.
        List parameters = ann[0].getParameters();
        // - using last if parameter repeats more than once for style, use, parameterStyle
        for (int i=0; i<parameters.size(); ++i)
        {
            Annotation.Parameter next = (Annotation.Parameter) parameters.get(i);
            String name = next.getName();
            String value = next.getStringValue();

            if (name.equals(STYLE))
            {
                // Values are matched against the full enum constant names; any other value is
                // reported and leaves the style unchanged.
                if (value.equals("javax.jws.soap.SOAPBinding.Style.DOCUMENT"))
                    bd.setDefaultStyle(1);
                else
                {
                    if (value.equals("javax.jws.soap.SOAPBinding.Style.RPC"))
                        bd.setDefaultStyle(0);
                    else
                        invalidParameters.add (
                            new AnnotationProcessor.InvalidAnnotationParameter (
                                bd, ann[0].getName(), name, ModelArb.getString (85)));
                }
            }
            else if (name.equals(USE))
            {
                if (value.equals("javax.jws.soap.SOAPBinding.Use.LITERAL"))
                {
                    bd.setDefaultInputUse(1);
                    bd.setDefaultOutputUse(1);
                }
                else
                {
                    if (value.equals("javax.jws.soap.SOAPBinding.Use.ENCODED"))
                    {
                        // ENCODED is rejected when the model's style is already DOCUMENT at this
                        // point. The check sees a style member only if it came earlier in the
                        // list; otherwise it sees whatever style the model held before.
                        if (bd.getDefaultStyle()==1)
                            invalidParameters.add (
                                new AnnotationProcessor.InvalidAnnotationParameter (
                                    bd, ann[0].getName(), name, ModelArb.getString (87)));
                        else
                        {
                            bd.setDefaultInputUse(0);
                            bd.setDefaultOutputUse(0);
                        }
                    }
                    else
                        invalidParameters.add (
                            new AnnotationProcessor.InvalidAnnotationParameter (
                                bd, ann[0].getName(), name, ModelArb.getString (86)));
                }
            }
            else if (name.equals(PARAMETER_STYLE))
            {
                // WRAPPED and BARE set the wrapped flag whatever the style and use, even though
                // createAnnotations writes it only for document/literal.
                if (value.equals("javax.jws.soap.SOAPBinding.ParameterStyle.WRAPPED"))
                    bd.setDefaultDocumentWrapped(true);
                else
                {
                    if (value.equals("javax.jws.soap.SOAPBinding.ParameterStyle.BARE"))
                        bd.setDefaultDocumentWrapped(false);
                    else
                        invalidParameters.add (
                            new AnnotationProcessor.InvalidAnnotationParameter (
                                bd, ann[0].getName(), name, ModelArb.getString (89)));
                }
            }
        }
    }

    /**
     * Each listed name restores one setting: style to DOCUMENT, both uses to LITERAL,
     * parameterStyle to wrapped. Names not in the member list are ignored.
     */
    protected void resetToDefault(CoreHashStructureModel cms, List properties)
    {
        SOAPBinding bd = (SOAPBinding) cms;
        for (int i=0; i<properties.size(); ++i)
        {
            Object next = properties.get(i);

            if (next.equals(STYLE))
                bd.setDefaultStyle(1);
            else if (next.equals(USE))
            {
                bd.setDefaultInputUse(1);
                bd.setDefaultOutputUse(1);
            }
            else if (next.equals(PARAMETER_STYLE))
            {
                bd.setDefaultDocumentWrapped(true);
            }
        }
    }

    protected String[] getAnnotationOnlyProperties()
    {
        // Empty, so every member here also maps to a model field.
        return new String[] {};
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
