<%@ page contentType="text/html; charset=UTF-8" import="oracle.security.sso.server.pages.SSOPageData, oracle.security.sso.server.pages.GenericPageBean, oracle.security.sso.server.common.PartnerAppConfig, oracle.security.sso.util.SSOUtil" %>
<%! static String h(Object o) { return o == null ? "" : String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"); } %>
<jsp:useBean id="bean" class="oracle.security.sso.server.pages.PartnerConfigPageBean" scope="request"/>
<%
    if (!bean.isAdministrator(request)) { bean.sendErrorPage(request, response); return; }
    SSOPageData data = bean.init(request, response);
    if (data == null || response.isCommitted()) return;
    PartnerAppConfig app = (PartnerAppConfig) data.getData();
    if (app == null) app = new PartnerAppConfig();
%>
<html><head><title>Partner Application</title></head>
<body>
<h1>Partner Application</h1>
<% if (data.isError()) { %><p id="error"><%= SSOUtil.getGenericNLSMessage(request, data.getErrorID()) %></p><% } %>
<form method="POST" action="pappcfg.jsp">
<input type="hidden" name="id" value="<%= h(app.getSiteID()) %>">
Name: <input type="text" name="p_site_name" value="<%= h(app.getSiteName()) %>"><br>
Home URL: <input type="text" name="p_home_url" value="<%= h(app.getHomeURL()) %>"><br>
Success URL: <input type="text" name="p_success_url" value="<%= h(app.getSuccessURL()) %>"><br>
Logout URL: <input type="text" name="p_logout_url" value="<%= h(app.getLogoutURL()) %>"><br>
Valid from (D-MON-YYYY): <input type="text" name="p_start_date" value="<%= app.getStartDate() == null ? "" : h(GenericPageBean.convertDate(app.getStartDate())) %>"><br>
Valid to: <input type="text" name="p_end_date" value="<%= app.getEndDate() == null ? "" : h(GenericPageBean.convertDate(app.getEndDate())) %>"><br>
Administrator: <input type="text" name="p_admin_id" value="<%= h(app.getSiteAdmin()) %>"><br>
Administrator information: <input type="text" name="p_admin_info" value="<%= h(app.getSiteAdminInfo()) %>"><br>
<% if (app.getSiteToken() != null) { %>
<dl id="registration"><dt>Site ID</dt><dd id="site_id"><%= h(app.getSiteID()) %></dd>
<dt>Site token</dt><dd id="site_token"><%= h(app.getSiteToken()) %></dd>
<dt>Encryption key</dt><dd id="site_key"><%= h(app.getSiteKey()) %></dd></dl>
<% } %>
<button type="submit" name="p_action" value="APPLY">Apply</button>
<button type="submit" name="p_action" value="OK">OK</button>
<button type="submit" name="p_action" value="CANCEL">Cancel</button>
</form>
</body></html>
