package oracle.wireless.dt;

import oracle.ide.Context;
import oracle.jdeveloper.el.ELType;
import oracle.jdeveloper.el.VariableProvider;
import oracle.wireless.dt.resources.MobileArb;

/**
 * The EL variable provider of the mobile add-in; it takes part only in projects of the mobile
 * technology scope.
 */
public class MobileVariableProvider extends VariableProvider {
    public boolean supportsContext(Context context, Object location, ELType type) {
        return context != null && context.getProject() != null
            && oracle.ide.model.TechnologyScopeConfiguration.getInstance(context.getProject())
                   .getTechnologyScope().contains(MobileADFAddin.getTechScope());
    }

    public String getDescription() {
        return MobileArb.getString(MobileArb.VARIABLE_PROVIDER_LABEL);
    }
}
