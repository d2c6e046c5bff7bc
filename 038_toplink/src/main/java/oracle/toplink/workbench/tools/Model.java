package oracle.toplink.workbench.tools;

import java.beans.PropertyChangeListener;

import oracle.toplink.workbench.tools.events.CollectionChangeListener;
import oracle.toplink.workbench.tools.events.ListChangeListener;

/**
 * An object whose properties, collections and lists can be listened to:
 * listeners are told of every change, or of the changes of one named
 * property, collection or list.
 */
public interface Model
{
	public void addPropertyChangeListener(PropertyChangeListener listener);

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener);

	public void removePropertyChangeListener(PropertyChangeListener listener);

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener);

	public void addCollectionChangeListener(CollectionChangeListener listener);

	public void addCollectionChangeListener(String collectionName, CollectionChangeListener listener);

	public void removeCollectionChangeListener(CollectionChangeListener listener);

	public void removeCollectionChangeListener(String collectionName, CollectionChangeListener listener);

	public void addListChangeListener(ListChangeListener listener);

	public void addListChangeListener(String listName, ListChangeListener listener);

	public void removeListChangeListener(ListChangeListener listener);

	public void removeListChangeListener(String listName, ListChangeListener listener);
}
