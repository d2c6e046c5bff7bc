// Stand-in for the IDE's XML data transfer: the operation factories registered for one editing context.
package oracle.bali.xml.model.datatransfer.operation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.model.XmlContext;
import oracle.javatools.datatransfer.ExtendedTransferable;

public class OperationManager
{
  private final XmlContext _context;
  private final List<OperationFactory> _factories = new ArrayList<OperationFactory>();

  public OperationManager(XmlContext context)
  {
    _context = context;
  }

  public void registerOperationFactory(OperationFactory factory)
  {
    _factories.add(factory);
  }

  /** The operations every registered factory offers for transferable, in registration order. */
  public List getRelevantOperations(ExtendedTransferable transferable)
  {
    List result = new ArrayList();
    for (Iterator<OperationFactory> i = _factories.iterator(); i.hasNext(); )
    {
      List ops = i.next().createRelevantOperations(_context, transferable);
      if (ops != null)
        result.addAll(ops);
    }
    return result;
  }
}
