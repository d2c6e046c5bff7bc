// Stand-in for the model layer's generic data control factory (oracle.adf.model.generic.DataControlFactoryImpl).
package oracle.adf.model.generic;

/**
 * Builds the data control for a bean object.
 */
public class DataControlFactoryImpl
{
  protected DCGenericDataControl createDataControl(String dataControlType, String sdoDefPackage,
                                                   Object obj, boolean applyDataChanged)
  {
    return new DCGenericDataControl(dataControlType, sdoDefPackage, obj, applyDataChanged);
  }
}
