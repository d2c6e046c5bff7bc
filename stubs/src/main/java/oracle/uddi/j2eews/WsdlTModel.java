// Stand-in for the vendor UDDI client's WSDL tModel test: a tModel is a WSDL description when it is classified "wsdlSpec" in the uddi-org:types taxonomy.
package oracle.uddi.j2eews;

import oracle.uddi.UddiException;
import oracle.uddi.message.datatype.tmodel.TModel;

public class WsdlTModel
{
  /** The tModel key of the uddi-org:types taxonomy. */
  public static final String UDDI_TYPES_KEY = "uuid:C1ACF26D-9672-4404-9D70-39B756E62AB4";

  public static boolean isWsdlTModel(TModel tmodel) throws UddiException
  {
    if (tmodel == null)
      throw new UddiException("No tModel");
    for (Object o : tmodel.getCategories())
    {
      String[] ref = (String[]) o;
      if (UDDI_TYPES_KEY.equalsIgnoreCase(ref[0]) && "wsdlSpec".equals(ref[2]))
        return true;
    }
    return false;
  }
}
