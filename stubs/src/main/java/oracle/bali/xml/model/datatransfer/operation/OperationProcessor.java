// Stand-in for the IDE's XML data transfer: applies a transferable to a model at a location (the stand-in drops text as a text node).
package oracle.bali.xml.model.datatransfer.operation;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.share.TransactionToken;

public class OperationProcessor
{
  private int _actionMask;
  private boolean _editable = true;
  private AbstractModel _model;
  private Transferable _transferable;
  private DomPosition _location;

  public OperationProcessor(Object context)
  {
  }

  public void setActionMask(int mask)
  {
    _actionMask = mask;
  }

  public void setEditable(boolean editable)
  {
    _editable = editable;
  }

  public void setTargetModel(AbstractModel model)
  {
    _model = model;
  }

  public void setTransferable(Transferable transferable)
  {
    _transferable = transferable;
  }

  /** Takes the first of the locations offered as the drop location. */
  public void update(List locations)
  {
    _location = locations == null || locations.isEmpty() ? null : (DomPosition) locations.get(0);
  }

  /** Whether the transferable can go in: an editable model, a location and text to drop. */
  public boolean hasSupportedOperation()
  {
    return _editable && _model != null && _location != null && _transferable != null
      && _transferable.isDataFlavorSupported(DataFlavor.stringFlavor);
  }

  /** Inserts the transferable's text at the location (in the open transaction); false when it cannot. */
  public boolean forceSimpleApplyWithoutTokenDispatch(TransactionToken token)
    throws java.io.IOException // as the IDE's, reading the transfer data can fail (DataTransferUtils catches it)
  {
    if (!hasSupportedOperation())
      return false;
    try
    {
      String text = (String) _transferable.getTransferData(DataFlavor.stringFlavor);
      _model.insertNode(_model.getDocument().createTextNode(text), _location, true);
      return true;
    }
    catch (java.io.IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      return false;
    }
  }
}
