package oracle.jdevimpl.webapp.common.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.Collection;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlCommitException;

import org.w3c.dom.Node;

/**
 * Handles the transfer (drag and drop, copy and paste) of selections of one kind of model:
 * whether a selection can be transferred, deleting the transferred nodes, and replacing a
 * selection by what is dropped or pasted on it. Registered by model class with
 * SelectionTransferableRegistry.
 */
public interface SelectionTransferableProvider
{
  /**
   * Checks that the selection of owningModel can be transferred.
   *
   * @exception InvalidSelectionStateException if it can't
   */
  void validateTransferable(Selection selection, AbstractModel owningModel)
    throws InvalidSelectionStateException;

  /** Deletes the nodes it can of the model; the nodes deleted, or an empty collection. */
  Collection deleteNodes(AbstractModel model, Collection selectedNodes);

  /** Deletes the selection's nodes if it can; whether it did. */
  boolean deleteTransferable(Selection selection);

  /** Whether the selection can be replaced by the transferable's data of that flavor. */
  boolean canReplaceSelection(Selection selection, DataFlavor flavor, Transferable transferable);

  /**
   * Replaces the selection by the transferable's data of that flavor, in a transaction of that
   * name; isCopyPaste tells a paste from a move or drop.
   */
  Node replaceSelection(Selection selection, String transactionName, DataFlavor flavor,
                        Transferable transferable, boolean isCopyPaste) throws XmlCommitException;

  /** A selection that can't be transferred, and why. */
  public static class InvalidSelectionStateException extends Exception
  {
    public InvalidSelectionStateException(String message)
    {
      super(message);
    }

    public InvalidSelectionStateException(Throwable cause)
    {
      super(cause);
    }
  }
}
