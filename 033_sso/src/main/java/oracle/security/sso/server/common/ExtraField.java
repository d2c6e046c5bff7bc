/*
 * A mutable triple of name, value and visibility flag, used as one extra-field entry by
 * ExtAppConfig and ExtAppUserInfo.
 */
package oracle.security.sso.server.common;

public class ExtraField
{

    public ExtraField()
    {
        m_name = "";
        m_value = "";
        m_visible = false;
    }

    public ExtraField(String name, String value, boolean visible)
    {
        // These defaults are overwritten right away by init. The passed values, including null,
        // are what the field ends up holding.
        m_name = "";
        m_value = "";
        m_visible = false;
        init(name,value,visible);
    }

    /**
     * Replaces all three values at once, so an existing instance can be reused for a different
     * field.
     */
    public void init(String name, String value, boolean visible)
    {
        this.m_name = name;
        this.m_value = value;
        this.m_visible = visible;
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        this.m_name = name;
    }
    
    public String getValue()
    {
        return m_value;
    }
    
    public void setValue(String value)
    {
        this.m_value = value;
    }
    
    public boolean isVisible()
    {
        return m_visible;
    }
    
    public void setVisible(boolean visible)
    {
        this.m_visible = visible;
    }
    
    private String m_name;
    private String m_value;
    private boolean m_visible;
}
