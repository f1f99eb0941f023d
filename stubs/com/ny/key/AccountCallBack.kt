/*
 * STAND-IN: the callback of the account-key (sign-in) service (see KeyInfro).
 */
package com.ny.key

interface AccountCallBack {
    fun zijieInfro(ak: String, sk: String)

    fun error()
}
