/* Stand-in for the share/sign-in SDK's Application base (not served by any registry). */
package com.mob;

import android.app.Application;

public class MobApplication extends Application {
}
