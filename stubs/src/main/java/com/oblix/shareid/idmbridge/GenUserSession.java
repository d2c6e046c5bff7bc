// Stand-in for the identity bridge's generic user session (com.oblix.shareid.idmbridge): properties and times as a token.
package com.oblix.shareid.idmbridge;

import java.util.Map;
import java.util.TreeMap;

public class GenUserSession implements IdMUserSession
{
    private final Map props = new TreeMap();
    private long startTime;
    private long touchTime;

    public GenUserSession(IdMBridge bridge)
    {
    }

    public void setProperty(String name, String value)
    {
        props.put(name, value);
    }

    public void setStartTime()
    {
        startTime = System.currentTimeMillis();
    }

    public void setTouchTime()
    {
        touchTime = System.currentTimeMillis();
    }

    /** "name=value~...~start=ms~touch=ms". */
    public String getToken()
    {
        StringBuilder b = new StringBuilder();
        for (Object e : props.entrySet())
        {
            b.append(((Map.Entry) e).getKey()).append('=').append(((Map.Entry) e).getValue()).append('~');
        }
        return b.append("start=").append(startTime).append("~touch=").append(touchTime).toString();
    }

    public String getIdentity()
    {
        return (String) props.get("dn");
    }

    public String getLocation()
    {
        return (String) props.get("ip");
    }

    public long getStartTime()
    {
        return startTime;
    }

    public long getEndTime()
    {
        return touchTime;
    }
}
