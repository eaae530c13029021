package com.evsavik.ui.vipvideo.call

import evsavik.com.framework.base.base.SuperBaseActivity

/**
 * The live video call with a shopping guide, opened when login returns to the call (TOVIP).
 * Its call screen comes into the build with the video-shopping area.
 */
class LiveActivity : SuperBaseActivity()
