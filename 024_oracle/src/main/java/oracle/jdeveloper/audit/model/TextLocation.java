package oracle.jdeveloper.audit.model;

public class TextLocation
  extends Location {

  /**
   *
   * construct a location in a text model, relative to a
   * version of its contents
   *
   */
  public TextLocation(
    TextFileModelAdapter model,
    int     offset,
    int     length,
    int     version) {

    // The offset and length are recorded against the given version of the model's contents.
    super(model,offset,length);
    this.version = version;
  } // constructor


  /**
   *
   * @see Location#getOffset
   *
   */
  public int getOffset() {

    int offset = super.getOffset();

    // The model supplies the shift needed to map a position recorded at that version onto the
    // current contents.
    offset += ((TextFileModelAdapter)getModel()).getDeltaOffset(
      offset,version);

    return(offset);
  } // getOffset


  /**
   *
   * @see Location#getLength
   *
   */
  public int getLength() {

    // The recorded, unshifted offset is used here, because the delta is computed against the
    // recorded version.
    int offset = super.getOffset();
    int length = super.getLength();

    length += ((TextFileModelAdapter)getModel()).getDeltaLength(
      offset,length,version);

    return(length);
  } // getLength


  private int version;
}
