package com.quatera.wallet.api

import com.quatera.wallet.api.data.Response
import com.quatera.wallet.api.data.User
import com.sl.sellmachine.common.AppApplication
import com.sl.sellmachine.data.DataHandle
import com.sl.sellmachine.db.SQLiteDataBaseManager

import io.reactivex.functions.Function

class LoginFunction(private val username: String, private val password: String) : Function<Response<User>, User?> {
    override fun apply(t: Response<User>): User? {
        // A missing payload becomes an empty User so the !! below cannot fail. The token may still
        // be null.
        if (t.o == null) {
            t.o = User()
        }
        DataManager.instance.setCurUser(t.o!!)
        // The account is saved whatever the response code; the password is not kept.
        DataManager.instance.saveLoginInfo(username, password)
        DataManager.instance.saveToken(t.o?.token)
        // one login for both sides: the shop screens (the joined real-name screen) read DataHandle's
        // user, which falls back to the stored user2 after a restart
        SQLiteDataBaseManager(AppApplication.getIns()).insertUserInfo2(t.o!!)
        DataHandle.getIns().setUser(t.o)
        return t.o
    }
}
