/*
 * Turns a stream of preference snapshots into a stream of widths: collecting wraps the downstream
 * collector in an adapter that reads one key per snapshot and emits it.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 右边缘滑动打开宽度
class IxvoVanRightWidthFlow(private val upstream: Flow<Preferences>) :
    Flow<Int> {
    /**
     * Nothing is read until collected, and each collection collects upstream anew.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Map the Flow<Preferences> to Flow<Int>
        upstream.collect(IxvoVanRightWidthCollector(collector))
    }

    class IxvoVanRightWidthCollector(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val ixvoVanRightWidthValue = value[ixvoVanRightWidth] ?: edgeSlideWidth()  // 获取右边缘滑动打开宽度偏好值，如果为空则使用默认值
            collector.emit(ixvoVanRightWidthValue)  // 发出宽度值
        }
    }
}
