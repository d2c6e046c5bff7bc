/*
 * A data-transfer operation that inserts, at a DOM position, the node that the schema metadata
 * resolver maps to a transferred QualifiedName. isValidData accepts only QualifiedName or null
 * data. isValidPosition asks the resolver whether the resulting key may be inserted under the
 * position's container. apply performs the same insertion in its own transaction and cancels it if
 * the model inserts nothing. Both paths cast the model's metadata resolver to
 * XmlSchemaMetadataResolver, so the model must supply one.
 */
package oracle.jdevimpl.xml.schema;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.util.Collections;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.datatransfer.operation.AbstractPositionTargetingOperation;
import oracle.bali.xml.model.task.NoNameTransactionTask;
import oracle.bali.xml.share.TransactionToken;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.javatools.datatransfer.TransferUtils;

import org.w3c.dom.Node;

/**
 * Operation that inserts a node for a transferred qualified name
 * into the DOM.
 */
public class CreateFromQNameOperation extends AbstractPositionTargetingOperation {

    /**
     * Returns true whenever a name was fetched, even if the task cancelled because no node was
     * created; returns false only for null data.
     */
    public boolean apply(AbstractModel model, 
                         DomPosition domPosition,
                         TransferDataInfo transferInfo, 
                         TransactionToken token)
        throws IOException, XmlCommitException {

        final QualifiedName qname = (QualifiedName) transferInfo.getData(FetchMode.STANDARD, false);

        if (qname != null) {
            // Copied into a final local so the anonymous task can capture it.
            final DomPosition pos = domPosition;

            // run the insertion as its own transaction so that it is atomic.

            new NoNameTransactionTask() {
                protected void performTask(AbstractModel m) throws XmlCommitException {
                    // The caller's transaction token is set on the context before any change, so
                    // the insertion runs under that token.
                    m.getContext().setTransactionToken(token);

                    XmlSchemaMetadataResolver resolver = (XmlSchemaMetadataResolver) m.getXmlMetadataResolver();
                    Node container = pos.getContainerNode();
                    XmlKey containerKey = resolver.getNodeXmlKey(container);

                    // obtain the key for the node which is to be created.
                    XmlKey insertedKey = resolver.getXmlKeyForInsertion(containerKey, qname);

                    // The container key plus the name give the key to insert; a null result means
                    // the model created nothing.
                    Node child = m.insertXmlKey(insertedKey, pos);

                    if (child == null) {
                        cancelTask();
                    }
                }
            }.runThrowingXCE(model);

            return true;

        } else {

            return false;
        }
    }

    public String getDisplayName(AbstractModel model, TransferDataInfo transferInfo) {

        // A non-null medium description fills the "DragCreate_Data" string; a null transferInfo or
        // missing description falls back to "DragCreate".
        String handleName = (transferInfo == null) ? null : (String) transferInfo.getMetadata(TransferDataInfo.METADATA_MEDIUM_DESCRIPTION);

        if (handleName == null) {
            return model.getTranslatedString("DragCreate");
        } else {
            return model.getTranslatedString("DragCreate_Data", handleName); 
        }
    }

    public float getSuitabilityRank() { return 1.0F; }

    public int getSupportedActions() { return 1; }

    protected boolean isValidData(AbstractModel model, TransferDataInfo transferInfo, Object data) {
        return super.isValidData(model, transferInfo, data) &&
            (data == null || data instanceof QualifiedName);
    }

    protected boolean isValidPosition(AbstractModel model, DomPosition pos, TransferDataInfo transferInfo, Object data)
    {
        if (!super.isValidPosition(model, pos, transferInfo, data))
            return false;

        if (pos == null) return false;

        // With no data yet there is no name to check, so any non-null position that passes the
        // base checks is accepted.
        if (data == null) return true;

        QualifiedName qname = (QualifiedName) data;

        XmlSchemaMetadataResolver resolver = (XmlSchemaMetadataResolver) model.getXmlMetadataResolver();
        Node container = pos.getContainerNode();
        XmlKey containerKey = resolver.getNodeXmlKey(container);

        // obtain the key for the node which is to be created.
        XmlKey insertedKey = resolver.getXmlKeyForInsertion(containerKey, qname);

        // Uses the same key derivation as apply, so an accepted position leads apply to insert
        // that same key.
        return resolver.isValidInsertion(pos, Collections.singletonList(insertedKey));
    }

    protected DomPosition convertPosition(AbstractModel model, DomPosition originalPos, Object data) {
        return model.convertInsertionPosition(originalPos);
    }

    protected DataFlavor getRequiredDataFlavor() { return FLAVOR_QNAME; }

    /**
     * Built with TransferUtils.createLocalJvmFlavor for QualifiedName, and reported by
     * getRequiredDataFlavor as the flavor this operation needs.
     */
    public static final DataFlavor FLAVOR_QNAME =
        TransferUtils.createLocalJvmFlavor(QualifiedName.class);
}
