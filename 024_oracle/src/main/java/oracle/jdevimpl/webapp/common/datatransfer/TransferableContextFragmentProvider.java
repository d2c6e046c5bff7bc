package oracle.jdevimpl.webapp.common.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.datatransfer.TransferableContext;
import oracle.ide.model.Element;

/**
 * Simple DocumentFragement provider which accepts a Transferable context 
 * during a drag-n-drop.
 */
public class TransferableContextFragmentProvider 
                     extends AbstractDocumentFragmentProvider2
{  
  /**
   * returns a context that represents the current selection in 
   * the last active view.
   */
  public static TransferableContext  getCurrentTransferableContext()
  {
    // Returns null when no view has been active yet.
    if(Ide.getMainWindow().getLastActiveView() != null) 
    {      
      Context ctx = Ide.getMainWindow().getLastActiveView().getContext();
      return new TransferableContext(ctx);
    }
    else
    {
      return null;
    }
  }

  /**
   * return true if provied DataFlavor is accepted
   */
  public boolean canValidateImport(XmlModel model, 
                                   DomPosition pos,
                                   DataFlavor flavor,
                                   Transferable data)
  {     
    if (TransferableContext.contextFlavor.equals(flavor))
      return true;

    return false;
  }  
  
  /**
   * Determines whether all elements within the Transferable context is valid
   * to insert into the given DOM position
   * @param model owning XmlModel
   * @param pos to query
   * @param flavor DataFlavor to query
   * @return true if the provided DataFlavor is accepted into the given position
   */
  public boolean isValidImport(XmlModel model, 
                               DomPosition pos, 
                               DataFlavor flavor, 
                               Transferable data) 
                               
  {

    // With validateDrop set, the drop is checked against metadata. Otherwise the answer is just
    // the inverse of rejectDrop, so with both flags false every drop is accepted.
    if(validateDrop)
    {
      // Keys are computed on the first call only. Later calls on the same instance reuse them,
      // even when the data, model or position differ.
      if(transferedKeys == null)
      {
        TransferableContext tmp = null;
        // With no Transferable, the selection in the last active view is used instead.
        if(data == null)
        {
          tmp = getCurrentTransferableContext();
        }
        else
        {
          tmp = 
            (TransferableContext)DataTransferUtils.getFlavoredData(data, 
              TransferableContext.contextFlavor);          
        }
        
        if(tmp == null)
        {
          return false;
        }
        int count = tmp.size();
        transferedKeys = new ArrayList(count);
        for(int i = 0; i < count; i++)
        {
          XmlKey key = 
            URLToNodeTransformationUtils.createXmlKey((Element)tmp.get(i),
                                                      model,
                                                      pos);
          // Elements that no transformer can key are skipped, so the list may be shorter than the
          // context.
          if(key != null)
          {
            transferedKeys.add(key);
          }
        }
      }
      return model.getXmlMetadataResolver().isValidInsertion(pos,
                                                             transferedKeys);

    }
    else
    {
      return !rejectDrop;
    }  
  }

  private List transferedKeys;
  protected boolean rejectDrop;
  protected boolean validateDrop;
}
