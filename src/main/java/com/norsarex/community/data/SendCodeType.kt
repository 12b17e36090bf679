package com.norsarex.community.data

//验证码类型
enum class SendCodeType(val value: Int) {
    /**
     * Each value is fixed, so reordering constants changes ordinal but not value.
     */
    LOGIN(1),//登录
    FORGET(2),//忘记密码
    REGISTER(3),//注册
    REGISTER_THIRD(4),//第三方注册
    BIND(4),//修改绑定关系（绑定新的邮箱或者手机号码）
    UNBIND(5),//解绑
    DROP(6)//删除帐户
}
