/*
 * Routes drag-and-drop and clipboard work on XML models to providers looked up by model class.
 * Location and validation queries try each transferred flavor in order against every
 * DocumentFragmentProvider2, and the first provider that claims a flavor decides. Deletion and
 * replacement go through SelectionTransferableProvider instances and wrap the model edits in a
 * transaction. That transaction is committed only on success and otherwise rolled back. When no
 * provider handles a replacement, the selection is deleted and the content is inserted through an
 * OperationProcessor instead.
 */
package oracle.jdevimpl.webapp.common.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.logging.Level;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.datatransfer.operation.OperationProcessor;
import oracle.bali.xml.share.TransactionToken;
import oracle.bali.xml.util.XmlModelUtils;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.util.TriStateBoolean;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.javatools.datatransfer.TransferUtils;

import org.w3c.dom.Node;

public class DataTransferUtils {
    /**
     * DataFlavor for html-formatted text
     */
    public static final DataFlavor HTML_TEXT_FLAVOR;

    static {
        // If the MIME string fails to parse, the exception is swallowed and HTML_TEXT_FLAVOR stays
        // null, so users of the constant must allow for null.
        DataFlavor flavor = null;

        try {
            flavor =
                    new DataFlavor("text/html; charset=Unicode; class=java.lang.String");
        } catch (Exception e) {}

        HTML_TEXT_FLAVOR = flavor;
    }


    /**
     * Returns the flavored data or null if not available.
     */
    public static Object getFlavoredData(Transferable transferable,
                                         DataFlavor flavor) {
        return TransferUtils.getDataIfAvailable(transferable, flavor);
    }


    public static DomPosition getPrefferedDropLocation(XmlModel model,
                                                       DomPosition location,
                                                       Transferable dragTransferable) {
        // dragTransferable must not be null: its flavors are read here, and it is then passed on
        // to each provider.
        DataFlavor[] transferedFlavors =
            dragTransferable.getTransferDataFlavors();

        return getPrefferedInsertLocation(model, location, transferedFlavors,
                                          dragTransferable);
    }

    public static DomPosition getPrefferedInsertLocation(XmlModel model,
                                                         DomPosition location,
                                                         DataFlavor[] transferedFlavors) {
        // Passing null as the transferable means providers must decide from the flavor alone.
        return getPrefferedInsertLocation(model, location, transferedFlavors,
                                          null);
    }

    private static DomPosition getPrefferedInsertLocation(XmlModel model,
                                                          DomPosition location,
                                                          DataFlavor[] transferedFlavors,
                                                          Transferable dragTransferable) {
        // The lookup also returns providers registered for superclasses of the model's class.
        Collection providers =
            DocumentFragmentProvider2Registry.getDocumentFragmentProviders(model.getClass());

        if (providers == null) {
            return location;
        }

        // Flavor order outranks provider order. With flavors [A, B] and providers [P1, P2], the
        // pairs are tried as (A,P1), (A,P2), (B,P1), (B,P2). The first provider that claims a pair
        // supplies the result, even if that result is null.
        for (int i = 0; i < transferedFlavors.length; ++i) {
            Iterator iter = providers.iterator();

            while (iter.hasNext()) {
                DocumentFragmentProvider2 provider =
                    (DocumentFragmentProvider2)iter.next();

                if (provider.hasPrefferedImportLocation(model, location,
                                                        transferedFlavors[i],
                                                        dragTransferable)) {
                    return provider.getPrefferedImportLocation(model, location,
                                                               transferedFlavors[i],
                                                               dragTransferable);
                }
            }
        }

        // When no provider claims any flavor, the location passed in is returned unchanged.
        return location;
    }


    public static TriStateBoolean isValidImportPosition(XmlModel model,
                                                        DomPosition location,
                                                        Transferable dragTransferable) {
        DataFlavor[] transferedFlavors =
            dragTransferable.getTransferDataFlavors();

        return isValidImportPosition(model, location, transferedFlavors,
                                     dragTransferable);
    }

    public static TriStateBoolean isValidImportPosition(XmlModel model,
                                                        DomPosition location,
                                                        DataFlavor[] transferedFlavors) {
        return isValidImportPosition(model, location, transferedFlavors, null);
    }

    private static TriStateBoolean isValidImportPosition(XmlModel model,
                                                         DomPosition location,
                                                         DataFlavor[] transferedFlavors,
                                                         Transferable dragTransferable) {
        Collection providers =
            DocumentFragmentProvider2Registry.getDocumentFragmentProviders(model.getClass());

        if (providers == null) {
            // UNDEF means no provider could judge the import, which callers can tell apart from an
            // explicit FALSE.
            return TriStateBoolean.UNDEF;
        }

        // Uses the same flavor-then-provider order as the location lookup. The first provider able
        // to validate decides, and its boolean is mapped to TRUE or FALSE.
        for (int i = 0; i < transferedFlavors.length; ++i) {
            Iterator iter = providers.iterator();

            while (iter.hasNext()) {
                DocumentFragmentProvider2 provider =
                    (DocumentFragmentProvider2)iter.next();

                if (provider.canValidateImport(model, location,
                                               transferedFlavors[i],
                                               dragTransferable)) {
                    boolean isValid =
                        provider.isValidImport(model, location,
                                               transferedFlavors[i],
                                               dragTransferable);

                    return TriStateBoolean.getState(isValid);
                }
            }
        }

        return TriStateBoolean.UNDEF;
    }


    /**
     * Returns true only if no provider rejects the selection. A provider rejects by throwing
     * InvalidSelectionStateException, which stops the loop at the first rejecting provider. With
     * no providers registered, the result is true. Lookup uses the class of the base model.
     */
    public static boolean isTransferableValid(Selection selection,
                                              AbstractModel model) {
        try {
            Collection providers =
                SelectionTransferableRegistry.getSelectionTransferableProviders(model.getBaseModel()
                                                                                .getClass());
            Iterator prov = providers.iterator();

            while (prov.hasNext()) {
                SelectionTransferableProvider provider =
                    (SelectionTransferableProvider)prov.next();

                provider.validateTransferable(selection, model);
            }

            return true;
        } catch (SelectionTransferableProvider.InvalidSelectionStateException exc) {
            return false;
        }
    }


    /**
     * Deletes the nodes in the provided <code>Collection</code> with the first registered
     * provider that deletes any of them. The transaction is rolled back if none does.
     */
    public static Collection deleteNodes(AbstractModel model, Collection nodes) {
        // Starting from the empty list means the method returns empty when no provider deletes
        // anything.
        Collection deleted = Collections.EMPTY_LIST;
        // The transaction is opened before any provider runs, so the rollback in finally can undo
        // everything the providers changed.
        model.startTransaction("Delete");

        boolean txnOk = false;

        try {
            Collection providers =
                SelectionTransferableRegistry.getSelectionTransferableProviders(model.getBaseModel()
                                                                                .getClass());
            Iterator prov = providers.iterator();

            while (prov.hasNext()) {
                SelectionTransferableProvider provider =
                    (SelectionTransferableProvider)prov.next();

                // Providers are tried in lookup order. The first one that returns a non-empty
                // collection wins, and later providers are not called.
                deleted = provider.deleteNodes(model, nodes);

                if (!deleted.isEmpty()) {
                    break;
                }
            }

            if (deleted.isEmpty()) {
                deleted = Collections.EMPTY_LIST;
            } else {
                // Commits only for a non-empty result. Setting txnOk keeps the finally block from
                // rolling the commit back.
                model.commitTransaction();
                txnOk = true;
            }
        } catch (ThreadDeath td) {
            model.getLogger().log(Level.SEVERE, "Delete transferable", td);
            deleted = Collections.EMPTY_LIST;
            throw td;
        } catch (Throwable thrown) {
            model.getLogger().log(Level.SEVERE, "Delete transferable", thrown);
            deleted = Collections.EMPTY_LIST;
        } finally {
            if (!txnOk) {
                model.rollbackTransaction();
            }
        }

        return deleted;
    }


    /**
     * Replaces the selection with the content of the transferable. The registered
     * providers are tried first; if none of them handles it, the selection is deleted
     * and the content is inserted at its location.
     */
    public static void replaceSelection(Transferable transferable,
                                        AbstractModel model,
                                        Selection selection, boolean doCopy,
                                        TransactionToken token) throws XmlCommitException {
        // transName names the fallback transaction and is passed to providers; the first
        // transaction is started without a name.
        String transName = "Replace Selection";
        model.startTransaction(null);

        boolean txnOk = false;

        try {
            // The do-while(false) lets break skip the provider search when the selection is empty
            // or no providers are found. Control then reaches the rollback and the fallback below.
            do {
                if (selection.isEmpty()) {
                    break;
                }

                XmlModel baseModel = model.getBaseModel();
                Collection providers =
                    SelectionTransferableRegistry.getSelectionTransferableProviders(baseModel.getClass());

                if (providers == null) {
                    break;
                }

                DataFlavor[] transferedFlavors =
                    transferable.getTransferDataFlavors();

                // Same flavor-then-provider order as the location lookup. The first provider that
                // can replace the selection does so and commits, and the return skips the
                // fallback.
                for (int i = 0; i < transferedFlavors.length; ++i) {
                    Iterator iter = providers.iterator();

                    while (iter.hasNext()) {
                        SelectionTransferableProvider provider =
                            (SelectionTransferableProvider)iter.next();

                        if (provider.canReplaceSelection(selection,
                                                         transferedFlavors[i],
                                                         transferable)) {
                            provider.replaceSelection(selection, transName,
                                                      transferedFlavors[i],
                                                      transferable, doCopy);
                            model.commitTransaction();
                            txnOk = true;
                            return;
                        }
                    }
                }
            } while (false);
        } finally {
            // Rolls back the first transaction before the fallback opens its own. If a provider
            // threw, the exception propagates after this rollback and the fallback does not run.
            if (!txnOk) {
                model.rollbackTransaction();
            }
        }

        model.startTransaction(transName);

        txnOk = false;

        // backup plan:
        // programatically delete the selection and insert the transferable source
        // at the location of the selection...
        try {
            // The caller's token is set on the context before any fallback edit, and the same
            // token is given to the processor's apply.
            model.getContext().setTransactionToken(token);

            boolean selDeleted =
                !XmlModelUtils.deleteSelection(model, "Delete",
                                               true).isEmpty();
            // Without a cursor location, content goes just after the most recently selected node.
            // If the selection is empty as well, nothing is inserted and the transaction is rolled
            // back.
            DomPosition insertionLocation =
                selection.getCursorLocation();

            if ((insertionLocation == null) && !selection.isEmpty()) {
                Node lastSelected = selection.getLatestSelectedNode();
                insertionLocation =
                        DomPositionFactory.after(lastSelected);
            }

            if (insertionLocation != null) {
                ExtendedTransferable extendedTrans =
                    TransferUtils.asAugmentableTransferable(transferable);
                OperationProcessor processor =
                    new OperationProcessor(null);

                // The processor is set up as a copy onto the single insertion location, editable
                // only when the model is not read-only. The commit happens only if a supported
                // operation exists and the apply reports success.
                processor.setActionMask(DnDConstants.ACTION_COPY);
                processor.setEditable(!model.isReadOnly());
                processor.setTargetModel(model);
                processor.setTransferable(extendedTrans);
                processor.update(Collections.singletonList(insertionLocation));

                if (processor.hasSupportedOperation() &&
                    processor.forceSimpleApplyWithoutTokenDispatch(token)) {
                    model.commitTransaction();
                    txnOk = true;
                }
            }
        } catch (IOException exc) {
            // An IOException is logged and leads to rollback; other exceptions propagate after the
            // rollback in finally.
            model.getLogger().log(Level.SEVERE, transName, exc);
        } finally {
            if (!txnOk) {
                model.rollbackTransaction();
            }
        }
    }

    private static void displayMessage(String msg) {
        // Shows msg in an error dialog with no parent component.
        MessageDialog.error(null, msg, null, null);
    }
}
