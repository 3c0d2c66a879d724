// Stand-in for the QQ SDK (a sign-in service, not rebuilt): only a field type here.
package com.tencent.connect.auth;

public class QQAuth {
}
