/*
 * Reports whether this app holds a permission in two stages: the ordinary permission check for the
 * current pid and uid, then, on API 23 and above, the app op tied to that permission, noted
 * against this app's package.
 */
package app.support;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public final class PermissionChecker {
    // Returns 0 when granted, -1 when the permission is denied and -2 when its app op is not allowed.
    public static int checkAppPermission(Context context, String permission) {
        int pid = Process.myPid();
        int uid = Process.myUid();
        String packageName = context.getPackageName();
        int permissionResult = context.checkPermission(permission, pid, uid);
        // i stays 0 below API 23, so the final line reports granted there.
        int i = 0;
        // -1 is PackageManager.PERMISSION_DENIED, so a denial returns before any app op lookup.
        if (permissionResult == -1) {
            return -1;
        }
        // Below API 23 op is null, and the permission check alone decides.
        String op = Build.VERSION.SDK_INT >= 23 ? AppOpsManager.permissionToOp(permission) : null;
        if (op == null) {
            return 0;
        }
        // Without a package name, the first package for this uid is used; a uid with no packages
        // counts as denied.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        if (Build.VERSION.SDK_INT >= 23) {
            AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
            i = appOpsManager.noteProxyOpNoThrow(op, packageName);
        }
        // noteProxyOpNoThrow returns 0 (MODE_ALLOWED) when allowed; any other mode maps to -2.
        return i != 0 ? -2 : 0;
    }
}
