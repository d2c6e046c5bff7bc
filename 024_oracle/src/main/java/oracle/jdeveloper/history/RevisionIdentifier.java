/*
 * Wraps a revision label with an optional icon and a current flag, and orders labels by Version
 * when the label parses as one.
 */
package oracle.jdeveloper.history;

import javax.swing.Icon;

import oracle.javatools.util.Version;

public class RevisionIdentifier implements Comparable {

  private final Icon _icon;
  private final String _label;
  private boolean _current;
  private Version _version;

  public RevisionIdentifier(Icon icon, String label) {
    super();
    _icon = icon;
    _label = label;
    try {
      // Labels that Version rejects with NumberFormatException keep a null version and are ordered
      // and compared by their text.
      _version = new Version(label);
    } catch (NumberFormatException nfe) {
      _version = null;
    }
  }

  /**
   * Versioned labels rank above unversioned ones; two versioned labels compare by Version and two
   * unversioned ones by string order.
   */
  public int compareTo(Object o) {
    RevisionIdentifier otherRevision = (RevisionIdentifier)o;
    if (_version != null) {
      if (otherRevision._version != null)
        return _version.compareTo(otherRevision._version);
      return 1;
    }
    if (otherRevision._version == null)
      return _label.compareTo(otherRevision._label);
    return -1;
  }

  public Icon getIcon() {
    return _icon;
  }

  public String getLabel() {
    return _label;
  }

  public void setCurrent(boolean current) {
    _current = current;
  }

  public boolean isCurrent() {
    return _current;
  }

  public boolean equals(Object that) {
    if (!(that instanceof RevisionIdentifier))
      return false;
    RevisionIdentifier thatRevision = (RevisionIdentifier)that;
    return _version != null ? thatRevision._version != null &&
                              _version.equals(thatRevision._version) : thatRevision._label.equals(_label);
  }

  public String toString() {
    return _label;
  }
}
