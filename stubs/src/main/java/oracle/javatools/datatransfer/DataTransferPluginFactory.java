// Stand-in for the IDE's data transfer: makes the plugins a model's data transfer is extended with.
package oracle.javatools.datatransfer;

public interface DataTransferPluginFactory
{
  Object createPlugin();
}
