/*
 * Wraps a TopLinkConfiguration built from a SessionDocument as an editable object whose children
 * are its sessions. A caller sets the file name and then the session document. setSessionDocument
 * reads the configuration node from the document, names the node after the file, and installs the
 * resulting configuration as this object's model. addNotify and removeNotify attach and detach the
 * collection change listener on that configuration, so the configuration must be in place before
 * either runs. Transfer support is created in initialize.
 */
package oracle.toplink.tsceditor.model.session;

import java.net.URL;
import java.util.Collection;

import oracle.toplink.tsceditor.model.AbstractEditableModelObject;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.xml.session.SessionDocument;
import oracle.toplink.tsceditor.model.xml.session.TopLinkConfigurationNode;
import oracle.toplink.tsceditor.ui.dnd.session.TopLinkConfigurationTransferHandler;
import oracle.toplink.tsceditor.ui.dnd.session.TopLinkConfigurationTransferable;
import oracle.toplink.utility.CollectionChangeListener;

public class TopLinkConfigurationEditableObject
    extends AbstractEditableModelObject
{
    private String fileName;
    private URL location;
    private SessionDocument sessionDocument;

    public static final String TYPE = "toplinkConfiguration";

    public TopLinkConfigurationEditableObject() {
        super(TYPE);
    }

    public void addNotify() {
        super.addNotify();

        CollectionChangeListener collectionChangeListener = getCollectionChangeListener();
        TopLinkConfiguration topLinkConfiguration = getTopLinkConfiguration();
        // Registers the listener under three collection ids of the configuration; removeNotify
        // must unregister exactly these same ids.
        topLinkConfiguration.addCollectionChangeListener(1,
                                                         collectionChangeListener);
        topLinkConfiguration.addCollectionChangeListener(2,
                                                         collectionChangeListener);
        topLinkConfiguration.addCollectionChangeListener(3,
                                                         collectionChangeListener);
    }

    /**
     * Casts without checking, so any model object that is not a Session throws ClassCastException.
     */
    protected EditableObject createEditableObject(Object modelObject) {
        return new SessionEditableObject((Session)modelObject);
    }

    private void createTopLinkConfiguration() {
        SessionDocument document = getSessionDocument();
        TopLinkConfigurationNode node = document.getTopLinkConfiguration();
        // Uses the file name set at this moment, so setFileName must come before
        // setSessionDocument or the node gets a null name.
        node.setName(getFileName());

        TopLinkConfiguration topLinkConfiguration = new TopLinkConfiguration(node);
        topLinkConfiguration.updateModelObject();

        // Replaces the model object, so each call to setSessionDocument builds a fresh
        // configuration.
        super.setObject(topLinkConfiguration);
    }

    public String getFileName() {
        return fileName;
    }

    public URL getLocation() {
        return location;
    }

    public SessionDocument getSessionDocument() {
        return sessionDocument;
    }

    public TopLinkConfiguration getTopLinkConfiguration() {
        // Casts the stored model object, which createTopLinkConfiguration sets; the notify methods
        // and retrieveChildren depend on it being a TopLinkConfiguration.
        return (TopLinkConfiguration)getObject();
    }

    protected void initialize()
    {
        super.initialize();

        setTransferable(new TopLinkConfigurationTransferable());
        setTransferHandler(new TopLinkConfigurationTransferHandler(this));
    }


    public void removeNotify() {
        super.removeNotify();

        CollectionChangeListener collectionChangeListener = getCollectionChangeListener();
        TopLinkConfiguration topLinkConfiguration = getTopLinkConfiguration();
        topLinkConfiguration.removeCollectionChangeListener(1,
                                                            collectionChangeListener);
        topLinkConfiguration.removeCollectionChangeListener(2,
                                                            collectionChangeListener);
        topLinkConfiguration.removeCollectionChangeListener(3,
                                                            collectionChangeListener);
    }

    protected Collection retrieveChildren()
    {
        // The sessions of the configuration become this node's children.
        return getTopLinkConfiguration().getSessions();
    }

    public void setFileName(String fileName) {
        String oldFileName = getFileName();
        this.fileName = fileName;
        // The display string follows the file name on every call, even when the name is unchanged.
        setDisplayString(fileName);
        if (oldFileName != fileName) {
            fireStateChanged();
        }
    }

    public void setLocation(URL location) {
        // Only stores the URL; the configuration is not reread or rebuilt.
        this.location = location;
    }

    public void setSessionDocument(SessionDocument document) {
        this.sessionDocument = document;
        // Builds the configuration at once from the new document, so the document must be
        // non-null.
        createTopLinkConfiguration();
    }

}
