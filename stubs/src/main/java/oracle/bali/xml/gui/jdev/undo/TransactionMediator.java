// Stand-in for the IDE's XML editor: joins the edits several documents make for one transaction token, so they undo together.
package oracle.bali.xml.gui.jdev.undo;

import java.util.HashMap;
import java.util.Map;

import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

import oracle.bali.xml.share.TransactionToken;

public final class TransactionMediator
{
  private static final TransactionMediator INSTANCE = new TransactionMediator();

  private final Map<TransactionToken, CompoundEdit> _edits = new HashMap<TransactionToken, CompoundEdit>();

  private TransactionMediator()
  {
  }

  public static TransactionMediator getInstance()
  {
    return INSTANCE;
  }

  public TransactionToken createToken()
  {
    return new TransactionToken();
  }

  /** Adds edit (of node's document) to the transaction of token. */
  public synchronized void addEdit(TransactionToken token, oracle.ide.model.Node node, UndoableEdit edit)
  {
    CompoundEdit compound = _edits.get(token);
    if (compound == null)
      _edits.put(token, compound = new CompoundEdit());
    compound.addEdit(edit);
  }

  /** The edits of token's transaction, or null when none were added. */
  public synchronized UndoableEdit getEdit(TransactionToken token)
  {
    return _edits.get(token);
  }
}
