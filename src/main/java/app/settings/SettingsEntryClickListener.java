/*
 * One listener class serves several settings entries, with the action chosen by the index fixed at
 * construction. Index 0 opens SettingsSearchBoxActivity and index 1 opens SettingsIxvoVanActivity.
 * Any other index asks for a feedback email with a fixed subject and a version line in the body.
 * Every click is reported as handled.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.draritix.appsearch.nola.page.ixvovan.settings.SettingsIxvoVanActivity;
import com.draritix.appsearch.nola.page.settings.searchbox.SettingsSearchBoxActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 设置页中进入对应设置页面或发送反馈邮件的点击监听
 */
public final class SettingsEntryClickListener implements Preference.OnPreferenceClickListener {

    /**
     * Only 0 and 1 have their own branch; every other value falls through to the email branch.
     */
    public final int index;

    public final SettingsFragment fragment;

    public SettingsEntryClickListener(SettingsFragment fragment, int index) {
        super();
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.index) {
            case 0 -> {
                SettingsFragment fragment = this.fragment;
                // Throws if the fragment is null. requireContext then throws if the fragment is
                // not attached.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                context.startActivity(new Intent(
                        context, SettingsSearchBoxActivity.class));
            }

            case 1 -> {
                SettingsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                context.startActivity(new Intent(
                        context, SettingsIxvoVanActivity.class));
            }

            default -> {
                SettingsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Both email attempts start from the host activity, and requireActivity throws
                // when the fragment is detached.
                FragmentActivity context = fragment.requireActivity();
                try {
                    // The first attempt uses a mailto: SENDTO intent, which Android resolves only
                    // to apps that handle mailto links.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    String to = "feedback@mail.example";
                    intent.setData(Uri.parse(Intrinsics.stringPlus("mailto:", to)));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "App Launcher Feedback");
                    intent.putExtra(Intent.EXTRA_TEXT, "Version:v1.3.88356 (19)");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Throwable throwable) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "App Launcher Feedback");
                    intent.putExtra(Intent.EXTRA_TEXT, "Version:v1.3.88356 (19)");
                    intent.setType("message/rfc822");
                    Intent target = Intent.createChooser(intent, "Send Email");
                    // Throws if createChooser returned null.
                    Intrinsics.checkNotNullExpressionValue(target, "createChooser(intent, chooserTitle)");
                    context.startActivity(target);
                }
            }
        }

        // Returning true marks the click as consumed, so the Preference's own default handling
        // does not run.
        return true;
    }
}
