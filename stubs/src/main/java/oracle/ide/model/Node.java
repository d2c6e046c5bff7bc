// Stand-in for the IDE host's node: a document of the model at a URL, opened from and saved to it.
package oracle.ide.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.net.URLFileSystem;

public class Node implements Element, Locatable, Subject
{
  private URL url;
  private boolean open;
  private boolean dirty;

  public Node()
  {
  }

  public Node(URL url)
  {
    this.url = url;
  }

  public URL getURL()
  {
    return url;
  }

  public void setURL(URL url)
  {
    URL old = this.url;
    this.url = url;
    // a cached node given a new URL is found at the new one (not at the old one)
    if (old != null && url != null && !old.toExternalForm().equals(url.toExternalForm()) && NodeFactory.find(old) == this)
      NodeFactory.recache(old, url, this);
  }

  public String getShortLabel()
  {
    return url == null ? getClass().getSimpleName() : URLFileSystem.getFileName(url);
  }

  public String getLongLabel()
  {
    return url == null ? getShortLabel() : URLFileSystem.getPlatformPathName(url);
  }

  public Icon getIcon()
  {
    return icon; // the icon set on the node, or none
  }

  public String getToolTipText()
  {
    return getLongLabel();
  }

  public Object getData()
  {
    return this;
  }

  public boolean mayHaveChildren()
  {
    return false;
  }

  public Iterator getChildren()
  {
    return Collections.emptyIterator();
  }

  public boolean isOpen()
  {
    return open;
  }

  /** Reads the node from its URL, once; a URL with no file yet opens an empty node. */
  public void open() throws IOException
  {
    if (open)
      return;
    if (url != null && URLFileSystem.exists(url))
    {
      try (InputStream in = URLFileSystem.openInputStream(url))
      {
        openImpl(in);
      }
    }
    openImpl();
    open = true;
    dirty = false;
  }

  /** Keeps the content the file has now in local history (for node classes with a historian), writes the node to its URL and clears the dirty flag. */
  public void save() throws IOException
  {
    // a node never opened nor changed has nothing to write: its file stays as it is
    if (!open && !dirty && url != null && URLFileSystem.exists(url))
      return;
    if (oracle.ide.history.HistoryManager.getHistoryManager().getRegisteredHistorian(getClass()) != null)
      oracle.ide.history.HistoryManager.getHistoryManager().saveState(url, "Saved");
    saveImpl();
    dirty = false;
  }

  public void close()
  {
    try
    {
      closeImpl();
    }
    catch (IOException e)
    {
      throw new java.io.UncheckedIOException(e);
    }
    open = false;
    for (NodeListener l : nodeListeners)
      l.nodeClosed(new NodeEvent(this));
  }

  /** Reads the content; a plain node keeps none. */
  protected void openImpl(InputStream in) throws IOException
  {
  }

  /** Writes the content; a plain node has none. */
  protected void saveImpl(OutputStream out) throws IOException
  {
  }

  public InputStream getInputStream() throws IOException
  {
    return URLFileSystem.openInputStream(url);
  }

  public boolean isDirty()
  {
    return dirty;
  }

  public void markDirty(boolean dirty)
  {
    this.dirty = dirty;
  }

  public boolean isReadOnly()
  {
    return url == null || URLFileSystem.isReadOnly(url);
  }

  public String toString()
  {
    return getShortLabel();
  }

  private final Attributes attributes = new ElementAttributes();

  /** The node's attribute flags (saveable, closeable, ...). */
  public Attributes getAttributes()
  {
    return attributes;
  }

  /** Called by open() once the content is read; subclasses set up what they keep while open. */
  protected void openImpl() throws IOException
  {
  }

  /** Called by close(); subclasses release what they keep while open. */
  protected void closeImpl() throws IOException
  {
  }

  private final java.util.Map clientProperties = new java.util.concurrent.ConcurrentHashMap();

  /** A value an add-in keeps on this node under key (null removes it). */
  public void putClientProperty(Object key, Object value)
  {
    if (value == null)
      clientProperties.remove(key);
    else
      clientProperties.put(key, value);
  }

  public Object getClientProperty(Object key)
  {
    return clientProperties.get(key);
  }

  /** When the node's content was last read or changed (its file's time until then). */
  public long getTimestamp()
  {
    return url == null ? 0 : URLFileSystem.lastModified(url);
  }

  private final java.util.List<Observer> observers = new java.util.concurrent.CopyOnWriteArrayList<Observer>();

  /** Observer hears of this node's updates. */
  public void attach(Observer observer)
  {
    if (!observers.contains(observer))
      observers.add(observer);
  }

  public void detach(Observer observer)
  {
    observers.remove(observer);
  }

  public void notifyObservers(Object source, UpdateMessage message)
  {
    for (Observer o : observers)
      o.update(this, message);
  }

  /** Deletes the node's file and drops the node from the open nodes. */
  public void delete() throws IOException
  {
    deleteImpl();
  }

  /** Closes the node, deletes its file and drops it from the node cache. */
  protected void deleteImpl() throws IOException
  {
    if (open)
      close();
    if (url != null)
    {
      if (URLFileSystem.exists(url) && !URLFileSystem.delete(url))
        throw new IOException("Cannot delete " + URLFileSystem.getPlatformPathName(url));
      NodeFactory.uncache(url);
    }
  }

  /** Opens the node unless it is open already; a failure to read it is thrown unchecked. */
  public void ensureOpen()
  {
    if (!isOpen())
    {
      try
      {
        open();
      }
      catch (IOException e)
      {
        throw new java.io.UncheckedIOException(e);
      }
    }
  }

  /** Marks the node open or closed without reading it (a node whose content lives elsewhere). */
  protected void setOpen(boolean open)
  {
    this.open = open;
  }

  // the node's subject
  private Subject subject;

  /** The subject observers of the node's changes attach to (made by createSubject). */
  public Subject getSubject()
  {
    if (subject == null)
      subject = createSubject();
    return subject;
  }

  protected Subject createSubject()
  {
    return new IdeSubject();
  }

  private Icon icon;

  /** Shows the node with this icon (EJB 3.0 bean classes get their kind's icon). */
  public void setIcon(Icon icon)
  {
    this.icon = icon;
  }

  /** Writes the node to its URL (through saveImpl(OutputStream)); save() calls it. */
  protected void saveImpl() throws IOException
  {
    try (OutputStream out = URLFileSystem.openOutputStream(url))
    {
      saveImpl(out);
    }
  }

  /** Drops the node's unsaved changes: reads it again from its URL. */
  public void revert() throws IOException
  {
    revertImpl();
    dirty = false;
  }

  protected void revertImpl() throws IOException
  {
    if (open)
    {
      close();
      open();
    }
  }

  /** Whether the node's file is not on disk yet (never saved). */
  public boolean isNew()
  {
    return getURL() == null || !oracle.ide.net.URLFileSystem.exists(getURL());
  }

  private final java.util.List<NodeListener> nodeListeners = new java.util.concurrent.CopyOnWriteArrayList<NodeListener>();

  /** Tells listener when this node closes. */
  public void addNodeListener(NodeListener listener)
  {
    nodeListeners.add(listener);
  }

  public void removeNodeListener(NodeListener listener)
  {
    nodeListeners.remove(listener);
  }
}
