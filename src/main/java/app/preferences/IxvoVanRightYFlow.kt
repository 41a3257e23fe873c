package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 右边缘滑动打开高度
class IxvoVanRightYFlow(private val upstream: Flow<Preferences>) :
    Flow<Int> {
    /**
     * One Int is emitted per upstream snapshot, even when only other keys changed.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Map the Flow<Preferences> to Flow<Int>
        upstream.collect(IxvoVanRightYCollector(collector))
    }

    class IxvoVanRightYCollector(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // An absent key falls back to IxvoVanDefaults.defaultY(), computed again on each emission
            // rather than stored.
            val ixvoVanRightYValue = value[ixvoVanRightY] ?: IxvoVanDefaults.defaultY()  // 获取右边缘滑动打开高度偏好值，如果为空则使用默认值
            collector.emit(ixvoVanRightYValue)  // 发出高度值
        }
    }
}
