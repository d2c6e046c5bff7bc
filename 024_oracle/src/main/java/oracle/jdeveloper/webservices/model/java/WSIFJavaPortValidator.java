/*
 * Adds one check for a WSIFJavaPort to the errors that PortValidator reports: a class loader, if
 * one is set, must be a valid class name.
 */
package oracle.jdeveloper.webservices.model.java;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.PortValidator;
import oracle.jdeveloper.webservices.model.res.ModelArb;

public class WSIFJavaPortValidator extends PortValidator
  {
    public WSIFJavaPortValidator()
    {
      // The class path key is registered here, but no branch below checks it.
      super(new String[]
            {
            WSIFJavaPort.PO_WSIF_CLASSLOADER,
            WSIFJavaPort.PO_WSIF_CLASSPATH});
    }

    protected List getValidationErrors(CoreHashStructureModel model,
                                       String[] propertyNames, boolean exclude,
                                       Map validators)
      {
        // Errors from the base class come first, and the check below appends to the same list.
        List errors = super.getValidationErrors(model, propertyNames, exclude,
                                                validators);
        WSIFJavaPort port = (WSIFJavaPort)model;
        String prop;
        Iterator props = getPropertiesToValidate(propertyNames, exclude);
        while ( props.hasNext() )
          {
            prop = (String)props.next();
            if ( prop.equals(WSIFJavaPort.PO_WSIF_CLASSLOADER) )
              {
                // An unset class loader is allowed; only a value that is present must be a valid
                // class name.
                if ( port.getClassLoader() != null &&
                     !JotNames.isValidClassName(port.getClassLoader()) )
                  {
                    errors.add(ModelArb.getString(ModelArb.PORT_WSIF_CLASSLOADER_MUST_BE_VALID_CLASS_NAME));
                  }
              }
          }
        return errors;
      }
  }
