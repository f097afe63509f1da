/* Stand-in for the bank's payment caller (not served by any registry; a bank app can't be had):
 * no bank app is installed here, so isBankABCAvaiable answers false and nothing is paid. */
package com.example.caller;

import android.content.Context;

public class BankABCCaller {

    public static boolean isBankABCAvaiable(Context context) {
        return false;
    }

    public static void startBankABC(Context context, String callbackPackage, String callbackActivity,
                                    String method, String tokenId) {
    }
}
