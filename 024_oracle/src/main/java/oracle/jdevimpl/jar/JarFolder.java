/*
 * Archive node that is also an IDE folder, with one child node for each file entry in the archive.
 * Children are read from the JarIndex of the node's local file. They are built lazily: getChildren
 * opens the node and fills the list, and closeImpl empties it again. canAdd, add, canRemove and
 * remove all return false, so the IDE cannot change the children.
 */
package oracle.jdevimpl.jar;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.JarIndex;
import oracle.ide.net.JarIndexEntry;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;

public final class JarFolder extends JarNode 
  implements Folder
{

  /**
   * Entry nodes in index order; filled by initChildren and emptied by removeAll.
   */
  protected ArrayList _children;

  void initFields() {
    _children = new ArrayList();
  }
  
  // Constructors
  public JarFolder() {
    this(null);
  }

  public JarFolder(URL url) {
    super(url);
    // Runs after JarNode's constructor, so the list exists before any folder call.
    initFields();
  }

  // Protected Methods 

  protected void closeImpl() throws IOException {
    super.closeImpl();
    removeAll();
  }

  // Methods from Folder
  
  public boolean mayHaveChildren() {
    return true;
  }

  public Iterator getChildren() {
    // The list is rebuilt when the node is closed or empty. An archive with only directory entries
    // stays empty, so each call opens it and reads it again.
    if( (!isOpen()) || _children.size() == 0 ) {
        try{
          // open must come first: JarNode.openImpl creates the temp file that initChildren reads
          // through getFile.
          open();
          initChildren();
        } catch( Exception e ) {
           //swallow
        }
    }
    return _children.iterator();
  }

  public boolean canAdd(Element c) {
    return false;
  }

  public boolean add(Element c) {
    return false;
  }

  public boolean canRemove(Element c) {
    return false;
  }

  public boolean remove(Element c) {
    return false;
  }

  public boolean containsChild(Element c) {
    // size and containsChild load the children first when the node is closed.
    if( !isOpen() ) {
      getChildren();
    }
    return _children.contains(c);
  }

  public int size() {
    if( !isOpen() ) {
      getChildren();
    }    
    return _children.size();
  }

  // Methods from Folder ends

  public void removeAll() {
    _children.clear();
  }

  public void initChildren() {
    // using JarIndex does not create a recursive folder.
    try {
      // Points the index at the local temp file rather than at the node's own URL.
      URL jarURL = URLFactory.newFileURL( getFile() );
      JarIndex index = JarUtil.getJarIndex(jarURL);
      if( index != null ) {
        int numEnt = index.getNumEntries();
        for (int i = 0; i < numEnt; i++) {
          JarIndexEntry entry = index.getEntryAt(i);
          String entryName = entry.getName();
          // Directory entries end in "/" and are skipped, so the list is flat. For example,
          // "META-INF/" is dropped and "META-INF/MANIFEST.MF" becomes one child.
          if( !entryName.endsWith("/") ) {
            URL childURL = URLFactory.newJarURL(jarURL,entryName);
            try {
              Node childNode = NodeFactory.findOrCreate(childURL);
              _children.add(childNode);
            } catch( Exception ioe) {
              // A failing entry is printed and skipped, and the loop goes on with the next entry.
              ioe.printStackTrace();
            }
          }
        }
      }
    } catch( Exception e ) {
      e.printStackTrace();
    }
  }
  
}
