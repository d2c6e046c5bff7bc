// Stand-in for the IDE host's print factory of a kind of view: prepares what File > Print prints.
package oracle.ide.print;

import oracle.ide.Context;

public abstract class DocumentPrintFactory
{
  public abstract void create(Context context);

  public abstract boolean isPrintingEnabled(Context context);
}
