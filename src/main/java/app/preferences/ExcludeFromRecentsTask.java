package app.preferences;

import android.app.ActivityManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.launch.AppSettingsManager;

/**
 * Applies the excludeFromRecents setting to the first task in the list. The setting is read
 * when this runs, so the latest value applies.
 */
public final class ExcludeFromRecentsTask extends Lambda implements Function0 {
    public final List<ActivityManager.AppTask> tasks;

    @Override
    public Object invoke() {
        List<ActivityManager.AppTask> list = tasks;
        Intrinsics.checkNotNullExpressionValue(list, "tasks");
        ActivityManager.AppTask appTask = kotlin.collections.CollectionsKt.firstOrNull(list);
        // When no task is chosen, nothing changes and the call still returns normally.
        if (appTask != null) {
            appTask.setExcludeFromRecents(AppSettingsManager.instance.getSettings().excludeFromRecents);
        }
        return Unit.INSTANCE;
    }

    public ExcludeFromRecentsTask(List<ActivityManager.AppTask> list) {
        super(0);
        this.tasks = list;
    }
}
