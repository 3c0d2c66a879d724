/*
 * Empty subclass whose behaviour is entirely inherited from its base activity.
 */
package com.tencent.tmgp.zjh.wxapi;

import com.tencent.msdk.weixin.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {
    
}
