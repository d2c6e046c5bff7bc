<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>SSO Server</title></head>
<body>
<h1>SSO Server</h1>
<p id="message">These pages are for the server's administrators. Sign on as an administrator to use them.</p>
</body></html>
