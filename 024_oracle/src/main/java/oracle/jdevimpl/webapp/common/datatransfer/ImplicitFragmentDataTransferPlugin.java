package oracle.jdevimpl.webapp.common.datatransfer;

/**
 * A data-transfer plugin of the web page models: the web editing add-in registers a factory
 * making it, by class, for every web page model. Nothing in the code base asks a plugin anything,
 * so it has no members of its own.
 */
public class ImplicitFragmentDataTransferPlugin
{
  public ImplicitFragmentDataTransferPlugin()
  {
  }
}
