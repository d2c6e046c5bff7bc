/*
 * Adds EJB-specific checks for a WSIFEJBPort to the errors that PortValidator reports. The initial
 * context factory must be a valid class name. The JNDI name and the provider URL must be present.
 */
package oracle.jdeveloper.webservices.model.java;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.PortValidator;
import oracle.jdeveloper.webservices.model.res.ModelArb;

public class WSIFEJBPortValidator extends PortValidator
  {
    public WSIFEJBPortValidator()
      {
        // These three keys are the ones the checks below can match.
        super(new String[]
              {
              WSIFEJBPort.PO_WSIF_INITIAL_CTX_FAC,
              WSIFEJBPort.PO_WSIF_JNDI_NAME,
              WSIFEJBPort.PO_WSIF_JNDI_PROVIDER});
      }

    protected List getValidationErrors(CoreHashStructureModel model,
                                       String[] propertyNames, boolean exclude,
                                       Map validators)
      {
        // Errors from the base class come first, and the checks below append to the same list.
        List errors = super.getValidationErrors(model, propertyNames, exclude,
                                                validators);
        // The model must be a WSIFEJBPort, otherwise this cast throws ClassCastException.
        WSIFEJBPort port = (WSIFEJBPort)model;
        String prop;
        Iterator props = getPropertiesToValidate(propertyNames, exclude);

        while ( props.hasNext() )
          {
            prop = (String)props.next();
            if ( prop.equals(WSIFEJBPort.PO_WSIF_INITIAL_CTX_FAC) )
              {
                String icf = port.getInitialContextFactory();
                // A missing factory and an invalid class name produce the same message.
                if ( icf == null || !JotNames.isValidClassName(icf) )
                  {
                    errors.add(ModelArb.getString(ModelArb.PORT_WSIF_INIT_CTX_FAC_MUST_BE_VALID_CLASS_NAME));
                  }
              }
            else if ( prop.equals(WSIFEJBPort.PO_WSIF_JNDI_NAME) )
              {
                // Only null counts as missing here, so an empty JNDI name passes this check.
                if ( port.getJNDIName() == null )
                  {
                    errors.add(ModelArb.getString(ModelArb.PORT_WSIF_JNDI_NAME_MUST_BE_SUPPLIED));
                  }
              }
            else if ( prop.equals(WSIFEJBPort.PO_WSIF_JNDI_PROVIDER) )
              {
                // As with the JNDI name, only a null provider URL is reported.
                if ( port.getJNDIProviderURL() == null )
                  {
                    errors.add(ModelArb.getString(ModelArb.PORT_WSIF_JNDI_PROVIDER_URL_MUST_BE_SUPPLIED));
                  }
              }
          }
        return errors;
      }
  }
