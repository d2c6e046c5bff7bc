// Stand-in for the model layer's generic bean data control (oracle.adf.model.generic.DCGenericDataControl).
package oracle.adf.model.generic;

import oracle.adf.model.binding.DCIteratorBinding;

/**
 * A data control that wraps a bean object.
 */
public class DCGenericDataControl
{
  private final String mDataControlType;
  private final String mSdoDefPackage;
  private final Object mDataProvider;
  private final boolean mApplyDataChanged;

  public DCGenericDataControl(String dataControlType, String sdoDefPackage, Object obj,
                              boolean applyDataChanged)
  {
    mDataControlType = dataControlType;
    mSdoDefPackage = sdoDefPackage;
    mDataProvider = obj;
    mApplyDataChanged = applyDataChanged;
  }

  /**
   * A plain bean supports no data control operation.
   */
  public boolean isOperationSupported(DCIteratorBinding iteratorBinding, byte operation)
  {
    return false;
  }
}
