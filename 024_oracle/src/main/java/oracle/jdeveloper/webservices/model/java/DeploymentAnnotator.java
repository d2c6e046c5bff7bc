/*
 * Maps the Deployment annotation to and from a JavaWebService model. canRead ranks whether this
 * annotator should handle an annotation. readAnnotations checks each parameter of the first
 * matching annotation and either writes it into the model or records it as invalid.
 * createAnnotations rebuilds the annotation from the model's current state, and resetToDefault
 * clears the chosen settings back to their defaults. All four methods share the same four
 * parameter names: contextPath, uriPath, portName and restSupport.
 */
package oracle.jdeveloper.webservices.model.java;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.RestProperties;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.model.res.ModelArb;
import oracle.jdevimpl.webservices.util.URIUtil;

/**
 * Annotator for Deployment annotation
 */
public class DeploymentAnnotator extends Annotator {
    private static final String CONTEXT_PATH = "contextPath";
    private static final String URI_PATH = "uriPath";
    private static final String PORT_NAME = "portName";
    private static final String REST_SUPPORT = "restSupport";
    
    /**
     * Fixed order in which the parameters are reported through getParameterOrder.
     */
    private static final String[] s_parameterOrder = {CONTEXT_PATH, URI_PATH, PORT_NAME, REST_SUPPORT};
    /**
     * restSupport is left out because it is also held as a property group on the model, so it can
     * be changed without the annotation.
     */
    private static final String[] s_annotationOnly = {CONTEXT_PATH, URI_PATH, PORT_NAME};
    
    /** The qualified name of this annotation */
    private static final String NAME = "oracle.webservices.annotations.Deployment";

    /**
     * Reads the annotation for a JavaWebService, with lower priority if it
     * occurs more than once
     */
    protected int canRead(AnnotationContext context, Annotation annotation, Class modelClass) {
        // The result is 0 when the context holds exactly one Deployment annotation and 1 when it
        // holds several. It is 2 when the annotation is not Deployment or the model is not a
        // JavaWebService. For example, two Deployment annotations give count 2, so the method
        // returns 1.
        if (canRecognise(annotation) && modelClass.equals(JavaWebService.class)) {
            int count = 0;
            Annotation[] all = context.getAnnotations();
            for (int i = 0; i < all.length; i++)
                if (canRecognise(all[i]))
                    count++;
            if (count == 1)
                return 0;
            else
                return 1;
        }
        return 2;
    }
    
    /**
     * Gets the parameter order
     */
    protected String[] getParameterOrder() {
        return s_parameterOrder;
    }
    
    /**
     *  Gets information from annotation and applies it to the model
     */
    protected void readAnnotations(AnnotationContext context, Annotation[] annotations, 
            CoreHashStructureModel model, List invalidParameters) {
        JavaWebService jws = (JavaWebService) model;
        // Only the first annotation's parameters are read; any further annotations in the array
        // are ignored.
        List parameters = annotations[0].getParameters();
        Annotation.Parameter param;
        String name, value;
        boolean invalid;
        for (int i = 0; i < parameters.size(); i++) {
            param = (Annotation.Parameter) parameters.get(i);
            name = param.getName();
            value = param.getStringValue();
            // A parameter with no string value is skipped, so the model keeps its current setting
            // for it.
            if (value != null) {
                // Values are trimmed before they are checked and stored, so " /app " is stored as
                // "/app".
                value = value.trim();
                if (name.equals(CONTEXT_PATH)) {
                    //check it conforms to a URI
                    invalid = false;
                    try {
                        // Builds a URI from the path component alone, purely to check the value; a
                        // parse failure marks it invalid.
                        new URI (null, null, value, null);
                    } catch (URISyntaxException uex) {
                        invalid = true;
                    }
                    // A value that is empty after trimming, such as "   ", is invalid even though
                    // it parses.
                    invalid = invalid || value.length() == 0;
                    if (invalid) {
                        invalidParameters.add(
                                new AnnotationProcessor.InvalidAnnotationParameter(model, annotations[0].getName(), name, 
                                        ModelArb.getString(ModelArb.WS_NOT_VALID_PATH)));
                    } else {
                        // The context root is set only when the value is valid; an invalid value
                        // leaves the earlier one in place.
                        jws.setDefaultContextRoot(value);
                    }
                } else if (name.equals(URI_PATH)) {
                    //check it conforms to a URI
                    invalid = false;
                    try {
                        new URI (null, null, value, null);
                    } catch (URISyntaxException uex) {
                        invalid = true;
                    }
                    invalid = invalid || value.length() == 0;
                    
                    if (invalid) {
                        invalidParameters.add(
                                new AnnotationProcessor.InvalidAnnotationParameter(model, annotations[0].getName(), name, 
                                        ModelArb.getString(ModelArb.WS_NOT_VALID_PATH)));
                    } else {
                        // Stored only after the same URI and non-empty checks used for contextPath
                        // pass.
                        jws.setUriPath(value);
                    }
                } else if (name.equals(PORT_NAME)) {
                    //check that it is a valid name
                    if (Validator.isNameValid(value)) {
                        //check that it is a URI that maps to a java name
                        if (value.length() > 0) {
                            invalid = false;
                            try {
                                new URI (null, null, value, null);
                            } catch (URISyntaxException ex) {
                                invalid = true;
                            }
                            // A value that parses as a URI is still rejected if converting it to a
                            // Java name yields an empty string.
                            invalid = invalid || URIUtil.uriToJava(value).length() == 0;
                            if (invalid) {
                                invalidParameters.add(
                                        new AnnotationProcessor.InvalidAnnotationParameter(model, annotations[0].getName(), name, 
                                                ModelArb.format(ModelArb.WS_INVALID_PORT_NAME, value)));
                            } else {
                                // The port name is applied to the default port only.
                                jws.getDefaultPort().setName(value);
                            }
                        } else {
                            invalidParameters.add(
                                    new AnnotationProcessor.InvalidAnnotationParameter(model, annotations[0].getName(), name, 
                                            ModelArb.getString(ModelArb.WS_PORT_NAME_LEFT_EMPTY)));     
                        }
                    } else {
                        invalidParameters.add(
                                new AnnotationProcessor.InvalidAnnotationParameter(model, annotations[0].getName(), name, 
                                        ModelArb.format(ModelArb.CMN_NAME_CONTAINS_INVALID_CHARACTERS, value)));
                    }
                } else if (name.equals(REST_SUPPORT)) {
                    // Boolean.valueOf gives true only for "true", ignoring case. Any other text,
                    // such as "yes", counts as false and removes the REST property group.
                    boolean restSupport = Boolean.valueOf(value).booleanValue();
                    // A new RestProperties is created only when none exists, so existing REST
                    // settings are kept.
                    if (restSupport && jws.getPropertyGroup("REST_PROPERTIES") == null) {
                        jws.setPropertyGroup("REST_PROPERTIES", new RestProperties());
                    } else if (!restSupport && jws.getPropertyGroup("REST_PROPERTIES") != null) {
                        jws.removePropertyGroup("REST_PROPERTIES");
                    }
                }
                
            }
        }
    }
    
    /**
     * Creates a Deployment annotation only for a JavaWebService
     */
    protected boolean canCreate(Class modelClass) {
        return modelClass.equals(JavaWebService.class);
    }
    
    /**
     * Creates annotations based on model
     */
    protected Annotation[] createAnnotations(AnnotationContext context, CoreHashStructureModel model) {
        JavaWebService jws = (JavaWebService) model;
        String projContextRoot, svcContextRoot;
        // Each addParameter call passes a leading flag that is true when the model value equals
        // its default.
        Annotation ann = new Annotation(NAME, false, false, false);
        // The service context root is compared with the project's web context root; the flag is
        // true when they match.
        projContextRoot = J2eeSettings.getInstance(jws.getTargetProject()).getJ2eeWebContextRoot(true);
        svcContextRoot = jws.getDefaultContextRoot();
        //Add the context path if it is different from the default
        ann.addParameter(svcContextRoot.equals(projContextRoot), CONTEXT_PATH, svcContextRoot, false);
        //add the URI Path setting if needed
        ann.addParameter(jws.getUriPath() == null, URI_PATH, jws.getUriPath(), false);
        //add the port name if it is not the default
        ann.addParameter(jws.getDefaultPort().hasDefaultName(), PORT_NAME, 
                jws.getDefaultPort().getName(), false);
        // restSupport is written as "true" or "false" according to whether the REST property group
        // exists; the flag is true when the group is absent.
        ann.addParameter(jws.getPropertyGroup("REST_PROPERTIES") == null, 1, REST_SUPPORT, 
                String.valueOf(jws.getPropertyGroup("REST_PROPERTIES") != null), false);
        
        // Always exactly one annotation, whatever the model holds.
        return new Annotation[] {ann};
    }
    
    protected boolean canRecognise(Annotation annotation) {
        // Matches by exact string equality with the qualified annotation name.
        return annotation.getName().equals(NAME);
    }

    /**
     * Properties on this model that can only be changed through annotations
     */
    protected String[] getAnnotationOnlyProperties() {
        // Returns the contextPath, uriPath and portName names only.
        return s_annotationOnly;
    }
    
    /**
     * Resets the given parameters to defaults
     * 
     * @param model the model to modify
     * @param parameters the parameters to reset
     */
    protected void resetToDefault(CoreHashStructureModel model, List parameters) {
        JavaWebService jws = (JavaWebService) model;
        String next;
        for (int i = 0; i < parameters.size(); i++) {
            next = (String) parameters.get(i);
            // Parameter names outside the four known ones are ignored. The REST group is removed
            // only if it exists.
            if (next.equals(CONTEXT_PATH))
                jws.setDefaultContextRoot(null);
            else if (next.equals(URI_PATH))
                jws.setUriPath(null);
            else if (next.equals(PORT_NAME))
                jws.getDefaultPort().resetName();
            else if (next.equals(REST_SUPPORT) && jws.getPropertyGroup("REST_PROPERTIES") != null) {
                jws.removePropertyGroup("REST_PROPERTIES");
            }
        }
    }
}
