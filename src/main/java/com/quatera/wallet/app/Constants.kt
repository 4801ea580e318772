/*
 * Groups the app's shared constants into nested interfaces, each of which holds its values in a
 * companion object, so that callers write names such as Constants.ErrorCode.success. Almost every
 * value is a plain val. CertState.Fails is the exception, because it is declared var.
 */
package com.quatera.wallet.app

interface Constants {
    interface IntentParam{companion object {
        val tag = "tag"
        val index = "index"
    }
        /**
         * BANK holds its own tag, separate from the tag in the enclosing IntentParam.
         */
        interface BANK{companion object { val tag = "bank" }}}
    interface ValidateCode{companion object {
        val Register = 1
        val ForgotPassword = 2
    }}

    interface CertState {companion object {
        val No = 0
        val ing = 1
        val yes = 2
        val fail = 3
        /**
         * Unlike the other constants, this is a var, so any code can reassign it at runtime.
         */
        var Fails = 4
    }}

    interface ErrorCode {companion object{
        /**
         * The response codes fall in the 12000 range, and success is 12000.
         */
        val success = 12000
        val error = 12001
        val Error_Data = 12999
        val error_laonSupermarket = 12005
    }}

    interface AdapterType {companion object{
        /** 默认状态或错误状态*/
        val Null = 0
        /** 具有正常数据之状态*/
        val Item = 1
        /** 空头状态*/
        val Header = 2

        /**
         * Null through Footer give four distinct adapter types, numbered 0 to 3.
         */
        val Footer = 3
    }}

    interface OrderType {companion object{
        val Pay = 1
        val ReNew = 2
    }}

    interface PayType {companion object{
        val WeChat = 1
        val Ali = 2
        val LianLian = 3
    }}

    /**
     * The numbering skips 6 to 8, so the states are not contiguous and cannot be treated as a
     * plain index.
     */
    interface BorrowState { companion object {
        val  No = 0            // 暂无申请
        val  ing1 = 1           // 提交申请
        val  ing2 = 2           // 提交申请[打回]
        val  ing3 = 3           // 进入审批
        val  hasBorrow = 4      // 放款成功
        val  hasBorrow1= 5      // 放款成功[逾期]
        val  hasRepay = 9       // 完全还款
        val  Cancle = 10        // 用户取消
        val  Refuse = 11        // 申请拒绝
    }}

    /**
     * Reached as Constants.PageSize, which is 10.
     */
    companion object{ val PageSize = 10 }
}
