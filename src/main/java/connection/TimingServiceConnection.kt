package connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import com.bravivan.miaowu.mvvm.view.concentration.activity.ConcentrateActivity

/**
 * ConcentrateActivity's binding to CountDownService: while it holds, the timing service lives as
 * long as the screen; the ticks themselves come as broadcasts.
 */
class TimingServiceConnection(val activity: ConcentrateActivity) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        Log.e("concentrate", "计时服务已绑定")
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Log.e("concentrate", "计时服务已断开")
    }
}
