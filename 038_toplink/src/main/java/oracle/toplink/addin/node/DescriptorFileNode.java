/*
 * Wraps a descriptor text file as a node that always reports itself read-only and clean. It shows
 * the relational project icon and keeps its text buffer read-only even after a revert.
 */
package oracle.toplink.addin.node;

import java.io.IOException;
import java.net.URL;

import javax.swing.Icon;

import oracle.ide.model.Attributes;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.TextBuffer;
import oracle.toplink.uitools.IconLibrary;

public class DescriptorFileNode extends TextNode {
 public DescriptorFileNode (URL location) {
      super (location);
   }

   public DescriptorFileNode () {
      super ();
   }

    public boolean isReadOnly() {
      return true;
    }

    public boolean isDirty() {
      return false;
    }

  public Icon getIcon () {
      return IconLibrary.getIconLibrary().getIcon("project.relational");
     }

  // Node
    protected void revertImpl() throws IOException {
        super.revertImpl();

        //make sure to keep it read-only after revert!
        TextBuffer textBuffer = getTextBufferDirectly();
        // The buffer is not necessarily loaded yet. When it exists, it is marked read-only again
        // because reverting reloads the text.
        if ( textBuffer != null ) {
           textBuffer.setReadOnly( true );
        }
    }

  public Attributes getAttributes() {
    // The attributes are created on first use and the same instance is returned on every later
    // call.
    if ( attributes == null ) {
        attributes = new DescriptorFileElementAttributes();
    }
    return attributes;
  }


  // ElementAttributes - created lazily and kept in this variable
  private Attributes attributes;
}
