package oracle.jdeveloper.webservices.model;

import java.io.IOException;

import oracle.ide.model.Folder;

/**
 * ModelOwners are responsible for opening and storing a Model.
 */
public interface ModelOwner extends Folder {

    /**
     * Get the data model for this container.
     */
    public Object getDataModel();

    /**
     * This explicitly tells the model owner to open the model.
     */
    public void open() throws IOException;

    /**
     * Remove all elements.
     * @param removePrivates true if all nodes including private nodes are to be removed.
     */
    public void removeAll(boolean removePrivates);

}
