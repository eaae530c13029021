/*
 * Adds nothing to BaseViewModel and only passes the Application to it.
 */
package com.evsavik.ui.vr

import android.app.Application

import evsavik.com.framework.base.BaseViewModel

class VrDemoViewModel(application: Application) : BaseViewModel(application)
