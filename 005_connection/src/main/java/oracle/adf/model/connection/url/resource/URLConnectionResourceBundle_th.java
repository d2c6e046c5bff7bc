/*
 * Supplies Thai texts for connection error codes 80000 to 80008 through the ListResourceBundle
 * contract: getContents yields code and message pairs that the base class indexes by code.
 */
package oracle.adf.model.connection.url.resource;

import java.util.ListResourceBundle;

public class URLConnectionResourceBundle_th extends ListResourceBundle
{
    /**
     * Rows 80004 and 80007 keep the quoted {0} slot for a single argument; the other seven take
     * none.
     */
    static final Object[][] contents =
    {
        {
            "80005", "เมตะดาต้าของการเชื่อมต่อไม่ถูกต้อง ไม่สามารถสร้างการเชื่อมต่อ"
        },
        {
            "80004", "เกิดข้อผิดพลาดในการเริ่มต้นผู้ให้บริการตรวจสอบสิทธิ์ \"{0}\""
        },
        {
            "80003", "การทำงานไม่ถูกต้อง มีการรีลีสการเชื่อมต่อไปยังพูลแล้ว"
        },
        {
            "80002", "เกิดข้อผิดพลาดในการกำหนดคำอธิบายการเชื่อมต่อ"
        },
        { 
            "80001", "ยังไม่เปิดการเชื่อมต่อ"
        },
        {
            "80000", "เปิดการเชื่อมต่อแล้ว"
        },
        {
            "80008", "ไม่รองรับพร็อกซี่สำหรับโปรโตคอล 'ไฟล์'"
        },
        { 
            "80007", "ไม่สามารถเปิดการเชื่อมต่อ ไม่มีจุดสิ้นสุดของข้อมูล \"{0}\""
        },
        {
            "80006", "ไม่สามารถสร้างอินสแตนซ์ของการเชื่อมต่อ ไม่ได้ระบุจุดสิ้นสุดของข้อมูล"
        },
        
    };

    /**
     * Must remain public and parameterless so getBundle can instantiate it reflectively.
     */
    public URLConnectionResourceBundle_th()
    {
        super();
    }

    public Object[][] getContents()
    {
        return contents;
    }

}
