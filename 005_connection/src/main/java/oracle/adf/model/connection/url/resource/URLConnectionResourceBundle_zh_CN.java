/*
 * Simplified Chinese messages for connection error codes 80000 to 80008, chosen by getBundle for
 * the zh_CN locale and looked up by code string.
 */
package oracle.adf.model.connection.url.resource;

import java.util.ListResourceBundle;

public class URLConnectionResourceBundle_zh_CN extends ListResourceBundle
{
    /**
     * Keys and the {0} slots in 80004 and 80007 must match the other locale tables, so that a
     * single lookup and argument work for every language.
     */
    static final Object[][] contents =
    {
        {
            "80005", "连接元数据无效。无法创建连接。"
        },
        {
            "80004", "初始化验证提供方 \"{0}\" 时出错。"
        },
        {
            "80003", "操作无效。连接已释放到池中。"
        },
        {
            "80002", "创建连接说明时出错。"
        },
        { 
            "80001", "连接未打开。"
        },
        {
            "80000", "连接已打开。"
        },
        {
            "80008", "'file' 协议不支持代理。"
        },
        { 
            "80007", "无法打开连接。资源端点 \"{0}\" 不存在。"
        },
        {
            "80006", "无法创建连接实例。未提供资源端点。"
        },
        
    };

    public URLConnectionResourceBundle_zh_CN()
    {
        super();
    }

    public Object[][] getContents()
    {
        return contents;
    }

}
