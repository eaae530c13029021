package com.evsavik.utils

/**
 * 表单校验：手机号、姓名、昵称、身份证号、密码
 */
object RegexUtils {
    /** 11 位大陆手机号，1 开头、第二位 3-9 */
    private const val MOBILE = "^1[3-9]\\d{9}$"

    /** 姓名：2-15 个汉字（可带间隔号 ·），或 2-30 个英文字母和空格 */
    private const val USER_NAME = "^[\\u4e00-\\u9fa5·]{2,15}$|^[A-Za-z][A-Za-z ]{1,29}$"

    /** 昵称：1-16 个汉字、字母、数字或下划线 */
    private const val NICK_NAME = "^[\\u4e00-\\u9fa5A-Za-z0-9_]{1,16}$"

    /** 身份证号：18 位（末位可为 X）或旧 15 位 */
    private const val ID_CARD =
        "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$" +
                "|^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$"

    /** 密码：6-20 位，由英文和数字组成，两者都要有 */
    private const val PASSWORD = "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}$"

    @JvmStatic
    fun checkMobile(mobile: String?): Boolean = matches(MOBILE, mobile)

    @JvmStatic
    fun checkUserName(name: String?): Boolean = matches(USER_NAME, name)

    @JvmStatic
    fun checkNickName(name: String?): Boolean = matches(NICK_NAME, name)

    @JvmStatic
    fun checkIdCard(idCard: String?): Boolean = matches(ID_CARD, idCard)

    @JvmStatic
    fun checkPassword(password: String?): Boolean = matches(PASSWORD, password)

    private fun matches(regex: String, input: String?): Boolean =
        input != null && Regex(regex).matches(input)
}
