/*
 * Supplies simplified-Chinese text for a fixed set of message ids as a two-column table of id and
 * text. The type inherits from CommonMessageBundle and overrides one method, getContents, which
 * hands back the single static table declared at the bottom. No state is shared apart from that
 * table, and no call order is needed, since the table is fully built when the class initializes.
 * The 023xx and 024xx rows mostly hold short descriptions of configuration settings, the 33xxx
 * rows hold configuration, connection and data-source error texts, and 12300 covers a failed
 * system property assignment. Many texts carry tokens such as {0} and {1}, which the table stores
 * unchanged.
 */
package oracle.jbo.common;

/**
 * Common MessageBundle for zh_CN
 */
public class CommonMessageBundle_zh_CN extends oracle.jbo.common.CommonMessageBundle
{

  /**
   * This is the container of messages that must be supported for each
   * language. [id, value]
   * 
   */
  public Object[][] getContents()
  {
    // Returns the array itself, not a copy, so every caller sees the same rows, and a change made
    // to an element through the returned reference would alter the text for every later caller in
    // the JVM. The result is never null, and each call returns the same array.
    return sMessageStrings;
  }

  /**
   * Each row is a two-element array: the first element is the five-digit id as a String, and the
   * second is the Chinese message text. Rows are not in numeric order; 02403 sits between 02304
   * and 02305, and 02334 follows 02400. Each id occurs only once in the table, so adding a row
   * means picking an id that is not already used. Here final fixes only the outer reference. The
   * rows and their entries can still be replaced at run time. The texts in 02342 and 02353 contain
   * escaped quotes around `+ PropertyConstants...` sequences, so that wording is part of the
   * stored string and is not joined from constants. Ids that take arguments, such as 02378 with
   * {0} and {1}, must keep the same braces in any other language version of the table.
   */
  private static final  Object[][] sMessageStrings = {
      {"02300",   "部署平台"},
      {"02301",    "用于 Visigenic ORB (1|2|3|4) 的连接模式"},
      {"02302",           "主机名"},
      {"02303",         "连接端口"},
      {"02304",       "应用程序路径"},
      {"02403",  "用于查找应用程序模块主目录的 Jndi 名"},
      {"02305",      "是否对视图行溢出使用持久性集合?"},
      {"02306",      "持久性集合节点中的最大行数"},
      {"02307",      "持久性集合中的最大活动 (内存中的) 节点数"},
      {"02308",    "持久性集合管理器"},
      {"02309",    "字符串管理器工厂类"},
      {"02310",   "对象排列程序类"},
      {"02311",        "持久性事务处理表名"},
      {"02312",     "持久性事务处理序列名"},
      {"02314",     "持久性事务处理序列增量"},
      {"02313",    "持久性集合控制表名"},
      {"02320",      "动态加载的程序包数 (无默认值)"},
      {"02321",       "MetaObjectManager 上下文工厂类"},
      {"02322",      "BC4J 服务器的初始上下文工厂的类名"},
      {"02323",     "MetaObjectManager XML 初始上下文"},
      {"02324",     "应用程序模块组件的迟缓加载 (真|假)"},
      {"02325",     "与 3.2.3 兼容的行为 (真|假)"},
      {"02326",     "与 9.0.3 兼容的行为 (真|假)"},
      {"02327",     "MetaObjectManager 应使用介质数据存储读取元对象文档并对其进行语法分析 (真|假)"},
      {"02330",     "元对象的迟缓加载 (真|假)"},
      {"02331",      "SQLBuilder 实施"},
      {"02332",    "TypeMap 实施"},
      {"02333",    "实施 jdbc 驱动程序的类名"},
      {"02335",    "用于锁定的 SQL 语句尾部子句 (例如 FOR UPDATE)"},
      
      {"02340",   "默认 BC4J 会话语言 - 区域设置的一部分"},
      {"02341",   "默认 BC4J 会话国家/地区 - 区域设置的一部分"},
      {"02441",   "默认 BC4J 会话区域设置变量 - 区域设置的一部分"},
      {"02342",   "控制视图对象的提取行为 (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")"},      
      {"02343",   "将共享数据句柄用于公共元数据 (真|假)"},
      {"02344",   "公共元数据的共享数据句柄的名称"},
      {"02345",   "全局替换列表"},
      {"02346",   "用于全局替换的项目"},
      {"02347",     "会话使用的最大游标数"},
      {"02348",   "确定检入到应用程序模块池时是否发生故障转移"},
      {"02349",   "JDBC 连接池的大小上限"},
      {"02350",   "JDBC 连接池的初始大小"},
      {"02351",   "实体行集的关联是否保持一致?"},
      {"02352", "要使用连接池管理器的何种实施"},
      {"02353",   "跟踪具有标记为 '\" + PropertyConstants.JDBC_MARKER + \"' 的行的所有 JDBC 活动"},
      
      {"02354",   "定义所有 JDBC CHAR 或 VARCHAR2 列的列长度"},
      {"02419",   "指示是使用 jdbc 默认字节转换还是在框架内执行此类转换。"},
      {"02355",   "声明要在其中创建临时文件的目录。"},
      {"02356",   "声明 jdbc 连接字符串用以存储 AM 状态, VO 溢出到磁盘等操作"},
      {"02357",   "要使用的诊断实施的类型"},
      {"02358",   "要追加到 DebugDiagnostic 行的前缀"},
      {"02359",  "显示调试调用之间的定时信息"},
      {"02360", "显示诊断中的函数名 (花销很大)"},
      {"02361", "显示诊断消息的实际跟踪级别 (很少使用)"},
      {"02362", "增加计数器并在每个诊断行的开头显示"},
      {"02363", "只显示跟踪级别小于或等于此阈值的诊断消息"},
      {"02364", "将基础 JDBC 驱动程序切换为详细模式"},
      
      {"02400", "应用程序模块的默认锁定模式 {悲观|乐观}"},
      {"02334",   "数据库系统时间 SQL 查询字符串"},
      {"02365",   "应用程序模块池共享的释放模式 (有状态|无状态|保留)"},
      {"02366",   "JNDI: 身份验证方案的主用户身份 (例如用户)"},
      {"02367",   "JNDI: 身份验证方案的主用户身份证明"},
      {"02368",   "应用程序模块池大小的阈值, 此值决定引用应用程序模块的再利用"},
      {"02369",   "应用程序模块会话 bean 事务处理到期后的时间"},
      {"02404",   "appmdule 模块会话 bean 事务处理完成后, 释放并重新获取 jdbc 连接"},
      {"02405",   "未连接至数据库时, 请使用 9.0.2 兼容的 oracle.jbo.server.NullDbtransactionImpl"},
      {"02406",   "保存事务处理的生存期的快照"},
      {"02407",   "还原快照的目标 {瞬时|持久}"},
      {"02408",   "钝化堆栈的最大大小 (默认值为 10)"},
      {"02410",   "如果公布后出现异常错误, 请使用钝化来恢复事务处理状态 (默认为假)"},
      {"02411",   "内部: 应用于处理断开连接的数据库状态的模式"},
      {"02412",   "ApplicationModule 实例的 ApplicationPool 生存时间。"},
      {"02413",   "Connection 实例的 ConnectionPool 生存时间。"},
      {"02409",   "BC4J 透明 JDBC 连接故障转移"},
      
      {"02370",   "中间层中会话类的名称, 该类可以实施 oracle.jbo.Session 接口"},
      {"02371",    "用于创建 DatabaseTransaction 的 DatabaseTransactionFactory 类"},
      {"02372",   "在 JDBC 连接释放到连接池前, 请求应等待的时间"},
      {"02373",   "用于对应用程序模块钝化的存储, 数据库或文件的类型"},
      {"02414",   "当日期值的时间位为零时, 在将日期呈现为字符串时隐藏时间位"},
      {"02415",   "绑定 oracle.jbo.domain.Date 时, 使用 oracle.sql.DATE"},
      {"02416",   "定义对象管理器监听程序的名称"},
      
      {"02374",    "部署 BC4J 运行时库的方案名"},
      {"02375", "在 XSQLConfig.xml 中找不到连接 {0}"},
      {"02376", "找不到视图对象 {0}"},
      {"02377", "必须提供 {0} 属性"},
      {"02378", "必须提供 {0} 或 {1} 属性"},
      {"02379",   "池中应用程序模块会话的最大浏览器 cookie 生存时间"},
      {"02380",   "定制 ApplicationPool 实施类"},

      {"02381",   "EJB 容器事务处理类型"},
      {"02382",   "确定应用程序池是否应在检入时释放应用程序模块连接"},
      {"02383",   "默认情况下视图链接是否保持一致?"},
      
      {"02385",   "确定 XML 语法分析器的验证模式"},
      {"02386",   "确定是否在未管理的检入时重置非事务处理应用程序模块的状态"},
      {"02387",   "指定定制连接策略的实施"},
      {"02388",   "指定定制会话 cookie 工厂的实施"},
      {"02389",   "池中应用程序模块实例的最大数量"},
      {"02390",   "池中应用程序模块实例的初始数量"},
      {"02391",   "应用程序池监视器在池检查之间的休眠时间 (ms)"},
      {"02392",   "应用程序池引用的可用应用程序模块的最小数量"},
      {"02393",   "应用程序池引用的可用应用程序模块的最大数量"},
      {"02394",   "应用程序模块从池中删除之前保持不活动状态的最大时间 (ms)"},
      {"02436",      "启用 ApplicationModule 池共享"},
      {"02437",      "ApplicationModule 的使用是独占的"},
      {"02395",   "连接池监视器在池检查之间的休眠时间 (ms)"},
      {"02396",   "连接池引用的可用连接的最小数量"},
      {"02397",   "连接池引用的可用连接的最大数量"},
      {"02398",   "连接从池中删除之前保持不活动状态的最大时间 (ms)"},
      {"02399",      "ViewCritieraAdapter ClassName"},

      {"02401",      "在钝化/激活期间跟踪插入操作。"},
      {"02420",     "限制 interMedia 内存的使用"},
      {"02421",    "interMedia 临时目录"},
      {"02402",      "声明应用程序池可以支持多个 JDBC 用户"},
      
      {"02423",      "指定定制 Windows Media Player 的类 ID"},
      {"02424",      "指定定制 Quicktime Player 的类 ID"},
      {"02425",      "指定定制 Realmedia Player 的类 ID"},
      {"02426",      "指定定制 Windows Media Player 的基本代码"},
      {"02427",      "指定定制 Quicktime Player 的基本代码"},
      {"02428",      "指定定制 Realmedia Player 的基本代码"},
      {"02429",      "指定定制 Windows Media Player 的内嵌插件下载页"},
      {"02430",      "指定定制 Quicktime Player 的内嵌插件下载页"},
      {"02431",      "指定定制 Realmedia Player 的内嵌插件下载页"},
      
      {"02450",      "为 interMedia 介质传输组件指定定制检索路径"},

      {"02432",    "JAAS 验证 (无|测试|必须|验证)。默认值为“无”(不验证)"},
      {"02433",      "LoginModule, 默认值为 JAZNUserManager"},
      {"02434",      "安全性授权检查"},
      {"02438",      "JAAS 配置文件。请指定带完整路径的配置文件名"},
      {"02435",      "已验证用户的主用户姓名"},

      {"02439",      "在托管模式下模拟远程操作"},

      {"02440",      "检查错误使用抽象基行定义的情况"},

      {"02442",      "控制 assoc/viewlink VO 的 where 子句是否提早设置"},      
      {"02443",      ""},      

      {"02418",      "使用服务器上的应用程序模块池"},
      
      {"02451",      "JAAS 上下文"},
      
      {"02460",      "仅供内部使用 - BC4J Oracle 主目录"},
      {"02461",      "仅供内部使用 - OC4J 实例名"},
      {"02462",      "将 SessionCookie 值写入客户端浏览器"},
      
      {"33000", "找不到配置文件 {0}"},
      {"33001", "在类路径中找不到配置文件 {0}"},
      {"33003", "未定义连接名 {0}"},
      {"33004", "对配置文件进行语法分析时出错"},
      {"33005", "找不到配置 {0}"},
      {"33006", "不支持数据源 {0}"},
      {"33007", "无法查询数据源 {0}"},

      {"33020", "获取当前时间时出错。SQL: {0}"},
      {"33021","无法验证用户 {0}"},
      {"12300", "无法将系统属性 {0} 设为 {1}"},
};

}
