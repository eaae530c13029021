package com.evsavik.utils

import com.hjq.permissions.IPermissionInterceptor

/**
 * 权限请求拦截器：申请、授予、拒绝都按 XXPermissions 的默认流程走
 */
class PermissionInterceptor : IPermissionInterceptor
