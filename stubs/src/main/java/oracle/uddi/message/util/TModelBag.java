// Stand-in for the vendor UDDI client's tModelBag: the tModel keys a find call matches.
package oracle.uddi.message.util;

import java.util.ArrayList;
import java.util.List;

public class TModelBag
{
  private List keys = new ArrayList();

  public void setTModelKeyList(List keys)
  {
    this.keys = new ArrayList(keys);
  }

  public List getTModelKeyList()
  {
    return keys;
  }
}
