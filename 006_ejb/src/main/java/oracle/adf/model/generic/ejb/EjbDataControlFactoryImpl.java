package oracle.adf.model.generic.ejb;

import oracle.adf.model.generic.DCGenericDataControl;
import oracle.adf.model.generic.DataControlFactoryImpl;

public class EjbDataControlFactoryImpl
    extends DataControlFactoryImpl
{
    /**
     * Creates a new EJB data control.<br>
     * @param dataControlType The data control type.
     * @param sdoDefPackage definition resource string
     * @param obj The wrapped object.
     * @param applyDataChanged Passed on to the data control.
     */
    @Override
    protected DCGenericDataControl  createDataControl(String dataControlType, String sdoDefPackage,
                                       Object obj, boolean applyDataChanged)
    {
        // Every control this factory builds is an EjbDataControl, so its operation rules apply;
        // applyDataChanged passes through unchanged.
        return new EjbDataControl(dataControlType, sdoDefPackage, obj, applyDataChanged);
    }
}
