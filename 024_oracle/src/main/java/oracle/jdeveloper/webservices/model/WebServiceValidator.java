/*
 * Validates a WebService model by first collecting the errors of the parent
 * PropertyGroupOwnerValidator and then walking the property names chosen by
 * getPropertiesToValidate, adding a localized message for each failed check to the same list.
 * Service-level names (namespaces, URI, context root, URI path) go through the Latin-only check in
 * validateName, and the URI is also compared with the other web services in the target project.
 * Properties starting with PT_ or OP_, BD_ and PO_ hand off to the validators of every port type,
 * binding and port through validateAnotherObject, passing along the same filter, exclude flag and
 * validator map.
 */
package oracle.jdeveloper.webservices.model;

import java.net.URI;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.webservices.model.res.ModelArb;

/**
 * Validates a <code>WebService</code> object for correctness.
 *
 * @see WebService
 *
 */
public abstract class WebServiceValidator extends PropertyGroupOwnerValidator {

    /**
     * The PT_, BD_ and PO_ entries are bare prefixes, so a validate-everything pass still reaches
     * the prefix branches below and validates the sub-objects. WS_ALL_REMOVEABLE is absent, so it
     * is only checked when a caller names it explicitly, as ServiceRemover.remove does.
     */
    private static final String[] s_baseProperties = {
        "WS_TARGET_NAMESPACE", "WS_TYPE_NAMESPACE", "WS_URI", "WS_WSDL_FILE",
        "WS_ALL_WRITEABLE", "PT_", "BD_", "PO_", "WS_CONTEXT_ROOT", "WS_URI_PATH"
    };

    public WebServiceValidator() {
        super(s_baseProperties);
    }

    /**
     * Super class constructor.
     *
     * @param properties the properties that this validator validates.
     *
     * @see Validator
     */
    protected WebServiceValidator(String[] properties) {
        // The two-array Validator constructor puts both arrays into one set, so a name that
        // appears in both is kept only once.
        super(s_baseProperties, properties);
    }

    protected List getValidationErrors(CoreHashStructureModel model,
                                       String[] properties,
                                       boolean exclude,
                                       Map validators) {
        List errors = super.getValidationErrors(model,
                                                properties,
                                                exclude,
                                                validators);
        // With exclude true and a non-empty array, this is the base set minus the named
        // properties. Otherwise it is the caller's array in its own order, or the whole set when
        // the array is null or empty.
        Iterator toValidate = getPropertiesToValidate(properties, exclude);
        WebService ws = (WebService) model;
        // These flags make each collection of sub-objects be validated at most once per call. For
        // example, properties {"PT_A", "PT_B"} validate each port type once, and the full array is
        // passed down so the port type validator can pick out both names.
        boolean validatedPortTypes = false;
        boolean validatedBindings = false;
        boolean validatedPorts = false;

        // Validate here
        while (toValidate.hasNext()) {
            String prop = (String) toValidate.next();

            if (prop.equals("WS_TARGET_NAMESPACE")) {

                if( ws.getTargetNamespace() == null ) {
                    errors.add( ModelArb.getString(ModelArb.WS_TARGET_NAMESPACE_LEFT_EMPTY) );
                } else {
                    validateName( ws.getTargetNamespace().toString(), errors);
                }
            } else if (prop.equals("WS_TYPE_NAMESPACE")) {

                if( ws.getTypeNamespace() == null ) {
                    errors.add( ModelArb.getString(ModelArb.WS_TYPE_NAMESPACE_LEFT_EMPTY) );
                } else {
                    validateName( ws.getTypeNamespace().toString(), errors);
                }
            } else if (prop.equals("WS_URI")) {
                URI uri = ws.getURI();
                if((ws.getURI() == null) || (!ModelUtil.hasLength(uri.toString()))) {
                    errors.add( ModelArb.getString(ModelArb.WS_NO_URI_SPECIFIED));
                } else {
                    // The URI is checked in this order, and the order matters. "/123" fails the
                    // first test because neither '/' nor a digit can start a Java identifier.
                    // "/a$b" passes the first test at 'a' and then fails the '$' test. Since '$'
                    // is itself a valid identifier start, a URI of just "$" would get past the
                    // first test alone.
                    if (!isURILegalEnoughToWork(uri)) {
                        errors.add(ModelArb.getString(ModelArb.WS_INVALID_URI_JAVA));
                    } else if (uriContainsDollars(uri)) {
                        //check for '$' in the URI
                        errors.add(ModelArb.getString(ModelArb.WS_INVALID_URI));
                    } else {
                        validateName(uri.toString(), errors);
                    }
                }

                //walk the project pulling out other uris and check them against this one
                int matches = 0;
                // The duplicate scan runs whether or not the URI itself was valid. When this
                // service has no URI, the equals call below can never match, so nothing is
                // counted.
                Project targetProject = ws.getTargetProject();
                // The WebServiceNode class is looked up by name only once and then kept in the
                // static field for later calls.
                Class c = webServiceNodeClass;
                if (c == null) {
                  c = classForName("oracle.jdeveloper.webservices.model.WebServiceNode");
                        webServiceNodeClass = c;
                    }

                Iterator it = targetProject.findChildren(c);
                while(it.hasNext()) {
                    WebService next = ((WebServiceNode) it.next()).getWebService();
                    // The identity test keeps the service being validated from counting itself.
                    // Any other node in the project with an equal URI adds one match, and any
                    // number of matches produces a single error.
                    if((model != next) && (next.getURI() != null) && (next.getURI().equals( ws.getURI()))) {
                        matches++;
                    }
                }

                if(matches > 0) {
                    errors.add( ModelArb.getString(ModelArb.WS_SERVICE_NAME_ALREADY_USED));
                }

            } else if (prop.equals("WS_WSDL_FILE")) {
               // nothing to validate
            } else if(prop.equals("WS_ALL_REMOVEABLE"))  {
               URL[] readOnlyFiles = ws.getReadOnlyFiles();
               // A single read-only file gets the singular message. Two or more are joined with
               // newlines, so files a and b become "a\nb" in the plural message. No read-only
               // files means no error.
               if ( readOnlyFiles.length == 1 ) {
                     errors.add( ModelArb.format(ModelArb.WS_READ_ONLY_FILE, readOnlyFiles[0] ));
               } else if ( readOnlyFiles.length > 1 ) {
                     StringBuffer sb = new StringBuffer();
                     for(int j=0;j<readOnlyFiles.length;j++) {
                        if(j > 0) {
                            sb.append('\n');
                        }
                        sb.append(readOnlyFiles[j]);
                     }
                     errors.add( ModelArb.format(ModelArb.WS_READ_ONLY_FILES, sb.toString() ));
                  }
              
            } else if(prop.equals("WS_ALL_WRITEABLE")) {

                  // Writeability repeats the read-only check and then checks unwriteable files the
                  // same way, so one call can add up to two messages.
                  URL[] readOnlyFiles = ws.getReadOnlyFiles();
                  if ( readOnlyFiles.length == 1 ) {
                        errors.add( ModelArb.format(ModelArb.WS_READ_ONLY_FILE, readOnlyFiles[0] ));
                  } else if ( readOnlyFiles.length > 1 ) {
                        StringBuffer sb = new StringBuffer();
                        for(int j=0;j<readOnlyFiles.length;j++) {
                           if(j > 0) {
                               sb.append('\n');
                           }
                           sb.append(readOnlyFiles[j]);
                        }
                        errors.add( ModelArb.format(ModelArb.WS_READ_ONLY_FILES, sb.toString() ));
                     }

                URL[] unwriteableFiles = ws.getUnwriteableFiles();
                if ( unwriteableFiles.length == 1 ) {
                    errors.add( ModelArb.format(ModelArb.WS_UNWRITEABLE_FILE, unwriteableFiles[0] ));
                } else if ( unwriteableFiles.length > 1 ) {
                    StringBuffer sb = new StringBuffer();
                    for(int j=0;j<unwriteableFiles.length;j++) {
                       if(j > 0) {
                           sb.append('\n');
                       }
                       sb.append(unwriteableFiles[j]);
                   }
                    errors.add( ModelArb.format(ModelArb.WS_UNWRITEABLE_FILES, sb.toString() ));
                }

            } else if ((prop.startsWith( "PT_")||prop.startsWith( "OP_")) && !validatedPortTypes ) {
                validatedPortTypes = true;
                List portTypes = ws.getPortTypes();
                for(int j=0;j<portTypes.size(); j++) {
                    PortType pt = (PortType) portTypes.get(j);
                    errors.addAll( validateAnotherObject(pt,
                                                         properties,
                                                         exclude,
                                                         validators));
                }
            } else if (prop.startsWith( "BD_") && !validatedBindings) {

                validatedBindings = true;

                List bindings = ws.getBindings();
                for(int j=0;j<bindings.size(); j++) {
                    Binding bdg = (Binding) bindings.get(j);
                    errors.addAll( validateAnotherObject(bdg,
                                                         properties,
                                                         exclude,
                                                         validators));
                }
            } else if (prop.startsWith( "PO_") && !validatedPorts) {
                validatedPorts = true;

                List ports = ws.getPorts();
                for(int j=0;j<ports.size(); j++) {
                    Port port = (Port) ports.get(j);
                    errors.addAll( validateAnotherObject(port,
                                                         properties,
                                                         exclude,
                                                         validators));
                }
            } else if (prop.equals( "WS_CONTEXT_ROOT")) {
                // The default context root is always passed to the Latin-only character check,
                // whereas the URI path below is optional and skipped when it is null.
                validateName( ws.getDefaultContextRoot(), errors);
            } else if(prop.equals( "WS_URI_PATH")) {
                if(ws.getUriPath() != null) {
                    validateName(ws.getUriPath(), errors );
                }
            }
        }

        return errors;
    }
     
    /**
     * Validates an <code>OperationBinding</code> object.
     *
     * @param bdgOp The <code>OperationBinding</code> object to validate.
     *
     * @return a collection of validation error messages.
     */
    protected abstract List validateOperationBinding(OperationBinding bdgOp);

    /**
     * Returns true as soon as any character could start a Java identifier, and false for an empty
     * string or one made only of digits and punctuation.
     */
    private boolean isURILegalEnoughToWork(URI uri) {
        String strUri = uri.toString();
        int strLen = strUri.length();

        for (int i = 0; i < strLen; i++) {
            if (Character.isJavaIdentifierStart(strUri.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    private boolean uriContainsDollars(URI uri) {
        return uri.toString().indexOf('$') >= 0;
    }

    private static Class webServiceNodeClass;
    static Class classForName(String className) {
              try {
                       return Class.forName(className);
               } catch (ClassNotFoundException e) {
                  // The checked exception is rethrown as an Error, so callers of classForName need
                  // no try/catch.
                  throw new NoClassDefFoundError(e.getMessage());
                }
          }
}
