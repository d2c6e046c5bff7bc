// Stand-in for the IDE's XML data transfer: gives the operations that may apply a transferable to a context's model.
package oracle.bali.xml.model.datatransfer.operation;

import java.util.List;

import oracle.bali.xml.model.XmlContext;
import oracle.javatools.datatransfer.ExtendedTransferable;

public interface OperationFactory
{
  List createRelevantOperations(XmlContext context, ExtendedTransferable transferable);
}
