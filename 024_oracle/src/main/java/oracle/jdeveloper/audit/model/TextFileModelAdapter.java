package oracle.jdeveloper.audit.model;

import java.net.URL;

import oracle.ide.model.Node;
import oracle.ide.model.TextNode;

/**
 * The model of a text file: its constructs stand at text locations, offsets into the text as it
 * was when the model was read (its version). The deltas shift such an offset onto the current
 * text; a model read again after a change starts a new version, so its locations need none.
 */
public abstract class TextFileModelAdapter
  extends FileModelAdapter {

  /** @return the node holding the text */
  public TextNode getTextNode() {
    return((TextNode)getNode());
  } // getTextNode

  /** @return length characters of the node's text at offset */
  public String getText(int offset, int length) {
    return(getTextNode().getText().substring(offset,offset + length));
  } // getText

  /** @return the 0-based line of offset in the node's text */
  public int getLineOffset(int offset) {
    String text = getTextNode().getText();
    int line = 0;
    for( int i=0; i<offset && i<text.length(); i++ ) {
      if( text.charAt(i) == '\n' ) {
        line++;
      }
    }
    return(line);
  } // getLineOffset

  /** @return the length of the text when the model was read */
  public int getInitialLength() {
    return(initialLength);
  } // getInitialLength

  /** @return the version of the text the model was read from */
  public int getVersion() {
    return(version);
  } // getVersion

  /** @return the shift of offset, recorded at version, onto the current text */
  public int getDeltaOffset(int offset, int version) {
    return(0);
  } // getDeltaOffset

  /** @return the change of length at offset, recorded at version, in the current text */
  public int getDeltaLength(int offset, int length, int version) {
    return(0);
  } // getDeltaLength

  /** @return the location of length characters at offset of the current version */
  public Location getLocation(int offset, int length) {
    return(new TextLocation(this,offset,length,version));
  } // getLocation

  protected TextFileModelAdapter(
    ModelFactory                document,
    ModelType                   type,
    ContainerModelAdapter       workspace,
    ContainerModelAdapter       project,
    ContainerModelAdapter       folder,
    Node                        file,
    URL                         url) {
    super(document,type,workspace,project,folder,file,url);
    initialLength = file instanceof TextNode ? ((TextNode)file).getText().length() : 0;
  } // constructor

  private final int initialLength;
  private int version;
}
