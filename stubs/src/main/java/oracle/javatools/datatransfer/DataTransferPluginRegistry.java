// Stand-in for the IDE's data transfer: the plugin factories registered for one editing context.
package oracle.javatools.datatransfer;

import java.util.ArrayList;
import java.util.List;

public class DataTransferPluginRegistry
{
  private final List<DataTransferPluginFactory> _factories = new ArrayList<DataTransferPluginFactory>();

  public void registerFactory(DataTransferPluginFactory factory)
  {
    _factories.add(factory);
  }

  public List<DataTransferPluginFactory> getFactories()
  {
    return new ArrayList<DataTransferPluginFactory>(_factories);
  }
}
