package oracle.jdevimpl.todo;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.javatools.util.Copyable;

/**
 * A task priority: its description, its ranking (higher is more urgent), the URL of its icon (or
 * null) and the id tasks refer to it by.
 */
public final class ToDoPriority implements Copyable, Comparable
{
  public ToDoPriority()
  {
  }

  public ToDoPriority(String description, int ranking, String iconURL, int id)
  {
    _description = description;
    _ranking = ranking;
    _iconURL = iconURL;
    _id = id;
  }

  public String getDescription()
  {
    return _description;
  }

  public void setDescription(String description)
  {
    _description = description;
  }

  public int getRanking()
  {
    return _ranking;
  }

  public void setRanking(int ranking)
  {
    _ranking = ranking;
  }

  public String getIconURL()
  {
    return _iconURL;
  }

  public void setIconURL(String iconURL)
  {
    _iconURL = iconURL;
  }

  public int getId()
  {
    return _id;
  }

  public void setId(int id)
  {
    _id = id;
  }

  /** The icon at the icon URL, or null when the priority has none or it cannot be read. */
  public Icon getIcon()
  {
    if (_iconURL == null)
      return null;
    try
    {
      return new ImageIcon(new URL(_iconURL));
    }
    catch (java.net.MalformedURLException e)
    {
      return null;
    }
  }

  public Object copyTo(Object target)
  {
    ToDoPriority copy = (target == null) ? new ToDoPriority() : (ToDoPriority) target;
    copy._description = _description;
    copy._ranking = _ranking;
    copy._iconURL = _iconURL;
    copy._id = _id;
    return copy;
  }

  /** Orders by ranking. */
  public int compareTo(Object o)
  {
    return _ranking - ((ToDoPriority) o)._ranking;
  }

  public boolean equals(Object obj)
  {
    if (!(obj instanceof ToDoPriority))
      return false;
    ToDoPriority other = (ToDoPriority) obj;
    return _id == other._id && _ranking == other._ranking &&
           (_description == null ? other._description == null : _description.equals(other._description)) &&
           (_iconURL == null ? other._iconURL == null : _iconURL.equals(other._iconURL));
  }

  public int hashCode()
  {
    return _id * 31 + _ranking;
  }

  public String toString()
  {
    return _description;
  }

  private String _description;
  private int _ranking;
  private String _iconURL;
  private int _id;
}
