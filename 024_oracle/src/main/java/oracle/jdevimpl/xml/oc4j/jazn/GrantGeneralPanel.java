/*
 * Edits a grant's grantee through two text fields, a display name and a code source URL, and keeps
 * the tree label of the current node in step with what is typed. onEntry first attaches one
 * document listener to both fields and then loads the grantee's values, creating a grantee when
 * the grant has none. onExit detaches the listener and writes the fields back, attaching a newly
 * created grantee only if a field has text. The _grantee and _flush fields carry state from
 * onEntry to the matching onExit, so onExit relies on onEntry having run first.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.oc4j.jazn.Codesource;
import oracle.jdeveloper.xml.oc4j.jazn.Grant;
import oracle.jdeveloper.xml.oc4j.jazn.Grantee;
import oracle.jdevimpl.xml.TwoColumnPanel;

public class GrantGeneralPanel extends TwoColumnPanel
{
  public GrantGeneralPanel()
  {
    _tfDisplayName = addLabeledTextField(JaznArb.getString(
        JaznArb.GRANT_GENERAL_PANEL_DISPLAY_NAME_FIELD));

    _tfCodesource = addLabeledTextField(JaznArb.getString(
        JaznArb.GRANT_GENERAL_PANEL_CODE_SOURCE_FIELD));

    addFill();
  }

  public void onEntry( final TraversableContext tc )
  {
    // The listener is attached before the setText calls below, so loading the values fires
    // document events and the tree node's label is rebuilt from the loaded grantee right away.
    tieToTreeNode(
                  tc
                  ,JaznArb.getString(JaznArb.GRANT_GENERAL_PANEL_UNNAMED_DISPLAY_NAME)
                  );

    final Grant grant = JaznDataEditor.getGrant(tc);

    this._grantee = grant.getGrantee();
    // _flush records that the grant had no grantee; the fresh one from createGrantee is handed to
    // grant.setGrantee in onExit only if the user typed something.
    if (_flush = (_grantee == null))
    {
      _grantee = grant.createGrantee();
    }
    
    _tfDisplayName.setText(_grantee.getDisplayName());
    final Codesource cs = _grantee.getCodesource();
    // A grantee without a codesource gives a null URL, which leaves the code source field empty.
    final String url = (cs == null) ? null : cs.getUrl();
    _tfCodesource.setText(url);
  }

  public void onExit( final TraversableContext tc )
  {
    // The listener is removed first, so nothing done to the fields after exit relabels this tree
    // node.
    untieFromTreeNode();

    final Grant grant = JaznDataEditor.getGrant(tc);

    // An empty display name becomes null, while the code source keeps its raw text and is only
    // tested with hasLength.
    final String displayName =
      ModelUtil.nullifyIfEmpty(_tfDisplayName.getText());

    final String codesource = _tfCodesource.getText();

    // For a grant that had no grantee: if both fields are empty the method returns early and the
    // grant stays without a grantee; if only a code source such as file:/app/ is typed, the
    // grantee is attached with a null display name and that URL.
    if (_flush)
    {
      if (ModelUtil.hasLength(displayName) || ModelUtil.hasLength(codesource))
      {
        grant.setGrantee(_grantee);
      }
      else
      {
        return;
      }
    }

    // Transfer text field values to the bean.
    _grantee.setDisplayName(displayName);

    // A non-empty code source reuses the grantee's Codesource, or creates and sets one first,
    // before storing the URL.
    if (ModelUtil.hasLength(codesource))
    {
      Codesource codesrc = _grantee.getCodesource();
      // Make sure we always have a codesource bean.
      if (codesrc == null)
      {
        codesrc = _grantee.createCodesource();
        _grantee.setCodesource(codesrc);
      }
      codesrc.setUrl(codesource);
    }
    else
    {
      // Clearing the field removes the existing codesource rather than storing an empty URL.
      _grantee.setCodesource(null);
    }
  }

  /**
   * Ties the text fields of this panel to the current tree node so that
   * edits update the node's short label.
   * 
   * @param tc
   *          TraversableContext containing said tree node
   * @param anonLabel
   *          label for an unnamed descriptor; currently unused
   */
  protected void tieToTreeNode( final TraversableContext tc, final String anonLabel )
  {
    // remove previous or default listeners
    untieFromTreeNode();

    // Both node and model come from design-time objects that the hosting panel puts in the context
    // under these keys; without either one, no listener is attached.
    final DefaultMutableTreeNode treeNode =
      (DefaultMutableTreeNode) tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_NODE");
    final DefaultTreeModel treeModel =
      (DefaultTreeModel) tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_MODEL");

    if (treeNode != null && treeModel != null)
    {
      // A single listener instance serves both fields, and every kind of document change rebuilds
      // the label from the current text of both fields.
      final DocumentListener listener = new DocumentListener()
      {
        public void insertUpdate( final DocumentEvent e )
        {
          updateName();
        }

        public void removeUpdate( final DocumentEvent e )
        {
          updateName();
        }

        public void changedUpdate( final DocumentEvent e )
        {
          updateName();
        }

        private void updateName()
        {
          final String displayName = _tfDisplayName.getText();
          final String codesource = _tfCodesource.getText();
          // PolicyNavigable.getDisplayName derives the label from both texts, and the label
          // becomes the short label of the Navigable held by the tree node.
          final String label = PolicyNavigable.getDisplayName(displayName, codesource);

          Navigable nav = (Navigable) treeNode.getUserObject();
          nav.setShortLabel(label);

          // let the tree update itself appropriately
          treeModel.nodeChanged(treeNode);
        }
      };

      tieToTreeNode(_tfDisplayName, listener);
      tieToTreeNode(_tfCodesource, listener);
    }
    else
    {
      // tied model info not present, UI construction error
      final Throwable t =
        new IllegalStateException("Trying to tie a text field when "
                                 + "the TraversableContext is not representing MDDPanel");
      // The missing-context case is only reported by printing the stack trace; no exception
      // escapes, and the fields stay untied.
      t.printStackTrace();
    }
  }

  private static void tieToTreeNode( final JTextComponent textComp,
                                     final DocumentListener listener )
  {
    // Storing the listener under MDD_TIE lets untieFromTreeNode find exactly this instance to
    // remove.
    textComp.putClientProperty(MDD_TIE, listener);
    textComp.getDocument().addDocumentListener(listener);
  }

  private void untieFromTreeNode()
  {
    untieFromTreeNode(_tfDisplayName);
    untieFromTreeNode(_tfCodesource);
  }

  private void untieFromTreeNode( final JTextComponent textComp )
  {
    // The client property stays set after removal, so a later call tries to remove the same
    // listener again, which a Swing document ignores once the listener is no longer registered.
    Object existingListener = textComp.getClientProperty(MDD_TIE);

    if (existingListener != null)
    {
      textComp.getDocument().removeDocumentListener(
                                                    (DocumentListener) existingListener
                                                    );
    }
  }

  private final JTextField _tfDisplayName;
  private final JTextField _tfCodesource;

  private static final String MDD_TIE = "GrantGeneralPanel-MDD-tie"; //$NON-NLS-1$

  /**
   * The grantee being edited between onEntry and onExit; it may not yet be attached to the grant.
   */
  private transient Grantee _grantee;

  /**
   * True when onEntry created _grantee, which tells onExit to attach it only if a field has text.
   */
  private transient boolean _flush;
}
