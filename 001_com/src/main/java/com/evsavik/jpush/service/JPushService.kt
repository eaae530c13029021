/*
 * Extends JCommonService without overriding or adding anything.
 */
package com.evsavik.jpush.service

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService()
