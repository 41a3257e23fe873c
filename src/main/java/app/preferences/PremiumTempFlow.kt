/*
 * Maps preference snapshots to a Boolean stream in which each snapshot becomes the
 * temporary-premium flag, or false when the key is absent.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 是否是临时会员
class PremiumTempFlow (private val upstream: Flow<Preferences>) :
    Flow<Boolean> {
    /**
     * Each snapshot yields one emission, even when the flag is unchanged.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Map the Flow<Preferences> to Flow<Boolean>
        upstream.collect(PremiumTempCollector(collector))
    }

    class PremiumTempCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val isPremiumTemp = value[isPremiumTemp] ?: false  // 获取是否是临时会员偏好值，如果为空则使用默认值
            collector.emit(isPremiumTemp)  // 发出是否是临时会员偏好值
        }
    }
}
