package oracle.jdevimpl.webapp.util;

/**
 * A convenient class for passing a range of numbers around.
 */
public final class NumberRange {

    public final int start;

    public final int end;

    public NumberRange(int start, int end) {
      this.start = start;
      this.end = end;
    }

    /**
     * start and end are stored unchecked. (3, 7) prints as "3-7".
     */
    public String toString() {
      return start+"-"+end;
    }
}
