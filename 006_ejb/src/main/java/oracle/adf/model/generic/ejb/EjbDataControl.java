/*
 * Data control that keeps the generic control's behaviour but changes which operation codes are
 * supported: code 3 is refused, code 5 allowed, and other codes use the superclass rule.
 */
package oracle.adf.model.generic.ejb;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.model.generic.DCGenericDataControl;

public class EjbDataControl
    extends DCGenericDataControl
{
    public EjbDataControl(String dataControlType, String sdoDefPackage,
                                 Object obj)
    {
        // Defaults applyDataChanged to false; both constructors pass everything to the superclass
        // unchanged.
        this(dataControlType, sdoDefPackage, obj, false);
    }

    public EjbDataControl(String dataControlType, String sdoDefPackage,
                                 Object obj, boolean applyDataChanged)
    {
        super(dataControlType, sdoDefPackage, obj, applyDataChanged);
    }

    /**
     * Evaluates whether a data control operation is supported. <br>
     * @param operation The operation.
     * @return true for supported.
     */
    @Override
    public boolean isOperationSupported(DCIteratorBinding iteratorBinding, byte operation)
    {
        switch (operation)
        {
        // Refused whatever the binding or superclass would say.
        case 3:
            return false;
        case 5:
            return true;
        default:
            return super.isOperationSupported(iteratorBinding, operation);
        }
    }
}
