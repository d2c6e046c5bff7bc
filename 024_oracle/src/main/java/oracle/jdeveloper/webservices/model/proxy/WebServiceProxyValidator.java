/*
 * Validates a web service proxy model, adding checks for three properties to the ones the
 * superclass runs. Each port is validated as its own object. The WSDL URL needs a value, an
 * existing file, a successful assembler validation and at least one port. The mapping URL may be
 * absent, but if given it must be an existing file that parses as XML. Every problem is added as a
 * message string to the returned list instead of being thrown.
 */
package oracle.jdeveloper.webservices.model.proxy;

import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.webservices.Assembler;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.PropertyGroupOwnerValidator;
import oracle.jdeveloper.webservices.model.res.ModelArb;
import oracle.xml.parser.v2.DOMParser;

/**
 * Class which validates a WebServiceProxy object
 */
public class WebServiceProxyValidator extends PropertyGroupOwnerValidator {

    public WebServiceProxyValidator() {
        // These names match the branches handled in getValidationErrors below.
        super(new String[] {"PROXY_PORTS",
                            "PROXY_MAPPING_URL",
                            "PROXY_WSDL_URL" });
    }

    protected List getValidationErrors(CoreHashStructureModel model, String[] props,
                                       boolean exclude, Map validators) {
        // The superclass's errors come first, and this method appends to that same list.
        List errors = super.getValidationErrors(model, props, exclude, validators);
        
        // props and exclude decide which property names are visited; the same arguments are passed
        // on unchanged to each port's validation.
        Iterator toValidate = getPropertiesToValidate(props, exclude);
        WebServiceProxy proxy = (WebServiceProxy) model;
        while (toValidate.hasNext()) {
            String prop = (String) toValidate.next();
            if (prop.equals("PROXY_PORTS")) {
                List ports = proxy.getPorts();
                for (int j = 0; j < ports.size(); j++) {
                    ProxyPort next = (ProxyPort)ports.get(j);
                    errors.addAll(validateAnotherObject(next, props, exclude, validators));
                }
            }
            else if (prop.equals("PROXY_WSDL_URL")) {
                URL wsdl = proxy.getWSDLURL();
                if (wsdl == null) {
                    errors.add(ModelArb.getString(ModelArb.CMN_WSDL_NOT_AVAILABLE));
                }
                else if (!URLFileSystem.exists(wsdl)) {
                    errors.add(ModelArb.format(ModelArb.CMN_NO_FILE_AT_URL, wsdl.toExternalForm()));
                }
                else {
                    try {
                        // Any exception from validation becomes an error message instead of
                        // escaping, and cleanup runs whether or not validation failed.
                        Assembler.getAssembler().validate(wsdl);
                    }
                    catch (Exception ex) {
                        errors.add(ModelArb.format(ModelArb.CMN_WSDL_ERROR, ex.getMessage()));
                    }
                    finally {
                        Assembler.cleanup();
                    }
                    
                    // This check runs even when validation has already reported an error, so one
                    // WSDL can add two messages.
                    if (proxy.getPorts().isEmpty()) {
                        errors.add(ModelArb.format(ModelArb.CMN_WSDL_WITH_NO_CONTENTS, wsdl.toExternalForm()));
                    }
                }
            }
            else if (prop.equals("PROXY_MAPPING_URL")) {
                URL mapping = proxy.getMappingURL();
                // A null mapping URL adds no error, unlike a null WSDL URL.
                if (mapping != null) {
                    if (!URLFileSystem.exists(mapping)) {
                        errors.add(ModelArb.format(ModelArb.CMN_NO_FILE_AT_URL, mapping.toExternalForm()));
                    }
                    else {
                      // Now check the mapping file loads up OK
                      DOMParser parser = new DOMParser();
                      try {
                        parser.parse(mapping);
                      }
                      catch (Exception ex) {
                        // Only the URL goes into this message; the parser's exception text is not
                        // included, unlike the WSDL case.
                        errors.add(ModelArb.format(ModelArb.CMN_MAPPING_FILE_ERROR, mapping.toExternalForm()));
                      }
                    }
                }
                
            }
        }
        return errors;
    }
}
