package oracle.jdevimpl.deploy;

import oracle.jdeveloper.deploy.tools.LoadjavaOptions;

/**
 * What deploying a stored-procedure profile does: the class files it loads, the SQL that
 * publishes its procedures and packages, and the loadjava options.
 */
public final class StoredProcPreviewPacket
{
  public final CdaPacket[] cdaPackets;
  public final String[] publishStatements;
  public final LoadjavaOptions loadjavaOptions;

  public StoredProcPreviewPacket(CdaPacket[] cdaPackets, String[] publishStatements,
                                 LoadjavaOptions loadjavaOptions)
  {
    this.cdaPackets = cdaPackets;
    this.publishStatements = publishStatements;
    this.loadjavaOptions = loadjavaOptions;
  }
}
