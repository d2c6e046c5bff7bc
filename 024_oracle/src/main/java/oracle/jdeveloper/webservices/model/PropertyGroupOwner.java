package oracle.jdeveloper.webservices.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.javatools.data.HashStructure;

/**
 * A part of the web service model to which {@link PropertyGroup}s can be
 * applied, each under its own name.
 */
public abstract class PropertyGroupOwner extends CoreHashStructureModel
{
  private static final String PROPERTY_GROUPS = "PROPERTY_GROUPS";

  /** The groups of this owner by name, rebuilt from storage on first use. */
  private Map m_propertyGroups;

  /**
   * Children whose groups were taken off by collectOldPropertyGroups, each with its groups, until
   * reattachMatchingGroups hands them to the matching new children.
   */
  private List m_oldGroups;

  public PropertyGroupOwner()
  {
    super();
  }

  protected PropertyGroupOwner(HashStructure storage)
  {
    super(storage);
  }

  private Map getGroupMap()
  {
    if (m_propertyGroups == null)
    {
      m_propertyGroups = new LinkedHashMap();
      HashStructure groups = m_storage.getHashStructure(PROPERTY_GROUPS);
      if (groups != null)
      {
        for (Iterator it = groups.keySet().iterator(); it.hasNext(); )
        {
          String name = (String) it.next();
          Object data = groups.getHashStructure(name);
          PropertyGroup group = data == null ? null :
            (PropertyGroup) CoreHashStructureModel.newModel((HashStructure) data);
          if (group != null)
          {
            group.setAppliedTo(this);
            m_propertyGroups.put(name, group);
          }
        }
      }
    }
    return m_propertyGroups;
  }

  public PropertyGroup getPropertyGroup(String name)
  {
    return (PropertyGroup) getGroupMap().get(name);
  }

  /**
   * Applies the group under the name, replacing any group held under it.
   */
  public void setPropertyGroup(String name, PropertyGroup group)
  {
    PropertyGroup old = (PropertyGroup) getGroupMap().remove(name);
    if (old != null)
      old.setAppliedTo(null);
    group.setAppliedTo(this);
    getGroupMap().put(name, group);
    HashStructure groups = m_storage.getHashStructure(PROPERTY_GROUPS);
    if (groups == null)
    {
      groups = HashStructure.newInstance();
      m_storage.putHashStructure(PROPERTY_GROUPS, groups);
    }
    groups.putHashStructure(name, group.m_storage);
    objectChanged(WebService.CHG_PROP_CHANGE);
  }

  /**
   * Takes the group held under the name off this owner and returns it, or null if there is none.
   */
  public PropertyGroup removePropertyGroup(String name)
  {
    PropertyGroup old = (PropertyGroup) getGroupMap().remove(name);
    HashStructure groups = m_storage.getHashStructure(PROPERTY_GROUPS);
    if (groups != null)
    {
      groups.remove(name);
      if (groups.keySet().isEmpty())
        m_storage.remove(PROPERTY_GROUPS);
    }
    if (old != null)
    {
      old.setAppliedTo(null);
      objectChanged(WebService.CHG_PROP_CHANGE);
    }
    return old;
  }

  public Iterator getAllPropertyGroups()
  {
    return new ArrayList(getGroupMap().values()).iterator();
  }

  /**
   * The names under which groups are applied to this owner.
   */
  public Iterator getAllPropertyGroupNames()
  {
    return new ArrayList(getGroupMap().keySet()).iterator();
  }

  /**
   * The owners below this one whose groups are kept when they are rebuilt.
   */
  List getChildren()
  {
    return Collections.EMPTY_LIST;
  }

  /**
   * Returns the child of this owner that stands for the given one, or null.
   */
  PropertyGroupOwner findMatchingChild(PropertyGroupOwner child)
  {
    return null;
  }

  /**
   * Takes the groups off the children about to be dropped, so that
   * reattachMatchingGroups can give them to the children that replace them.
   */
  void collectOldPropertyGroups(List children)
  {
    m_oldGroups = new ArrayList();
    for (int i = 0; i < children.size(); i++)
    {
      PropertyGroupOwner child = (PropertyGroupOwner) children.get(i);
      Map groups = new LinkedHashMap();
      for (Iterator names = child.getAllPropertyGroupNames(); names.hasNext(); )
      {
        String name = (String) names.next();
        groups.put(name, child.removePropertyGroup(name));
      }
      if (!groups.isEmpty())
        m_oldGroups.add(new Object[] { child, groups });
    }
  }

  /**
   * Gives the groups collected by collectOldPropertyGroups to the children
   * that match the old ones.
   */
  void reattachMatchingGroups(List children)
  {
    if (m_oldGroups == null)
      return;
    for (int i = 0; i < m_oldGroups.size(); i++)
    {
      Object[] entry = (Object[]) m_oldGroups.get(i);
      PropertyGroupOwner match = findMatchingChild((PropertyGroupOwner) entry[0]);
      if (match == null || !children.contains(match))
        continue;
      Map groups = (Map) entry[1];
      for (Iterator it = groups.entrySet().iterator(); it.hasNext(); )
      {
        Map.Entry e = (Map.Entry) it.next();
        match.setPropertyGroup((String) e.getKey(), (PropertyGroup) e.getValue());
      }
    }
    m_oldGroups = null;
  }

  /**
   * Tells the owning service that this object changed; owners that belong to
   * no service tell nobody.
   */
  public void objectChanged(int changeID)
  {
  }

  /**
   * Makes the target hold the same data as this owner.
   */
  protected void copyTo(PropertyGroupOwner target)
  {
    target.m_storage.clear();
    m_storage.copyTo(target.m_storage);
    target.m_propertyGroups = null;
  }
}
