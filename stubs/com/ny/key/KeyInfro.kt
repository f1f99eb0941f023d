/*
 * STAND-IN for the account-key (sign-in) service that hands the app its cloud account keys. The
 * service can't be had here: this plain stand-in answers with the keys given by the settings
 * (system properties `keyinfro.ak` and `keyinfro.sk`), or with error() when none are set.
 */
package com.ny.key

object KeyInfro {
    fun getAcccount(appSource: String, refresh: Boolean, accountId: String, callBack: AccountCallBack) {
        val ak = System.getProperty("keyinfro.ak")
        val sk = System.getProperty("keyinfro.sk")
        if (ak.isNullOrEmpty() || sk.isNullOrEmpty()) callBack.error() else callBack.zijieInfro(ak, sk)
    }
}
