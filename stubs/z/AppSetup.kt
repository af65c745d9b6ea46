/*
 * Stand-in for the start-up hook of an outside SDK that is not in the tree (BaseApplication
 * attaches it right after MultiDex). The SDK is not rebuilt: attaching does nothing.
 */
package z

import android.app.Application

object AppSetup {
    fun attach(app: Application) {}
}
