package oracle.jdeveloper.audit.model;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

/**
 *
 * A <em>location</em> represents a <em>range</em> of text within a
 * model. <p>
 *
 * A location has an <em>offset</em> and a <em>length</em>. <p>
 *
 * More than one location may exist for any given offset / length pair.
 *
 */
public class Location
  implements Located, Comparable {

  /**
   *
   * @return the location itself
   *
   */
  public final Location getLocation() {

    return(this);
  } // getLocation


  /**
   *
   * @see Located#isRoot
   *
   */
  public boolean isRoot() {

    // Offset 0 with length Integer.MAX_VALUE marks the location covering the whole model.
    return((offset == 0) && (length == Integer.MAX_VALUE));
  } // isRoot


  /**
   *
   * @return the workspace containing the model
   *
   */
  public Workspace getWorkspace() {

    return(model.getWorkspace());
  } // getWorkspace


  /**
   *
   * @return the project containing the model
   *
   */
  public Project getProject() {

    return(model.getProject());
  } // getProject


  /**
   *
   * @return the model
   *
   * @see #getOffset
   *
   */
  public ModelAdapter getModel() {

    return(model);
  } // getModel


  /**
   *
   * @return the offset
   *
   * @see #getModel
   *
   */
  public int getOffset() {

    return(getInitialOffset());
  } // getOffset


  /**
   *
   * @return the length
   *
   */
  public int getLength() {

    return(getInitialLength());
  } // getLength


  /**
   *
   * @return the end offset
   *
   */
  public int getEndOffset() {

    return(getOffset() + getLength());
  } // getEndOffset


  /**
   *
   * @return the beginning location
   *
   * @see #getEnd
   *
   */
  public Location getBeginning() {

    // The beginning and end are zero-length locations obtained from the model at the resolved
    // start and end offsets.
    return(getModel().getLocation(getOffset(),0));
  } // getBeginning


  /**
   *
   * @return the end location
   *
   * @see #getBeginning
   *
   */
  public Location getEnd() {

    return(getModel().getLocation(getOffset() + getLength(),0));
  } // getEnd


  public int getInitialOffset() {

    int offset = this.offset;

    // Integer.MAX_VALUE marks an unspecified offset, which resolves to the model's length, i.e.
    // its end. For a 120-character model this gives offset 120.
    if( offset == Integer.MAX_VALUE ) {

      offset = model.getInitialLength();
    }

    return(offset);
  } // getInitialOffset


  public int getInitialLength() {

    int length = this.length;

    if( length == Integer.MAX_VALUE ) {

      // An unspecified length resolves to the whole model length, so the root of a 120-character
      // model covers [0:120).
      length = model.getInitialLength();
    }

    return(length);
  } // getInitialLength


  /**
   *
   * test if a location is contained withing this one
   *
   */
  public boolean contains(
    Location location) {

    // When the locations belong to different models, containment at model level is enough. Offsets
    // are compared only within the same model.
    if(
      model.contains(location)) {

      if( model.equals(location.getModel()) ) {

        int thisOffset = getOffset();
        int thatOffset = location.getOffset();

        // For example, [10:30) contains [12:20), because 10 <= 12 and 30 >= 20.
        return(
          (thisOffset <= thatOffset) &&
          (thisOffset + getLength()) >= (thatOffset + location.getLength()));
      }
      else {

        return(true);
      }
    }

    return(false);
  } // contains


  /**
   *
   * @return &lt; 0 if this &lt; that; 0 if this == that;
   * &gt; 0 if this &gt; that
   *
   */
  public int compareTo(
    Object object) {

    // at the same offset, a location sorts before
    // the shorter locations it contains

    ModelAdapter thisModel = getModel();
    Location  that    = (Location)object;

    ModelAdapter thatModel = that.getModel();
    int     comparison  = thisModel.compareTo(thatModel);

    // When the models differ, model order decides. The exception is a location with an unspecified
    // offset whose model contains the other location: it sorts after that location.
    if( comparison == 0 ) {

      int thisOffset = getOffset();
      int thatOffset = that.getOffset();

      if( (comparison = (thisOffset - thatOffset)) == 0 ) {

        // Resolved offsets tie here, so the raw fields are compared. Integer.MAX_VALUE minus a
        // real offset is positive, which puts the unspecified one last.
        if( (offset == Integer.MAX_VALUE) || (that.offset == Integer.MAX_VALUE) ) {

          // one or the other is unspecified
          // unspecified sorts last
          comparison = this.offset - that.offset;
        }
        else {

          // they have the same offset
          // sort larger locations first
          comparison = that.getLength() - getLength();

          // Lengths tie after resolving. That.length minus Integer.MAX_VALUE is negative, which
          // puts an unspecified length first.
          if( (comparison == 0) &&
            ((this.length == Integer.MAX_VALUE) || (that.length == Integer.MAX_VALUE)) ) {

            // one or the other is unspecified
            // unspecified sorts first
            comparison = that.length - this.length;
          }  // if
        } // if
      } // if
    } // if
    else
      if( comparison < 0 ) {

        // model is before that
        if( (this.offset == Integer.MAX_VALUE) && (thisModel.contains(that)) ) {

          // if location is unspecified, but the container,
          // then say this > that.
          comparison = 1;
        } // if
      } // if
      else
       {

        // that is before this
        if( (that.offset == Integer.MAX_VALUE) && (thatModel.contains(this)) ) {

          // if that is unspecified, but the container,
            // then locations are ordered, this < that.
          comparison = -1;
        } // if
      }

    return(comparison);
  } // compareTo


  /**
   *
   * @return <tt>true</tt> if that == this
   *
   */
  public boolean equals(
    Object object) {

    if( !(object instanceof Location) ) {

      return(false);
    }

    Location that = (Location)object;

    // Equality and hashCode use the raw stored fields, not the resolved or subclass-adjusted
    // values. As a result, an unspecified offset never equals the number it resolves to.
    return(
      (this.model.equals(that.model)) &&
      (this.offset == that.offset) &&
      (this.length == that.length));
  } // equals


  /**
   *
   * @return hash code
   *
   */
  public int hashCode() {

    int result = model.hashCode();

    result = 37 * result + offset;

    return(37 * result + length);
  } // hashCode


  /**
   *
   * @return a string representation of this location
   *
   */
  public String toString() {

    StringBuffer b = new StringBuffer();

    b.append("location {");

    // The root prints as model[]. Other locations print their resolved [start:end), followed by
    // the raw range when that differs.
    if( (offset == 0) && (length == Integer.MAX_VALUE) ) {

      b.append(model);
      b.append("[]");
    }
    else {

      b.append(model);

      int adjustedOffset = getOffset();
      int adjustedLength = getLength();

      b.append('[');
      b.append(adjustedOffset);
      b.append(':');
      b.append(adjustedOffset + adjustedLength);
      b.append(')');

      if( (offset != adjustedOffset) || (length != adjustedLength) ) {

        b.append("[");
        b.append(offset);
        b.append(':');
        b.append(offset + length);
        b.append(")");
      } // if
    } // if

    b.append("}");

    return(b.toString());
  } // toString

  /**
   *
   * Constructor
   *
   */
  public Location(
    ModelAdapter model,
    int     offset,
    int     length) {

    // Only a location at offset 0 may have an unspecified length. An unspecified offset therefore
    // always carries an explicit length.
    assert((offset == 0) || (length < Integer.MAX_VALUE));

    this.model = model;
    this.offset = offset;
    this.length = length;
  } // constructor


  // model containing the location
  private ModelAdapter model;

  // location attributes
  private int   offset; // offset in model contents
  private int   length; // length in model contents
}
