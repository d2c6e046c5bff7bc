// Stand-in for the IDE's data-transfer helpers: ranks of the handlers offered for a drop (0 to 1, higher preferred).
package oracle.javatools.datatransfer;

public final class TransferUtils
{
  private TransferUtils() {}

  /** A rank preferred to rank: halfway from it to 1, so raising it again stays below 1. */
  public static float higherRank(float rank)
  {
    return rank + (1f - rank) / 2f;
  }

  // the other way
  /** A rank below rank: halfway from it to 0, so lowering it again stays above 0. */
  public static float lowerRank(float rank)
  {
    return rank / 2f;
  }

  // reading and extending transferables
  /** The data of flavor, or null when transferable does not offer it or cannot give it. */
  public static Object getDataIfAvailable(java.awt.datatransfer.Transferable transferable,
                                          java.awt.datatransfer.DataFlavor flavor)
  {
    if (transferable == null || !transferable.isDataFlavorSupported(flavor))
      return null;
    try
    {
      return transferable.getTransferData(flavor);
    }
    catch (Exception e)
    {
      return null;
    }
  }

  // a new transferable offering only what is added to it
  public static AugmentableTransferable createTransferable()
  {
    return new AugmentableTransferable();
  }

  /** transferable as one flavors can be added to (itself when it already is). */
  public static ExtendedTransferable asAugmentableTransferable(java.awt.datatransfer.Transferable transferable)
  {
    return transferable instanceof ExtendedTransferable ? (ExtendedTransferable) transferable
      : new ExtendedTransferable(transferable);
  }

  // plugin factories that make a plugin class's instances
  /** A factory making a new instance of pluginClass (public no-argument constructor) each time. */
  public static DataTransferPluginFactory createReflectivePluginFactory(final Class pluginClass)
  {
    return new DataTransferPluginFactory()
    {
      public Object createPlugin()
      {
        try
        {
          return pluginClass.getConstructor().newInstance();
        }
        catch (Exception e)
        {
          throw new IllegalStateException("cannot make " + pluginClass.getName(), e);
        }
      }
    };
  }

  // a flavor of objects handed on within this JVM
  /** The flavor of instances of representationClass transferred by reference within this JVM. */
  public static java.awt.datatransfer.DataFlavor createLocalJvmFlavor(Class representationClass)
  {
    try
    {
      return new java.awt.datatransfer.DataFlavor(java.awt.datatransfer.DataFlavor.javaJVMLocalObjectMimeType
                                                  + ";class=" + representationClass.getName(),
                                                  representationClass.getName(), representationClass.getClassLoader());
    }
    catch (ClassNotFoundException e)
    {
      throw new IllegalArgumentException(e);
    }
  }
}
