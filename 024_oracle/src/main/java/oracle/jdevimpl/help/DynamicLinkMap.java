/*
 * Maps a key string to a DynamicLinkEntry. Adding a key that is already present merges the new
 * topics into the existing entry's list and keeps the first display text.
 */
package oracle.jdevimpl.help;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DynamicLinkMap
{

   // Map of DynamicLinkEntry.
    private Map _map;


    void initFields()
    {
      _map = new HashMap();
    }

    public   DynamicLinkMap()
    {
      initFields();
    }
    public DynamicLinkEntry getEntryForKey(String key)
    {
      // A missing key returns null.
      if (_map.containsKey(key))
      {
        return (DynamicLinkEntry)_map.get(key);
      }
      return null;
    }

    /**
     * Adding "!foo" with topics [A, B] and then again with [B, C] leaves one entry holding [A, B,
     * C]; the second userText is dropped.
     */
    public void addEntry(String key, String userText, List topicList)
    {
      if (_map.containsKey(key))
      {
        DynamicLinkEntry existingEntry = (DynamicLinkEntry)_map.get(key);
        List existingTopicList = existingEntry.getTopicList();
        mergeLists(existingTopicList,topicList);
      }
      else
      {
        DynamicLinkEntry entry = new DynamicLinkEntry(userText,topicList);
        _map.put(key, entry);
      }

    }

    /**
     * Changes the existing list in place and appends only topics it does not already contain by
     * equals, so the original order is kept. Every new element must be a MultipleTypeTopic.
     */
    private void mergeLists(List existingTopicList, List newTopicList)
    {
      int newTopicLen = newTopicList.size();
      for (int i=0; i < newTopicLen; i++)
      {
        MultipleTypeTopic topicEntry = (MultipleTypeTopic)newTopicList.get(i);
        if (! existingTopicList.contains(topicEntry))
          existingTopicList.add(topicEntry);
      }
    }

}
